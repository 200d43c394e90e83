/*
 * Lets a user edit the counted quantity of each batch of one product in a stock task, then sends
 * those quantities to the central service. onCreate parses the task and product from the JSON
 * extras that newIntent writes and reads the child task from Global. initViews then binds the
 * product's batches to the list adapter and fills the header fields. The adapter's tail row calls
 * onClickSend, which checks the input, collects a batch-to-quantity map and runs
 * SubmitStockAsyncTask through submit. On success the product JSON is returned as the activity
 * result and the activity finishes; on failure an error dialog is shown and the adapter's drawBack
 * is called.
 */
package com.taltatix.inventory.ui.store.finance.selective;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.databinding.ActivityStoreFinanceSelectiveSecondRunModifyBatchNoBinding;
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

public class StoreFinanceSelective_SecondRunModifyBatchNoActivity extends AppCompatActivity
        implements StoreInventoryBatchNoTailViewHolder.OnClickSendListener {

    private static final String TAG = StoreFinanceSelective_SecondRunModifyBatchNoActivity.class.getSimpleName();

    ActivityStoreFinanceSelectiveSecondRunModifyBatchNoBinding mBinding;

    TaskProductInfo mProdDiff;
    StoreInventoryBatchNoAdapter2 mBatchAdapter;

    StoreInventoryTaskBasicModel mTask;

    StoreChildTask mChildTask = null;

    ProgressDialog mProgressDialog = null;
    Intent mOutput = new Intent();

    /**
     * Both objects are serialized with fastjson under the keys "ProductStockDiff" and "Task",
     * which onCreate parses back, so the key names on both sides must match.
     */
    public static Intent newIntent(Context context, StoreInventoryTaskBasicModel task,
                                   TaskProductInfo product) {
        return new Intent(context, StoreFinanceSelective_SecondRunModifyBatchNoActivity.class)
                .putExtra("ProductStockDiff", JSON.toJSONString(product))
                .putExtra("Task", JSON.toJSONString(task));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStoreFinanceSelectiveSecondRunModifyBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);
        // Must be read before initViews, because initListView passes the child task's task id to
        // the adapter.
        mChildTask = Global.getStoreChildTask(this);

        mProdDiff = JSON.parseObject(getIntent().getStringExtra("ProductStockDiff"),
                TaskProductInfo.class);

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        initListView();

        // The first-round columns are made visible only when the task asks for them; otherwise
        // they keep the visibility set in the layout.
        if (mTask.isShowFirstNum()) {
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);
        }
        // The listener is registered under the same flag that updateForm uses to make this button
        // visible.
        if (mTask.isShowCortBatchBtn()) {
            mBinding.addCortBatch.setOnClickListener(view->{
                mBatchAdapter.addCortBatchNo();
            });
        }

        updateForm(mProdDiff);
    }

    void initListView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBatchAdapter = new StoreInventoryBatchNoAdapter2(this, mTask.isBlind(), true, mChildTask.getTaskId());
        mBatchAdapter.mOnClickSendListener = this;
        // This assigns the product's own batch list rather than a copy, so the adapter and
        // mProdDiff.getBatches() refer to the same list.
        mBatchAdapter.mData = mProdDiff.getBatches();
        mBatchAdapter.setShowFirstNum(mTask.isShowFirstNum());
        mBatchAdapter.fillInQuantity();
        mBatchAdapter.mProdId = mProdDiff.getId();

        mBinding.rcv.setAdapter(mBatchAdapter);
        mBatchAdapter.notifyDataSetChanged();
    }

    /**
     * The field is cleared even when no dialog exists, so later null checks see no dialog.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.rcv, this);
        super.onDestroy();
    }

    void updateForm(TaskProductInfo product) {
        // An empty or null location clears the field; otherwise a fixed symbol prefix is added
        // before the location.
        if (TextUtils.isEmpty(product.getLocation())) {
            mBinding.location.setText("");
        } else {
            mBinding.location.setText("\uD83D\uDDC4" + product.getLocation());
        }

        // submit later reads this field back as the product id.
        mBinding.productNo.setText(product.getId());
        mBinding.productArea.setText(product.getArea());
        mBinding.vendorName.setText(product.getFactory());
        // Name and spec are joined with two spaces, for example "Aspirin" and "100mg" become
        // "Aspirin  100mg".
        mBinding.productName.setText(product.getName() + "  " + product.getSpec());
        mBinding.productUnit.setText(product.getUnit());

        if (mTask.isShowCortBatchBtn()) {
            mBinding.addCortBatch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            KeyboardUtil.close(mBinding.rcv, this);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickSend() {
        // Commits the value in the currently focused input before validating, so the last typed
        // quantity is not lost.
        mBatchAdapter.saveFocused(getCurrentFocus());

        // Any batch without a quantity stops the send, and a toast names that batch number.
        String unfilledBatNo = mBatchAdapter.findUnfilledBatchNo();
        if (!TextUtils.isEmpty(unfilledBatNo)) {
            Toast.makeText(this, String.format("批号%s未填写数量", unfilledBatNo), Toast.LENGTH_LONG).show();
            return;
        }

        mBinding.rcv.setEnabled(false);

        Map<String, Double> dataMap = mBatchAdapter.prepareSend();
        // An empty map blocks the send only when the product has no batches at all; if batches
        // exist, the empty map is still submitted.
        if (dataMap.isEmpty()) {
            if (mProdDiff.getBatches() == null || mProdDiff.getBatches().isEmpty()) {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage("缺乏批号数据，不能提交。")
                        .create();
                dialog.show();
                return;
            }
        }

        submit(dataMap);
    }

    void submit(Map<String, Double> dataMap) {
        // Builds one request for the executor, the child task's id (not the task id given to the
        // adapter), and the product id. It holds one ProductBatchStock per map entry, so
        // {"A1":3.0, "B2":0.0} becomes two entries.
        InventoryExecutionItem iei = new InventoryExecutionItem();
        iei.setExecutorId(Global.getUserId(this));
        iei.setChildTaskId(mChildTask.getId());
        iei.setProdId(mBinding.productNo.getText().toString());
        iei.setBatchStock(null);
        List<ProductBatchStock> bsList = new ArrayList<>();
        iei.setBatchStock(bsList);
        for (String batNo : dataMap.keySet()) {
            ProductBatchStock bs = new ProductBatchStock();
            bs.setBatchNo(batNo);
            bs.setQuantity(dataMap.get(batNo));
            bsList.add(bs);
        }

        mBinding.rcv.setEnabled(false);
        new SubmitStockAsyncTask().execute(iei);
    }

    /**
     * doInBackground makes the network call off the main thread, and onPostExecute handles the
     * response back on the main thread.
     */
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... params) {
            return CentralService.getInstance().putProductStock(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            // Drops the response if the activity is already finishing or destroyed, so no dialog
            // or result is produced on a dead activity.
            if (StoreFinanceSelective_SecondRunModifyBatchNoActivity.this.isFinishing() || StoreFinanceSelective_SecondRunModifyBatchNoActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(resp);
            }
        }
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提交复盘库存失败")
                .setMessage(resp.getErrorMsg())
                .create();
        dialog.show();
        // Re-enables editing and restores the adapter through drawBack, then redraws the list so
        // the user can correct the values and send again.
        mBinding.rcv.setEnabled(true);
        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
    }

    void onSubmitOk() {
        // Returns the product JSON under "Product" in the reused mOutput intent.
        setResult(RESULT_OK, mOutput.putExtra("Product", JSON.toJSONString(mProdDiff)));
        finish();
    }
}
