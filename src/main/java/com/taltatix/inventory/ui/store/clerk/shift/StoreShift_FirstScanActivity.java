/*
 * Lets a clerk scan or type a product code, looks the product up for the current store task on a
 * background thread, and sends the entered count as one stock entry for the current child task. A
 * scan or the search button calls search, whose QueryProductAsyncTask result flows to onRespSearch
 * and then updateForm. Pressing send on the quantity field runs clickSubmit, submit and goSubmit,
 * and the SubmitStockAsyncTask result goes to onSubmitOk or onSubmitFailed. The task and child
 * task are read once in onCreate, and most later steps depend on them. updateForm enables the
 * quantity field, while resetForm, goSubmit and onSubmitOk disable it.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreShiftFirstScanBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.StoreScanEditHelper;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;
import com.taltatix.inventory.util.StringUtil;

import java.util.Objects;

/**
 * 【交接-初盘详情-扫商品编码录入】
 */
public class StoreShift_FirstScanActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = "StoreShift_FirstRunScanActivity";

    /**
     * Store task loaded in onCreate; isBlind hides the expected stock, and isBatchNo lets
     * canSubmit pass without checks.
     */
    StoreInventoryTaskBasicModel mTask = null;
    /**
     * Child task whose id goes into every submitted entry.
     */
    StoreChildTask mChildTask = null;
    ActivityStoreShiftFirstScanBinding mBinding;
    /**
     * Loading dialog for a running search; it is null when none is shown, so search creates at
     * most one at a time.
     */
    ProgressDialog mProgressDialog = null;
    TaskProductInfo mProduct;
    /**
     * Result intent with no extras, returned with RESULT_OK after each successful submit.
     */
    Intent mOutput = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);
        mBinding = ActivityStoreShiftFirstScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);
        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.searchButton.setOnClickListener(this);
        mBinding.quantity.setOnEditorActionListener(this);
        // A scan reported by the helper starts a search only when the helper says the search field
        // has focus.
        StoreScanEditHelper.init(mBinding.searchEdit, (newScan, editHasFocus) -> {
            if (editHasFocus) {
                search(newScan);
            }
        });
    }

    /**
     * Clears the field even when no dialog was shown, so the next search creates a fresh dialog.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog and closes the keyboard before the window goes away.
        dismissProgress();
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    /**
     * Shows a found product and readies the quantity field for a fresh count; a null product
     * clears the form instead.
     */
    void updateForm(TaskProductInfo data) {
        mProduct = data;
        if (data != null) {
            // Clears the search text so the next scan starts from an empty field.
            mBinding.searchEdit.setText("");
            if (TextUtils.isEmpty(data.getLocation())) {
                mBinding.location.setText("");
            } else {
                mBinding.location.setText("\ud83d\uddc4" + data.getLocation());
            }
            mBinding.productNo.setText(data.getId());
            mBinding.productArea.setText(data.getArea());
            mBinding.vendorName.setText(data.getFactory());
            mBinding.productName.setText(data.getName() + "  " + data.getSpec());
            mBinding.productUnit.setText(data.getUnit());
            // Blind tasks show a dash instead of the expected quantity; otherwise the due quantity
            // is shown with trailing zeros trimmed by NumberUtil.
            mBinding.stock.setText(mTask.isBlind() ? "-" : NumberUtil.trimZero(data.getDueQty()));
            // The clear is wrapped in setLazy(true) and setLazy(false), as in resetForm, before
            // the field is enabled and prepared for input.
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();
        } else {
            resetForm();
        }
    }

    /**
     * Clears every product field and disables quantity entry; search calls it before each lookup,
     * so stale details are not shown while the request runs.
     */
    void resetForm() {
        mBinding.location.setText("");
        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");
        mBinding.productName.setText("");
        mBinding.productUnit.setText("");
        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(false);
        // In blind mode the stock field keeps its dash even when the form is empty.
        mBinding.stock.setText(mTask.isBlind() ? "-" : "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Closes the keyboard from whichever field holds focus before leaving.
            if (mBinding.searchEdit.hasFocus()) {
                KeyboardUtil.close(mBinding.searchEdit, this);
            } else {
                KeyboardUtil.close(mBinding.quantity, this);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.searchButton) {
            clickSearch();
        }
    }

    void clickSearch() {
        String search = mBinding.searchEdit.getText().toString().trim();
        // Typed text is checked with Codes before searching, whereas scanned text reaches search
        // directly through the helper callback.
        if (Codes.isValidProdIdOrCode(search)) {
            search(search);
        } else {
            StoreScanEditHelper.onNotSupported(mBinding.searchEdit);
        }
    }

    void search(String search) {
        // Repeated searches reuse the dialog already on screen instead of stacking another.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        resetForm();
        // Runs the lookup with the store task number and the search text; onPostExecute hands the
        // response to onRespSearch.
        new QueryProductAsyncTask().execute(Global.getStoreTaskNo(this), search);
    }

    void onRespSearch(ResponseEntity<TaskProductInfo> result) {
        dismissProgress();
        // On success the keyboard opens on the quantity field so the count can be typed at once.
        if (result.isSuccess()) {
            updateForm(result.getData());
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            // On failure the form is cleared, and the product name field shows the searched text
            // followed by at most 500 characters of the error message.
            updateForm(null);
            String search = mBinding.searchEdit.getText().toString();
            mBinding.productName.setText(search + "\r\n" + StringUtil.truncate(result.getErrorMsg(), 500));
            StoreScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    /**
     * Batch-number tasks are always accepted; otherwise both the product id and the quantity must
     * pass the Codes checks.
     */
    boolean canSubmit(String prodId, String quantity) {
        if (mTask.isBatchNo()) {
            return true;
        }
        if (Codes.isValidProdIdOrCode(prodId) && Codes.isValidQuantity(quantity)) {
            return true;
        }
        return false;
    }

    /**
     * A rejected entry is not sent; the quantity field is made ready again and a click sound
     * plays.
     */
    void clickSubmit() {
        if (canSubmit()) {
            submit();
        } else {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        submit(false);
    }

    /**
     * Builds one entry for the shown product with no batch data; force skips the plausibility
     * check after the clerk has confirmed the number.
     */
    void submit(boolean force) {
        InventoryExecutionItem exec = new InventoryExecutionItem();
        exec.setExecutorId(Global.getUserId(this));
        exec.setChildTaskId(mChildTask.getId());
        exec.setProdId(mBinding.productNo.getText().toString());
        exec.setBatchStock(null);
        String quantity = mBinding.quantity.getText().toString();
        // An empty quantity is sent as 0.0; otherwise the text is parsed, so "12.5" becomes 12.5.
        if (TextUtils.isEmpty(quantity)) {
            exec.setQuantity(0.0);
        } else {
            exec.setQuantity(Double.parseDouble(quantity));
        }
        // A quantity Codes flags as implausible is confirmed in a dialog first; the entry built
        // here is then dropped and rebuilt when submit(true) runs.
        if (!force && Codes.incredibleQuantity(quantity)) {
            alertIncredibleQuantity(quantity);
        } else {
            goSubmit(exec);
        }
    }

    void goSubmit(InventoryExecutionItem exec) {
        // Disables the quantity field while the request runs, so the send action cannot fire a
        // second submission; onSubmitFailed re-enables it.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(exec);
    }

    void alertIncredibleQuantity(String quantity) {
        String msg;
        // Picks the message by the text's shape: "6901234" (starts with 69 and is longer than 5)
        // and "123456789" (longer than 8) get the first text, while "12345678" gets the second.
        if (quantity.startsWith("69") && quantity.length() > 5) {
            msg = quantity + " 看起来像是条码或编码";
        } else if (quantity.length() <= 8) {
            msg = quantity + "看起来像编码";
        } else {
            msg = quantity + " 看起来像是条码或编码";
        }
        new AlertDialog.Builder(this).setTitle("数量太奇怪，当真把条码、编码当数量了吗？")
                .setMessage(msg)
                .setNegativeButton("×错了重输", (dialog, which) -> {
                    dialog.dismiss();
                    mBinding.quantity.setText("");
                }).setPositiveButton("✔就是这个数", (dialog, which) -> {
            dialog.dismiss();
            submit(true);
        }).create().show();
    }

    void onSubmitFailed(ResponseEntity<String> result) {
        new AlertDialog.Builder(this).setTitle("提交初盘商品库存失败").setMessage(result.getErrorMsg()).create().show();
        mBinding.quantity.setEnabled(true);
    }

    /**
     * Clears the form and returns focus and the keyboard to the search field, ready for the next
     * product.
     */
    void onSubmitOk() {
        setResult(RESULT_OK, mOutput);
        mBinding.quantity.setEnabled(false);
        mBinding.searchEdit.setText("");
        resetForm();
        mBinding.searchEdit.requestFocus();
        KeyboardUtil.open(this, mBinding.searchEdit);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action on the quantity field submits; returning true consumes every editor
        // action this listener receives.
        if (v == mBinding.quantity) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                clickSubmit();
            }
        }
        return true;
    }

    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... exec) {
            return CentralService.getInstance().putProductStock(exec[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> scanResult) {
            // Results that arrive after the activity is finishing or destroyed are dropped, so
            // views of a closed activity are never touched.
            if (StoreShift_FirstScanActivity.this.isFinishing() || StoreShift_FirstScanActivity.this.isDestroyed()) {
                return;
            }
            if (scanResult.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(scanResult);
            }
        }
    }

    private class QueryProductAsyncTask extends AsyncTask<String, Void, ResponseEntity<TaskProductInfo>> {

        @Override
        protected ResponseEntity<TaskProductInfo> doInBackground(String... taskIdAndProdNo) {
            // Index 0 is the store task number and index 1 is the search text, as passed in
            // search.
            return CentralService.getInstance().queryProduct(taskIdAndProdNo[0], taskIdAndProdNo[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<TaskProductInfo> respEntity) {
            if (StoreShift_FirstScanActivity.this.isFinishing() || StoreShift_FirstScanActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(respEntity);
        }
    }
}
