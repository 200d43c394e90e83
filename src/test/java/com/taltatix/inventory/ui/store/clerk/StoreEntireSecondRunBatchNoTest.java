/*
 * Drives the second run of batch task T2006. The run screen starts a per-batch recount of product
 * 1010003, and that recount is then reopened from the run screen's second tab and lowered. The two
 * static helpers press a button in the row found by batch number, or press the submit button in
 * the last row. The stage-2 count is read after each submit, which ties the UI steps to what was
 * stored.
 */
package com.taltatix.inventory.ui.store.clerk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunBatchNoActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunModifyBatchNoActivity;

import org.junit.Test;

import java.time.Duration;

public class StoreEntireSecondRunBatchNoTest extends StoreClerkTestCase {

    /**
     * The position is looked up by batch number text, so the click hits the right row whatever
     * order the batches come in.
     */
    static void click(RecyclerView batches, String batchNo, int id) {
        row(batches, rowOf(batches, R.id.batch_no, batchNo)).findViewById(id).performClick();
    }

    /**
     * The submit control lives in the adapter's last row, so its position moves with the number of
     * batches.
     */
    static void submit(RecyclerView batches) {
        row(batches, batches.getAdapter().getItemCount() - 1).findViewById(R.id.submit).performClick();
    }

    @Test
    public void recountsPerBatchThenModifiesTheRecount() {
        StoreInventory_TaskListActivity list = openList(R.id.cell_store_inventory, StoreInventory_TaskListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        row(rcv, rowOf(rcv, R.id.no, "T2006")).performClick();
        pressOk();
        waitIdle(list);
        StoreEntire_SecondRunActivity run = follow(list, StoreEntire_SecondRunActivity.class);
        // Running 150 ms of looper time plus waitIdle lets the run screen load before
        // start_second_run is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitIdle(run);
        run.findViewById(R.id.start_second_run).performClick();
        StoreEntire_SecondRunBatchNoActivity item = follow(run, StoreEntire_SecondRunBatchNoActivity.class);
        waitIdle(item);
        // An extra 50 ms lets the batch rows appear before they are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("1010003", ((TextView) item.findViewById(R.id.product_no)).getText().toString());
        RecyclerView batches = item.findViewById(R.id.rcv);
        click(batches, "B230101", R.id.increment);
        click(batches, "B230201", R.id.increment);
        submit(batches);
        waitUntil(() -> count("T2006", "1010003", 2) != null);
        // One increment on each of two batches gives a stage-2 total of 2.
        assertEquals(2d, count("T2006", "1010003", 2), 0);

        returnResult(run, item);
        selectTab(run.findViewById(R.id.tabs), 1);
        waitIdle(run);
        // Tab 1 lists the recounted product, and its first row opens the modify screen with the
        // saved batch quantities.
        row(run.findViewById(R.id.rcv), 0).performClick();
        StoreEntire_SecondRunModifyBatchNoActivity modify = follow(run, StoreEntire_SecondRunModifyBatchNoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView modified = modify.findViewById(R.id.rcv);
        View first = row(modified, rowOf(modified, R.id.batch_no, "B230101"));
        // B230101 still shows the 1 saved above; one decrement brings it to 0, so the total drops
        // from 2 to 1.
        assertEquals("1", ((TextView) first.findViewById(R.id.quantity)).getText().toString());
        first.findViewById(R.id.decrement).performClick();
        submit(modified);
        waitUntil(modify::isFinishing);
        assertEquals(1d, count("T2006", "1010003", 2), 0);
    }
}
