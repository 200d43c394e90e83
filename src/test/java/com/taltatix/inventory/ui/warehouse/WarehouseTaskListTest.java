/*
 * Tests the warehouse stock-taking task list: the tasks of the date range, sorting by column
 * headers, widening the range with the date picker, and how tapping a task of an unsupported type
 * or an ended task is refused. The last tests open the selective examination screen from the main
 * grid and check that a failed first query leaves an empty list that sorting does not change.
 */
package com.taltatix.inventory.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.ui.warehouse.finance.WarehouseSelective_AisleScanActivity;

import org.junit.Test;
import stubs.central.CentralServer;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

public class WarehouseTaskListTest extends WarehouseTestCase {

    /** The tasks planned in the range (today-3..today+7 at first), sorted by a header; a later end brings more. */
    @Test
    public void listsTasksOfDateRangeAndSorts() {
        Warehouse_TaskListActivity list = openTasks();
        // The first range holds 9 tasks, looked up by task code and checked for their status and
        // type text.
        assertEquals(9, rows(list, R.id.rcv).getAdapter().getItemCount());
        assertTrue(text(row(list, R.id.rcv, textOf(list, "WT006")), R.id.status).contains("复盘中"));
        assertTrue(text(row(list, R.id.rcv, textOf(list, "WT002")), R.id.type).equals("部分盘"));

        // The first tap on the plan date header puts WT007 first and a second tap on the same
        // header puts WT009 first; sorting by status puts WT005 first and WT009 last of the 9.
        list.findViewById(R.id.plan_date_column).performClick();
        assertTrue(text(row(list, R.id.rcv, 0)).contains("WT007"));
        list.findViewById(R.id.plan_date_column).performClick();
        assertTrue(text(row(list, R.id.rcv, 0)).contains("WT009"));
        list.findViewById(R.id.status_column).performClick();
        assertTrue(text(row(list, R.id.rcv, 0)).contains("WT005"));
        assertTrue(text(row(list, R.id.rcv, 8)).contains("WT009"));

        // The end field opens a date picker; the end date is moved to 30 days from today.
        list.findViewById(R.id.end).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate end = LocalDate.now().plusDays(30);
        // DatePickerDialog counts months from 0, hence the minus one.
        picker.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wider range loads a tenth task, WT010, and the end field shows the date in ISO form.
        until(() -> rows(list, R.id.rcv).getAdapter().getItemCount() == 10);
        assertEquals(end.toString(), text(list, R.id.end));
        textOf(list, "WT010");
    }

    /** Type 0 is refused with a dialog, an ended task (status 5) opens nothing. */
    @Test
    public void refusesOtherTypesAndEndedTasks() {
        Warehouse_TaskListActivity list = openTasks();
        // The call count before the taps shows below whether a tap sent a request.
        int calls = server.calls.size();
        row(list, R.id.rcv, textOf(list, "WT005")).performClick();
        // WT005 is of type 0 and is refused with a message.
        assertEquals("暂不支持的任务类型", message());
        row(list, R.id.rcv, textOf(list, "WT009")).performClick();
        // The ended task WT009 sends no request, so the count is unchanged.
        assertEquals(calls, server.calls.size());
    }

    /** The selective examination cell opens its (empty) aisle screen. */
    @Test
    public void selectiveExaminationOpensItsAisleScreen() {
        MainActivity main = startAs("wh01", "wh1234");
        main.findViewById(R.id.cell_warehouse_selective_examination).performClick();
        assertFalse(follow(main, WarehouseSelective_AisleScanActivity.class).isFinishing());
    }

    /** After a failed first query the list is empty, and a tap on a header sorts nothing. */
    @Test
    public void sortsNothingAfterAFailedQuery() {
        // The handler throws a Fault, so the task query fails and its text is shown as the
        // message.
        server.on("StorageTakeStock/getTasks", body -> {
            throw new CentralServer.Fault("查询失败");
        });
        MainActivity main = startAs("wh01", "wh1234");
        main.findViewById(R.id.cell_warehouse_inventory).performClick();
        Warehouse_TaskListActivity list = follow(main, Warehouse_TaskListActivity.class);
        until(() -> server.calls.contains("StorageTakeStock/getTasks"));
        assertEquals("查询失败", message());
        list.findViewById(R.id.plan_date_column).performClick();
        // A header tap on the empty list leaves it empty.
        assertEquals(0, rows(list, R.id.rcv).getAdapter().getItemCount());
    }

    /**
     * Finds the child view with that id in a row, then reads its text through the one-argument
     * text.
     */
    private static String text(android.view.View row, int id) {
        return text(row.findViewById(id));
    }
}
