/*
 * Tests two checks made at start. The first is the device check with the flag AppTestCase sets
 * turned off. The second is a required update: the test marks the server's version as required,
 * opens the login and checks that the download request points at the APK the server serves. It
 * then delivers the completion broadcast by hand and accepts the dialog, which must start an
 * ACTION_VIEW of an APK.
 */
package com.taltatix.inventory.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class StartupChecksTest extends AppTestCase {

    /** This machine's serial number is not on the list: the check refuses it. */
    @Test
    public void theDeviceCheckRefusesThisMachine() throws Exception {
        // With the flag cleared, isSupported must refuse this machine.
        markDeviceSupported(false);
        assertFalse(SupportDevice.isSupported(org.robolectric.RuntimeEnvironment.getApplication()));
    }

    /** A required update is downloaded from the address the server names, then offered for install. */
    @Test
    public void aRequiredUpdateIsDownloadedAndOfferedForInstall() throws Exception {
        server.data.root.getJSONObject("appVersion").put("required", true);
        // Robolectric numbers downloads from 0, a device from 1: take 0 for another download.
        DownloadManager downloads = (DownloadManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        downloads.enqueue(new DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1/other")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits for the version reply. By then the download must be queued, which the count of 2
        // (the extra request plus the app's) confirms.
        waitUntil(() -> login.findViewById(R.id.updates_available).getVisibility() == View.VISIBLE);

        assertEquals(2, shadowOf(downloads).getRequestCount());
        // The app records its download id in the Updater preferences. The default of 0 would find
        // the extra request, so a missing id cannot pass the next check.
        long id = login.getSharedPreferences("Updater", Context.MODE_PRIVATE).getLong("DownloadId", 0);
        String url = shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString();
        // Fetches the URL from the server to prove it serves the APK body.
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the whole stream one token.
            assertEquals("APK 2.4.270", new Scanner(in).useDelimiter("\\A").next());
        }

        // The download completes. A device hands the receiver the context that registered it (the
        // activity); Robolectric would hand its base context, so the receiver is called directly.
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper
                : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // Every receiver registered for completion gets the intent, with login as its
                // context.
                wrapper.getBroadcastReceiver().onReceive(login, complete);
            }
        }
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the install intent is started before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
