/*
 * Checks the store inventory task list: the default tab's contents and order, sorting by the plan
 * date column, the done tab, and a header tap after a failed load. rowNo reads a row's task number
 * so the order asserts stay short.
 */
package com.taltatix.inventory.ui.store.clerk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_FirstRunActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_FirstScanActivity;
import com.taltatix.inventory.ui.store.clerk.entire.StoreEntire_FirstTailActivity;

import org.junit.Test;
import stubs.central.CentralServer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StoreInventoryTaskListTest extends StoreClerkTestCase {

    static String rowNo(RecyclerView rcv, int position) {
        return ((TextView) StoreClerkTestCase.row(rcv, position).findViewById(R.id.no)).getText().toString();
    }

    @Test
    public void listsTheStoreTasksByTabAndSortsByColumn() {
        StoreInventory_TaskListActivity list = openList(R.id.cell_store_inventory, StoreInventory_TaskListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        // The default tab holds six tasks with T2005 first, and T2001 shows the status text 待领取.
        assertEquals(6, rcv.getAdapter().getItemCount());
        assertEquals("T2005", rowNo(rcv, 0));
        assertEquals("待领取", ((TextView) row(rcv, rowOf(rcv, R.id.no, "T2001")).findViewById(R.id.status)).getText().toString());
        // A tap on the plan date header reorders the rows so that T2003 comes first.
        list.findViewById(R.id.plan_date_column).performClick();
        assertEquals("T2003", rowNo(rcv, 0));

        // Tab 1 narrows the list to two tasks, T2007 first.
        selectTab(list.findViewById(R.id.tabs), 1);
        waitIdle(list);
        assertEquals(2, rcv.getAdapter().getItemCount());
        assertEquals("T2007", rowNo(rcv, 0));
    }

    /** After a failed first query the list is empty, and a tap on a header sorts nothing. */
    @Test
    public void sortsNothingAfterAFailedQuery() {
        // The server is set to throw a Fault for store/getTasks before the list opens, so the
        // list's first query fails.
        server.on("store/getTasks", body -> {
            throw new CentralServer.Fault("查询失败");
        });
        StoreInventory_TaskListActivity list = openList(R.id.cell_store_inventory, StoreInventory_TaskListActivity.class);
        // The header tap runs on an empty list and must leave it empty without failing.
        list.findViewById(R.id.plan_date_column).performClick();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rcv)).getAdapter().getItemCount());
    }
}
