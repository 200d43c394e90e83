/*
 * Lets a clerk re-enter per-batch stock quantities for one product during a second inventory pass
 * and send them to the central service. The task and product arrive as JSON extras built by
 * newIntent, and onCreate parses them before any view setup. The batch list adapter holds the
 * entered quantities and calls back into onClickSend when the user sends. The quantities then pass
 * through submit to a background task, and its result either returns the product to the caller or
 * rolls the adapter back for another try.
 */
package com.taltatix.inventory.ui.store.clerk.entire;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.databinding.ActivityStoreEntireSecondRunModifyBatchNoBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.ProductBatchStock;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventoryBatchNoAdapter2;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventoryBatchNoTailViewHolder;
import com.taltatix.inventory.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StoreEntire_SecondRunModifyBatchNoActivity extends AppCompatActivity
                                                        implements StoreInventoryBatchNoTailViewHolder.OnClickSendListener {

    private static final String TAG = StoreEntire_SecondRunModifyBatchNoActivity.class.getSimpleName();

    /**
     * View binding inflated in onCreate; every view access below depends on it being set there
     * first.
     */
    ActivityStoreEntireSecondRunModifyBatchNoBinding mBinding;

    StoreInventoryTaskBasicModel mTask;
    StoreChildTask mChildTask = null;

    TaskProductInfo mProdDiff;

    StoreInventoryBatchNoAdapter2 mBatchAdapter;

    ProgressDialog mProgressDialog = null;

    Intent mOutput = new Intent();

    /**
     * Both objects are serialized to JSON strings under the keys "ProductStockDiff" and "Task",
     * which onCreate parses back with the same keys and classes.
     */
    public static Intent newIntent(Context context, StoreInventoryTaskBasicModel task, TaskProductInfo diff) {
        return new Intent(context, StoreEntire_SecondRunModifyBatchNoActivity.class)
                .putExtra("ProductStockDiff", JSON.toJSONString(diff))
                .putExtra("Task", JSON.toJSONString(task));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStoreEntireSecondRunModifyBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);
        // mTask, mChildTask and mProdDiff must all be assigned before initViews, because the list
        // setup reads the child task id, the task flags and the product batches.
        mChildTask = Global.getStoreChildTask(this);

        mProdDiff = JSON.parseObject(getIntent().getStringExtra("ProductStockDiff"), TaskProductInfo.class);

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        initListView();
        if (mTask.isShowFirstNum()) {
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);
        }
        if (mTask.isShowCortBatchBtn()) {
            mBinding.addCortBatch.setOnClickListener(v -> {
                mBatchAdapter.addCortBatchNo();
            });
        }
        updateForm(mProdDiff);
    }

    void initListView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the blind flag and the child task id and reports the send action
        // back through mOnClickSendListener, which makes onClickSend fire from the list.
        mBatchAdapter = new StoreInventoryBatchNoAdapter2(this, mTask.isBlind(), true, mChildTask.getTaskId());
        mBatchAdapter.mOnClickSendListener = this;

        // The adapter is given the list object returned by getBatches, so its edits and this
        // product's batches are reached through that same reference.
        mBatchAdapter.mData = mProdDiff.getBatches();
        mBatchAdapter.setShowFirstNum(mTask.isShowFirstNum());
        // Called after setShowFirstNum so the prefilled quantities follow the chosen column mode.
        mBatchAdapter.fillInQuantity();

        mBatchAdapter.mProdId = mProdDiff.getId();

        mBinding.rcv.setAdapter(mBatchAdapter);
        mBatchAdapter.notifyDataSetChanged();
    }

    /**
     * Safe to call when no dialog exists, and it clears the field so a later call does nothing.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {mProgressDialog.dismiss();}
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.rcv, this);
        super.onDestroy();
    }

    /**
     * 更新商品信息
     */
    void updateForm(TaskProductInfo pi) {
        if (TextUtils.isEmpty(pi.getLocation())) {
            mBinding.location.setText("");
        }else {
            // A non-empty location gets a fixed symbol prefix, while an empty one clears any old
            // text.
            mBinding.location.setText("\ud83d\uddc4" + pi.getLocation());
        }
        // This text is read back in submit as the product id, so it must keep holding pi.getId().
        mBinding.productNo.setText(pi.getId());
        mBinding.productArea.setText(pi.getArea());
        mBinding.vendorName.setText(pi.getFactory());
        mBinding.productName.setText(pi.getName() + "  " + pi.getSpec());
        mBinding.productUnit.setText(pi.getUnit());
        if (mTask.isShowCortBatchBtn()) {
            mBinding.addCortBatch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            KeyboardUtil.close(mBinding.rcv, this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickSend() {
        // The focused field is saved first so a value still being typed counts in the check for
        // unfilled batches.
        mBatchAdapter.saveFocused(getCurrentFocus());
        // A non-empty result names the batch with a missing quantity, and sending stops with a
        // toast.
        String batchError = mBatchAdapter.findUnfilledBatchNo();
        if (!TextUtils.isEmpty(batchError)) {
            Toast.makeText(this, String.format("批号%s未填写数量", batchError), Toast.LENGTH_LONG).show();
            return;
        }

        mBinding.rcv.setEnabled(false);
        Map<String, Double> diffBatches = mBatchAdapter.prepareSend();
        if (!diffBatches.isEmpty()) {
            submit(diffBatches);
        }else {
            // An empty change map is still sent when the product has batches, since the send then
            // confirms them as they are. With no batches at all there is nothing to confirm, so an
            // alert is shown and nothing is sent.
            if (mProdDiff.getBatches() != null && !mProdDiff.getBatches().isEmpty()) {
                submit(diffBatches); // send the empty map
            }else {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("缺乏批号数据，不能提交。")
                        .create();
                dialog.show();
                return;
            }
        }
    }

    void submit(Map<String, Double> diffBatches) {
        InventoryExecutionItem execution = new InventoryExecutionItem();
        execution.setExecutorId(Global.getUserId(this));
        execution.setChildTaskId(mChildTask.getId());
        execution.setProdId(mBinding.productNo.getText().toString());
        execution.setBatchStock(null);
        List<ProductBatchStock> stocks = new ArrayList<>();
        execution.setBatchStock(stocks);
        // Each map entry becomes one batch stock record; for example {"A1": 3.0} yields a single
        // record with batch "A1" and quantity 3.0.
        for (String key : diffBatches.keySet()) {
            ProductBatchStock stock = new ProductBatchStock();
            stock.setBatchNo(key);
            stock.setQuantity(diffBatches.get(key).doubleValue());
            stocks.add(stock);
        }
        // The list stays disabled during the request and is enabled again only in onSubmitFailed.
        mBinding.rcv.setEnabled(false);
        new SubmitStockAsyncTask().execute(execution);
    }

    void onSubmitFailed(ResponseEntity<String> rsp) {
        AlertDialog dlg = new AlertDialog.Builder(this)
                .setTitle("提交复盘库存失败")
                .setMessage(rsp.getErrorMsg())
                .create();
        dlg.show();
        mBinding.rcv.setEnabled(true);
        // Undoes the adapter state set by prepareSend so the user can edit and send again, then
        // redraws the rows.
        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
    }

    void onSubmitOk() {
        // The caller receives the product, whose batches the adapter shares, as JSON under
        // "Product" together with RESULT_OK.
        setResult(Activity.RESULT_OK,
                mOutput.putExtra("Product", JSON.toJSONString(mProdDiff)));
        finish();
    }

    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... exes) {
            // Runs on a worker thread so the network call does not block the UI thread, and only
            // the first argument is sent.
            ResponseEntity<String> rsp = CentralService.getInstance().putProductStock(exes[0]);
            return rsp;
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> rsp) {
            // This runs on the UI thread after the request, so it returns early when the activity
            // is closing, since showing a dialog or finishing then would act on a gone screen.
            if (StoreEntire_SecondRunModifyBatchNoActivity.this.isFinishing() || StoreEntire_SecondRunModifyBatchNoActivity.this.isDestroyed()) {
                return;
            }
            if (rsp.isSuccess()) {
                onSubmitOk();
            }else {
                onSubmitFailed(rsp);
            }
        }
    }
}
