/*
 * Drives a first-run count of the batch-tracked task T2002. The task is taken from the list, the
 * run screen leads to the batch scan screen, and a barcode lists the product's batches, each
 * counted with plus and minus buttons. A batch chosen from a popup and a cort batch added through
 * its own button join the rows before submit. The test then reads the stored count and the batch
 * records saved on the task, which only exist once those steps have run in this order.
 */
package com.taltatix.inventory.ui.store.clerk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_FirstRunActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_FirstScanBatchNoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StoreEntireFirstRunBatchNoTest extends StoreClerkTestCase {

    @Test
    public void countsABatchTaskPerBatchWithPlusMinusAndAddedBatches() {
        StoreInventory_TaskListActivity list = openList(R.id.cell_store_inventory, StoreInventory_TaskListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        row(rcv, rowOf(rcv, R.id.no, "T2002")).performClick();
        pressOk();
        waitIdle(list);
        StoreEntire_FirstRunActivity run = follow(list, StoreEntire_FirstRunActivity.class);
        // The main looper is idled 20 ms so that the scan screen has been started before it is
        // followed from the run screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        StoreEntire_FirstScanBatchNoActivity scan = follow(run, StoreEntire_FirstScanBatchNoActivity.class);
        ((TextView) scan.findViewById(R.id.search_edit)).setText("6901234567892");
        waitIdle(scan);
        RecyclerView batches = scan.findViewById(R.id.rcv);
        // The barcode yields three rows in the batch list.
        assertEquals(3, batches.getAdapter().getItemCount());

        View first = row(batches, rowOf(batches, R.id.batch_no, "B230101"));
        first.findViewById(R.id.increment).performClick();
        first.findViewById(R.id.increment).performClick();
        first.findViewById(R.id.decrement).performClick();
        // Two increments and one decrement leave B230101 at 1.
        assertEquals("1", ((TextView) first.findViewById(R.id.quantity)).getText().toString());

        // Tapping the batch number of row 2 opens a list dialog with exactly one entry; choosing
        // position 0 makes B230301 appear as a row.
        row(batches, 2).findViewById(R.id.batch_no).performClick();
        waitIdle(scan);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, popup.getListView().getCount());
        popup.getListView().performItemClick(null, 0, 0);
        // Running 100 ms of looper time lets the chosen batch reach the list before rowOf searches
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View added = row(batches, rowOf(batches, R.id.batch_no, "B230301"));
        for (int i = 0; i < 3; i++) added.findViewById(R.id.increment).performClick();
        // The add_cort_batch button opens another list dialog, and its first entry adds batch
        // C230401, which the stored record later flags with isCortBatch.
        scan.findViewById(R.id.add_cort_batch).performClick();
        waitIdle(scan);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row(batches, rowOf(batches, R.id.batch_no, "C230401")).findViewById(R.id.increment).performClick();
        View second = row(batches, rowOf(batches, R.id.batch_no, "B230201"));
        second.findViewById(R.id.increment).performClick();

        // The submit button sits in the last row, so its position is taken from the current item
        // count, which grew with each added batch.
        row(batches, batches.getAdapter().getItemCount() - 1).findViewById(R.id.submit).performClick();
        waitUntil(() -> count("T2002", "1010003", 1) != null);
        // The stored total of 6 is the sum of the batches: B230101 1 + B230301 3 + C230401 1 +
        // B230201 1.
        assertEquals(6d, count("T2002", "1010003", 1), 0);
        JSONObject kept = task("T2002").getJSONArray("counts").getJSONObject(0);
        // Four batch entries are saved for the count, and exactly one of them has isCortBatch set.
        assertEquals(4, kept.getJSONArray("batches").size());
        assertEquals(1, kept.getJSONArray("batches").stream().filter(b -> ((JSONObject) b).getBooleanValue("isCortBatch")).count());
    }
}
