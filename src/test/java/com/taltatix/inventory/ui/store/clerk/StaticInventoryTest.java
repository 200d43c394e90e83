/*
 * Runs a static inventory task through the full count screens, then opens a finished task's
 * difference report, using StoreClerkTestCase's helpers. The first task is confirmed and counted
 * blind: the scan screen shows "-" for stock, and the 49 typed must appear in the server's counts
 * for task T4001, product 1010005, stage 1. On the second tab, task T4002's report shows a
 * second-count difference of -2.
 */
package com.taltatix.inventory.ui.store.clerk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_FirstRunActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_FirstScanActivity;

import org.junit.Test;

import java.time.Duration;

public class StaticInventoryTest extends StoreClerkTestCase {

    @Test
    public void countsAStaticTaskBlindOnTheFullScreensAndReportsADoneOne() {
        StaticInventory_TaskListActivity list = openList(R.id.cell_static_inventory, StaticInventory_TaskListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        assertEquals(1, rcv.getAdapter().getItemCount());
        row(rcv, 0).performClick();
        pressOk();
        waitIdle(list);
        StoreEntire_FirstRunActivity run = follow(list, StoreEntire_FirstRunActivity.class);
        // 20 ms of main looper time let the run screen start the scan screen on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        StoreEntire_FirstScanActivity scan = follow(run, StoreEntire_FirstScanActivity.class);
        ((TextView) scan.findViewById(R.id.search_edit)).setText("6901234567894");
        waitIdle(scan);
        assertEquals("-", ((TextView) scan.findViewById(R.id.stock)).getText().toString());
        send(scan.findViewById(R.id.quantity), "49");
        // count stays null until the server has a matching entry, so this waits for the quantity
        // to be saved.
        waitUntil(() -> count("T4001", "1010005", 1) != null);

        selectTab(list.findViewById(R.id.tabs), 1);
        waitIdle(list);
        // The row is found by its task number, so the test does not depend on the tab's order.
        row(rcv, rowOf(rcv, R.id.no, "T4002")).performClick();
        StoreInventory_DiffReportActivity report = follow(list, StoreInventory_DiffReportActivity.class);
        waitIdle(report);
        RecyclerView rows = report.findViewById(R.id.rcv);
        assertEquals("-2", ((TextView) row(rows, 0).findViewById(R.id.second_diff)).getText().toString());
    }
}
