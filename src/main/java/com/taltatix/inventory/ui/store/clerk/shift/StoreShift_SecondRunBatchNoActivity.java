/*
 * Walks a clerk through the second-run count one product at a time for the current store task.
 * queryNext asks the central service for the next product. onQueryNextResp shows its details,
 * first-run executors and batch rows in StoreInventoryBatchNoAdapter2, or puts the server message
 * in the product name when nothing comes back. When the adapter's send action fires, onClickSend
 * stops if the adapter reports a batch without a quantity. Otherwise it collects batch-to-quantity
 * pairs, and submit posts them with the child task id. Success clears the form and fetches the
 * next product; failure hands the rows back to the adapter for editing. The add menu item opens
 * StoreShift_SecondRunAddActivity, and a successful add triggers another queryNext.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreShiftSecondRunBatchNoBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.ProductBatchNoStockDiff;
import com.taltatix.inventory.model.ProductBatchStock;
import com.taltatix.inventory.model.SecondRunProductDetail;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.CreateTaskParams;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventoryBatchNoAdapter2;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventoryBatchNoTailViewHolder;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registered as the adapter's send listener in initListView, so the adapter's tail row drives
 * onClickSend.
 */
public class StoreShift_SecondRunBatchNoActivity extends AppCompatActivity
                    implements StoreInventoryBatchNoTailViewHolder.OnClickSendListener {

    static final private String TAG = "StoreShift_SecondRunBatchNoActivity";

    /**
     * Source-only holder for request codes; AddItem is the code matched in onActivityResult.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface RequestCode {
        int AddItem = 1;
    }

    ActivityStoreShiftSecondRunBatchNoBinding mBinding;
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;

    /**
     * Created on the thread that builds the activity, so delayed posts run on its looper; used
     * only to delay the first query.
     */
    Handler mHandler = new Handler();
    ProgressDialog mProgressDialog = null;

    /**
     * Product currently being counted; its batches are the adapter's data, and it is null when the
     * last query returned nothing.
     */
    SecondRunProductDetail mProduct;
    StoreInventoryBatchNoAdapter2 mBatchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreShiftSecondRunBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();
        // Posting with a 10 ms delay makes the first query start after onCreate has returned
        // rather than inside it.
        mHandler.postDelayed(this::queryNext, 10);
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        initListView();

        // The diff and first-run quantity columns appear only when the task shows first-run
        // numbers; the adapter receives the same flag in initListView.
        if(mTask.isShowFirstNum()) {
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);
        }

        if(mTask.isShowCortBatchBtn()) {
            // The click handler is attached only when the task flag is set; the button's
            // visibility is toggled separately in updateForm and resetForm.
            mBinding.addCortBatch.setOnClickListener(v -> mBatchAdapter.addCortBatchNo());
        }
    }

    void initListView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with the task's blind flag and the child task's task id. It is
        // attached to the RecyclerView only in onQueryNextResp, after the first response.
        mBatchAdapter = new StoreInventoryBatchNoAdapter2(this, mTask.isBlind(),
                true, mChildTask.getTaskId());
        mBatchAdapter.setShowFirstNum(mTask.isShowFirstNum());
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
        KeyboardUtil.close(mBinding.rcv, this);
        super.onDestroy();
    }

    /**
     * An empty or null string hides the whole executors table rather than showing a blank row.
     */
    void updateFirstRunExecutors(String executors) {
        if(!TextUtils.isEmpty(executors)) {
            mBinding.table2.setVisibility(View.VISIBLE);
            mBinding.firstRunExecutors.setText(executors);
        } else {
            mBinding.table2.setVisibility(View.GONE);
            mBinding.firstRunExecutors.setText("");
        }
    }

    void updateForm(SecondRunProductDetail product) {
        // Each new product starts scrolled to the top.
        mBinding.scrollView.scrollTo(0, 0);
        mProduct = product;

        if(product != null) {
            if(TextUtils.isEmpty(product.getLocation())) {
                mBinding.location.setText("");
            } else {
                mBinding.location.setText("\uD83D\uDDC4" + product.getLocation());
            }
            mBinding.productNo.setText(product.getId());
            mBinding.productArea.setText(product.getArea());
            mBinding.vendorName.setText(product.getFactory());
            mBinding.productName.setText(product.getName() + "  " + product.getSpec());
            mBinding.productUnit.setText(product.getUnit());

            // The cort batch button shows only for a loaded product on a task that allows it;
            // resetForm hides it again.
            if(mTask.isShowCortBatchBtn()) {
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

        // Clearing the adapter as well removes the previous product's batch rows while the next
        // query runs.
        mBinding.addCortBatch.setVisibility(View.GONE);

        mBatchAdapter.reset();
        mBatchAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_shift_second_run_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();

        if(id == android.R.id.home) {
            KeyboardUtil.close(mBinding.rcv, this);
            finish();
            return true;
        } else if(id == R.id.add) {
            clickAdd();
        }

        return super.onOptionsItemSelected(item);
    }

    void clickAdd() {
        // The result comes back through onActivityResult with RequestCode.AddItem.
        startActivityForResult(new Intent(this, StoreShift_SecondRunAddActivity.class), RequestCode.AddItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requires RESULT_OK and a non-null data intent, which the add screen supplies on success;
        // the next product is then fetched.
        if(requestCode == RequestCode.AddItem && resultCode == RESULT_OK && data != null) {
            queryNext();
        }
    }

    @Override
    public void onClickSend() {
        // The focused view is handed to the adapter before it is asked for unfilled batches and
        // the send map.
        mBatchAdapter.saveFocused(getCurrentFocus());
        String empty = mBatchAdapter.findUnfilledBatchNo();
        // A non-empty return names a batch with no quantity; a long toast shows it and nothing is
        // sent.
        if(!TextUtils.isEmpty(empty)) {
            Toast.makeText(this, String.format("批号%s未填写数量", empty), Toast.LENGTH_LONG).show();
            return ;
        }

        // The list is disabled while sending. The empty-map branch below re-enables it, and so do
        // the submit callbacks.
        mBinding.rcv.setEnabled(false);

        Map<String, Double> batches = mBatchAdapter.prepareSend();
        if(!batches.isEmpty()) {
            submit(batches);
        } else {
            mBinding.rcv.setEnabled(true);
            mBatchAdapter.readyForInput();
            new AlertDialog.Builder(this)
                    .setMessage("缺乏批号数据，不能提交。")
                    .create().show();
        }
    }

    /**
     * Builds one InventoryExecutionItem for the shown product. The product id is read back from
     * the productNo text set by updateForm. Each map entry becomes one ProductBatchStock, e.g.
     * {"A1": 3.0, "B2": 0.0} gives two entries.
     */
    void submit(Map<String, Double> batches) {
        InventoryExecutionItem params = new InventoryExecutionItem();
        params.setExecutorId(Global.getUserId(this));
        params.setChildTaskId(mChildTask.getId());
        params.setProdId(mBinding.productNo.getText().toString());
        final List<ProductBatchStock> batchStocks = new ArrayList<>();
        params.setBatchStock(batchStocks);

        for(String key: batches.keySet()) {
            ProductBatchStock model = new ProductBatchStock();
            model.setBatchNo(key);
            model.setQuantity(batches.get(key));

            batchStocks.add(model);
        }

        // If the map produced no entries and the product has a batch list, each of its batches is
        // sent with its own quantity instead.
        if(batchStocks.isEmpty() && mProduct.getBatches() != null) {
            for(ProductBatchNoStockDiff b: mProduct.getBatches()) {
                ProductBatchStock model = new ProductBatchStock();
                model.setBatchNo(b.getBatchNo());
                model.setQuantity(b.getQuantity());

                batchStocks.add(model);
            }
        }

        mBinding.rcv.setEnabled(false);
        new SubmitStockAsyncTask().execute(params);
    }

    /**
     * Shows the failure dialog with the server's message, re-enables the list and calls the
     * adapter's drawBack before refreshing and returning it to input mode.
     */
    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setTitle("提交复盘库存失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        mBinding.rcv.setEnabled(true);

        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
        mBatchAdapter.readyForInput();
    }

    void onSubmitOk() {
        // Setting RESULT_OK here tells the opening screen, once this one finishes, that at least
        // one product was submitted.
        setResult(RESULT_OK);
        mBinding.scrollView.scrollTo(0, 0);
        mBinding.rcv.setEnabled(true);

        updateFirstRunExecutors(null);
        resetForm();
        queryNext();
    }

    /**
     * Reuses a showing progress dialog. The request carries the current user's id, user name and
     * real name with the store task number.
     */
    void queryNext() {
        if(mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        updateFirstRunExecutors(null);
        resetForm();

        CreateTaskParams param = new CreateTaskParams();
        UserModel user = Global.getUser(this);
        param.setCreatorId(user.getUserId());
        param.setUserName(user.getUserName());
        param.setRealName(user.getName());
        param.setTaskId(Global.getStoreTaskNo(this));

        new QueryNextProductAsyncTask().execute(param);
    }

    void onQueryNextResp(ResponseEntity<SecondRunProductDetail> resp) {
        dismissProgress();
        mBinding.scrollView.scrollTo(0, 0);

        // Only a successful response carrying data loads a product; any other outcome clears the
        // screen and shows the message.
        if(resp.isSuccess() && resp.getData() != null) {
            updateForm(resp.getData());
            updateFirstRunExecutors(resp.getData().getFirstRunExecutors());

            // The adapter is reset before it receives the new batches and product id, so no state
            // carries over from the previous product.
            mBatchAdapter.reset();
            mBatchAdapter.mData = mProduct.getBatches();
            mBatchAdapter.mProdId = mProduct.getId();
            mBinding.rcv.setAdapter(mBatchAdapter);
            mBatchAdapter.notifyDataSetChanged();
            mBatchAdapter.readyForInput();
        } else {
            updateForm(null);
            updateFirstRunExecutors(null);

            mBatchAdapter.reset();
            mBatchAdapter.mProdId = null;
            mBinding.rcv.setAdapter(mBatchAdapter);
            // Clearing mWillFocus keeps the adapter from focusing a row while no product is
            // loaded; focus moves to the message in the product name instead.
            mBatchAdapter.mWillFocus = null;
            mBatchAdapter.notifyDataSetChanged();
            // The error text is passed through StringUtil.truncate with a limit of 500 before
            // display.
            mBinding.productName.setText(StringUtil.truncate(resp.getErrorMsg(), 500));
            mBinding.productName.requestFocus();
        }
    }

    /**
     * Fetches the next product off the main thread and ignores the result if the activity is
     * finishing or destroyed.
     */
    private class QueryNextProductAsyncTask extends AsyncTask<CreateTaskParams, Void, ResponseEntity<SecondRunProductDetail>> {

        @Override
        protected ResponseEntity<SecondRunProductDetail> doInBackground(CreateTaskParams... models) {
            return CentralService.getInstance().takeSecondRunProduct(models[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<SecondRunProductDetail> productResponseEntity) {
            if(StoreShift_SecondRunBatchNoActivity.this.isFinishing() || StoreShift_SecondRunBatchNoActivity.this.isDestroyed()) {
                return;
            }
            onQueryNextResp(productResponseEntity);
        }
    }

    /**
     * Posts the counted stock off the main thread, ignores late results after teardown, and routes
     * by isSuccess to onSubmitOk or onSubmitFailed.
     */
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... models) {
            return CentralService.getInstance().putProductStock(models[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> stringResponseEntity) {
            if(StoreShift_SecondRunBatchNoActivity.this.isFinishing() || StoreShift_SecondRunBatchNoActivity.this.isDestroyed()) {
                return;
            }
            if(stringResponseEntity.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(stringResponseEntity);
            }
        }
    }
}
