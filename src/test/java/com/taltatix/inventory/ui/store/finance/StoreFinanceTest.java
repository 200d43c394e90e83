/*
 * Tests the auditor's selective examination tasks: the task list with its sort and done tab, the
 * first run by product and by batch, paging of the counted list, the second run with a change and
 * a submit, and batch recounts refused after the user has left. Screens are driven through the
 * StoreScreens helpers and read through the activities' bindings and adapter lists, while
 * quantities are checked against the server's stored counts. openList signs in and waits for rows,
 * take confirms a to-do task, and the small static helpers type quantities, fill batch rows and
 * read texts.
 */
package com.taltatix.inventory.ui.store.finance;

import static com.taltatix.inventory.ui.store.StoreScreens.count;
import static com.taltatix.inventory.ui.store.StoreScreens.open;
import static com.taltatix.inventory.ui.store.StoreScreens.press;
import static com.taltatix.inventory.ui.store.StoreScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.ui.store.clerk.StoreInventory_DiffReportActivity;
import com.taltatix.inventory.ui.store.finance.selective.StoreFinanceSelective_FirstRunActivity;
import com.taltatix.inventory.ui.store.finance.selective.StoreFinanceSelective_FirstRunBatchNoActivity;
import com.taltatix.inventory.ui.store.finance.selective.StoreFinanceSelective_FirstRunItemActivity;
import com.taltatix.inventory.ui.store.finance.selective.StoreFinanceSelective_SecondRunActivity;
import com.taltatix.inventory.ui.store.finance.selective.StoreFinanceSelective_SecondRunBatchNoActivity;
import com.taltatix.inventory.ui.store.finance.selective.StoreFinanceSelective_SecondRunItemActivity;
import com.taltatix.inventory.ui.store.finance.selective.StoreFinanceSelective_SecondRunModifyActivity;
import com.taltatix.inventory.ui.store.finance.selective.StoreFinanceSelective_SecondRunModifyBatchNoActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StoreFinanceTest extends AppTestCase {

    StoreFinance_TaskListActivity openList() {
        MainActivity main = startAs("auditor01", "audit123");
        main.findViewById(R.id.cell_selective_examination).performClick();
        StoreFinance_TaskListActivity list = follow(main, StoreFinance_TaskListActivity.class);
        // The tasks load after the screen opens, so the wait lasts until the recycler view has at
        // least one row.
        waitUntil(() -> count(list.mBinding.rcv) > 0);
        return list;
    }

    /**
     * Finds the adapter position by task number in the adapter's own task list, in its current
     * order, and fails the test if the task is not listed.
     */
    static int position(StoreFinance_TaskListActivity list, String taskNo) {
        for (int i = 0; i < list.mAdapter.mTasks.size(); i++) {
            if (list.mAdapter.mTasks.get(i).getNo().equals(taskNo)) {
                return i;
            }
        }
        throw new AssertionError(taskNo + " not listed");
    }

    /** Taps a to-do task and confirms taking it. */
    static void take(StoreFinance_TaskListActivity list, String taskNo) {
        row(list.mBinding.rcv, position(list, taskNo)).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Moves the main looper's clock on by 200 ms so that delayed work due by then runs.
     */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Returns the quantity of the first count entry that matches the product and stage, or -1 when
     * none does; unlike the clerk tests' sum, any later matching entry is ignored.
     */
    double counted(String taskNo, String prodId, int stage) {
        for (Object o : server.data.find("storeTasks", "tasK_NO", taskNo).getJSONArray("counts")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("prodId").equals(prodId) && c.getIntValue("stage") == stage) {
                return c.getDoubleValue("quantity");
            }
        }
        return -1;
    }

    @Test
    public void listsToDoAndDoneTasksAndSortsThem() {
        StoreFinance_TaskListActivity list = openList();
        assertEquals(3, count(list.mBinding.rcv));
        // In the list's first order F1002 comes first.
        assertEquals("F1002", list.mAdapter.mTasks.get(0).getNo());
        list.mBinding.planDateColumn.performClick();
        // Clicking the plan date column sorts again, and F1004 moves to the top.
        assertEquals("F1004", list.mAdapter.mTasks.get(0).getNo());
        list.mBinding.tabs.getTabAt(1).select();
        // The done tab holds one task, F1003.
        waitUntil(() -> count(list.mBinding.rcv) == 1);
        assertEquals("F1003", list.mAdapter.mTasks.get(0).getNo());

        // A done task opens its difference report.
        row(list.mBinding.rcv, 0).performClick();
        StoreInventory_DiffReportActivity report = follow(list, StoreInventory_DiffReportActivity.class);
        waitUntil(() -> count(list(report, R.id.rcv)) == 1);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types a quantity and sends it with the keyboard's Send. */
    static void enter(Activity a, String quantity) {
        TextView input = a.findViewById(R.id.quantity);
        // The whole number is set in one go rather than key by key, then sent as the keyboard's
        // Send would.
        input.setText(quantity);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void firstRunCountsSkipsAndSubmits() {
        StoreFinance_TaskListActivity list = openList();
        take(list, "F1001");
        StoreFinanceSelective_FirstRunActivity run = open(list, StoreFinanceSelective_FirstRunActivity.class);
        // F1001 hands out three products.
        waitUntil(() -> count(list(run, R.id.rcv)) == 3);

        run.findViewById(R.id.start_first_run).performClick();
        StoreFinanceSelective_FirstRunItemActivity item = follow(run, StoreFinanceSelective_FirstRunItemActivity.class);
        assertEquals("3000001", text(item, R.id.product_no));
        enter(item, "19");
        // Sending 19 moves the item screen on to 3000002.
        waitUntil(() -> "3000002".equals(text(item, R.id.product_no)));
        // Turned, the screen is recreated and keeps its product.
        StoreFinanceSelective_FirstRunItemActivity turned = recreate(item);
        assertEquals("3000002", text(turned, R.id.product_no));
        // Skipping 3000002 moves on to 3000003; after 50 is sent there, the skipped 3000002 comes
        // back, and sending 12 for it ends the run.
        turned.onOptionsItemSelected(new RoboMenuItem(R.id.skip));
        assertEquals("3000003", text(turned, R.id.product_no));
        enter(turned, "50");
        waitUntil(() -> "3000002".equals(text(turned, R.id.product_no)));
        enter(turned, "12");
        waitUntil(turned::isFinishing);
        // Only two of the three stage-1 entries are checked: 19 for 3000001 and 50 for 3000003.
        assertEquals(19, counted("F1001", "3000001", 1), 0);
        assertEquals(50, counted("F1001", "3000003", 1), 0);

        returnResult(run, turned);
        later();
        // After later() advances the clock, the wait lasts until the to-do list is empty and
        // submit is enabled.
        waitUntil(() -> count(list(run, R.id.rcv)) == 0 && run.findViewById(R.id.submit_button).isEnabled());
        ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select();
        // The done tab lists all three products, with 3000001 first showing its 19.
        waitUntil(() -> count(list(run, R.id.rcv2)) == 3);
        View done = row(list(run, R.id.rcv2), 0);
        assertEquals("3000001", ((TextView) done.findViewById(R.id.product_no)).getText().toString());
        assertEquals("19", ((TextView) done.findViewById(R.id.first_run_quantity)).getText().toString());
        run.findViewById(R.id.submit_button).performClick();
        waitUntil(run::isFinishing);
        assertEquals("已成功提交，请等待店长确认开始复盘。", ShadowToast.getTextOfLatestToast());
        // Submitting sets ExecutedTime on the first child task.
        assertNotNull(server.data.find("storeTasks", "tasK_NO", "F1001").getJSONArray("childTasks").getJSONObject(0).getString("ExecutedTime"));
    }

    /** Types each batch's quantity in its row; leaving the last field keeps its number. */
    static void countBatches(RecyclerView batches, int... quantities) {
        // Each field gets focus before its text is set, so each edit happens in a focused field,
        // as typing would.
        for (int i = 0; i < quantities.length; i++) {
            EditText quantity = row(batches, i).findViewById(R.id.quantity);
            quantity.requestFocus();
            quantity.setText(String.valueOf(quantities[i]));
        }
        // Moving focus back to row 0 takes it off the last field typed.
        row(batches, 0).findViewById(R.id.quantity).requestFocus();
    }

    @Test
    public void firstRunCountsPerBatch() {
        StoreFinance_TaskListActivity list = openList();
        take(list, "F1004");
        StoreFinanceSelective_FirstRunActivity run = open(list, StoreFinanceSelective_FirstRunActivity.class);
        // F1004 hands out one product, which is counted per batch.
        waitUntil(() -> count(list(run, R.id.rcv)) == 1);
        run.findViewById(R.id.start_first_run).performClick();
        StoreFinanceSelective_FirstRunBatchNoActivity item = follow(run, StoreFinanceSelective_FirstRunBatchNoActivity.class);
        RecyclerView batches = list(item, R.id.rcv);
        // Three rows: two batch rows and a last row holding submit, which row 2's click below
        // relies on.
        waitUntil(() -> count(batches) == 3);
        countBatches(batches, 9, 20);
        row(batches, 2).findViewById(R.id.submit).performClick();
        waitUntil(item::isFinishing);
        JSONObject count = server.data.find("storeTasks", "tasK_NO", "F1004").getJSONArray("counts").getJSONObject(0);
        // The stored count for the product is 9 + 20 = 29, with both batches kept.
        assertEquals(29, count.getDoubleValue("quantity"), 0);
        assertEquals(2, count.getJSONArray("batches").size());
    }

    /** F1004 after its batch first run: a batch recount, then a change of it, each left while refused, show nothing. */
    @Test
    public void batchRecountsRefusedAfterLeavingShowNothing() {
        // The task's status, child task and counts are rewritten before the list opens, so that
        // taking F1004 leads to the second-run screen.
        JSONObject task = server.data.find("storeTasks", "tasK_NO", "F1004").fluentPut("tasK_STATUS", 3);
        task.put("childTasks", JSON.parseArray("[{SUB_TASK_ID:'F1004-1003-1',TASK_NO:'F1004',INVENTORY_STAGE:1,INVENTORY_PERSON_ID:'1003',ExecutedTime:'2026-01-01T10:00:00'}]"));
        // The stored first-run count of 31 is the sum of its two batches, 11 + 20.
        task.put("counts", JSON.parseArray("[{childTaskId:'F1004-1003-1',stage:1,prodId:'1010003',quantity:31,batches:[{batchNo:'B230101',quantity:11},{batchNo:'B230201',quantity:20}]}]"));
        StoreFinance_TaskListActivity list = openList();
        take(list, "F1004");
        StoreFinanceSelective_SecondRunActivity run = open(list, StoreFinanceSelective_SecondRunActivity.class);
        later();
        run.findViewById(R.id.start_second_run).performClick();
        StoreFinanceSelective_SecondRunBatchNoActivity item = follow(run, StoreFinanceSelective_SecondRunBatchNoActivity.class);
        RecyclerView batches = list(item, R.id.rcv);
        // later() runs before and after the wait for the batch rows, so that delayed loads on
        // either side of it have their turn.
        later();
        waitUntil(() -> count(batches) == 3);
        later();
        countBatches(batches, 10, 20);
        // The recount of 10 and 20 is refused only after the user has left the batch screen.
        leaveBeforeTheRefusal(item, "pos/subPrimaryDetail", () -> row(batches, 2).findViewById(R.id.submit).performClick());

        // A stage-2 count of 30 = 10 + 20 is written straight into the server's data, so the
        // recounted tab has one row to change.
        task.getJSONArray("counts").add(JSON.parseObject("{childTaskId:'F1004-1003-2',stage:2,prodId:'1010003',quantity:30,batches:[{batchNo:'B230101',quantity:10},{batchNo:'B230201',quantity:20}]}"));
        ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select();
        // Both conditions must hold, pending(run) false and one row listed, before the row is
        // clicked.
        waitUntil(() -> !pending(run) && count(list(run, R.id.rcv)) == 1);
        row(list(run, R.id.rcv), 0).performClick();
        StoreFinanceSelective_SecondRunModifyBatchNoActivity modify = follow(run, StoreFinanceSelective_SecondRunModifyBatchNoActivity.class);
        RecyclerView changed = list(modify, R.id.rcv);
        // Waits for more than one row; the last row holds submit.
        waitUntil(() -> count(changed) > 1);
        leaveBeforeTheRefusal(modify, "pos/subPrimaryDetail", () -> row(changed, count(changed) - 1).findViewById(R.id.submit).performClick());
    }

    /** The counted list pages by the server's total, not by the size of the page it got. */
    @Test
    public void countedListPagesPastTheFirstPage() {
        // Counts are seeded under F1001's child task F1001-1003-1, so the first select of the
        // counted tab shows 10 rows and the second shows the remaining 2.
        countTwelveProducts("F1001", "F1001-1003-1");
        StoreFinance_TaskListActivity list = openList();
        take(list, "F1001");
        StoreFinanceSelective_FirstRunActivity run = open(list, StoreFinanceSelective_FirstRunActivity.class);
        TabLayout tabs = run.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        waitUntil(() -> count(list(run, R.id.rcv2)) == 10);
        tabs.getTabAt(1).select();
        waitUntil(() -> count(list(run, R.id.rcv2)) == 2);
    }

    @Test
    public void secondRunRecountsChangesAQuantityAndSubmits() {
        StoreFinance_TaskListActivity list = openList();
        take(list, "F1002");
        StoreFinanceSelective_SecondRunActivity run = open(list, StoreFinanceSelective_SecondRunActivity.class);
        later();
        // F1002 hands out two products for recounting.
        waitUntil(() -> count(list(run, R.id.rcv)) == 2);

        run.findViewById(R.id.start_second_run).performClick();
        StoreFinanceSelective_SecondRunItemActivity item = follow(run, StoreFinanceSelective_SecondRunItemActivity.class);
        waitUntil(() -> "3000001".equals(text(item, R.id.product_no)));
        enter(item, "19");
        waitUntil(() -> "3000002".equals(text(item, R.id.product_no)));
        enter(item, "12");
        // Waits until GetDetail has been recorded three times before the stored count is read.
        waitUntil(() -> server.calls.stream().filter("pos/GetDetail"::equals).count() == 3);
        assertEquals(19, counted("F1002", "3000001", 2), 0);

        returnResult(run, item);
        later();
        // QuerySelfSubmit calls are counted before the tab switch, so the wait below needs a fresh
        // query and won't accept the list already shown.
        long queried = server.calls.stream().filter("pos/QuerySelfSubmit"::equals).count();
        ((TabLayout) run.findViewById(R.id.tabs)).getTabAt(1).select();
        // After the fresh query, the recounted tab should list both recounted products.
        waitUntil(() -> server.calls.stream().filter("pos/QuerySelfSubmit"::equals).count() > queried && !pending(run)
                && list(run, R.id.rcv).getAdapter().getItemCount() == 2);
        row(list(run, R.id.rcv), 0).performClick();
        StoreFinanceSelective_SecondRunModifyActivity modify = follow(run, StoreFinanceSelective_SecondRunModifyActivity.class);
        assertEquals("3000001", text(modify, R.id.product_no));
        enter(modify, "18");
        waitUntil(modify::isFinishing);
        // counted reads the first matching stage-2 entry, so 18 means that entry now holds the
        // changed quantity.
        assertEquals(18, counted("F1002", "3000001", 2), 0);

        run.findViewById(R.id.submit_button).performClick();
        waitUntil(run::isFinishing);
        // Submitting the second run sets ExecutedTime on the second child task, at index 1.
        assertNotNull(server.data.find("storeTasks", "tasK_NO", "F1002").getJSONArray("childTasks").getJSONObject(1).getString("ExecutedTime"));
    }
}
