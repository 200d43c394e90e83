/*
 * Lets a clerk revise per-batch quantities for one product during a second inventory run and send
 * them to the central service. The launching intent carries the task and product as JSON strings,
 * built by newIntent and parsed in onCreate; the child task is read from Global. initViews sets up
 * the batch list adapter, which calls onClickSend when the clerk sends. onClickSend checks and
 * collects the batch quantities, and submit builds an InventoryExecutionItem and sends it on a
 * background thread through CentralService.putProductStock. On success the activity finishes with
 * RESULT_OK and the product JSON; on failure it shows an error dialog and calls the adapter's
 * drawBack.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

import android.annotation.SuppressLint;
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
import com.taltatix.inventory.databinding.ActivityStoreShiftSecondRunModifyBatchNoBinding;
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

public class StoreShift_SecondRunModifyBatchNoActivity extends AppCompatActivity implements StoreInventoryBatchNoTailViewHolder.OnClickSendListener {
    @SuppressWarnings("FieldCanBeLocal")
    private static final String TAG = "StoreShift_SecondRunModifyBatchNoActivity";

    ActivityStoreShiftSecondRunModifyBatchNoBinding mBinding;

    /*intent parent data*/
    StoreInventoryTaskBasicModel mTask;
    /**
     * Read from Global rather than from the intent; its task id configures the adapter, and its id
     * becomes the child task id that is submitted.
     */
    StoreChildTask mChildTask = null;
    TaskProductInfo mProdDiff;
    StoreInventoryBatchNoAdapter2 mBatchAdapter;

    /*view data*/
    ProgressDialog mProgressDialog = null;
    /**
     * Reused as the result intent; onSubmitOk adds the product JSON to it under the key "Product".
     */
    Intent mOutput = new Intent();

    /**
     * Serializes both objects to JSON with fastjson under the keys "ProductStockDiff" and "Task",
     * which onCreate parses back, so the keys on both sides must match.
     */
    public static Intent newIntent(Context ctx, StoreInventoryTaskBasicModel task, TaskProductInfo prodStock) {
        return new Intent(ctx, StoreShift_SecondRunModifyBatchNoActivity.class)
                .putExtra("ProductStockDiff", JSON.toJSONString(prodStock))
                .putExtra("Task", JSON.toJSONString(task));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStoreShiftSecondRunModifyBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Both extras must be present and parseable, because initViews and initListView use mTask
        // and mProdDiff directly.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);
        mChildTask = Global.getStoreChildTask(this);
        mProdDiff = JSON.parseObject(getIntent().getStringExtra("ProductStockDiff"), TaskProductInfo.class);
        initViews();
    }

    void initViews(){
        // Needs a support action bar, or requireNonNull throws; onOptionsItemSelected handles taps
        // on the up arrow.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        initListView();

        // The first-run diff and quantity columns appear only when the task asks for first-run
        // numbers; initListView passes the same flag to the adapter.
        if (mTask.isShowFirstNum()){
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);
        }

        // The listener is attached here, but updateForm makes the button visible under the same
        // task flag.
        if (mTask.isShowCortBatchBtn()){
            mBinding.addCortBatch.setOnClickListener(v -> mBatchAdapter.addCortBatchNo());
        }

        //show data
        updateForm(mProdDiff);
    }

    void initListView(){
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBatchAdapter = new StoreInventoryBatchNoAdapter2(this,mTask.isBlind(),true, mChildTask.getTaskId());
        mBatchAdapter.mOnClickSendListener = this;

        // The adapter gets the product's own batch list object, not a copy, so any change the
        // adapter makes to it is what onSubmitOk serializes back.
        mBatchAdapter.mData = mProdDiff.getBatches();
        mBatchAdapter.setShowFirstNum(mTask.isShowFirstNum());
        mBatchAdapter.fillInQuantity();
        mBatchAdapter.mProdId = mProdDiff.getId();   //store prod id
        mBinding.rcv.setAdapter(mBatchAdapter);
        mBatchAdapter.notifyDataSetChanged();
    }

    /**
     * Dismisses the dialog if there is one and clears the field, so a second call does nothing.
     */
    void dismissProgress(){
        if (mProgressDialog != null){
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

    void updateForm(TaskProductInfo diff){
        // An empty or null location leaves the field blank; otherwise the location is shown after
        // a fixed icon prefix.
        if (TextUtils.isEmpty(diff.getLocation())){
            mBinding.location.setText("");
        }else{
            mBinding.location.setText("\uD83D\uDDC4" + diff.getLocation());
        }
        // submit reads this text back as the product id, so this field is the source of the prodId
        // that is sent.
        mBinding.productNo.setText(diff.getId());
        mBinding.productArea.setText(diff.getArea());

        //vendor and prod name
        mBinding.vendorName.setText(diff.getFactory());
        // Name and spec are joined with two spaces; string concatenation renders a null part as
        // the text "null".
        mBinding.productName.setText(diff.getName() + "  " + diff.getSpec());
        mBinding.productUnit.setText(diff.getUnit());

        if (mTask.isShowCortBatchBtn()){
            mBinding.addCortBatch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            KeyboardUtil.close(mBinding.rcv, this);
            finish();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * OnClickSendListener call back
     */
    @Override
    public void onClickSend() {
        // Hands the currently focused view to the adapter before validation reads the adapter's
        // data.
        mBatchAdapter.saveFocused(getCurrentFocus());

        // A non-empty result names a batch that has no quantity; the clerk sees a long toast
        // naming it, and nothing is sent.
        String err = mBatchAdapter.findUnfilledBatchNo();
        if (!TextUtils.isEmpty(err)){
            Toast.makeText(this, String.format("批号%s未填写数量", err),Toast.LENGTH_LONG).show();
            return;
        }
        // The list stays disabled while sending; only onSubmitFailed enables it again, because
        // success finishes the activity.
        mBinding.rcv.setEnabled(false);

        Map<String,Double> batches = mBatchAdapter.prepareSend();

        // An empty map is still submitted when the product has batches, which sends an item with
        // an empty batch list; only a product with no batches at all is refused with a dialog.
        if (!batches.isEmpty()){
            //PUT to central
            submit(batches);
        }else{
            if (mProdDiff.getBatches() != null && !mProdDiff.getBatches().isEmpty()){
                submit(batches);
            }else{
                AlertDialog alert = new AlertDialog.Builder(this)
                        .setMessage("缺乏批号数据，不能提交。")
                        .create();
                alert.show();
            }
        }
    }

    void submit(Map<String,Double> batches){
        // The executor is Global's user id, and the product is the number shown on screen, not
        // mProdDiff's id directly.
        InventoryExecutionItem output = new InventoryExecutionItem();
        output.setExecutorId(Global.getUserId(this));
        output.setChildTaskId(mChildTask.getId());

        output.setProdId(mBinding.productNo.getText().toString());
        output.setBatchStock(null);
        List<ProductBatchStock> batchStocks = new ArrayList<>();
        output.setBatchStock(batchStocks);
        // Each map entry becomes one ProductBatchStock; for example {A1=3.0, B2=0.0} gives two
        // stocks with those quantities, in the map's key order.
        for (String b : batches.keySet()){
            ProductBatchStock batchStock = new ProductBatchStock();
            batchStock.setBatchNo(b);
            batchStock.setQuantity(batches.get(b));
            batchStocks.add(batchStock);
        }
        //HTTP
        mBinding.rcv.setEnabled(false);
        // The request runs on AsyncTask's background thread, and the response is delivered to
        // onPostExecute on the main thread.
        new SubmitStockAsyncTask().execute(output);
    }


    /**
     * A non-static inner class, so onPostExecute can call the activity's methods; it holds a
     * reference to the activity while the request runs.
     */
    @SuppressLint("StaticFieldLeak")
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... params) {
            CentralService centralService = CentralService.getInstance();
            ResponseEntity<String> response = centralService.putProductStock(params[0]);
            return response;
        }
        protected void onPostExecute(ResponseEntity<String> response) {
            // The response is dropped if the activity is finishing or destroyed, so no dialog or
            // result is produced for a closing window.
            if (StoreShift_SecondRunModifyBatchNoActivity.this.isFinishing() || StoreShift_SecondRunModifyBatchNoActivity.this.isDestroyed()){
                return;
            }
            if (response.isSuccess()){
                onSubmitOk();
            } else{
                onSubmitFailed(response);
            }
        }
    }

    /**
     * Shows the server's error message, enables the list again so the clerk can edit and resend,
     * and calls drawBack on the adapter before redrawing it.
     */
    void onSubmitFailed(ResponseEntity<String> response){
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle("提交复盘库存失败")
                .setMessage(response.getErrorMsg())
                .create();
        alert.show();
        mBinding.rcv.setEnabled(true);

        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
    }

    void onSubmitOk(){
        // Returns the product as JSON under "Product"; this is the same object whose batch list
        // the adapter was given.
        setResult(Activity.RESULT_OK, mOutput.putExtra("Product", JSON.toJSONString(mProdDiff)));
        finish();
    }

}
