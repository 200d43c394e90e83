/*
 * Tests the warehouse receipt as the receiver: open signs in, opens the screen and enters a
 * driver's code, which lists the boxes that driver brings. Scanning a box code receives it, and a
 * refrigerated box first asks for its temperature and carrier number in a dialog. The received tab
 * lists the boxes already received, and a row opens that box's goods. Results are checked on the
 * list adapter and on the return and box records in the server data.
 */
package com.taltatix.inventory.ui.store.warehouse.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.ui.store.driver.activity.DriverDetailActivity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The warehouse's receipt, signed in as the receiver: a driver's boxes, receiving them, a box's goods. */
public class WarehouseReceiptTest extends AppTestCase {

    /**
     * Returns once the driver's box list has loaded and the code field takes box codes.
     */
    WarehouseIndexActivity open() {
        MainActivity main = startAs("receiver01", "recv123");
        main.findViewById(R.id.cell_warehouse_receipt).performClick();
        WarehouseIndexActivity warehouse = follow(main, WarehouseIndexActivity.class);
        ((EditText) warehouse.findViewById(R.id.et_receving_cake_code)).setText("driver01");
        // The list loaded, the field takes box codes.
        waitUntil(() -> !((Switch) warehouse.findViewById(R.id.tv_switch_warehousing)).isChecked());
        return warehouse;
    }

    /**
     * Reads the container number of each adapter item rather than row text, in list order.
     */
    static List<String> boxes(WarehouseIndexActivity activity) {
        ListView list = activity.findViewById(R.id.list_receipt_content);
        List<String> boxes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            boxes.add(((WarehousingListEntity) list.getAdapter().getItem(i)).getContainerNo());
        }
        return boxes;
    }

    /**
     * Finds the return box record; these records use capitalized keys such as ContainerNo.
     */
    JSONObject box(String no) {
        return server.data.find("returnBoxes", "ContainerNo", no);
    }

    /**
     * A driver's code lists the boxes he brings; a scanned box is received at once, a refrigerated
     * one only with its temperature and carrier number.
     */
    @Test
    public void receivesABoxByScanAndARefrigeratedOneWithItsTemperature() {
        WarehouseIndexActivity warehouse = open();
        // Driver01 brings the two boxes of one return.
        assertEquals(Arrays.asList("R20260006-01", "R20260006-02"), boxes(warehouse));
        EditText code = warehouse.findViewById(R.id.et_receving_cake_code);
        // The first box is received as soon as its code is set, so one box is left.
        code.setText("R20260006-01");
        waitUntil(() -> boxes(warehouse).size() == 1);
        assertEquals(4, box("R20260006-01").getIntValue("Status"));
        assertEquals("吴收货", box("R20260006-01").getString("WarehouseReceiverName"));

        code.setText("R20260006-02");
        // The second box opens an AlertDialog for its temperature instead of being received.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Without a temperature the press is refused and the dialog stays open, and only the first
        // box's receive request has been sent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入温度", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Collections.frequency(server.calls, "Branch/ReceiveReturnBox"));

        ((EditText) dialog.findViewById(R.id.temperature)).setText("4.5");
        ((EditText) dialog.findViewById(R.id.temperature_no)).setText("C-07");
        // With temperature and carrier number the box is received and the list is empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> boxes(warehouse).isEmpty());
        assertEquals(4, box("R20260006-02").getIntValue("Status"));
        assertEquals(4.5, box("R20260006-02").getDoubleValue("Temperature"), 0);
        assertEquals("C-07", box("R20260006-02").getString("TemperatureNo"));
        // Once both boxes are received, the return record has the same status value as its boxes.
        assertEquals(4, server.data.find("returns", "ReturnNo", "R20260006").getIntValue("Status"));
    }

    /** The received tab lists the boxes received from the driver; a box shows its goods. */
    @Test
    public void showsTheReceivedBoxesAndABoxsGoods() {
        // Marking box 02 received in the data before opening puts it on the received tab alone.
        box("R20260006-02").put("Status", 4);
        WarehouseIndexActivity warehouse = open();
        warehouse.findViewById(R.id.tv_end_receive).performClick();
        waitUntil(() -> boxes(warehouse).equals(Collections.singletonList("R20260006-02")));

        ListView list = warehouse.findViewById(R.id.list_receipt_content);
        // Tapping the received box opens its goods, one line here.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        DriverDetailActivity detail = follow(warehouse, DriverDetailActivity.class);
        ListView goods = detail.findViewById(R.id.list_store_warehouing_content_right);
        waitUntil(() -> goods.getAdapter().getCount() == 1);
        assertEquals("胰岛素注射液", ((WarehousingDetailListEntity) goods.getAdapter().getItem(0)).getPrO_NAME());
    }
}
