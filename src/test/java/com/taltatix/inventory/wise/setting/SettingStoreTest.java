/*
 * Robolectric tests for the store-setting screen: a manager loads the store's settings, replaces
 * the address with a fresh location fix and submits, and only a manager's main screen offers the
 * cell. After submit the test checks the settings kept in server.data, the device recorded for the
 * store, and that Global also holds the new location.
 */
package com.taltatix.inventory.wise.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.support.Support;
import com.taltatix.inventory.wise.WiseTestCase;

import org.junit.Test;

public class SettingStoreTest extends WiseTestCase {

    /** The manager reads the store's settings, refreshes its location and submits it with this device. */
    @Test
    public void managerSetsTheStoreLocation() {
        MainActivity main = startAs("manager01", "boss123");
        main.findViewById(R.id.cell_wise_store_setting).performClick();
        SettingStoreActivity setting = follow(main, SettingStoreActivity.class);
        // Waits for the settings request before reading the fields.
        waitUntil(() -> !busy());
        assertEquals("中山路店", text(setting, R.id.store_name));
        assertEquals("中山路88号", text(setting, R.id.address));

        placeDevice(31.2401, 121.4902);
        setting.findViewById(R.id.refresh_location).performClick();
        // The refreshed fix replaces the street address, longitude first.
        assertEquals("[121.4902, 31.2401]", text(setting, R.id.address));
        setting.findViewById(R.id.submit_button).performClick();
        waitUntil(setting::isFinishing);

        JSONObject kept = server.data.root.getJSONObject("storeSettings").getJSONObject("S001");
        assertEquals(31.2401, kept.getJSONObject("location").getDoubleValue("latitude"), 1e-9);
        assertEquals("S001", kept.getJSONObject("store").getString("ZWERKS"));
        // The store is bound to this device by the serial that Support.sn returns.
        assertEquals(Support.sn(), server.data.root.getJSONObject("storeDevices").getString("S001"));
        assertEquals(121.4902, Global.getStoreSettings(setting).getLocation().getLng(), 1e-9);
    }

    /** Only the store manager has the cell; a store clerk has the attendance instead. */
    @Test
    public void onlyTheManagerSeesStoreSetting() {
        MainActivity main = startAs("clerk01", "store123");
        // For a clerk the store-setting cell sits inside grid_hidden, while the attendance cell's
        // parent is some other view.
        assertSame(main.findViewById(R.id.grid_hidden), main.findViewById(R.id.cell_wise_store_setting).getParent());
        assertTrue(main.findViewById(R.id.cell_wise_attendance).getParent() != main.findViewById(R.id.grid_hidden));
    }
}
