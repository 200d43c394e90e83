/*
 * Drives the partial-warehouse count screens, whose tasks cover only the aisles loaded by
 * getPartialTaskParams, through claim, first count, recount and submit. As in the full-warehouse
 * tests, steps wait on the server's recorded calls and then read back its child-task and count
 * records. The cross task WT004 crosses packages: its sampling count runs on partial screens, but
 * its recount opens the full-warehouse cross recount screen.
 */
package com.taltatix.inventory.ui.warehouse.partial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.warehouse.WarehouseTestCase;
import com.taltatix.inventory.ui.warehouse.Warehouse_TaskListActivity;
import com.taltatix.inventory.ui.warehouse.entire.WarehouseEntire_SecondCrossActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WarehousePartialTest extends WarehouseTestCase {

    /**
     * Unlike the full-task claim, this waits for the task's aisle list before scanning and returns
     * the aisle screen itself, leaving callers to follow the list to either the run screen or the
     * cross screen.
     */
    WarehousePartial_AisleScanActivity claim(Warehouse_TaskListActivity list, String taskNo, String aisle) {
        WarehousePartial_AisleScanActivity scan = openTask(list, taskNo, WarehousePartial_AisleScanActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getPartialTaskParams"));
        awaitCall(() -> scan(scan, R.id.aisle_search_edit, aisle), "StorageTakeStock/getWmsGoodsLocations");
        awaitCall(() -> scan.findViewById(R.id.start_button).performClick(), "StorageTakeStock/takeTask");
        returnResult(list, scan);
        return scan;
    }

    /** The task's aisles are listed; an aisle outside the task finds nothing; one of its own is claimed. */
    @Test
    public void claimsAnAisleOfAPartialTask() {
        Warehouse_TaskListActivity list = openTasks();
        WarehousePartial_AisleScanActivity scan = openTask(list, "WT002", WarehousePartial_AisleScanActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getPartialTaskParams"));
        // WT002 lists two aisles of its own.
        assertEquals(2, rows(scan, R.id.rcv_aisle).getAdapter().getItemCount());
        awaitCall(() -> scan(scan, R.id.aisle_search_edit, "A01"), "StorageTakeStock/getWmsGoodsLocations");
        // A01 lies outside WT002, so the label says so and Start stays disabled.
        assertEquals("通道A01不在任务中", text(scan, R.id.location_count));
        assertFalse(scan.findViewById(R.id.start_button).isEnabled());
        awaitCall(() -> scan(scan, R.id.aisle_search_edit, "B01"), "StorageTakeStock/getWmsGoodsLocations");
        // B01 belongs to the task and holds one location.
        assertEquals("盘点货位数：1", text(scan, R.id.location_count));
        awaitCall(() -> scan.findViewById(R.id.start_button).performClick(), "StorageTakeStock/takeTask");
        assertEquals("2001", child("WT002-B01").getString("INVENTORY_PERSON_ID"));
        returnResult(list, scan);
        WarehousePartial_FirstRunActivity run = follow(list, WarehousePartial_FirstRunActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getTodoLocations"));
        // The to-do list holds B01's single location.
        assertEquals(1, rows(run, R.id.rcv).getAdapter().getItemCount());
        leaveBeforeTheRefusal(run, "StorageTakeStock/getDoneLocations", () -> ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select());
    }

    /** A product found by name is added beside the listed batch, the batch is counted, the aisle submitted. */
    @Test
    public void firstCountsWithAnAddedProductAndSubmits() {
        Warehouse_TaskListActivity list = openTasks();
        claim(list, "WT002", "B01");
        WarehousePartial_FirstRunActivity run = follow(list, WarehousePartial_FirstRunActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getTodoLocations"));
        run.findViewById(R.id.start_first_run).performClick();
        WarehousePartial_FirstScanActivity scan = follow(run, WarehousePartial_FirstScanActivity.class);
        awaitCall(() -> scan(scan, R.id.location_scan_edit, "B01-01"), "StorageTakeStock/getWmsGoodsLocationDetails");
        // B01-01 lists one batch, P2407, with its book stock 8 shown.
        assertEquals("P2407|8", text(scan, R.id.batch_no) + "|" + text(scan, R.id.stock));

        scan.findViewById(R.id.add).performClick();
        WarehousePartial_FirstAddActivity add = follow(scan, WarehousePartial_FirstAddActivity.class);
        EditText search = add.findViewById(R.id.search_edit);
        // A name search goes through the keyboard's search action rather than a scan.
        search.setText("阿胶");
        awaitCall(() -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH), "StorageTakeStock/getProInfo");
        awaitCall(() -> pick(0), "StorageTakeStock/getProBatch");
        awaitCall(() -> send(add, R.id.quantity, "1"), "StorageTakeStock/putQuantity");
        JSONObject added = count(1, "WT002-B01", "B01-01", "E2402");
        // The product is added while the listed batch is still uncounted, so its record has noMore
        // false; P2407 gets noMore once it is counted.
        assertTrue(added.getBooleanValue("isAdd") && !added.getBooleanValue("noMore"));
        returnResult(scan, add);

        awaitCall(() -> send(scan, R.id.quantity, "8"), "StorageTakeStock/putQuantity");
        assertTrue(count(1, "WT002-B01", "B01-01", "P2407").getBooleanValue("noMore"));
        returnResult(run, scan);
        // Returning the scan screen reloads the to-do list, hence the second getTodoLocations call
        // before submitting.
        until(() -> server.calls.stream().filter("StorageTakeStock/getTodoLocations"::equals).count() == 2);
        awaitCall(() -> run.findViewById(R.id.submit_button).performClick(), "StorageTakeStock/submitR1ChildTask");
        // Submitting the first count moves WT002-B01 to stage 3.
        assertEquals(3, child("WT002-B01").getIntValue("INVENTORY_STAGE"));
    }

    /** The partial recount shows book stock (not blind), recounts, changes the recount (keyboard Done) and submits. */
    @Test
    public void recountsChangesAndSubmits() {
        WarehousePartial_SecondRunActivity run = openTask(openTasks(), "WT007", WarehousePartial_SecondRunActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getR2Diff"));
        View first = row(run, R.id.rcv, 0);
        // Book stock 12 and first count 15 give a difference of 15 - 12 = 3.
        assertEquals("A02-02|12|15|3", text(first.findViewById(R.id.location_no)) + "|" + text(first.findViewById(R.id.due_quantity))
                + "|" + text(first.findViewById(R.id.quantity)) + "|" + text(first.findViewById(R.id.diff)));
        run.findViewById(R.id.start_second_run).performClick();
        WarehousePartial_SecondItemActivity item = follow(run, WarehousePartial_SecondItemActivity.class);
        awaitCall(() -> send(item, R.id.quantity, "14"), "StorageTakeStock/putR2Quantity");
        returnResult(run, item);

        ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select();
        row(run, R.id.rcv, 0).performClick();
        WarehousePartial_SecondModifyActivity modify = follow(run, WarehousePartial_SecondModifyActivity.class);
        // The modify screen opens holding the recount 14 sent above.
        assertEquals("14", text(modify, R.id.quantity));
        awaitCall(() -> send(modify, R.id.quantity, "13"), "StorageTakeStock/putR2Quantity");
        assertEquals(13, count(2, "WT007-A02", "A02-02", "P2403").getIntValue("qty"));
        returnResult(run, modify);
        // With the recount changed to 13, the difference becomes 13 - 12 = 1.
        assertEquals("1", text(row(run, R.id.rcv, 0).findViewById(R.id.diff)));
        awaitCall(() -> run.findViewById(R.id.submit_button).performClick(), "StorageTakeStock/submitR2ChildTask");
        assertEquals("已成功提交。", ShadowToast.getTextOfLatestToast());
        // submitR2ChildTask sets WT007-A02's SUB_TASK_STATUS to 3.
        assertEquals(3, child("WT007-A02").getIntValue("SUB_TASK_STATUS"));
    }

    /** A partial cross task opens its sampling count, and after submitting it the cross recount. */
    @Test
    public void crossTaskOpensSamplingCountThenRecount() {
        Warehouse_TaskListActivity list = openTasks();
        claim(list, "WT004", "B01");
        WarehousePartial_FirstCrossActivity cross = follow(list, WarehousePartial_FirstCrossActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getTodoLocations"));
        assertEquals("采样盘", text(cross, R.id.stage));
        cross.findViewById(R.id.start_first_run).performClick();
        WarehousePartial_FirstScanActivity scan = follow(cross, WarehousePartial_FirstScanActivity.class);
        awaitCall(() -> scan(scan, R.id.location_scan_edit, "B01-01"), "StorageTakeStock/getWmsGoodsLocationDetails");
        awaitCall(() -> send(scan, R.id.quantity, "7"), "StorageTakeStock/putQuantity");
        returnResult(cross, scan);
        // The reload of the to-do list must be requested before submit is pressed.
        until(() -> server.calls.stream().filter("StorageTakeStock/getTodoLocations"::equals).count() == 2);
        awaitCall(() -> cross.findViewById(R.id.submit_button).performClick(), "StorageTakeStock/submitR1ChildTask");
        returnResult(list, cross);
        // Returning the cross screen to the list reloads tasks, the second getTasks call, after
        // which WT004 opens at the recount stage.
        until(() -> server.calls.stream().filter("StorageTakeStock/getTasks"::equals).count() == 2);

        // The recount of a partial cross task opens the full-warehouse cross recount screen class.
        WarehouseEntire_SecondCrossActivity recount = openTask(list, "WT004", WarehouseEntire_SecondCrossActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getR2Diff"));
        // The first count of 7 sent at B01-01 shows in the recount list as a difference of -1.
        assertEquals("B01-01|-1", text(row(recount, R.id.rcv, 0).findViewById(R.id.location_no)) + "|"
                + text(row(recount, R.id.rcv, 0).findViewById(R.id.diff)));
    }
}
