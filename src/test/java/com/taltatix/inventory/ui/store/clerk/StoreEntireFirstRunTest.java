/*
 * Tests the clerk's first run of a full task, starting from taking T2001 in the store inventory
 * list. takeFirstRun confirms the take and returns the run screen, and each test then advances the
 * looper clock before picking up the scan screen. One test counts by scanning codes and by tapping
 * the remaining row, checks each count against the server's data and submits. The other two check
 * that a refusal arriving after the user has left, or after the screen was recreated, shows
 * nothing.
 */
package com.taltatix.inventory.ui.store.clerk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StoreEntireFirstRunTest extends StoreClerkTestCase {

    /** Takes T2001 and opens its first run. */
    StoreEntire_FirstRunActivity takeFirstRun() {
        StoreInventory_TaskListActivity list = openList(R.id.cell_store_inventory, StoreInventory_TaskListActivity.class);
        RecyclerView rcv = list.findViewById(R.id.rcv);
        row(rcv, rowOf(rcv, R.id.no, "T2001")).performClick();
        // Taking a task asks for confirmation, and pressOk answers it before the list's request is
        // awaited.
        pressOk();
        waitIdle(list);
        return follow(list, StoreEntire_FirstRunActivity.class);
    }

    @Test
    public void takesAFullTaskCountsByCodeAndByRowAndSubmits() {
        StoreEntire_FirstRunActivity run = takeFirstRun();
        // Taking is expected to create the child task T2001-1001-1 on the server and to set the
        // task's status to 2.
        assertEquals("T2001-1001-1", task("T2001").getJSONArray("childTasks").getJSONObject(0).getString("SUB_TASK_ID"));
        assertEquals(2, task("T2001").getIntValue("tasK_STATUS"));

        // Advances the main looper's clock by 20 ms so that work posted with a delay runs, after
        // which the scan screen is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        StoreEntire_FirstScanActivity scan = follow(run, StoreEntire_FirstScanActivity.class);
        ((TextView) scan.findViewById(R.id.search_edit)).setText("6901234567890");
        waitIdle(scan);
        assertEquals("20", ((TextView) scan.findViewById(R.id.stock)).getText().toString());
        send(scan.findViewById(R.id.quantity), "123456");
        // A quantity this large brings up a dialog, and the negative button drops it: the field is
        // emptied, and the later total of exactly 19 shows that 123456 was never stored.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("", ((TextView) scan.findViewById(R.id.quantity)).getText().toString());
        send(scan.findViewById(R.id.quantity), "19");
        waitUntil(() -> count("T2001", "1010001", 1) != null);
        assertEquals(19d, count("T2001", "1010001", 1), 0);
        ((TextView) scan.findViewById(R.id.search_edit)).setText("6901234567894");
        waitIdle(scan);
        send(scan.findViewById(R.id.quantity), "123456");
        // The same large quantity is confirmed with OK this time, so 123456 is stored for 1010005.
        pressOk();
        waitUntil(() -> count("T2001", "1010005", 1) != null);
        assertEquals(123456d, count("T2001", "1010005", 1), 0);
        returnResult(run, scan);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        waitIdle(run);

        RecyclerView todo = run.findViewById(R.id.rcv);
        // Two of the three products were counted by scan, so only 1010002 is left to do.
        assertEquals(1, todo.getAdapter().getItemCount());
        row(todo, rowOf(todo, R.id.product_no, "1010002")).performClick();
        StoreEntire_FirstTailActivity tail = follow(run, StoreEntire_FirstTailActivity.class);
        send(tail.findViewById(R.id.quantity), "12");
        waitUntil(tail::isFinishing);
        returnResult(run, tail);
        // Counting the last row from the tail screen empties the to-do list.
        assertEquals(0, todo.getAdapter().getItemCount());
        assertEquals(12d, count("T2001", "1010002", 1), 0);

        selectTab(run.findViewById(R.id.tabs), 1);
        waitIdle(run);
        // The done tab lists all three counted products, including 1010002 with its 12.
        assertEquals(3, ((RecyclerView) run.findViewById(R.id.rcv2)).getAdapter().getItemCount());
        assertEquals("12", firstRunQuantity(run.findViewById(R.id.rcv2), "1010002"));
        selectTab(run.findViewById(R.id.tabs), 0);
        waitIdle(run);
        run.findViewById(R.id.submit_button).performClick();
        waitUntil(run::isFinishing);
        // The toast shows the run's success message, and the submit also sets ExecutedTime on the
        // first child task.
        assertEquals("已成功提交，请等待店长确认开始复盘。", ShadowToast.getTextOfLatestToast());
        assertNotNull(task("T2001").getJSONArray("childTasks").getJSONObject(0).getString("ExecutedTime"));
    }

    /** A count refused after the clerk left the scan screen shows on no screen. */
    @Test
    public void aCountRefusedAfterLeavingShowsNothing() {
        StoreEntire_FirstRunActivity run = takeFirstRun();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        leaveWhileTheCountIsRefused(follow(run, StoreEntire_FirstScanActivity.class), "6901234567890");
    }

    /** The run turned while its done tab loads a refusal: the dead screen shows nothing and leaves no loading dialog. */
    @Test
    public void aListRefusedAfterTurningShowsNothing() {
        StoreEntire_FirstRunActivity run = takeFirstRun();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The done tab loads through QuerySelfSubmit, which is refused slowly here, so the tab is
        // selected and the screen recreated before the refusal arrives.
        refuseSlowly("pos/QuerySelfSubmit");
        noDialogAfterTheRefusal(() -> {
            selectTab(run.findViewById(R.id.tabs), 1);
            recreate(run);
        });
        // Once the refusal is in, no dialog that the test has shown is still showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }
}
