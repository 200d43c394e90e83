/*
 * Counts a product per batch: a lookup fills the product form and loads the product's batch stock
 * into a list adapter, and the clerk sends quantities for all batch numbers in one submission.
 * Scans and the search button go through search and QueryProductAsyncTask to onRespSearch. The
 * adapter's send callback reaches onClickSend, which checks for unfilled batches, collects the
 * batch map and calls submit; the SubmitStockAsyncTask result goes to onSubmitOk or
 * onSubmitFailed. onCreate reads the task and child task before initViews and initListView, and
 * mBatchAdapter must exist before any resetForm call.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreShiftFirstScanBatchNoBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.ProductBatchStock;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.StoreScanEditHelper;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventoryBatchNoAdapter;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventoryBatchNoTailViewHolder;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 【交接-初盘详情-扫商品编码录入】
 */
public class StoreShift_FirstScanBatchNoActivity extends AppCompatActivity implements View.OnClickListener, StoreInventoryBatchNoTailViewHolder.OnClickSendListener {
    private static final String TAG = StoreShift_FirstScanBatchNoActivity.class.getSimpleName();

    /**
     * Store task loaded in onCreate; its blind flag is passed to the adapter, and
     * isShowCortBatchBtn controls the add-batch button.
     */
    StoreInventoryTaskBasicModel mTask = null;
    /**
     * Child task whose task id configures the adapter and whose id goes into every submitted
     * entry.
     */
    StoreChildTask mChildTask = null;
    ActivityStoreShiftFirstScanBatchNoBinding mBinding;
    ProgressDialog mProgressDialog = null;
    TaskProductInfo mProduct;
    /**
     * Holds the batch rows for the shown product; it is created in initListView but attached to
     * the list only after a successful lookup.
     */
    StoreInventoryBatchNoAdapter mBatchAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);
        mBinding = ActivityStoreShiftFirstScanBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);
        initViews();
        // Must follow the task reads above, because initListView reads the blind flag and the
        // child task id.
        initListView();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.searchButton.setOnClickListener(this);
        StoreScanEditHelper.init(mBinding.searchEdit, (newScan, editHasFocus) -> {
            if (editHasFocus) {
                search(newScan);
            }
        });

        // The add-batch button gets a listener only when the task allows it; updateForm shows the
        // button and resetForm hides it.
        if (mTask.isShowCortBatchBtn()) {
            mBinding.addCortBatch.setOnClickListener((v) -> {
                mBatchAdapter.addCortBatchNo();
            });
        }
    }

    void initListView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBatchAdapter = new StoreInventoryBatchNoAdapter(this, mTask.isBlind(), true, mChildTask.getTaskId());
        // Makes onClickSend the handler for the send action raised from the adapter's rows.
        mBatchAdapter.mOnClickSendListener = this;
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        // Closes the keyboard with the list as anchor, since quantities are typed into its rows.
        KeyboardUtil.close(mBinding.rcv, this);
        super.onDestroy();
    }

    void updateForm(TaskProductInfo data) {
        // Scrolls back to the top so the found product's details are in view.
        mBinding.scrollView.scrollTo(0, 0);
        mProduct = data;
        if (data != null) {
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
            if (mTask.isShowCortBatchBtn()) {
                mBinding.addCortBatch.setVisibility(View.VISIBLE);
            }
        } else {
            resetForm();
        }
    }

    void resetForm() {
        mBinding.location.setText("");
        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");
        mBinding.productName.setText("");
        mBinding.productUnit.setText("");
        mBinding.addCortBatch.setVisibility(View.GONE);
        // Resetting the adapter here removes the previous product's batch rows while a new lookup
        // is pending.
        mBatchAdapter.reset();
        mBatchAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Only the search field's keyboard is closed here; onDestroy closes it again through
            // the list.
            if (mBinding.searchEdit.hasFocus()) {
                KeyboardUtil.close(mBinding.searchEdit, this);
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
        if (Codes.isValidProdIdOrCode(search)) {
            search(search);
        } else {
            StoreScanEditHelper.onNotSupported(mBinding.searchEdit);
        }
    }

    void search(String search) {
        // Repeated searches reuse the dialog already shown instead of stacking another.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        resetForm();
        // The store task number and the search text become the two background arguments.
        new QueryProductAsyncTask().execute(Global.getStoreTaskNo(this), search);
    }

    void onRespSearch(ResponseEntity<TaskProductInfo> result) {
        dismissProgress();
        if (result.isSuccess()) {
            updateForm(result.getData());
            // The adapter is reset, given the product's batch stock and id, attached to the list,
            // refreshed, and then asked to prepare for input.
            mBatchAdapter.reset();
            mBatchAdapter.mData = result.getData().getBatchStock();
            mBatchAdapter.mProdId = result.getData().getId();
            mBinding.rcv.setAdapter(mBatchAdapter);
            mBatchAdapter.notifyDataSetChanged();
            mBatchAdapter.readyForInput();
        } else {
            updateForm(null);
            String search = mBinding.searchEdit.getText().toString();
            // The form is cleared, and the product name field shows the searched text with at most
            // 500 characters of the error message.
            mBinding.productName.setText(search + "\r\n" + StringUtil.truncate(result.getErrorMsg(), 500));
            StoreScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    @Override
    public void onClickSend() {
        // Hands the focused view to the adapter first, so the unfilled check and prepareSend both
        // run after that step.
        mBatchAdapter.saveFocused(getCurrentFocus());
        String unfilledBatchNo = mBatchAdapter.findUnfilledBatchNo();
        // A non-empty result names a batch number that has no quantity; a long toast shows it and
        // nothing is sent.
        if (!TextUtils.isEmpty(unfilledBatchNo)) {
            Toast.makeText(this, String.format("批号%s未填写数量", unfilledBatchNo), Toast.LENGTH_LONG).show();
        } else {
            mBinding.rcv.setEnabled(false);
            // Maps each batch number to its quantity; an empty map means there is no batch data,
            // so an alert is shown instead of submitting.
            Map<String, Double> send = mBatchAdapter.prepareSend();
            if (!send.isEmpty()) {
                submit(send);
            } else {
                new AlertDialog.Builder(this).setMessage("缺乏批号数据，不能提交。").create().show();
            }
        }
    }

    void submit(Map<String, Double> send) {
        InventoryExecutionItem exec = new InventoryExecutionItem();
        exec.setExecutorId(Global.getUserId(this));
        exec.setChildTaskId(mChildTask.getId());
        exec.setProdId(mBinding.productNo.getText().toString());
        List<ProductBatchStock> batches = new ArrayList<>();
        exec.setBatchStock(batches);
        // Creates one ProductBatchStock per map key, so {B1=2.0, B2=0.0} yields two batches, each
        // flagged with the adapter's isCortBatchNo answer.
        for (String batchNo : send.keySet()) {
            ProductBatchStock batch = new ProductBatchStock();
            batch.setBatchNo(batchNo);
            batch.setQuantity(send.get(batchNo).doubleValue());
            batch.setIsCortBatch(mBatchAdapter.isCortBatchNo(batchNo));
            batches.add(batch);
        }
        // The list stays disabled until onSubmitOk or onSubmitFailed re-enables it.
        mBinding.rcv.setEnabled(false);
        new SubmitStockAsyncTask().execute(exec);
    }

    void onSubmitFailed(ResponseEntity<String> result) {
        new AlertDialog.Builder(this).setTitle("提交初盘商品库存失败")
                .setMessage(result.getErrorMsg()).create().show();
        // Re-enables the list and calls the adapter's drawBack before refreshing it, so the clerk
        // can correct the values and resend.
        mBinding.rcv.setEnabled(true);
        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
        mBatchAdapter.readyForInput();
    }

    void onSubmitOk() {
        mBinding.scrollView.scrollTo(0, 0);
        mBinding.rcv.setEnabled(true);
        // RESULT_OK, without an intent, is what the caller receives once any submit has succeeded.
        setResult(RESULT_OK);
        mBinding.searchEdit.setText("");
        resetForm();
        mBinding.searchEdit.requestFocus();
        KeyboardUtil.open(this, mBinding.searchEdit);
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
            if (StoreShift_FirstScanBatchNoActivity.this.isFinishing() || StoreShift_FirstScanBatchNoActivity.this.isDestroyed()) {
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
            if (StoreShift_FirstScanBatchNoActivity.this.isFinishing() || StoreShift_FirstScanBatchNoActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(respEntity);
        }
    }
}
