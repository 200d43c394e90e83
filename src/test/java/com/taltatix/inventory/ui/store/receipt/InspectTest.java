/*
 * Tests the inspection of received boxes against a test server whose `calls` and `data` the
 * assertions read. `toInspect` opens the receiving index on its un-inspected tab and keeps that
 * screen in `index`, and `openBox` taps the first box there and waits for its detail data. The
 * tests then inspect either every box at once from the list, or one box line by line: by scanning
 * a goods code (with a batch chooser when the code has several batches) or by tapping a row. They
 * also cover finishing a box, with or without reporting differences. Each step waits for a named
 * endpoint and then checks toasts, list counts, dialog text and the stored box and line records.
 */
package com.taltatix.inventory.ui.store.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptIndexActivity;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptInspectionDetailActivity;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptInspectionUpdateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The received boxes' inspection: all at once, or goods by goods in a box. */
public class InspectTest extends ReceiptTestCase {

    /**
     * Set only by `toInspect`, and later used as the screen that `follow` and `returnResult` start
     * from, so it is valid only after `toInspect` has run.
     */
    private ReceiptIndexActivity index;

    private ListView toInspect() {
        index = openReceipt();
        // `calls` runs the tab click and returns once the receiving-list endpoint has answered, so
        // the list read next is already loaded.
        calls("StoreReceive/GetReceivingList", () -> click(index, R.id.tv_un_inspected));
        return index.findViewById(R.id.list_store_receiving_index);
    }

    /** Opens box W01C000000003 (3 goods lines, two of them batches of 1001001). */
    private ReceiptInspectionDetailActivity openBox() {
        // Row 0 of the un-inspected list is box W01C000000003.
        clickRow(toInspect(), 0);
        ReceiptInspectionDetailActivity detail = follow(index, ReceiptInspectionDetailActivity.class);
        waitFor("StoreReceive/GetInspectionDetailData", 1);
        return detail;
    }

    private JSONObject line(String id) {
        return server.data.find("receiptLines", "id", id);
    }

    /** Inspect all: the boxes without a difference are done and leave the list. */
    @Test
    public void inspectAllFromTheList() {
        ListView list = toInspect();
        assertEquals(2, list.getAdapter().getCount());
        click(index, R.id.btn_store_receiving_commit);
        calls("StoreReceive/OneKeyInspect", ReceiptTestCase::confirm);
        // The reload that follows the one-key inspection is the third answer from the
        // receiving-list endpoint.
        waitFor("StoreReceive/GetReceivingList", 3);
        assertEquals("一键验货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("箱号：W01C000000006", text(row(list, 0), R.id.tv_receving_cake_code));
        // The box with no difference is stored with status "3", and line L5 gets its shipped 5 as
        // its received quantity.
        assertEquals("3", server.data.find("receiptBoxes", "containerNo", "W01C000000003").getString("status"));
        assertEquals("5", line("L5").getString("receiveQty"));
    }

    /** A scanned goods code with two batches: choose one, enter the quantity, see the difference. */
    @Test
    public void inspectByScanWithBatchChooser() {
        ReceiptInspectionDetailActivity detail = openBox();
        ListView list = detail.findViewById(R.id.list_store_receiving);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("箱码：W01C000000003", text(detail, R.id.tv_receiver_cake_code));

        // Setting the text fires the scan; because 1001001 has two batches, the answer is a batch
        // chooser rather than the quantity dialog.
        calls("StoreReceive/ScanInspectionDetailGoodsCode",
                () -> ((EditText) detail.findViewById(R.id.et_receving_cake_code)).setText("1001001"));
        View batches = dialog();
        ListView batchList = batches.findViewById(R.id.list_store_receiving);
        assertEquals(2, batchList.getAdapter().getCount());
        // The second batch is B240505, the batch of line L5, as the quantity dialog then shows.
        clickRow(batchList, 1);
        batches.findViewById(R.id.btn_store_receiving_sucess).performClick();

        View quantity = dialog();
        assertEquals("批次号：B240505", text(quantity, R.id.tv_inspection_shop_batchNo));
        assertEquals("出货数量：5", text(quantity, R.id.tv_inspection_shop_containerCount));
        ((EditText) quantity.findViewById(R.id.et_inspection_shop_receiveQty)).setText("4");
        // Difference = received - shipped = 4 - 5 = -1, shown with four decimals as soon as the
        // text is entered.
        assertEquals("差异数量：-1.0000", text(quantity, R.id.tv_inspection_shop_diff));
        calls("StoreReceive/InspectDetailGoods", () -> quantity.findViewById(R.id.btn_store_receiving_sucess).performClick());
        // The second detail load is the refresh after the inspection, in which the inspected line
        // drops out, so 3 rows become 2.
        waitFor("StoreReceive/GetInspectionDetailData", 2);

        assertEquals("验货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("4", line("L5").getString("receiveQty"));
        assertEquals("-1", line("L5").getString("diffQty"));
        assertEquals("1001", line("L5").getString("checkUserID"));
        // The end-inspection tab reloads the list, which then holds only the line inspected above,
        // with its batch B240505.
        calls("StoreReceive/GetInspectionDetailData", () -> click(detail, R.id.tv_end_inspection));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("批次号：B240505", text(row(list, 0), R.id.tv_receiver_commodity_batch));
    }

    /** Tapping a row, or its choice cell, opens the quantity dialog; an empty quantity or unknown goods is refused. */
    @Test
    public void inspectByTapping() {
        ReceiptInspectionDetailActivity detail = openBox();
        ListView list = detail.findViewById(R.id.list_store_receiving);
        // Tapping row 2 asks the server about that line and opens the quantity dialog for goods
        // 1001004.
        calls("StoreReceive/ClickInspectionDetail", () -> clickRow(list, 2));
        View quantity = dialog();
        assertEquals("商品编码：1001004", text(quantity, R.id.tv_inspection_shop_code));
        // With the quantity left empty, the confirm button only shows a toast and sends nothing.
        quantity.findViewById(R.id.btn_store_receiving_sucess).performClick();
        assertEquals("请输入实收数量", ShadowToast.getTextOfLatestToast());
        ((EditText) quantity.findViewById(R.id.et_inspection_shop_receiveQty)).setText("3.5");
        // Decimals are accepted: 3.5 received against a difference of +0.5 means 3 were shipped on
        // this line.
        assertEquals("差异数量：0.5000", text(quantity, R.id.tv_inspection_shop_diff));
        calls("StoreReceive/InspectDetailGoods", () -> quantity.findViewById(R.id.btn_store_receiving_sucess).performClick());
        assertEquals("3.5", line("L6").getString("receiveQty"));

        // Waits for the refresh, so the next tap hits the reloaded rows.
        waitFor("StoreReceive/GetInspectionDetailData", 2);
        calls("StoreReceive/ClickInspectionDetail",
                () -> row(list, 0).findViewById(R.id.tv_receiver_commodity_choice).performClick());
        assertEquals("批次号：B240101", text(dialog(), R.id.tv_inspection_shop_batchNo));

        calls("StoreReceive/ScanInspectionDetailGoodsCode",
                () -> ((EditText) detail.findViewById(R.id.et_receving_cake_code)).setText("999"));
        assertEquals("查无此品", ShadowToast.getTextOfLatestToast());
    }

    /** Inspect all in a box, then finish: without differences the box is done and leaves the list. */
    @Test
    public void inspectAllInTheBoxThenFinish() {
        ReceiptInspectionDetailActivity detail = openBox();
        click(detail, R.id.btn_receiver_commit);
        calls("StoreReceive/OneKeyInspect", ReceiptTestCase::confirm);
        waitFor("StoreReceive/GetInspectionDetailData", 2);
        // One-key inspection within the box leaves no un-inspected line after the refresh.
        assertEquals(0, ((ListView) detail.findViewById(R.id.list_store_receiving)).getAdapter().getCount());

        // The right title button asks for the report and starts the difference screen.
        calls("StoreReceive/InspectReportDiff", () -> click(detail, R.id.tv_right));
        ReceiptInspectionUpdateActivity update = follow(detail, ReceiptInspectionUpdateActivity.class);
        waitFor("StoreReceive/GetInspectReportDiffData", 1);
        assertEquals("暂无可上报差异数据", ShadowToast.getTextOfLatestToast());
        // With nothing to report, the difference screen shows a toast and finishes itself.
        assertTrue(update.isFinishing());
        // Handing its result back makes the detail screen finish too, and the index screen then
        // reloads behind a loading dialog until one box is left.
        returnResult(detail, update);
        assertTrue(detail.isFinishing());
        returnResult(index, detail);
        assertTrue(loading());
        waitUntil(() -> ((ListView) index.findViewById(R.id.list_store_receiving_index)).getAdapter().getCount() == 1);
        assertEquals("3", server.data.find("receiptBoxes", "containerNo", "W01C000000003").getString("status"));
    }

    /** Finish and report: goods not inspected count as not received, and make the box's difference rows. */
    @Test
    public void finishAndReportDifferences() {
        ReceiptInspectionDetailActivity detail = openBox();
        calls("StoreReceive/InspectReportDiff", () -> click(detail, R.id.tv_right));
        ReceiptInspectionUpdateActivity update = follow(detail, ReceiptInspectionUpdateActivity.class);
        waitFor("StoreReceive/GetInspectReportDiffData", 1);
        ListView rows = update.findViewById(R.id.list_store_receiving_update_right);
        // Because nothing was inspected, each of the box's three lines counts as not received and
        // gets a difference row; the first row shows -10.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("箱号：W01C000000003", text(update, R.id.tv_receiver_containerNo));
        assertEquals("-10.0000", text(row(rows, 0), R.id.tv_receiver_difference_num));
        // Opening the report also stores an uploader name on the box.
        assertEquals("王小明", server.data.find("receiptBoxes", "containerNo", "W01C000000003").getString("uploadName"));

        // The left title button closes the detail screen.
        click(detail, R.id.tv_left);
        assertTrue(detail.isFinishing());
    }
}
