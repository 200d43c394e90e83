/*
 * Tests the clerk's second run of a full task on T2004, whose first run left differences for
 * 1010001 and 1010005. takeSecondRun takes the task from the store inventory list and waits for
 * the run screen to load. The tests then read the difference tab, recount the listed products one
 * by one on the item screen, add an unlisted product by scanning, and change an existing recount
 * found by code before submitting. Counts are checked against the server's data through count,
 * which sums every matching stage-2 entry.
 */
package com.taltatix.inventory.ui.store.clerk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventory_SecondRunSearchItemActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunAddActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunItemActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_SecondRunModifyActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StoreEntireSecondRunTest extends StoreClerkTestCase {

    /** Takes T2004 (first run done, its differences 1010001 and 1010005) for its second run. */
    StoreEntire_SecondRunActivity takeSecondRun() {
        StoreInventory_TaskListActivity list = openList(R.id.cell_store_inventory, StoreInventory_TaskListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        row(rcv, rowOf(rcv, R.id.no, "T2004")).performClick();
        pressOk();
        waitIdle(list);
        StoreEntire_SecondRunActivity run = follow(list, StoreEntire_SecondRunActivity.class);
        // Moves the looper clock on by 150 ms so that delayed loading has started before waitIdle
        // waits for the progress dialog to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitIdle(run);
        return run;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A product not yet recounted shows its stock, the first run's count and their difference. */
    @Test
    public void theDifferenceTabShowsTheFirstRunsCount() {
        RecyclerView rcv = takeSecondRun().findViewById(R.id.rcv);
        View row = row(rcv, rowOf(rcv, R.id.product_no, "1010005"));
        // 1010005 shows a stock of 50 and a first-run count of 51, so the difference is 51 − 50 =
        // 1.
        assertEquals("50|51|1", ((TextView) row.findViewById(R.id.due_quantity)).getText() + "|"
                + ((TextView) row.findViewById(R.id.quantity)).getText() + "|" + ((TextView) row.findViewById(R.id.diff)).getText());
    }

    @Test
    public void recountsTheHandedOutProductsAndAddsAnUnlistedOne() {
        StoreEntire_SecondRunActivity run = takeSecondRun();
        // Only the two products with differences are handed out for recounting.
        assertEquals(2, ((RecyclerView) run.findViewById(R.id.rcv)).getAdapter().getItemCount());
        run.findViewById(R.id.start_second_run).performClick();
        StoreEntire_SecondRunItemActivity item = follow(run, StoreEntire_SecondRunItemActivity.class);
        waitIdle(item);
        assertEquals("1010001", text(item, R.id.product_no));
        // quantityR1st shows the first run's count of 18 for 1010001 before it is recounted.
        assertEquals("18", text(item, R.id.quantityR1st));
        send(item.findViewById(R.id.quantity), "20");
        // Sending a recount moves the item screen on to the next product, 1010005.
        waitUntil(() -> "1010005".equals(text(item, R.id.product_no)));
        assertEquals(20d, count("T2004", "1010001", 2), 0);

        // Calls the menu handler directly with a RoboMenuItem for the add item, without opening
        // the menu.
        item.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        StoreEntire_SecondRunAddActivity add = follow(item, StoreEntire_SecondRunAddActivity.class);
        ((TextView) add.findViewById(R.id.search_edit)).setText("6901234567891");
        waitIdle(add);
        assertEquals("1010002", text(add, R.id.product_no));
        add.findViewById(R.id.submit_button).performClick();
        waitUntil(add::isFinishing);
        returnResult(item, add);
        // Once the add screen's result is returned, the added product 1010002 becomes the item
        // screen's current product.
        waitUntil(() -> "1010002".equals(text(item, R.id.product_no)));

        item.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        // A second add screen checks that a scan answered with an empty list leaves submit
        // disabled.
        scanFindingNothing(follow(item, StoreEntire_SecondRunAddActivity.class));
    }

    @Test
    public void anAddRefusedAfterLeavingShowsNothing() {
        StoreEntire_SecondRunActivity run = takeSecondRun();
        run.findViewById(R.id.start_second_run).performClick();
        StoreEntire_SecondRunItemActivity item = follow(run, StoreEntire_SecondRunItemActivity.class);
        waitIdle(item);
        item.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        addAndLeaveBeforeTheRefusal(follow(item, StoreEntire_SecondRunAddActivity.class));
    }

    @Test
    public void findsARecountModifiesItAndSubmits() {
        StoreEntire_SecondRunActivity run = takeSecondRun();
        // Writes a stage-2 count of 20 for 1010001 straight into the server's data, so the
        // recounted tab has one row without any recount on screen.
        JSONObject recount = new JSONObject();
        recount.put("childTaskId", "T2004-1001-2");
        recount.put("stage", 2);
        recount.put("prodId", "1010001");
        recount.put("quantity", 20);
        task("T2004").getJSONArray("counts").add(recount);
        selectTab(run.findViewById(R.id.tabs), 1);
        waitIdle(run);
        RecyclerView rcv = run.findViewById(R.id.rcv);
        assertEquals(1, rcv.getAdapter().getItemCount());

        run.onOptionsItemSelected(new RoboMenuItem(R.id.search_item));
        // The search screen is recreated before scanning, to check that it still works after being
        // turned.
        StoreInventory_SecondRunSearchItemActivity search = recreate(follow(run, StoreInventory_SecondRunSearchItemActivity.class));
        ((TextView) search.findViewById(R.id.search_edit)).setText("6901234567890");
        // Scanning 6901234567890 finds 1010001, whose stored recount the change screen then shows,
        // and the search screen finishes by itself.
        waitUntil(search::isFinishing);
        returnResult(run, search);
        StoreEntire_SecondRunModifyActivity modify = follow(run, StoreEntire_SecondRunModifyActivity.class);
        // The change screen starts with the stored recount of 20.
        assertEquals("20", text(modify, R.id.quantity));
        send(modify.findViewById(R.id.quantity), "21");
        waitUntil(modify::isFinishing);
        // count sums every stage-2 entry for the product, so 21 rather than 20 + 21 = 41 means the
        // change replaced the stored 20.
        assertEquals(21d, count("T2004", "1010001", 2), 0);

        run.findViewById(R.id.submit_button).performClick();
        waitUntil(run::isFinishing);
        assertEquals("已成功提交。", ShadowToast.getTextOfLatestToast());
        // Submitting the second run sets ExecutedTime on the second child task, at index 1.
        assertNotNull(task("T2004").getJSONArray("childTasks").getJSONObject(1).getString("ExecutedTime"));
    }
}
