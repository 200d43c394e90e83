/*
 * Tests the clerk's receipt of boxes: confirming a typed code, receiving a scanned code at once,
 * receiving all, a box's lines, and an abnormal receipt with a reason. Each test opens the receipt
 * screen with its two pending boxes, acts through the UI, and checks the toast, the list, the
 * pending counter, and the box records in the server data.
 */
package com.taltatix.inventory.ui.store.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptIndexActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The boxes that the warehouse sent to the store, and their receipt. */
public class ReceiveTest extends ReceiptTestCase {

    /** The pending boxes; searching one's code asks to confirm, and the box received leaves the list. */
    @Test
    public void receiveOneBoxAfterConfirm() {
        ReceiptIndexActivity index = openReceipt();
        ListView list = index.findViewById(R.id.list_store_receiving_index);
        // The two pending boxes match the counter, which is read as text.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", text(index, R.id.tv_receiver_un_num));
        assertEquals("箱码：W01C000000001", text(row(list, 0), R.id.tv_receving_cake_code));

        ((EditText) index.findViewById(R.id.et_receving_cake_code)).append("W");
        ((EditText) index.findViewById(R.id.et_receving_cake_code)).append("01C000000002");
        // The code was typed in two appends, and only the tap on the search view sends the search
        // request; the reply opens a confirm dialog with the box code and its line count.
        calls("StoreReceive/SearchReceivingData", () -> click(index, R.id.tv_receving_cake_code));
        assertTrue(text(dialog(), R.id.tv_dialog_message).contains("箱码：W01C000000002\n总行数：1"));
        // Confirming sends the scan request for that box.
        calls("StoreReceive/ScanReceivingData", ReceiptTestCase::confirm);

        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        // The received box leaves the list, and the counter drops from 2 to 1.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1", text(index, R.id.tv_receiver_un_num));
        // The box record on the server now has a new status and the receiver's id.
        assertEquals("1", server.data.find("receiptBoxes", "containerNo", "W01C000000002").getString("status"));
        assertEquals("1001", server.data.find("receiptBoxes", "containerNo", "W01C000000002").getString("receiverId"));
    }

    /** A scanned code (all at once) is received without a dialog; an unknown one is refused. */
    @Test
    public void scannedCodeIsReceivedAtOnce() {
        ReceiptIndexActivity index = openReceipt();
        EditText code = index.findViewById(R.id.et_receving_cake_code);
        // Setting the whole code at once sends the scan request without a dialog; this code is not
        // among the boxes, so a refusal toast names it and the field is cleared.
        calls("StoreReceive/ScanReceivingData", () -> code.setText("W01C000000009"));
        assertEquals("箱号不存在或已收货：W01C000000009", ShadowToast.getTextOfLatestToast());
        assertEquals("", code.getText().toString());

        // A known code goes through the same path and is received, which leaves one pending box.
        calls("StoreReceive/ScanReceivingData", () -> code.setText("W01C000000001"));
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.data.find("receiptBoxes", "containerNo", "W01C000000001").getString("status"));
        assertEquals("1", text(index, R.id.tv_receiver_un_num));
    }

    /** Receive all: every listed box is received and comes to the inspection tab. */
    @Test
    public void receiveAllThenInspectionTab() {
        ReceiptIndexActivity index = openReceipt();
        click(index, R.id.btn_store_receiving_commit);
        // The confirm message gives the number of listed boxes, 2 here.
        assertEquals("是否一键收取2箱货", text(dialog(), R.id.tv_dialog_message));
        calls("StoreReceive/OneKeyReceive", ReceiptTestCase::confirm);
        // After success the list is requested again, which makes the second GetReceivingList call.
        waitFor("StoreReceive/GetReceivingList", 2);
        assertEquals("一键收货成功", ShadowToast.getTextOfLatestToast());
        ListView list = index.findViewById(R.id.list_store_receiving_index);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("0", text(index, R.id.tv_receiver_un_num));

        // With the list empty the same button only shows a toast and opens no dialog.
        click(index, R.id.btn_store_receiving_commit);
        assertEquals("列表中暂无可收货数据", ShadowToast.getTextOfLatestToast());

        // Switching to the inspection tab loads a new list of 4 boxes, whose rows show a status
        // line in place of the time.
        calls("StoreReceive/GetReceivingList", () -> click(index, R.id.tv_un_inspected));
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("箱号：W01C000000001", text(row(list, 0), R.id.tv_receving_cake_code));
        assertEquals("状态：待验货", text(row(list, 0), R.id.tv_receving_time));
    }

    /** Tapping a pending box shows its goods lines. */
    @Test
    public void boxLines() {
        ReceiptIndexActivity index = openReceipt();
        ListView list = index.findViewById(R.id.list_store_receiving_index);
        // Tapping a row fetches that box's lines and shows them in a dialog; row 1 is the second
        // of its 2 lines.
        calls("StoreReceive/GetReceivingDetailData", () -> clickRow(list, 0));
        assertEquals("总行数：2", text(dialog(), R.id.tv_receiver_line_num));
        ListView lines = dialog().findViewById(R.id.list_store_receiving);
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("布洛芬缓释胶囊", text(row(lines, 1), R.id.tv_receiver_shop_name));
        assertEquals("6", text(row(lines, 1), R.id.tv_receiver_shop_num));
    }

    /** An abnormal receipt takes a reason ("other" needs a remark) and a confirmation. */
    @Test
    public void abnormalReceipt() {
        ReceiptIndexActivity index = openReceipt();
        ListView list = index.findViewById(R.id.list_store_receiving_index);
        // The abnormal receipt button sits inside the bound row, so it is clicked there.
        row(list, 0).findViewById(R.id.tv_receving_abnormal_receipt).performClick();
        android.view.View reasons = dialog();
        android.widget.Spinner spinner = reasons.findViewById(R.id.spinner_content);
        // Position 2 is the "other" reason; it is stored as reason 3 below, and choosing it shows
        // the remark field once the spinner's selection has been handled on the looper.
        spinner.setSelection(2);
        waitUntil(() -> reasons.findViewById(R.id.lin_receving_remark_error).getVisibility() == android.view.View.VISIBLE);
        // Without a remark the reason dialog refuses with a toast and stays open for the remark.
        reasons.findViewById(R.id.btn_store_receiving_sucess).performClick();
        assertEquals("原因填写其他，请输入备注信息", ShadowToast.getTextOfLatestToast());
        ((EditText) reasons.findViewById(R.id.et_receving_remark_error)).setText("箱子破损");
        reasons.findViewById(R.id.btn_store_receiving_sucess).performClick();
        assertEquals("是否异常收货", text(dialog(), R.id.tv_dialog_message));
        calls("StoreReceive/AbnormalReceive", ReceiptTestCase::confirm);
        // After the abnormal receipt the list is loaded again, which is the second list call.
        waitFor("StoreReceive/GetReceivingList", 2);

        assertEquals("异常收货成功", ShadowToast.getTextOfLatestToast());
        // One box remains, and the server record holds the new status, reason 3 and the remark.
        assertEquals(1, list.getAdapter().getCount());
        com.alibaba.fastjson.JSONObject box = server.data.find("receiptBoxes", "containerNo", "W01C000000001");
        assertEquals("4", box.getString("status"));
        assertEquals("3", box.getString("exceptionReason"));
        assertEquals("箱子破损", box.getString("exceptionRemark"));
    }

    /** The title's back button closes the screen. */
    @Test
    public void backButton() {
        ReceiptIndexActivity index = openReceipt();
        // tv_left is the title's back button.
        click(index, R.id.tv_left);
        assertTrue(index.isFinishing());
    }
}
