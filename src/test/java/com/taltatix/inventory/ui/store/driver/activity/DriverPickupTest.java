/*
 * Tests the driver's pickup screen after signing in as driver01. A store code lists that store's
 * boxes, and a box is picked either by scanning its number or by typing it, tapping search and
 * confirming; the picked tab lists boxes already taken. open starts every test from the main
 * screen, boxes reads the container numbers shown in the ListView, and box reads a box's record
 * from the server data. Each pick is then checked on the stored Status and DriverAccount.
 */
package com.taltatix.inventory.ui.store.driver.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;
import com.taltatix.inventory.util.CommonDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The driver's pickup, signed in as the driver: a store's boxes, picking them, a box's goods. */
public class DriverPickupTest extends AppTestCase {

    /**
     * Signs in, taps the driver pickup cell and follows the index screen started from main.
     */
    DriverIndexActivity open() {
        MainActivity main = startAs("driver01", "drive123");
        main.findViewById(R.id.cell_driver_take).performClick();
        return follow(main, DriverIndexActivity.class);
    }

    /**
     * Reads the ContainerNo of every adapter item in order, so the asserts compare whole lists.
     */
    static List<String> boxes(Activity activity) {
        ListView list = activity.findViewById(R.id.list_receipt_content);
        List<String> boxes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            boxes.add(((WarehousingListEntity) list.getAdapter().getItem(i)).getContainerNo());
        }
        return boxes;
    }

    /**
     * Looks a box up by ContainerNo in the server's returnBoxes data.
     */
    JSONObject box(String no) {
        return server.data.find("returnBoxes", "ContainerNo", no);
    }

    /** A store's code lists its sealed boxes; one is picked by its scan, one by search and confirm. */
    @Test
    public void picksTheStoresBoxesByScanAndBySearch() {
        DriverIndexActivity driver = open();
        EditText code = driver.findViewById(R.id.et_receving_cake_code);
        code.setText("S001");
        // Typing store code S001 lists its two boxes; the wait is needed because the list fills
        // after the text changes.
        waitUntil(() -> boxes(driver).size() == 2);
        assertEquals(Arrays.asList("R20260005-01", "R20260005-02"), boxes(driver));
        assertEquals("S001", ((TextView) driver.findViewById(R.id.tv_warehousing_drive_code)).getText().toString());

        // Setting the whole box number at once picks the box with no dialog: it drops off the list
        // and gets Status 3 and the driver's account.
        code.setText("R20260005-01");
        waitUntil(() -> boxes(driver).size() == 1);
        assertEquals(3, box("R20260005-01").getIntValue("Status"));
        assertEquals("driver01", box("R20260005-01").getString("DriverAccount"));

        // Box R20260006-01 is refused with a toast and the field is cleared.
        code.setText("R20260006-01");
        waitUntil(() -> code.getText().length() == 0);
        assertEquals("该箱不在待取货状态：R20260006-01", ShadowToast.getTextOfLatestToast());

        // Unlike the single setText above, the number is entered as R and then the rest, and is
        // picked through the search button, which opens a CommonDialog whose positive button
        // confirms.
        code.setText("R");
        code.append("20260005-02");
        driver.findViewById(R.id.tv_receving_cake_code).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positiveButton).performClick();
        waitUntil(() -> boxes(driver).isEmpty());
        assertEquals(3, box("R20260005-02").getIntValue("Status"));
        // Picking the last box of return R20260005 also sets the return's own Status to 3.
        assertEquals(3, server.data.find("returns", "ReturnNo", "R20260005").getIntValue("Status"));
    }

    /** The picked tab lists the driver's boxes from the store; a box shows its goods. */
    @Test
    public void showsThePickedBoxesAndABoxsGoods() {
        DriverIndexActivity driver = open();
        ((EditText) driver.findViewById(R.id.et_receving_cake_code)).setText("S001");
        waitUntil(() -> boxes(driver).size() == 2);
        // tv_end_receive switches the list to the boxes already picked, here R20260006-01 and
        // R20260006-02.
        driver.findViewById(R.id.tv_end_receive).performClick();
        waitUntil(() -> boxes(driver).contains("R20260006-01"));
        assertEquals(Arrays.asList("R20260006-01", "R20260006-02"), boxes(driver));
        EditText code = driver.findViewById(R.id.et_receving_cake_code);
        code.setText("R");
        code.append("20269999-01");
        // A number not among the listed boxes gives the not-found toast, while a listed one
        // filters the list down to that box.
        driver.findViewById(R.id.tv_receving_cake_code).performClick();
        assertEquals("扫描或输入箱号不存在", ShadowToast.getTextOfLatestToast());
        code.setText("R");
        code.append("20260006-01");
        driver.findViewById(R.id.tv_receving_cake_code).performClick();
        assertEquals(Arrays.asList("R20260006-01"), boxes(driver));

        ListView list = driver.findViewById(R.id.list_receipt_content);
        // Tapping the row opens the detail screen; its goods list loads one line with batch B2609
        // and count 3, and the header shows the box number.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        DriverDetailActivity detail = follow(driver, DriverDetailActivity.class);
        ListView goods = detail.findViewById(R.id.list_store_warehouing_content_right);
        waitUntil(() -> goods.getAdapter().getCount() == 1);
        WarehousingDetailListEntity line = (WarehousingDetailListEntity) goods.getAdapter().getItem(0);
        assertEquals("感冒灵颗粒", line.getPrO_NAME());
        assertEquals("B2609", line.getBatchNo());
        assertEquals("3", line.getContainerCount());
        assertEquals("R20260006-01", ((TextView) detail.findViewById(R.id.tv_receving_warehouse_name)).getText().toString());
    }
}
