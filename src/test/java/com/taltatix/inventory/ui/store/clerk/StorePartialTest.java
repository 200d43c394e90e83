/*
 * Tests the clerk's partial tasks: counting T2003's first run and submitting with products still
 * to do, paging T2003's counted tab, and recounting T2005 with an added product. take clicks a
 * task row in the store inventory list, confirms taking it and waits for the list's request. Each
 * test then follows the run screen that this opened. Some steps hand the current screen to the
 * shared helpers, so that a slowly refused request arrives after the user has left.
 */
package com.taltatix.inventory.ui.store.clerk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.clerk.partial.StorePartial_FirstRunActivity;
import com.taltatix.inventory.ui.store.clerk.partial.StorePartial_FirstScanActivity;
import com.taltatix.inventory.ui.store.clerk.partial.StorePartial_SecondRunActivity;
import com.taltatix.inventory.ui.store.clerk.partial.StorePartial_SecondRunAddActivity;
import com.taltatix.inventory.ui.store.clerk.partial.StorePartial_SecondRunItemActivity;
import com.taltatix.inventory.ui.store.clerk.partial.StorePartial_SecondRunModifyActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

public class StorePartialTest extends StoreClerkTestCase {

    RecyclerView take(StoreInventory_TaskListActivity list, String taskNo) {
        RecyclerView rcv = list.findViewById(R.id.rcv);
        row(rcv, rowOf(rcv, R.id.no, taskNo)).performClick();
        pressOk();
        waitIdle(list);
        return rcv;
    }

    @Test
    public void countsAPartialTaskAndSubmitsWithProductsLeft() {
        StoreInventory_TaskListActivity list = openList(R.id.cell_store_inventory, StoreInventory_TaskListActivity.class);
        take(list, "T2003");
        StorePartial_FirstRunActivity run = follow(list, StorePartial_FirstRunActivity.class);
        // Advances the looper clock by 20 ms so that delayed work due in that time runs, after
        // which the scan screen is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        StorePartial_FirstScanActivity scan = follow(run, StorePartial_FirstScanActivity.class);
        ((TextView) scan.findViewById(R.id.search_edit)).setText("6901234567890");
        waitIdle(scan);
        send(scan.findViewById(R.id.quantity), "18");
        waitUntil(() -> count("T2003", "1010001", 1) != null);
        // The count for the second code is refused only after the user has left, so only the 18
        // for 1010001 is stored.
        leaveWhileTheCountIsRefused(scan, "6901234567891");
        returnResult(run, scan);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        waitIdle(run);
        // The counted tab shows that one stored product with its 18.
        assertEquals(1, ((RecyclerView) run.findViewById(R.id.rcv2)).getAdapter().getItemCount());
        assertEquals("18", firstRunQuantity(run.findViewById(R.id.rcv2), "1010001"));
        // Submit is pressed while products are still to do, and the stored 18 is unchanged
        // afterwards.
        run.findViewById(R.id.submit_button).performClick();
        waitUntil(run::isFinishing);
        assertEquals(18d, count("T2003", "1010001", 1), 0);
    }

    /** The counted tab pages by the server's total, not by the size of the page it got. */
    @Test
    public void countedTabPagesPastTheFirstPage() {
        // Counts are seeded under the child task T2003-1001-1 before the list opens, so the
        // counted tab has more rows than one page holds.
        countTwelveProducts("T2003", "T2003-1001-1");
        StoreInventory_TaskListActivity list = openList(R.id.cell_store_inventory, StoreInventory_TaskListActivity.class);
        take(list, "T2003");
        StorePartial_FirstRunActivity run = follow(list, StorePartial_FirstRunActivity.class);
        RecyclerView committed = run.findViewById(R.id.rcv2);
        selectTab(run.findViewById(R.id.tabs), 1);
        // The adapter stays null until the first page arrives, which is why it is checked first;
        // the first page holds 10 rows.
        waitUntil(() -> committed.getAdapter() != null && committed.getAdapter().getItemCount() == 10);
        selectTab(run.findViewById(R.id.tabs), 1);
        // Selecting the tab again brings up the next page, which holds the remaining 12 − 10 = 2
        // rows.
        waitUntil(() -> committed.getAdapter().getItemCount() == 2);
    }

    @Test
    public void recountsAPartialTaskAndAddsAProduct() {
        StoreInventory_TaskListActivity list = openList(R.id.cell_store_inventory, StoreInventory_TaskListActivity.class);
        take(list, "T2005");
        StorePartial_SecondRunActivity run = follow(list, StorePartial_SecondRunActivity.class);
        // The same 150 ms clock advance as in the other second runs lets delayed loading start
        // before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitIdle(run);
        // T2005's second run hands out one product, 1010001.
        assertEquals(1, ((RecyclerView) run.findViewById(R.id.rcv)).getAdapter().getItemCount());
        run.findViewById(R.id.start_second_run).performClick();
        StorePartial_SecondRunItemActivity item = follow(run, StorePartial_SecondRunItemActivity.class);
        waitIdle(item);
        assertEquals("1010001", ((TextView) item.findViewById(R.id.product_no)).getText().toString());

        item.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        StorePartial_SecondRunAddActivity add = follow(item, StorePartial_SecondRunAddActivity.class);
        ((TextView) add.findViewById(R.id.search_edit)).setText("6901234567894");
        waitIdle(add);
        add.findViewById(R.id.submit_button).performClick();
        waitUntil(add::isFinishing);
        returnResult(item, add);
        // The added 1010005 becomes the current product and is then recounted as 50 at stage 2.
        waitUntil(() -> "1010005".contentEquals(((TextView) item.findViewById(R.id.product_no)).getText()));
        send(item.findViewById(R.id.quantity), "50");
        waitUntil(() -> count("T2005", "1010005", 2) != null);
        assertEquals(50d, count("T2005", "1010005", 2), 0);

        // Returns the item screen's result to the run screen before its recounted tab is read.
        returnResult(run, item);
        selectTab(run.findViewById(R.id.tabs), 1);
        waitIdle(run);
        row(run.findViewById(R.id.rcv), 0).performClick();
        StorePartial_SecondRunModifyActivity modify = follow(run, StorePartial_SecondRunModifyActivity.class);
        // The change to 51 is refused only after the user has left the change screen.
        leaveBeforeTheRefusal(modify, "pos/subPrimaryDetail", () -> send(modify.findViewById(R.id.quantity), "51"));
    }
}
