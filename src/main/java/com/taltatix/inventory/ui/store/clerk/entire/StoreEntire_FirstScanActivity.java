/*
 * Lets a clerk look up one product of the current store task by scanning or typing its id or code,
 * then enter and submit a single counted quantity for it. A scan or the search button calls
 * search, which runs QueryProductAsyncTask; onRespSearch then fills the form through updateForm,
 * or clears it and shows the error. The keyboard send action on the quantity field goes through
 * clickSubmit, canSubmit and submit, and may stop at a confirmation dialog. goSubmit then runs
 * SubmitStockAsyncTask, whose result reaches onSubmitOk or onSubmitFailed. The task and child task
 * are read once in onCreate and used by every later step.
 */
package com.taltatix.inventory.ui.store.clerk.entire;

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
import com.taltatix.inventory.databinding.ActivityStoreEntireFirstScanBinding;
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
 * Listens both to the search button click and to editor actions on the quantity field.
 */
public class StoreEntire_FirstScanActivity extends AppCompatActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {
    private static final String TAG = StoreEntire_FirstScanActivity.class.getSimpleName();
    ActivityStoreEntireFirstScanBinding mBinding;
    /**
     * Read by updateForm and resetForm for blind mode and by canSubmit for batch-number mode, so
     * it must be loaded before any of them run.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;
    /**
     * Non-null only while a product query is in flight; search reuses an open dialog instead of
     * stacking a second one.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * Empty result intent set with RESULT_OK after each successful submit, so the caller sees OK
     * once any item has been submitted.
     */
    Intent mOutput = new Intent();
    /**
     * Last product shown by updateForm; null after a failed search.
     */
    TaskProductInfo mProduct;

    // 控件初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.initNoTitleBar(this);
        mBinding = ActivityStoreEntireFirstScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Loaded before initViews so that a scan arriving right away already finds mTask and
        // mChildTask set.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.searchButton.setOnClickListener(this);
        mBinding.quantity.setOnEditorActionListener(this);
        // The helper reports each scanned barcode; only a ready one triggers a query.
        StoreScanEditHelper.init(mBinding.searchEdit, (barcode, isReady) -> {
            if (isReady) {
                search(barcode);
            }
        });
    }

    /**
     * Setting the field to null afterwards lets the next search open a fresh dialog, and repeated
     * calls do nothing.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    // 收起所有键盘
    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    /**
     * Fills the product fields and enables quantity entry for a found product; null falls back to
     * resetForm.
     */
    void updateForm(TaskProductInfo info) {
        this.mProduct = info;
        if (info != null) {
            // The search box is cleared only on success; after a failure it still holds the key,
            // which onRespSearch shows with the error.
            mBinding.searchEdit.setText("");
            if (TextUtils.isEmpty(info.getLocation())) {
                mBinding.location.setText("");
            } else {
                mBinding.location.setText("🗄" + info.getLocation());
            }
            mBinding.productNo.setText(info.getId());
            mBinding.productArea.setText(info.getArea());
            mBinding.vendorName.setText(info.getFactory());
            mBinding.productName.setText(info.getName() + "  " + info.getSpec());
            mBinding.productUnit.setText(info.getUnit());
            // A blind count hides the expected stock behind "-"; otherwise the due quantity is
            // shown through NumberUtil.trimZero.
            mBinding.stock.setText(mTask.isBlind() ? "-" : NumberUtil.trimZero(info.getDueQty()));
            // The quantity is cleared while the field is in lazy mode, and lazy mode is switched
            // off again before the field is enabled and made ready for input.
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
     * Clears every product field and disables the quantity field, so nothing can be submitted
     * until the next successful search fills the form.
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
        mBinding.stock.setText(mTask.isBlind() ? "-" : "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the keyboard of whichever field holds focus before leaving the screen.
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

    /**
     * Handles the search button: the trimmed text is queried only if Codes.isValidProdIdOrCode
     * accepts it; otherwise the helper reports it as unsupported.
     */
    void clickSearch() {
        String key = mBinding.searchEdit.getText().toString().trim();
        if (Codes.isValidProdIdOrCode(key)) {
            search(key);
        } else {
            StoreScanEditHelper.onNotSupported(mBinding.searchEdit);
        }
    }

    /**
     * The form is cleared before the query starts, so the previous product cannot be submitted
     * while the new one is loading.
     */
    void search(String prodIdOrCode) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        resetForm();
        // The task number and the key arrive in doInBackground as strings[0] and strings[1], in
        // this order.
        new QueryProductAsyncTask().execute(Global.getStoreTaskNo(this), prodIdOrCode);
    }

    void onRespSearch(ResponseEntity<TaskProductInfo> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            updateForm(resp.getData());
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            updateForm(null);
            // 扫码条码没找到？
            String barcode = mBinding.searchEdit.getText().toString();
            // The error text is cut to at most 500 characters before it is shown under the key.
            mBinding.productName.setText(barcode + "\r\n" + StringUtil.truncate(resp.getErrorMsg(), 500));
            StoreScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    boolean canSubmit() {
        String prodId = mBinding.productNo.getText().toString();
        String quantity = mBinding.quantity.getText().toString();
        return canSubmit(prodId, quantity);
    }

    /**
     * Batch-number tasks skip validation; otherwise both the product number and the quantity must
     * pass the Codes checks.
     */
    boolean canSubmit(String prodId, String quantity) {
        if (mTask.isBatchNo()) {
            return true;
        }
        return Codes.isValidProdIdOrCode(prodId) && Codes.isValidQuantity(quantity);
    }

    void clickSubmit() {
        if (canSubmit()) {
            submit();
        } else {
            // When the input is rejected, the quantity field is readied again and a click sound
            // plays instead of submitting.
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        submit(false);
    }

    /**
     * Builds the stock item from the current fields; confirmed is true only when the call comes
     * from the dialog's confirm button, so the plausibility check runs once.
     */
    void submit(boolean confirmed) {
        InventoryExecutionItem item = new InventoryExecutionItem();
        item.setExecutorId(Global.getUserId(this));
        item.setChildTaskId(mChildTask.getId());
        item.setProdId(mBinding.productNo.getText().toString());
        item.setBatchStock(null);
        String quantity = mBinding.quantity.getText().toString();
        // An empty quantity is sent as 0.
        if (TextUtils.isEmpty(quantity)) {
            item.setQuantity(0d);
        } else {
            item.setQuantity(Double.parseDouble(quantity));
        }
        // If Codes.incredibleQuantity flags the text, the item is dropped here and the dialog
        // decides whether submit(true) rebuilds it.
        if (!confirmed && Codes.incredibleQuantity(quantity)) {
            alertIncredibleQuantity(quantity);
        } else {
            goSubmit(item);
        }
    }

    void goSubmit(final InventoryExecutionItem item) {
        // The quantity field stays disabled while the request runs, which blocks a second send;
        // only onSubmitFailed enables it again.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    void alertIncredibleQuantity(final String quantity) {
        String message;
        // Examples: "6912345" starts with "69" and has 7 characters (more than 5), giving the
        // first message; "12345678" has 8 characters, giving the second; "123456789" has 9, giving
        // the third.
        if (quantity.startsWith("69") && quantity.length() > 5) {
            message = quantity + " 看起来像是条码或编码";
        } else if (quantity.length() <= 8) {
            message = quantity + "看起来像编码";
        } else {
            message = quantity + " 看起来像是条码或编码";
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("数量太奇怪，当真把条码、编码当数量了吗？")
                .setMessage(message)
                .setNegativeButton("×错了重输", (dlg, id) -> {
                    dlg.dismiss();
                    // Rejecting clears the quantity and submits nothing.
                    mBinding.quantity.setText("");
                }).setPositiveButton("✔就是这个数", (dlg, id) -> {
                    dlg.dismiss();
                    // Confirming submits again with confirmed set, reading the quantity field once
                    // more.
                    submit(true);
                }).create();
        dialog.show();
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(StoreEntire_FirstScanActivity.this)
                .setTitle("提交初盘商品库存失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        // Re-enabled so the clerk can correct the quantity and send again.
        mBinding.quantity.setEnabled(true);
    }

    // 提交成功后，产品信息复位
    void onSubmitOk() {
        // Unlike after a failure, the quantity field stays disabled here until the next product is
        // found.
        setResult(RESULT_OK, mOutput);
        mBinding.quantity.setEnabled(false);
        mBinding.searchEdit.setText("");
        resetForm();
        mBinding.searchEdit.requestFocus();
        KeyboardUtil.open(this, mBinding.searchEdit);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == mBinding.quantity) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                clickSubmit();
            }
        }
        return true;
    }

    /**
     * Runs the product query off the main thread and hands the response to onRespSearch.
     */
    private class QueryProductAsyncTask extends AsyncTask<String, Void, ResponseEntity<TaskProductInfo>> {
        @Override
        protected ResponseEntity<TaskProductInfo> doInBackground(String... strings) {
            return CentralService.getInstance().queryProduct(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<TaskProductInfo> resp) {
            // If the activity is closing, the response is dropped rather than touching views that
            // are being torn down.
            if (StoreEntire_FirstScanActivity.this.isFinishing() || StoreEntire_FirstScanActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(resp);
        }
    }

    /**
     * Sends one stock item off the main thread; onPostExecute routes the response by its success
     * flag.
     */
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            // Same guard as the query task: no UI work once the activity is finishing or
            // destroyed.
            if (StoreEntire_FirstScanActivity.this.isFinishing() || StoreEntire_FirstScanActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(resp);
            }
        }
    }
}
