/*
 * Drives the support log screen in Robolectric, from switches on its menu to the viewer and the
 * share chooser. A switch is turned on, a sign-in produces a request, and each tab's rows are
 * counted through rows. The first entry then opens in the viewer, and the test checks that the
 * share chooser carries the viewer's exact text. Every menu call flips its switch, so the closing
 * loop turns off the three switches set earlier, and the stored "current" options must then read
 * empty.
 */
package com.taltatix.inventory.support.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.support.SupportActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

public class SupportLogTest extends AppTestCase {

    /**
     * Selecting another tab first makes the wanted tab's listener fire even when it is already
     * selected; (tab + 1) % 3 assumes three tabs, e.g. tab 2 first selects tab 0. The list is then
     * measured and laid out at 320 by 480 so its adapter count and holders are current.
     */
    static int rows(SupportLogActivity log, int tab) {
        TabLayout tabs = log.findViewById(R.id.tabs);
        tabs.getTabAt((tab + 1) % 3).select();
        tabs.getTabAt(tab).select();
        RecyclerView rcv = log.findViewById(R.id.rcv);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 320, 480);
        return rcv.getAdapter().getItemCount();
    }

    /**
     * The JSON-log switch alone logs the requests (not the parse errors); the log opens in the
     * viewer and is shared. The exception and startup switches open their log and keep the options.
     */
    @Test
    public void switchesLogListViewerAndShare() throws Exception {
        MainActivity main = startApp();
        // An empty exception log file is made in the external files directory before the support
        // screen opens, so tab 2 has exactly one entry that the test created.
        new File(main.getExternalFilesDir(null), "exception-20261214-080000.000.log").createNewFile();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.support));
        SupportActivity support = follow(main, SupportActivity.class);
        support.onOptionsItemSelected(new RoboMenuItem(R.id.view_log));
        SupportLogActivity log = follow(support, SupportLogActivity.class);

        log.onOptionsItemSelected(new RoboMenuItem(R.id.enable_json_central));
        login(main, "clerk01", "store123");
        // After the JSON switch and one sign-in, tab 0 holds the request, tab 1 (parse errors)
        // stays empty and tab 2 lists the file made above.
        assertEquals(1, rows(log, 0));
        assertEquals(0, rows(log, 1));
        assertEquals(1, rows(log, 2));

        // Selecting tab 0 again lays the list out, so the holder at position 0 exists for the
        // click.
        rows(log, 0);
        ((RecyclerView) log.findViewById(R.id.rcv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        SupportLogViewerActivity viewer = follow(log, SupportLogViewerActivity.class);
        String text = ((TextView) viewer.findViewById(R.id.log_viewer)).getText().toString();
        assertTrue(text.contains("POST: " + server.baseUrl() + "user/login"));
        viewer.findViewById(R.id.share_this_log).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        // The exception switch makes tab 1 list one entry.
        log.onOptionsItemSelected(new RoboMenuItem(R.id.enable_json_central_exception));
        assertEquals(1, rows(log, 1));
        log.onOptionsItemSelected(new RoboMenuItem(R.id.enable_startup_log));
        assertTrue(log.getSharedPreferences("logOptions", Context.MODE_PRIVATE).getString("current", "")
                .contains("\"acJson\":true"));

        // All three switches were turned on above, so pressing each once more turns it off and the
        // stored options are cleared.
        for (int id : new int[]{R.id.enable_json_central, R.id.enable_json_central_exception, R.id.enable_startup_log}) {
            log.onOptionsItemSelected(new RoboMenuItem(id));
        }
        assertEquals("", log.getSharedPreferences("logOptions", Context.MODE_PRIVATE).getString("current", ""));
    }
}
