/*
 * Walks the store manager's screens from the main grid as user manager01, against a test server
 * whose `calls` list and `data` store the assertions read. Each test taps through the screens,
 * uses `follow` to get the activity that a tap starts, and waits on flags the activities set
 * (`mAllSubmitted`, `mDiffViewed`, `mCommitted`) before checking counts, shown text and the stored
 * task records. Second-run screens hand results back to their caller through `returnResult`, which
 * lets the run screen open the signature pad. The `main` field holds one signed-in session, so
 * `openList` signs in only when no earlier step of the same test already did.
 */
package com.taltatix.inventory.ui.store.manager;

import static com.taltatix.inventory.ui.store.StoreScreens.alert;
import static com.taltatix.inventory.ui.store.StoreScreens.count;
import static com.taltatix.inventory.ui.store.StoreScreens.press;
import static com.taltatix.inventory.ui.store.StoreScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class StoreManagerTest extends AppTestCase {

    /**
     * Set by the first sign-in of a test, either in `openList` or directly by the create test, so
     * that a later `openList` reuses that session instead of signing in again.
     */
    MainActivity main;

    /**
     * Taps the manager commit cell and returns the task list only once its recycler shows rows.
     */
    StoreManager_TaskListActivity openList() {
        if (main == null) {
            main = startAs("manager01", "boss123");
        }
        main.findViewById(R.id.cell_manager_commit).performClick();
        StoreManager_TaskListActivity list = follow(main, StoreManager_TaskListActivity.class);
        // The list loads after the screen opens, and on an empty list `position` gives -1, which
        // would make `row` or `get` fail.
        waitUntil(() -> count(list.mBinding.rcv) > 0);
        return list;
    }

    /**
     * Finds a task by a linear scan of the adapter's tasks; it gives -1 when the number is not
     * listed, and callers pass that straight on, so a missing task fails the test at its use.
     */
    static int position(StoreManager_TaskListActivity list, String taskNo) {
        for (int i = 0; i < list.mAdapter.mTasks.size(); i++) {
            if (list.mAdapter.mTasks.get(i).getNo().equals(taskNo)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The key must match the stored record's spelling exactly, mixed case included.
     */
    JSONObject task(String taskNo) {
        return server.data.find("storeTasks", "tasK_NO", taskNo);
    }

    /** Opens a second-run task's composite report from its diff tab. */
    StoreManager_FullScreenReportActivity openReport(StoreManager_SecondRunActivity run) {
        // Selecting tab 1 makes the run screen view the diff and set `mDiffViewed`, and the report
        // screen it then starts is the one `follow` returns.
        run.mBinding.tabs.getTabAt(1).select();
        waitUntil(() -> run.mDiffViewed);
        return follow(run, StoreManager_FullScreenReportActivity.class);
    }

    /**
     * One down time and three events 10 ms apart draw a stroke from (10,10) to (90,80), so the pad
     * has ink when OK is clicked.
     */
    void sign(StoreManager_SignatureActivity signature) {
        long t = SystemClock.uptimeMillis();
        signature.mBinding.draw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.mBinding.draw.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        signature.mBinding.draw.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 80, 0));
        signature.mBinding.okButton.performClick();
    }

    @Test
    public void createPartialTaskThenItShowsInTheTaskList() {
        main = startAs("manager01", "boss123");
        main.findViewById(R.id.cell_manager_create_task).performClick();
        StoreManager_CreatePartialTaskActivity create = follow(main, StoreManager_CreatePartialTaskActivity.class);
        create.mBinding.submitButton.performClick();
        // A submit with no task name must be refused before any request reaches the server.
        assertFalse(server.calls.contains("manager/createPartialTask"));

        create.mBinding.taskName.setText("感冒药部分盘");
        create.mBinding.switchBlind.setChecked(true);
        create.mBinding.submitButton.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // Passes only once the task is stored and the latest dialog is an AlertDialog; the next
        // positive press is what finishes the create screen.
        waitUntil(() -> server.data.find("storeTasks", "inventorY_TASK_NAME", "感冒药部分盘") != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(create::isFinishing);
        JSONObject created = server.data.find("storeTasks", "inventorY_TASK_NAME", "感冒药部分盘");
        assertTrue(created.getBooleanValue("iS_BLIND"));
        assertEquals(1002, created.getIntValue("n_CREATOR"));

        StoreManager_TaskListActivity list = openList();
        // The list is looked up by the stored task number, because the task number is assigned by
        // the server and the test only knows the name.
        int at = position(list, created.getString("tasK_NO"));
        StoreInventoryTaskBasicModel shown = list.mAdapter.mTasks.get(at);
        assertEquals("感冒药部分盘", shown.getName());
        assertEquals(3, shown.getType());

        // The task request is refused slowly, so it is still pending when the tab reloads the list
        // and the screen is recreated; the refusal must then be reported only once.
        refuseSlowly("manager/getTasks");
        list.mBinding.tabs.getTabAt(0).select();
        recreate(list);
        assertRefusedOnce();
    }

    @Test
    public void confirmFirstRunStartsTheSecondRun() {
        StoreManager_TaskListActivity list = openList();
        row(list.mBinding.rcv, position(list, "M3001")).performClick();
        StoreManager_FirstRunActivity first = follow(list, StoreManager_FirstRunActivity.class);
        // Rows are counted only after the screen reports that all of its loading has been
        // submitted.
        waitUntil(() -> first.mAllSubmitted);
        assertEquals(1, count(first.mBinding.rcv));
        // Commit goes through a confirmation, then waits for `mCommitted` before reading the
        // status the server stored.
        first.onOptionsItemSelected(new RoboMenuItem(R.id.commit));
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> first.mCommitted);
        assertEquals(3, task("M3001").getIntValue("tasK_STATUS"));
    }

    @Test
    public void secondRunReportAndSignatureCompleteTheTask() {
        StoreManager_TaskListActivity list = openList();
        row(list.mBinding.rcv, position(list, "M3002")).performClick();
        StoreManager_SecondRunActivity run = follow(list, StoreManager_SecondRunActivity.class);
        waitUntil(() -> run.mAllSubmitted);
        assertEquals(1, count(run.mBinding.rcv));

        StoreManager_FullScreenReportActivity report = openReport(run);
        // 1010003: 30 due, 29 recounted at 5.00 sale and 3.00 cost; 1010002: 12 due, 11 recounted at 18.00 and 11.00.
        assertEquals(2, count(report.mBinding.rcv));
        assertEquals("2 项", report.mBinding.negativeItems.getText().toString());
        // Each item is one short: sale -1×5.00 + -1×18.00 = -23.00, and cost -1×3.00 + -1×11.00 =
        // -14.00 on the next line.
        assertEquals("￥-23.00", report.mBinding.negativeSaleSum.getText().toString());
        assertEquals("￥-14.00", report.mBinding.negativeCostSum.getText().toString());
        report.onOptionsItemSelected(new RoboMenuItem(R.id.landscape));
        StoreManager_FullLandscapeReportActivity landscape = follow(report, StoreManager_FullLandscapeReportActivity.class);
        assertEquals(2, count(landscape.mBinding.rcv));

        report.onOptionsItemSelected(new RoboMenuItem(R.id.signature));
        // The signature menu item ends the report with a result, and handing it to the run screen
        // is what starts the signature screen.
        returnResult(run, report);
        StoreManager_SignatureActivity signature = follow(run, StoreManager_SignatureActivity.class);
        sign(signature);
        // The signature screen ends with RESULT_OK only after the server has answered, so the
        // status and the single stored signature can be read right after.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(signature).getResultCode() == android.app.Activity.RESULT_OK);
        assertEquals(5, task("M3002").getIntValue("tasK_STATUS"));
        assertEquals(1, server.data.list("signatures").size());
    }

    @Test
    public void taskCommittedAfterFirstRunIsSignedOffWithFirstInventoryEnd() {
        StoreManager_TaskListActivity list = openList();
        row(list.mBinding.rcv, position(list, "M3003")).performClick();
        StoreManager_SecondRunActivity run = follow(list, StoreManager_SecondRunActivity.class);
        waitUntil(() -> run.mAllSubmitted);
        StoreManager_FullScreenReportActivity report = openReport(run);
        report.onOptionsItemSelected(new RoboMenuItem(R.id.signature));
        returnResult(run, report);
        sign(follow(run, StoreManager_SignatureActivity.class));
        waitUntil(() -> task("M3003").getIntValue("tasK_STATUS") == 5);
        assertTrue(server.calls.contains("pos/FirstInventoryEnd"));
        assertFalse(server.calls.contains("manager/putSignaturePng"));
    }
}
