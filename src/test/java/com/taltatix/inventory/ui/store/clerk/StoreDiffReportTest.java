/*
 * Drives the clerk's done tab of the store inventory list into both kinds of difference report and
 * checks their rows. T2007 opens the plain report, with one product and its second-run difference.
 * T2008 opens the batch report, where clicking the product row adds its batch rows. Last, the
 * batch report is recreated while its query is refused slowly, and the refusal is expected to come
 * through only once.
 */
package com.taltatix.inventory.ui.store.clerk;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;

import org.junit.Test;

public class StoreDiffReportTest extends StoreClerkTestCase {

    @Test
    public void reportsTheDifferencesOfBothRunsFromTheDoneTab() {
        StoreInventory_TaskListActivity list = openList(R.id.cell_store_inventory, StoreInventory_TaskListActivity.class);
        selectTab(list.findViewById(R.id.tabs), 1);
        waitIdle(list);
        RecyclerView tasks = list.findViewById(R.id.rcv);
        row(tasks, rowOf(tasks, R.id.no, "T2007")).performClick();
        StoreInventory_DiffReportActivity report = follow(list, StoreInventory_DiffReportActivity.class);
        waitIdle(report);
        RecyclerView rows = report.findViewById(R.id.rcv);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("1010001", ((TextView) row(rows, 0).findViewById(R.id.product_no)).getText().toString());
        assertEquals("-1", ((TextView) row(rows, 0).findViewById(R.id.second_diff)).getText().toString());

        row(tasks, rowOf(tasks, R.id.no, "T2008")).performClick();
        StoreInventory_DiffReportBatchNoActivity batchReport = follow(list, StoreInventory_DiffReportBatchNoActivity.class);
        waitIdle(batchReport);
        RecyclerView batchRows = batchReport.findViewById(R.id.rcv);
        assertEquals(1, batchRows.getAdapter().getItemCount());
        row(batchRows, 0).performClick();
        // One product row plus the two batch rows that the click adds below it, so the count goes
        // from 1 to 3.
        assertEquals(3, batchRows.getAdapter().getItemCount());

        refuseSlowly("pos/QueryDiff");
        row(tasks, rowOf(tasks, R.id.no, "T2008")).performClick();
        recreate(follow(list, StoreInventory_DiffReportBatchNoActivity.class));
        assertRefusedOnce();
    }
}
