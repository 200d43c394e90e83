package com.taltatix.inventory.ui.store.capture;

import static com.taltatix.inventory.ui.store.StoreScreens.alert;
import static com.taltatix.inventory.ui.store.StoreScreens.count;
import static com.taltatix.inventory.ui.store.StoreScreens.open;
import static com.taltatix.inventory.ui.store.StoreScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CaptureTest extends AppTestCase {

    CaptureTaskRunActivity takeTask() {
        MainActivity main = startAs("clerk01", "store123");
        main.findViewById(R.id.cell_capture_take).performClick();
        CaptureTaskListActivity list = follow(main, CaptureTaskListActivity.class);
        waitUntil(() -> count(list.mBinding.rcv) == 1);
        row(list.mBinding.rcv, 0).performClick();
        CaptureTaskRunActivity run = follow(list, CaptureTaskRunActivity.class);
        waitUntil(() -> count(run.mBinding.rcv) == 4);
        return run;
    }

    static String text(CaptureTaskScanActivity scan, int id) {
        return ((TextView) scan.findViewById(id)).getText().toString();
    }

    /** Adds a batch line through the form dialog. */
    static void addBatch(CaptureTaskScanActivity scan, String batch, String made, String expiry, String qty) {
        // Each field gets focus before it is filled, so the previous field loses focus first, as
        // when a user moves on.
        scan.mBinding.batchAdd.performClick();
        CaptureProFormDialog form = scan.mDialog;
        form.mBinding.batchNo.setText(batch);
        form.mBinding.productDate.requestFocus();
        form.mBinding.productDate.setText(made);
        form.mBinding.expiry.requestFocus();
        form.mBinding.expiry.setText(expiry);
        form.mBinding.quantity.requestFocus();
        form.mBinding.quantity.setText(qty);
        form.mBinding.btnSavePop.performClick();
    }

    @Test
    public void captureTappedProductAndTypedCodeThenSubmitTask() {
        CaptureTaskRunActivity run = takeTask();
        assertEquals("CAP001", run.mBinding.taskNo.getText().toString());

        // Tapping an uncaptured row opens the scan screen on that product.
        row(run.mBinding.rcv, 0).performClick();
        CaptureTaskScanActivity scan = follow(run, CaptureTaskScanActivity.class);
        assertEquals("2000001", text(scan, R.id.product_no));
        addBatch(scan, "a101", "24.3.5", "2026-03-04", "5");
        addBatch(scan, "B102", "2024-04-01", "2026-04-01", "3");
        addBatch(scan, "B103", "2024-05-01", "2026-05-01", "9");
        // Edits the line at position 1 in the form dialog and saves quantity 4. The row at
        // position 1 is then deleted, which leaves two batches to submit.
        scan.onEditItem(1);
        scan.mDialog.mBinding.quantity.setText("4");
        scan.mDialog.mBinding.quantity.requestFocus();
        scan.mDialog.mBinding.btnSavePop.performClick();
        row(scan.mBinding.rcv, 1).findViewById(R.id.del_item).performClick();
        scan.mBinding.submit.performClick();
        // Submitting clears the product number, so an empty number together with the logged call
        // marks the end.
        waitUntil(() -> server.calls.contains("BranchCapture/SubmitDetail") && text(scan, R.id.product_no).isEmpty());
        JSONArray batches = server.data.list("captureDetails").getJSONObject(0).getJSONArray("Batchs");
        assertEquals(2, batches.size());
        // "a101" arrives upper-cased, and the short made date 24.3.5 arrives as 2024-03-05.
        assertEquals("A101", batches.getJSONObject(0).getString("batch"));
        assertEquals("2024-03-05", batches.getJSONObject(0).getString("productDate"));
        assertEquals("B102", batches.getJSONObject(1).getString("batch"));
        assertEquals(4, batches.getJSONObject(1).getDoubleValue("qty"), 0);

        // A typed code that two products share asks which one.
        scan.mBinding.searchEdit.setText("6901234500035");
        scan.mBinding.searchButton.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // The code matches two products. Item 1 of the chooser picks 2000004, which the screen
        // then shows.
        alert().getListView().performItemClick(null, 1, 1);
        assertEquals("2000004", text(scan, R.id.product_no));
        addBatch(scan, "C1", "2024-01-01", "2025-12-31", "2");
        scan.mBinding.submit.performClick();
        waitUntil(() -> server.data.list("captureDetails").size() == 2);

        // Returning from the scan screen reloads the run screen. Two products are left uncaptured,
        // and the captured tab holds 3 rows.
        returnResult(run, scan);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        waitUntil(() -> count(run.mBinding.rcv) == 2);
        run.mBinding.tabs.getTabAt(1).select();
        waitUntil(() -> count(run.mBinding.rcv2) == 3);

        run.mBinding.submitButton.performClick();
        waitUntil(() -> run.isFinishing());
        assertEquals("已成功提交。", ShadowToast.getTextOfLatestToast());
        assertEquals(true, server.data.list("captureSubTasks").getJSONObject(0).getBooleanValue("submitted"));
    }

    /** The captured list pages by the server's total, not by the size of the page it got. */
    @Test
    public void capturedListPagesPastTheFirstPage() {
        CaptureTaskRunActivity run = takeTask();
        JSONArray batches = new JSONArray();
        // One product with 12 batches: the first page shows 10 rows and the tab reads page 1 of 2,
        // so the page count comes from the server's total.
        for (int i = 1; i <= 12; i++) {
            batches.add(new JSONObject().fluentPut("batch", "B" + i).fluentPut("qty", i));
        }
        server.data.list("captureDetails").add(new JSONObject().fluentPut("TaskNo", "CAP001")
                .fluentPut("SubTaskNo", "CAP001-1").fluentPut("proId", "2000002").fluentPut("Batchs", batches));
        run.mBinding.tabs.getTabAt(1).select();
        waitUntil(() -> count(run.mBinding.rcv2) == 10);
        assertEquals("已采集(1/2页)", run.mBinding.tabs.getTabAt(1).getText().toString());
        // Selecting the captured tab again moves to page 2, which holds the remaining 2 rows.
        run.mBinding.tabs.getTabAt(1).select();
        waitUntil(() -> count(run.mBinding.rcv2) == 2);
        assertTrue(run.mBinding.tabs.getTabAt(1).getText().toString().startsWith("已采集(2/2"));

        // The uncaptured list request is refused slowly and the screen is turned meanwhile. Only
        // the recreated screen may show the refusal, and no loading dialog is left behind.
        refuseSlowly("BranchCapture/GetUnSubmitList");
        run.mBinding.tabs.getTabAt(0).select();
        recreate(run);
        assertRefusedOnce();
    }
}
