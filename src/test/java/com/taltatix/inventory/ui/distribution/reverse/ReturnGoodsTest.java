package com.taltatix.inventory.ui.distribution.reverse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseModel;
import com.taltatix.inventory.util.DateTimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.central.PrintServer;

/** Return goods, signed in as the store clerk: from the grid's cell to the task list and packing. */
public class ReturnGoodsTest extends AppTestCase {
    PrintServer printer;

    @Before
    public void startPrinter() throws Exception {
        printer = PrintServer.open();
    }

    @After
    public void stopPrinter() throws Exception {
        printer.close();
    }

    /**
     * Signs in as the clerk, taps the return-goods cell and follows the list screen that it
     * starts. It returns only once that screen's first load has finished and no progress dialog is
     * left.
     */
    ReverseTaskListActivity openList() {
        MainActivity main = startAs("clerk01", "store123");
        main.findViewById(R.id.cell_return_goods).performClick();
        ReverseTaskListActivity list = follow(main, ReverseTaskListActivity.class);
        waitUntil(() -> list.mProgressDialog == null);
        return list;
    }

    /** Opens a return of the list's tab as its picker would. */
    ReverseTaskActivity openTask(int tab, String returnNo) {
        // Each call starts a new app and signs in again, so openTask, openBoxes and openFirstBox
        // each begin from the main grid.
        ReverseTaskListActivity list = openList();
        list.mBinding.tabs.getTabAt(tab).select();
        waitUntil(() -> list.mProgressDialog == null);
        // The row is found by the return number's position in mTasks. A number that is not on the
        // selected tab gives -1, no view holder matches that position, and the test fails here.
        row(list.mBinding.rcv, numbers(list.mTasks).indexOf(returnNo)).performClick();
        ReverseTaskActivity task = follow(list, ReverseTaskActivity.class);
        waitUntil(() -> task.mProgressDialog == null);
        return task;
    }

    /**
     * Keeps the list's order, so an assertion on the result checks both which returns are shown
     * and their sequence.
     */
    static List<String> numbers(List<ReturnWarehouseModel> tasks) {
        List<String> numbers = new ArrayList<>();
        for (ReturnWarehouseModel t : tasks) {
            numbers.add(t.getReturnNo());
        }
        return numbers;
    }

    /**
     * Measures and lays out the list at 1080 by 6000 pixels so that its rows are bound before one
     * is looked up. A position with no bound row gives a null holder and a NullPointerException.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Screens use either the AndroidX or the platform AlertDialog, so both are handled; any other
     * kind of latest dialog fails the cast. The main looper is idled afterwards so that the
     * click's work runs before the next step.
     */
    static void clickPositive() {
        Dialog d = ShadowDialog.getLatestDialog();
        Button ok = d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a printer in PrintServiceChoicesDialog. */
    static void choosePrinter(int which) {
        // Index 0 led to the "/print" path and index 1 to "/backroom" in the labels the tests
        // check.
        ListView printers = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        printers.performItemClick(printers.getAdapter().getView(which, null, printers), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    JSONObject ret(String no) {
        return server.data.find("returns", "ReturnNo", no);
    }

    JSONObject box(String no) {
        return server.data.find("returnBoxes", "ContainerNo", no);
    }

    /**
     * Reads ContainerCount from the first item with the batch number. It returns 0 when no item
     * matches, so 0 covers both a missing line and an empty one.
     */
    static double count(JSONObject box, String batchNo) {
        for (Object o : box.getJSONArray("Items")) {
            if (((JSONObject) o).getString("BatchNo").equals(batchNo)) {
                return ((JSONObject) o).getDoubleValue("ContainerCount");
            }
        }
        return 0;
    }

    /** Scans goods on the packing screen, picks a batch if asked and packs a quantity. */
    static void pack(ReversePackagingActivity pack, String goodsCode, int batch, String quantity) {
        // Empties the field before entering the code, so each scan goes from an empty field to the
        // full code.
        pack.mBinding.scanEdit.setText("");
        pack.mBinding.scanEdit.setText(goodsCode);
        waitUntil(() -> pack.mProgressDialog == null);
        // A negative batch means no batch chooser is expected. Otherwise the item at that position
        // of the chooser's list is clicked.
        if (batch >= 0) {
            ListView batches = ShadowDialog.getLatestDialog().findViewById(R.id.list_store_receiving);
            batches.performItemClick(batches.getAdapter().getView(batch, null, batches), batch, 0);
        }
        pack.mBinding.quantity.setText(quantity);
        pack.mBinding.quantity.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Lets main-thread work, posted up to 100 ms after the send action, run before the wait
        // for the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> pack.mProgressDialog == null);
    }

    /** The list shows the store's returns of the tab's status within the dates, and finds one by number. */
    @Test
    public void listsReturnsByStatusAndDatesAndFindsOneByNumber() {
        // By default only R20260001 falls within the dates, while R20260002 appears once the start
        // date moves back 30 days.
        ReverseTaskListActivity list = openList();
        assertEquals(Arrays.asList("R20260001"), numbers(list.mTasks));
        assertEquals("R20260001", ((TextView) row(list.mBinding.rcv, 0).findViewById(R.id.no)).getText().toString());

        list.mBinding.start.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate start = LocalDate.now().minusDays(30);
        // DatePicker months are zero-based, so the month value is lowered by one.
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.mProgressDialog == null);
        assertEquals(start.toString(), list.mBinding.start.getText().toString());
        assertEquals(Arrays.asList("R20260001", "R20260002"), numbers(list.mTasks));

        // The search is typed in lower case yet still finds R20260002. The result is asserted
        // right away with no wait, so the search must filter what was already loaded instead of
        // making a new request.
        list.mBinding.searchEdit.setText("r20260002");
        list.mBinding.searchButton.performClick();
        assertEquals(Arrays.asList("R20260002"), numbers(list.mTasks));

        // Tab 1 holds a different status: R20260003 is the only return there, and the end date
        // shows today.
        list.mBinding.tabs.getTabAt(1).select();
        waitUntil(() -> list.mProgressDialog == null);
        assertEquals(Arrays.asList("R20260003"), numbers(list.mTasks));
        assertEquals(DateTimeUtil.today(), list.mBinding.end.getText().toString());
    }

    /** Taking a return makes it the user's and opens its packing screen; it can then be cancelled. */
    @Test
    public void takesAReturnToPackAndCancelsIt() {
        ReverseTaskListActivity list = openList();
        // Tapping a row asks for confirmation, and only the positive button takes the return.
        row(list.mBinding.rcv, 0).performClick();
        clickPositive();
        ReverseTaskActivity task = follow(list, ReverseTaskActivity.class);
        assertEquals(1, ret("R20260001").getIntValue("Status"));
        assertEquals(1001, ret("R20260001").getIntValue("PickerId"));
        waitUntil(() -> task.mProgressDialog == null);
        assertEquals(3, task.mTodoItems.size());

        // Cancelling moves the return to Status 9. The task screen finishes only after the dialog
        // that follows is dismissed.
        task.onOptionsItemSelected(new RoboMenuItem(R.id.cancel));
        clickPositive();
        waitUntil(() -> task.mProgressDialog == null);
        assertEquals(9, ret("R20260001").getIntValue("Status"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isFinishing());
    }

    /** A return that someone else took meanwhile is not taken again, and no screen opens. */
    @Test
    public void aReturnTakenMeanwhileIsNotTaken() {
        ReverseTaskListActivity list = openList();
        ret("R20260001").put("Status", 1);
        ret("R20260001").put("PickerName", "李店长");
        row(list.mBinding.rcv, 0).performClick();
        clickPositive();
        waitUntil(() -> list.mProgressDialog == null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().contains("李店长"));
        // Drains every screen the list started and fails if any of them belongs to the reverse
        // package.
        for (Intent started; (started = shadowOf(list).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains(".reverse."));
        }
    }

    /**
     * A new box is started, goods are scanned into it with the batch chooser and a quantity, and
     * the sealed box's label goes to the printer chosen; the goods packed leave the to-pack list.
     */
    @Test
    public void packsGoodsIntoANewBoxAndSealsAndLabelsIt() {
        ReverseTaskActivity task = openTask(1, "R20260003");
        // Before packing, R20260003 has these two batches left to pack, in this order.
        assertEquals(Arrays.asList("B2604", "B2610"), batches(task.mTodoItems));

        task.mBinding.start.performClick();
        waitUntil(() -> task.mProgressDialog == null);
        ReversePackagingActivity pack = follow(task, ReversePackagingActivity.class);
        // Box -01 already exists, so starting a new box gives the number -02.
        assertEquals("R20260003-02", pack.mContainerNo);
        // A quantity sent before any goods are scanned packs nothing, which the count of 0
        // confirms.
        pack.mBinding.quantity.setText("3");
        pack.mBinding.quantity.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, count(box("R20260003-02"), "B2610"), 0);
        // Batch position 1 picks B2610, and 3 of it go into the new box.
        pack(pack, "1000033", 1, "3");
        assertEquals(3, count(box("R20260003-02"), "B2610"), 0);

        pack.mBinding.seal.performClick();
        waitUntil(() -> pack.mProgressDialog == null);
        // Sealing asks for a printer. Choice 1 sends the label to "/backroom", and the box's
        // Status becomes 2.
        choosePrinter(1);
        waitUntil(pack::isFinishing);
        assertEquals(2, box("R20260003-02").getIntValue("Status"));
        waitUntil(() -> printer.labels.size() == 1);
        JSONObject label = printer.labels.get(0);
        assertEquals("R20260003-02", label.getString("ContainerNo"));
        assertEquals("S001", label.getString("StoreNo"));
        assertEquals("中山路店", label.getString("StoreName"));
        assertEquals("/backroom", label.getString("printer"));

        // Handing the packing screen's result back makes the task screen reload. B2610, now fully
        // packed, leaves the to-pack list, and the boxes tab counts two boxes.
        returnResult(task, pack);
        waitUntil(() -> task.mProgressDialog == null);
        assertEquals(Arrays.asList("B2604"), batches(task.mTodoItems));
        task.mBinding.tabs.getTabAt(1).select();
        waitUntil(() -> task.mProgressDialog == null);
        assertEquals(2, task.mPackages.size());
    }

    /** The latest dialog's message, or "" while the latest dialog (such as the loading one) has none. */
    static String message() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    static void dismissLatest() {
        // Idling afterwards lets the dismiss listeners run, such as one that finishes the screen.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * On the task screen, tab 1 lists the return's boxes.
     */
    ReverseTaskActivity openBoxes(String returnNo) {
        ReverseTaskActivity task = openTask(1, returnNo);
        task.mBinding.tabs.getTabAt(1).select();
        waitUntil(() -> task.mProgressDialog == null);
        return task;
    }

    ReversePackageContentActivity openFirstBox(ReverseTaskActivity task) {
        row(task.mBinding.rcv, 0).performClick();
        ReversePackageContentActivity content = follow(task, ReversePackageContentActivity.class);
        // Waits for both conditions: no progress dialog and mBoxes set, so the box list has loaded
        // before rows are read.
        waitUntil(() -> content.mProgressDialog == null && content.mBoxes != null);
        return content;
    }

    /** Deletes the box's second line: a long press, a tap, and the confirmation. */
    void deleteSecondLine(ReversePackageContentActivity content) {
        View second = row(content.mBinding.rcv, 1);
        second.findViewById(R.id.product_no).performLongClick();
        second.findViewById(R.id.product_no).performClick();
        clickPositive();
        waitUntil(() -> content.mProgressDialog == null);
    }

    /** A box's goods: a quantity changed by a long press, a line deleted after confirming. */
    @Test
    public void changesAQuantityAndDeletesALineOfABox() {
        ReverseTaskActivity task = openBoxes("R20260003");
        ReversePackageContentActivity content = openFirstBox(task);
        assertEquals(2, content.mGoods.size());

        View first = row(content.mBinding.rcv, 0);
        first.findViewById(R.id.package_quantity).performLongClick();
        EditText quantity = first.findViewById(R.id.edit_quantity);
        // A lone "." is sent first. A second long press with 3 must still set the line to 3, so
        // the bad entry cannot leave the line stuck.
        quantity.setText(".");
        quantity.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        first.findViewById(R.id.package_quantity).performLongClick();
        quantity.setText("3");
        quantity.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> content.mProgressDialog == null);
        assertEquals(3, count(box("R20260003-01"), "B2604"), 0);

        deleteSecondLine(content);
        assertEquals(1, box("R20260003-01").getJSONArray("Items").size());
        assertEquals(1, content.mGoods.size());

        // Finishes the box screen, then hands its result back so that the task screen reloads its
        // to-pack list.
        content.finish();
        returnResult(task, content);
        task.mBinding.tabs.getTabAt(0).select();
        waitUntil(() -> task.mProgressDialog == null);
        // After the deletion, three batches are left to pack again.
        assertEquals(Arrays.asList("B2604", "B2610", "B2605"), batches(task.mTodoItems));
    }

    /** Append, tapped after a line of the box was deleted, still opens packing for that box. */
    @Test
    public void appendsAfterAChangeToTheBox() {
        ReverseTaskActivity task = openBoxes("R20260003");
        ReversePackageContentActivity content = openFirstBox(task);
        deleteSecondLine(content);

        // The append menu item is used after the deletion, and the packing screen it starts must
        // still carry ContainerNo R20260003-01.
        content.onOptionsItemSelected(new RoboMenuItem(R.id.append));
        returnResult(task, content);
        ReversePackagingActivity pack = follow(task, ReversePackagingActivity.class);
        assertEquals("R20260003-01", pack.getIntent().getStringExtra("ContainerNo"));
    }

    /** Goods are appended to a packed box (which is not sealed again), and its label reprinted. */
    @Test
    public void appendsToABoxAndReprintsItsLabel() {
        ReverseTaskActivity task = openBoxes("R20260003");
        View box = row(task.mBinding.rcv, 0);
        box.findViewById(R.id.append).performClick();
        ReversePackagingActivity pack = follow(task, ReversePackagingActivity.class);
        // A box that is already packed is appended to, so the seal button stays hidden.
        assertEquals(View.GONE, pack.mBinding.seal.getVisibility());
        // Batch position 0 is B2604. The box held 4 of it, so 4 + 2 = 6.
        pack(pack, "1000033", 0, "2");
        assertEquals(6, count(box("R20260003-01"), "B2604"), 0);

        // The box row's print button reprints a label without resealing; choice 0 sends it to
        // "/print".
        box.findViewById(R.id.print).performClick();
        choosePrinter(0);
        waitUntil(() -> printer.labels.size() == 1);
        assertEquals("R20260003-01", printer.labels.get(0).getString("ContainerNo"));
        assertEquals("/print", printer.labels.get(0).getString("printer"));
    }

    /** Appending more than is left is refused, naming what can still be packed (6 to return, 4 in the box). */
    @Test
    public void appendingTooManyNamesWhatIsLeft() {
        ReverseTaskActivity task = openBoxes("R20260003");
        row(task.mBinding.rcv, 0).findViewById(R.id.append).performClick();
        ReversePackagingActivity pack = follow(task, ReversePackagingActivity.class);
        // 6 are to be returned and 4 are already in the box, so 2 are left. Asking for 3 is
        // refused, the box still holds 4, and message() doubles as the failure text.
        pack(pack, "1000033", 0, "3");
        assertTrue(message(), message().contains("最多还能装 2"));
        assertEquals(4, count(box("R20260003-01"), "B2604"), 0);
    }

    /** Delivery is confirmed after the warning that goods are left to pack. */
    @Test
    public void confirmsTheDelivery() {
        ReverseTaskActivity task = openTask(1, "R20260003");
        task.mBinding.complete.performClick();
        clickPositive();
        waitUntil(() -> ret("R20260003").getIntValue("Status") == 2 && message().contains("已确认发货"));
        dismissLatest();
        assertTrue(task.isFinishing());
    }

    /**
     * Too many goods for a box are refused with the server's reason; a label that cannot be
     * printed is reported (on the UI thread), and the sealed box's screen then returns.
     */
    @Test
    public void refusesTooManyGoodsAndReportsALabelThatCannotBePrinted() throws Exception {
        ReverseTaskActivity task = openTask(1, "R20260003");
        task.mBinding.start.performClick();
        waitUntil(() -> task.mProgressDialog == null);
        ReversePackagingActivity pack = follow(task, ReversePackagingActivity.class);
        // Into the new box -02, 5 of B2610 are refused, with 3 named as the most still allowed.
        // The box stays empty until 1 is packed.
        pack(pack, "1000033", 1, "5");
        assertTrue(message().contains("最多还能装 3"));
        assertEquals(0, box("R20260003-02").getJSONArray("Items").size());
        dismissLatest();
        pack(pack, "1000033", 1, "1");

        printer.close();
        pack.mBinding.seal.performClick();
        waitUntil(() -> pack.mProgressDialog == null);
        choosePrinter(0);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.title) != null);
        assertEquals("打印失败，可以返回补打箱号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        dismissLatest();
        // The packing screen finishes only after the failure dialog is dismissed and delayed work
        // up to 200 ms has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(pack.isFinishing());
        assertEquals(2, box("R20260003-02").getIntValue("Status"));
    }

    /**
     * Maps items to their batch numbers in list order, for the ordered assertions on mTodoItems.
     */
    static List<String> batches(List<ReturnWarehouseItemModel> items) {
        List<String> batches = new ArrayList<>();
        for (ReturnWarehouseItemModel item : items) {
            batches.add(item.getBatchNo());
        }
        return batches;
    }
}
