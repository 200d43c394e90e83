/*
 * Walks through the support screen opened from the main menu of a signed-in clerk. It checks the
 * version and device text. It then runs each menu item and checks the effect on the stored
 * settings, the remembered names, the shown options, the API address, the log files and the log
 * viewer.
 */
package com.taltatix.inventory.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.setting.LoginNames;
import com.taltatix.inventory.support.log.SupportLogActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SupportMenuTest extends AppTestCase {

    /** The support screen from the main menu: version and device, then each menu item. */
    @Test
    public void versionDeviceAndEachMenuItem() throws Exception {
        MainActivity main = startAs("clerk01", "store123");
        main.onOptionsItemSelected(new RoboMenuItem(R.id.support));
        SupportActivity support = follow(main, SupportActivity.class);
        TextView version = support.findViewById(R.id.version);
        // The text must hold the app version and this device's Support.sn() value.
        assertTrue(version.getText().toString().contains("版本：2.4.269 (sn/269)"));
        assertTrue(version.getText().toString().contains("设备信息\r\nPersist.SN:\t" + Support.sn()));

        support.onOptionsItemSelected(new RoboMenuItem(R.id.clear_store_settings));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("本设备的门店设置已清空。"));
        // Clearing removes the store settings from Global, so getStoreSettings returns null.
        assertNull(Global.getStoreSettings(support));

        support.onOptionsItemSelected(new RoboMenuItem(R.id.clear_login_names));
        assertEquals("登录历史已清除", ShadowToast.getTextOfLatestToast());
        assertTrue(LoginNames.getAll(support).isEmpty());

        support.onOptionsItemSelected(new RoboMenuItem(R.id.show_all_options));
        assertTrue(version.getText().toString().contains("USE_STUB_PICTURE:\tfalse"));

        support.onOptionsItemSelected(new RoboMenuItem(R.id.access_api_by_ip));
        // The toast shows the address of the server this test started, which setBaseUrl put in
        // place.
        assertEquals("已使用IP访问\r\n" + server.baseUrl(), ShadowToast.getTextOfLatestToast());

        File dir = support.getExternalFilesDir(null);
        File old = new File(dir, "ac-json-20200101-080000.000.log");
        // Creates two empty log files, one dated long ago and one dated today. The clear must
        // delete only the old one.
        File recent = new File(dir, "ac-json-" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-080000.000.log");
        assertTrue(old.createNewFile() && recent.createNewFile());
        support.onOptionsItemSelected(new RoboMenuItem(R.id.clear_log_files));
        // Deletion runs in the background, so the test waits for the old file to disappear.
        waitUntil(() -> !old.exists());
        assertTrue(recent.exists());

        support.onOptionsItemSelected(new RoboMenuItem(R.id.view_log));
        follow(support, SupportLogActivity.class);
        // Opening the log viewer leaves the support screen open.
        assertFalse(support.isFinishing());
    }
}
