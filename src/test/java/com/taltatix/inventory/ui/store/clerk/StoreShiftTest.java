/*
 * Tests the clerk's shift tasks from the shift list, which holds two to-do tasks told apart by
 * their status text. One test takes the task with the first status, T5001, and counts a listed
 * product from the tail screen. recountShiftBatchTask takes T5002 and opens its per-batch recount,
 * which is used for a recount, for an add that finds nothing and for an add refused after leaving.
 * The last test opens both kinds of difference report from the done tab.
 */
package com.taltatix.inventory.ui.store.clerk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_DiffReportActivity;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_DiffReportBatchNoActivity;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_FirstRunActivity;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_FirstTailActivity;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_SecondRunActivity;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_SecondRunAddActivity;
import com.taltatix.inventory.ui.store.clerk.shift.StoreShift_SecondRunBatchNoActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

public class StoreShiftTest extends StoreClerkTestCase {

    /**
     * Set by openShiftList, which every test calls before using list or tasks.
     */
    StoreShift_TaskListActivity list;
    RecyclerView tasks;

    void openShiftList() {
        list = openList(R.id.cell_store_shift, StoreShift_TaskListActivity.class);
        tasks = list.findViewById(R.id.rcv);
    }

    @Test
    public void takesAShiftTaskAndCountsAListedProduct() {
        openShiftList();
        assertEquals(2, tasks.getAdapter().getItemCount());
        row(tasks, rowOf(tasks, R.id.status, "待领取")).performClick();
        pressOk();
        waitIdle(list);
        StoreShift_FirstRunActivity run = follow(list, StoreShift_FirstRunActivity.class);
        waitIdle(run);
        RecyclerView todo = run.findViewById(R.id.rcv);
        // Two products are listed to count, and counting 1010002 from the tail screen leaves one.
        assertEquals(2, todo.getAdapter().getItemCount());
        row(todo, rowOf(todo, R.id.product_no, "1010002")).performClick();
        StoreShift_FirstTailActivity tail = follow(run, StoreShift_FirstTailActivity.class);
        send(tail.findViewById(R.id.quantity), "11");
        waitUntil(tail::isFinishing);
        returnResult(run, tail);
        assertEquals(1, todo.getAdapter().getItemCount());
        // The count lands on T5001, the task that was taken, at stage 1.
        assertEquals(11d, count("T5001", "1010002", 1), 0);
        selectTab(run.findViewById(R.id.tabs), 1);
        waitIdle(run);
        assertEquals("11", firstRunQuantity(run.findViewById(R.id.rcv2), "1010002"));
    }

    /** Takes the shift batch task waiting for its second run and opens its recount of the first product. */
    StoreShift_SecondRunBatchNoActivity recountShiftBatchTask() {
        openShiftList();
        row(tasks, rowOf(tasks, R.id.status, "待复盘")).performClick();
        pressOk();
        waitIdle(list);
        StoreShift_SecondRunActivity run = follow(list, StoreShift_SecondRunActivity.class);
        // Moves the looper clock on by 150 ms so that delayed loading has started before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitIdle(run);
        run.findViewById(R.id.start_second_run).performClick();
        StoreShift_SecondRunBatchNoActivity item = follow(run, StoreShift_SecondRunBatchNoActivity.class);
        waitIdle(item);
        return item;
    }

    @Test
    public void recountsAShiftBatchTask() {
        StoreShift_SecondRunBatchNoActivity item = recountShiftBatchTask();
        assertEquals("1010003", ((TextView) item.findViewById(R.id.product_no)).getText().toString());
        RecyclerView batches = item.findViewById(R.id.rcv);
        // Advances the clock by 50 ms before the batch rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        android.view.View first = row(batches, rowOf(batches, R.id.batch_no, "B230101"));
        first.findViewById(R.id.increment).performClick();
        first.findViewById(R.id.increment).performClick();
        // The clicks come to a net +1 on B230101 (two increments and one decrement) and +1 on
        // B230201, which matches the stored total of 2 asserted below.
        first.findViewById(R.id.decrement).performClick();
        row(batches, rowOf(batches, R.id.batch_no, "B230201")).findViewById(R.id.increment).performClick();
        // The last row of the batch list holds the submit button.
        row(batches, batches.getAdapter().getItemCount() - 1).findViewById(R.id.submit).performClick();
        waitUntil(() -> count("T5002", "1010003", 2) != null);
        assertEquals(2d, count("T5002", "1010003", 2), 0);

        item.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        // An add screen whose second scan finds nothing leaves submit disabled.
        scanFindingNothing(follow(item, StoreShift_SecondRunAddActivity.class));
    }

    @Test
    public void anAddRefusedAfterLeavingShowsNothing() {
        StoreShift_SecondRunBatchNoActivity item = recountShiftBatchTask();
        item.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        addAndLeaveBeforeTheRefusal(follow(item, StoreShift_SecondRunAddActivity.class));
    }

    @Test
    public void reportsDoneShiftTasks() {
        openShiftList();
        selectTab(list.findViewById(R.id.tabs), 1);
        waitIdle(list);
        // In the done tab, row 0 opens the plain report and row 1 opens the batch report.
        row(tasks, 0).performClick();
        StoreShift_DiffReportActivity report = follow(list, StoreShift_DiffReportActivity.class);
        waitIdle(report);
        RecyclerView rows = report.findViewById(R.id.rcv);
        assertEquals("1010002", ((TextView) row(rows, 0).findViewById(R.id.product_no)).getText().toString());
        // The second-run difference shown for 1010002 is -2.
        assertEquals("-2", ((TextView) row(rows, 0).findViewById(R.id.second_diff)).getText().toString());

        row(tasks, 1).performClick();
        StoreShift_DiffReportBatchNoActivity batchReport = follow(list, StoreShift_DiffReportBatchNoActivity.class);
        waitIdle(batchReport);
        RecyclerView batchRows = batchReport.findViewById(R.id.rcv);
        row(batchRows, 0).performClick();
        // Clicking the product row adds its batch rows below it.
        assertEquals(2, batchRows.getAdapter().getItemCount());

        refuseSlowly("pos/QueryDiff");
        row(tasks, 0).performClick();
        // The report is recreated while the slowly refused QueryDiff is still pending, and the
        // refusal is then expected to come through only once.
        recreate(follow(list, StoreShift_DiffReportActivity.class));
        assertRefusedOnce();
    }
}
