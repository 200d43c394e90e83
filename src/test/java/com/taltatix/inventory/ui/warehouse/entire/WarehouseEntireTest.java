/*
 * Drives the full-warehouse count screens end to end against the test server, whose recorded
 * endpoint names (server.calls) and records (server.data) the tests read back. Each test starts at
 * the task list and steps through an aisle claim, the first count or the recount, checking both
 * screen texts and the child-task and count records the server holds after each call. Screens
 * chain through follow and returnResult, so a step runs only after the earlier screen has opened
 * or returned its result. Waiting on server.calls keeps a check from reading a list before its
 * load was requested, and several tests end by leaving a screen before a slowly refused call
 * answers.
 */
package com.taltatix.inventory.ui.warehouse.entire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.warehouse.WarehouseTestCase;
import com.taltatix.inventory.ui.warehouse.Warehouse_TaskListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Every test starts from openTasks and shares the server fixture and screen helpers inherited from
 * WarehouseTestCase.
 */
public class WarehouseEntireTest extends WarehouseTestCase {

    /** Claims the aisle on the aisle screen; the list then opens the first count. */
    WarehouseEntire_FirstRunActivity claim(Warehouse_TaskListActivity list, String taskNo, String aisle) {
        WarehouseEntire_AisleScanActivity scan = openTask(list, taskNo, WarehouseEntire_AisleScanActivity.class);
        // The aisle must be searched before Start is pressed, so the claim covers the locations
        // just loaded for that aisle.
        awaitCall(() -> scan(scan, R.id.aisle_search_edit, aisle), "StorageTakeStock/getWmsGoodsLocations");
        awaitCall(() -> scan.findViewById(R.id.start_button).performClick(), "StorageTakeStock/takeTask");
        // The aisle screen finishing after takeTask is what lets returnResult hand its result to
        // the list, which then opens the first-count screen.
        assertTrue(scan.isFinishing());
        returnResult(list, scan);
        WarehouseEntire_FirstRunActivity run = follow(list, WarehouseEntire_FirstRunActivity.class);
        // Callers get a run screen whose to-do list has at least been requested, so their row and
        // tab checks do not race the load.
        until(() -> server.calls.contains("StorageTakeStock/getTodoLocations"));
        return run;
    }

    @Test
    public void claimsAnAisleOfAFullTask() {
        Warehouse_TaskListActivity list = openTasks();
        WarehouseEntire_AisleScanActivity scan = openTask(list, "WT001", WarehouseEntire_AisleScanActivity.class);
        awaitCall(() -> scan(scan, R.id.aisle_search_edit, "A01"), "StorageTakeStock/getWmsGoodsLocations");
        // A01 holds three locations in the server data, so the count label and the list adapter
        // both report 3.
        assertEquals("盘点货位数：3", text(scan, R.id.location_count));
        assertEquals(3, rows(scan, R.id.rcv).getAdapter().getItemCount());
        awaitCall(() -> scan.findViewById(R.id.start_button).performClick(), "StorageTakeStock/takeTask");
        // takeTask writes the child task WT001-A01 with the claimant's id and stage 2; submitting
        // the first count later moves it to 3.
        JSONObject child = child("WT001-A01");
        assertEquals("2001", child.getString("INVENTORY_PERSON_ID"));
        assertEquals(2, child.getIntValue("INVENTORY_STAGE"));
        returnResult(list, scan);
        WarehouseEntire_FirstRunActivity run = follow(list, WarehouseEntire_FirstRunActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getTodoLocations"));
        assertEquals("A01", text(run, R.id.aisle_no));
        // The to-do tab title carries the number of uncounted locations, the same 3 the aisle
        // screen showed.
        assertEquals("未盘(3)", ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        // Selecting the done tab sends getDoneLocations, and the test leaves the run screen before
        // that call is refused.
        leaveBeforeTheRefusal(run, "StorageTakeStock/getDoneLocations", () -> ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select());
    }

    /** A full cross task opens its sampling count; the blind task hides book stock while scanning. */
    @Test
    public void crossTaskOpensBlindSamplingCount() {
        Warehouse_TaskListActivity list = openTasks();
        WarehouseEntire_AisleScanActivity scan = openTask(list, "WT003", WarehouseEntire_AisleScanActivity.class);
        awaitCall(() -> scan(scan, R.id.aisle_search_edit, "A02"), "StorageTakeStock/getWmsGoodsLocations");
        awaitCall(() -> scan.findViewById(R.id.start_button).performClick(), "StorageTakeStock/takeTask");
        returnResult(list, scan);
        // WT003 is a cross task, so after the claim the list opens the cross screen rather than
        // the plain run screen WT001 gets.
        WarehouseEntire_FirstCrossActivity cross = follow(list, WarehouseEntire_FirstCrossActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getTodoLocations"));
        assertEquals("采样盘", text(cross, R.id.stage));
        cross.findViewById(R.id.start_first_run).performClick();
        WarehouseEntire_FirstScanActivity first = follow(cross, WarehouseEntire_FirstScanActivity.class);
        awaitCall(() -> scan(first, R.id.location_scan_edit, "A02-01"), "StorageTakeStock/getWmsGoodsLocationDetails");
        // Joining batch and stock with '|' checks both in one assertion; '-' is what the scan
        // shows in place of a stock figure.
        assertEquals("E2402|-", text(first, R.id.batch_no) + "|" + text(first, R.id.stock));
        leaveBeforeTheRefusal(cross, "StorageTakeStock/getDoneLocations", () -> ((TabLayout) cross.findViewById(R.id.tabs)).getTabAt(1).select());
    }

    /** Someone else's aisle is refused with the stand-in's message, and the screen clears. */
    @Test
    public void refusesAnAisleClaimedByAnother() {
        // Seeds a child task for WT001's aisle A02 already held by person 9, so the takeTask below
        // is refused for that aisle.
        server.data.list("warehouseChildTasks").add(new JSONObject().fluentPut("SUB_TASK_ID", "WT001-A02").fluentPut("TASK_NO", "WT001")
                .fluentPut("PW_NO", "A02").fluentPut("INVENTORY_PERSON_ID", "9").fluentPut("INVENTORY_PERSON_NAME", "钱仓管"));
        Warehouse_TaskListActivity list = openTasks();
        WarehouseEntire_AisleScanActivity scan = openTask(list, "WT001", WarehouseEntire_AisleScanActivity.class);
        awaitCall(() -> scan(scan, R.id.aisle_search_edit, "A02"), "StorageTakeStock/getWmsGoodsLocations");
        awaitCall(() -> scan.findViewById(R.id.start_button).performClick(), "StorageTakeStock/takeTask");
        // The refusal arrives as a dialog naming the holder taken from the seeded record.
        assertEquals("通道A02已由钱仓管领取", message());
        press(DialogInterface.BUTTON_POSITIVE);
        // After the dialog is confirmed the aisle screen stays open with its location list
        // emptied, ready for another aisle.
        assertFalse(scan.isFinishing());
        assertEquals(0, rows(scan, R.id.rcv).getAdapter().getItemCount());

        // A01 is free, but takeTask is then made to fail slowly; pressing Start and recreating the
        // screen before the reply must leave no dialog showing.
        awaitCall(() -> scan(scan, R.id.aisle_search_edit, "A01"), "StorageTakeStock/getWmsGoodsLocations");
        refuseSlowly("StorageTakeStock/takeTask");
        noDialogAfterTheRefusal(() -> {
            scan.findViewById(R.id.start_button).performClick();
            recreate(scan);
        });
    }

    /** Counts each batch of each location (a code-like number asks first), submits an empty location, then the aisle. */
    @Test
    public void firstCountsLocationsAndSubmits() {
        WarehouseEntire_FirstRunActivity run = claim(openTasks(), "WT001", "A01");
        run.findViewById(R.id.start_first_run).performClick();
        WarehouseEntire_FirstScanActivity scan = follow(run, WarehouseEntire_FirstScanActivity.class);
        awaitCall(() -> scan(scan, R.id.location_scan_edit, "A01-01"), "StorageTakeStock/getWmsGoodsLocationDetails");
        assertEquals("C2401", text(scan, R.id.batch_no));
        assertEquals("10", text(scan, R.id.stock));
        // 1000001 looks like a product code, so the screen asks before saving; the negative button
        // cancels and no count record is stored, as the assertNull below shows.
        send(scan, R.id.quantity, "1000001");
        assertTrue(message().contains("看起来像商品编码"));
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(count(1, "WT001-A01", "A01-01", "C2401"));
        // A01-01 has two batches: once 9 is saved for C2401 the screen moves on to C2405.
        awaitCall(() -> send(scan, R.id.quantity, "9"), "StorageTakeStock/putQuantity");
        assertEquals(9, count(1, "WT001-A01", "A01-01", "C2401").getIntValue("qty"));
        assertEquals("C2405", text(scan, R.id.batch_no));
        awaitCall(() -> send(scan, R.id.quantity, "4"), "StorageTakeStock/putQuantity");
        // Saving the last batch of a location marks its record with noMore.
        assertTrue(count(1, "WT001-A01", "A01-01", "C2405").getBooleanValue("noMore"));
        awaitCall(() -> scan(scan, R.id.location_scan_edit, "A01-02"), "StorageTakeStock/getWmsGoodsLocationDetails");
        awaitCall(() -> send(scan, R.id.quantity, "6"), "StorageTakeStock/putQuantity");
        awaitCall(() -> scan(scan, R.id.location_scan_edit, "A01-03"), "StorageTakeStock/getWmsGoodsLocationDetails");
        // A01-03 has no batches, so the empty-location button shows, and submitting it stores a
        // record whose batch is null.
        assertEquals(View.VISIBLE, scan.findViewById(R.id.empty_location).getVisibility());
        awaitCall(() -> scan.findViewById(R.id.submit_empty).performClick(), "StorageTakeStock/putQuantity");
        assertNotNull(count(1, "WT001-A01", "A01-03", null));

        // Returning to the run screen reloads the to-do list, hence the wait for a second
        // getTodoLocations call; all three locations are counted, so that list is empty.
        returnResult(run, scan);
        until(() -> server.calls.stream().filter("StorageTakeStock/getTodoLocations"::equals).count() == 2);
        assertEquals(0, rows(run, R.id.rcv).getAdapter().getItemCount());
        ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select();
        until(() -> server.calls.contains("StorageTakeStock/getDoneLocations"));
        assertEquals("已盘(3)", ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
        // submitR1ChildTask moves the child task from stage 2 to stage 3, checked in its record
        // below.
        awaitCall(() -> run.findViewById(R.id.submit_button).performClick(), "StorageTakeStock/submitR1ChildTask");
        assertEquals("已成功提交，请等待经理确认后，安排开始复盘。", ShadowToast.getTextOfLatestToast());
        assertEquals(3, child("WT001-A01").getIntValue("INVENTORY_STAGE"));
    }

    /** An unlisted product is found by code, its second batch chosen and its count added to the empty location. */
    @Test
    public void addsAnUnlistedProduct() {
        WarehouseEntire_FirstRunActivity run = claim(openTasks(), "WT001", "A01");
        run.findViewById(R.id.start_first_run).performClick();
        WarehouseEntire_FirstScanActivity scan = follow(run, WarehouseEntire_FirstScanActivity.class);
        // Starting at the empty location A01-03 makes the added count the only thing that fills
        // it.
        awaitCall(() -> scan(scan, R.id.location_scan_edit, "A01-03"), "StorageTakeStock/getWmsGoodsLocationDetails");
        scan.findViewById(R.id.add).performClick();
        WarehouseEntire_FirstAddActivity add = follow(scan, WarehouseEntire_FirstAddActivity.class);
        awaitCall(() -> scan(add, R.id.search_edit, "1000004"), "StorageTakeStock/getProInfo");
        // pick(0) chooses the first product the code search returned, which loads that product's
        // batches.
        awaitCall(() -> pick(0), "StorageTakeStock/getProBatch");
        assertEquals("枇杷糖  10粒", text(add, R.id.product_name));
        // pick(1) then chooses the second batch, whose number starts with P2407.
        pick(1);
        assertTrue(text(add, R.id.batch_no).startsWith("P2407"));
        // '.' is not a quantity above zero, so the add screen only shows a toast and stays open.
        send(add, R.id.quantity, ".");
        assertEquals("添加商品请输入大于0的数量", ShadowToast.getTextOfLatestToast());
        awaitCall(() -> send(add, R.id.quantity, "3"), "StorageTakeStock/putQuantity");
        // A valid quantity saves and closes the add screen; the record is flagged both as added
        // and as the location's last.
        assertTrue(add.isFinishing());
        JSONObject count = count(1, "WT001-A01", "A01-03", "P2407");
        assertTrue(count.getBooleanValue("isAdd") && count.getBooleanValue("noMore"));
        assertEquals(3, count.getIntValue("qty"));
        returnResult(scan, add);
        // Once the add screen's result reaches the scan screen, the location is no longer shown as
        // empty.
        assertEquals(View.GONE, scan.findViewById(R.id.empty_location).getVisibility());
    }

    WarehouseEntire_SecondRunActivity openRecount(String taskNo) {
        WarehouseEntire_SecondRunActivity run = openTask(openTasks(), taskNo, WarehouseEntire_SecondRunActivity.class);
        // Recount tasks open straight from the list; waiting for getR2Diff ensures the difference
        // list was requested before callers read rows.
        until(() -> server.calls.contains("StorageTakeStock/getR2Diff"));
        return run;
    }

    /** Scans a location that the task lacks on the recount screen, accepts it and adds the product's first batch there. */
    void addLocation(WarehouseEntire_SecondItemActivity item, String location, String code, String quantity) {
        // openAddAt leaves the add screen with the product's first batch chosen, so only the
        // quantity remains to send.
        WarehouseEntire_SecondAddActivity add = openAddAt(item, location, code);
        awaitCall(() -> send(add, R.id.quantity, quantity), "StorageTakeStock/putR2Quantity");
        returnResult(item, add);
    }

    /** Scans a location that the task lacks, accepts it, finds the product and chooses its first batch on the add screen. */
    WarehouseEntire_SecondAddActivity openAddAt(WarehouseEntire_SecondItemActivity item, String location, String code) {
        // The scanned location is not one of the task's, so the item screen asks whether to add
        // it; accepting opens the add screen.
        scan(item, R.id.location_scan_edit, location);
        assertEquals("是否添加该货位？", message());
        press(DialogInterface.BUTTON_POSITIVE);
        WarehouseEntire_SecondAddActivity add = follow(item, WarehouseEntire_SecondAddActivity.class);
        awaitCall(() -> scan(add, R.id.search_edit, code), "StorageTakeStock/getProInfo");
        awaitCall(() -> pick(0), "StorageTakeStock/getProBatch");
        return add;
    }

    /** The blind recount shows the first-count differences without book stock, recounts them, adds a location, submits. */
    @Test
    public void recountsLocationByLocationAndSubmits() {
        WarehouseEntire_SecondRunActivity run = openRecount("WT006");
        assertEquals(2, rows(run, R.id.rcv).getAdapter().getItemCount());
        View first = row(run, R.id.rcv, 0);
        // Row fields joined in one assertion: location A01-01, book stock hidden as '-', first
        // count 8 and difference -2.
        assertEquals("A01-01|-|8|-2", text(first.findViewById(R.id.location_no)) + "|" + text(first.findViewById(R.id.due_quantity))
                + "|" + text(first.findViewById(R.id.quantity)) + "|" + text(first.findViewById(R.id.diff)));
        // Submit stays disabled while any difference is still unrecounted.
        assertFalse(run.findViewById(R.id.submit_button).isEnabled());

        run.findViewById(R.id.start_second_run).performClick();
        WarehouseEntire_SecondItemActivity item = follow(run, WarehouseEntire_SecondItemActivity.class);
        assertEquals("A01-01", text(item, R.id.location_no));
        // Scanning a listed location jumps the item screen to it, forward or back.
        scan(item, R.id.location_scan_edit, "A01-02");
        assertEquals("A01-02", text(item, R.id.location_no));
        scan(item, R.id.location_scan_edit, "A01-01");
        assertEquals("A01-01", text(item, R.id.location_no));
        // Saving A01-01 moves on to the next unrecounted location, A01-02; after the last, the
        // product field shows the all-done text.
        awaitCall(() -> send(item, R.id.quantity, "9"), "StorageTakeStock/putR2Quantity");
        assertEquals("A01-02", text(item, R.id.location_no));
        awaitCall(() -> send(item, R.id.quantity, "6"), "StorageTakeStock/putR2Quantity");
        assertEquals("所有差异都已复盘", text(item, R.id.product_name));
        assertEquals(9, count(2, "WT006-A01", "A01-01", "C2401").getIntValue("qty"));

        // A01-03 is not in the task, so it is added with product 1000003's first batch, E2402.
        addLocation(item, "A01-03", "1000003", "2");
        assertTrue(count(2, "WT006-A01", "A01-03", "E2402").getBooleanValue("isAdd"));
        returnResult(run, item);

        ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select();
        // The done tab counts the two recounted locations plus the added one, and only then is
        // submit enabled.
        assertEquals("已盘(3)", ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
        assertTrue(run.findViewById(R.id.submit_button).isEnabled());
        awaitCall(() -> run.findViewById(R.id.submit_button).performClick(), "StorageTakeStock/submitR2ChildTask");
        assertEquals("已成功提交。", ShadowToast.getTextOfLatestToast());
        // submitR2ChildTask sets the child task's SUB_TASK_STATUS to 3.
        assertEquals(3, child("WT006-A01").getIntValue("SUB_TASK_STATUS"));
    }

    /** A recounted row reloads from the stand-in (an added location too) and its quantity is changed. */
    @Test
    public void changesARecountedQuantity() {
        // Seeds two round-2 records, a recounted listed location and an added one, so the recount
        // screen loads both as already counted.
        server.data.list("warehouseCounts").add(JSONObject.parseObject("{round:2,childTask:'WT006-A01',glNo:'A01-01',proId:'1000001',"
                + "batchNo:'C2401',PRO_XQ:'2027-06-30',qty:9,isAdd:false}"));
        server.data.list("warehouseCounts").add(JSONObject.parseObject("{round:2,childTask:'WT006-A01',glNo:'A01-03',proId:'1000003',"
                + "batchNo:'E2402',PRO_XQ:'2028-02-29',qty:2,isAdd:true}"));
        WarehouseEntire_SecondRunActivity run = openRecount("WT006");
        // The added record is rebuilt into the screen's work set as an added location, not as an
        // ordinary row.
        assertNotNull(run.mWorkSet.findAddLocation("A01-03"));
        ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select();
        assertEquals(2, rows(run, R.id.rcv).getAdapter().getItemCount());
        row(run, R.id.rcv, 0).performClick();
        WarehouseEntire_SecondModifyActivity modify = follow(run, WarehouseEntire_SecondModifyActivity.class);
        assertEquals("9", text(modify, R.id.quantity));
        awaitCall(() -> send(modify, R.id.quantity, "7"), "StorageTakeStock/putR2Quantity");
        assertEquals("✔复盘数量修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(7, count(2, "WT006-A01", "A01-01", "C2401").getIntValue("qty"));
        returnResult(run, modify);
        // The first count 8 showed a difference of -2, so the book figure is 10, and the new
        // recount 7 gives 7 - 10 = -3.
        assertEquals("-3", text(row(run, R.id.rcv, 0).findViewById(R.id.diff)));

        row(run, R.id.rcv, 0).performClick();
        WarehouseEntire_SecondModifyActivity again = follow(run, WarehouseEntire_SecondModifyActivity.class);
        // Reopens the same row and sends 6, leaving before that putR2Quantity call is refused.
        sendAndLeaveBeforeTheRefusal(again, "6");
    }

    /** A product added at a new location, refused after the clerk left the add screen, shows on no screen. */
    @Test
    public void anAddRefusedAfterLeavingShowsNothing() {
        WarehouseEntire_SecondRunActivity run = openRecount("WT006");
        run.findViewById(R.id.start_second_run).performClick();
        WarehouseEntire_SecondItemActivity item = follow(run, WarehouseEntire_SecondItemActivity.class);
        // The add screen is left before its putR2Quantity call is refused, so no screen may show
        // the added product or a dialog.
        sendAndLeaveBeforeTheRefusal(openAddAt(item, "A01-03", "1000003"), "2");
    }

    /** A location added in the recount under way opens with its recounted quantity, which is changed and kept. */
    @Test
    public void changesTheQuantityAtAnAddedLocation() {
        WarehouseEntire_SecondRunActivity run = openRecount("WT006");
        run.findViewById(R.id.start_second_run).performClick();
        WarehouseEntire_SecondItemActivity item = follow(run, WarehouseEntire_SecondItemActivity.class);
        addLocation(item, "A01-03", "1000003", "2");
        returnResult(run, item);
        ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select();
        // The row is found by its A01-03 text rather than by a position.
        row(run, R.id.rcv, textOf(run, "A01-03")).performClick();
        WarehouseEntire_SecondModifyActivity modify = follow(run, WarehouseEntire_SecondModifyActivity.class);
        assertEquals("2", text(modify, R.id.quantity));
        awaitCall(() -> send(modify, R.id.quantity, "4"), "StorageTakeStock/putR2Quantity");
        assertEquals(4, count(2, "WT006-A01", "A01-03", "E2402").getIntValue("qty"));
        returnResult(run, modify);
        // The list row takes the changed quantity from the modify screen's result.
        assertEquals("4", text(row(run, R.id.rcv, textOf(run, "A01-03")).findViewById(R.id.quantity)));
    }

    /** The cross recount's first list is refused: left while it loads, nothing shows; on the open screen, the recounted tab asks for it again. */
    @Test
    public void crossRecountWhoseFirstListIsRefused() {
        Warehouse_TaskListActivity list = openTasks();
        // getR1Diff is made to fail slowly, so both opens below meet a refusal.
        refuseSlowly("StorageTakeStock/getR1Diff");
        WarehouseEntire_SecondCrossActivity left = openTask(list, "WT008", WarehouseEntire_SecondCrossActivity.class);
        // Advancing the main looper 150 ms lets the screen send getR1Diff before the test waits
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitUntil(() -> server.calls.contains("StorageTakeStock/getR1Diff"));
        // Leaving by the home button while the call is pending must leave no dialog once the
        // refusal lands.
        noDialogAfterTheRefusal(() -> left.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home)));

        // The second open waits for its own refusal and confirms the dialog; selecting the
        // recounted tab then sends getR1Diff a third time.
        WarehouseEntire_SecondCrossActivity run = openTask(list, "WT008", WarehouseEntire_SecondCrossActivity.class);
        until(() -> server.calls.stream().filter("StorageTakeStock/getR1Diff"::equals).count() == 2);
        press(DialogInterface.BUTTON_POSITIVE);
        ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select();
        until(() -> server.calls.stream().filter("StorageTakeStock/getR1Diff"::equals).count() == 3);
    }

    /** The cross recount shows book and first count, and a product added there shows the recount as its difference only. */
    @Test
    public void crossRecountsAndAddsALocation() {
        WarehouseEntire_SecondCrossActivity run = openTask(openTasks(), "WT008", WarehouseEntire_SecondCrossActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getR2Diff"));
        assertEquals(2, rows(run, R.id.rcv).getAdapter().getItemCount());
        run.findViewById(R.id.start_second_run).performClick();
        WarehouseEntire_SecondCrossItemActivity item = follow(run, WarehouseEntire_SecondCrossItemActivity.class);
        // quantity1 and quantity2 show the book stock 10 and the first count 7 for the first row.
        assertEquals("10|7", text(item, R.id.quantity1) + "|" + text(item, R.id.quantity2));
        awaitCall(() -> send(item, R.id.quantity, "10"), "StorageTakeStock/putR2Quantity");
        awaitCall(() -> send(item, R.id.quantity, "2"), "StorageTakeStock/putR2Quantity");

        // A01-02 is not one of this task's locations, so accepting the prompt opens the cross add
        // screen.
        scan(item, R.id.location_scan_edit, "A01-02");
        press(DialogInterface.BUTTON_POSITIVE);
        WarehouseEntire_SecondCrossAddActivity add = follow(item, WarehouseEntire_SecondCrossAddActivity.class);
        awaitCall(() -> scan(add, R.id.search_edit, "1000002"), "StorageTakeStock/getProInfo");
        awaitCall(() -> pick(0), "StorageTakeStock/getProBatch");
        awaitCall(() -> send(add, R.id.quantity, "5"), "StorageTakeStock/putR2Quantity");
        returnResult(item, add);
        returnResult(run, item);
        ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select();
        View added = row(run, R.id.rcv, textOf(run, "D2312"));
        // An added row has no first count, so quantity shows 0 and the difference is the recount
        // itself, 5.
        assertEquals("0|5", text(added.findViewById(R.id.quantity)) + "|" + text(added.findViewById(R.id.diff)));
        assertEquals(5, count(2, "WT008-A01", "A01-02", "D2312").getIntValue("qty"));

        added.performClick();
        WarehouseEntire_SecondCrossModifyActivity modify = follow(run, WarehouseEntire_SecondCrossModifyActivity.class);
        assertEquals("5", text(modify, R.id.quantity));
        // An empty quantity still sends putR2Quantity, yet the stored 5 stays as it was.
        awaitCall(() -> send(modify, R.id.quantity, ""), "StorageTakeStock/putR2Quantity");
        assertEquals(5, count(2, "WT008-A01", "A01-02", "D2312").getIntValue("qty"));
    }
}
