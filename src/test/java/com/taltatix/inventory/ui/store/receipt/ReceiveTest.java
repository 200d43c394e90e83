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
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", text(index, R.id.tv_receiver_un_num));
        assertEquals("箱码：W01C000000001", text(row(list, 0), R.id.tv_receving_cake_code));

        ((EditText) index.findViewById(R.id.et_receving_cake_code)).append("W");
        ((EditText) index.findViewById(R.id.et_receving_cake_code)).append("01C000000002");
        calls("StoreReceive/SearchReceivingData", () -> click(index, R.id.tv_receving_cake_code));
        assertTrue(text(dialog(), R.id.tv_dialog_message).contains("箱码：W01C000000002\n总行数：1"));
        calls("StoreReceive/ScanReceivingData", ReceiptTestCase::confirm);

        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1", text(index, R.id.tv_receiver_un_num));
        assertEquals("1", server.data.find("receiptBoxes", "containerNo", "W01C000000002").getString("status"));
        assertEquals("1001", server.data.find("receiptBoxes", "containerNo", "W01C000000002").getString("receiverId"));
    }
}
