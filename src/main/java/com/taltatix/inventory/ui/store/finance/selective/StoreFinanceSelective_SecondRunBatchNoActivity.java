/*
 * Screen for the second counting pass, one product at a time, with quantities entered per batch
 * number. queryNext asks the central service for the next product on a background task.
 * onQueryNextResp fills the header fields and binds that product's batches to the shared batch
 * adapter. The adapter's send button calls onClickSend, which validates the input and submits it
 * through submit. A successful submit resets the form and fetches the next product, and a failed
 * one gives the input back for editing. mTask and mChildTask come from Global in onCreate and are
 * read by the other methods.
 */
package com.taltatix.inventory.ui.store.finance.selective;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreFinanceSelectiveSecondRunBatchNoBinding;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The adapter calls back into onClickSend when the user taps its send control. mProduct always
 * holds the product currently on screen, or null when there is none.
 */
public class StoreFinanceSelective_SecondRunBatchNoActivity extends AppCompatActivity implements StoreInventoryBatchNoTailViewHolder.OnClickSendListener {
    private static final String TAG = "StoreFinanceSelective_SecondRunBatchNoActivity";
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;

    /**
     * Created on the main thread, so callbacks posted to it run on the UI thread.
     */
    Handler mHandler = new Handler();
    StoreInventoryBatchNoAdapter2 mBatchAdapter;

    SecondRunProductDetail mProduct;

    ActivityStoreFinanceSelectiveSecondRunBatchNoBinding mBinding;

    ProgressDialog mProgressDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreFinanceSelectiveSecondRunBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Both task objects must be non-null, because initViews and initListView read them
        // directly.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);
        initViews();
        // Posting the first fetch runs it after onCreate returns, once the binding and adapter
        // exist, since resetForm inside queryNext uses mBatchAdapter.
        mHandler.postDelayed(this::queryNext, 10);
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        initListView();
        // These columns and the extra-batch listener are only switched on here and never turned
        // off, so the flags are assumed fixed for the activity's lifetime.
        if (mTask.isShowFirstNum()) {
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);
        }
        if (mTask.isShowCortBatchBtn()) {
            mBinding.addCortBatch.setOnClickListener(v -> mBatchAdapter.addCortBatchNo());
        }
    }

    void initListView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is only built here; it is attached to the RecyclerView in onQueryNextResp
        // each time a response arrives.
        mBatchAdapter = new StoreInventoryBatchNoAdapter2(this, mTask.isBlind(), true, mChildTask.getTaskId());
        mBatchAdapter.setShowFirstNum(mTask.isShowFirstNum());
        mBatchAdapter.mOnClickSendListener = this;
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Clearing the field lets queryNext open a fresh dialog on its next call.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.rcv, this);
        super.onDestroy();
    }

    void updateFirstRunExecutors(String firstRunExecutors) {
        // A null or empty string hides the whole executors table rather than showing an empty row.
        if (!TextUtils.isEmpty(firstRunExecutors)) {
            mBinding.table2.setVisibility(View.VISIBLE);
            mBinding.firstRunExecutors.setText(firstRunExecutors);
        } else {
            mBinding.table2.setVisibility(View.GONE);
            mBinding.firstRunExecutors.setText("");
        }

    }

    void updateForm(SecondRunProductDetail productDetail) {
        mBinding.scrollView.scrollTo(0, 0);
        // Stored before the null check, so a null detail also clears mProduct.
        this.mProduct = productDetail;
        if (productDetail != null) {
            if (TextUtils.isEmpty(productDetail.getLocation())) {
                mBinding.location.setText("");
            } else {
                mBinding.location.setText("\uD83D\uDDC4" + productDetail.getLocation());
            }
            // productNo doubles as the source of the product id that submit sends, so it must hold
            // the id of the product being counted.
            mBinding.productNo.setText(productDetail.getId());
            mBinding.productArea.setText(productDetail.getArea());
            mBinding.vendorName.setText(productDetail.getFactory());
            mBinding.productName.setText(productDetail.getName() + "  " + productDetail.getSpec());
            mBinding.productUnit.setText(productDetail.getUnit());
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
        // The extra-batch button is hidden on every reset and shown again only by updateForm when
        // the task allows it.
        mBinding.addCortBatch.setVisibility(View.GONE);
        mBatchAdapter.reset();
        mBatchAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_finance_selective_second_run_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            KeyboardUtil.close(mBinding.rcv, this);
            finish();
            return true;
        }
        // Skip does not return early, so the event still reaches the superclass.
        if (id == R.id.skip) {
            clickSkip();
        }
        return super.onOptionsItemSelected(item);
    }

    void clickSkip() {
        // Moves to the next product without sending anything for the current one.
        queryNext();
    }

    @Override
    public void onClickSend() {
        // Stores the value of the field being edited into the adapter first, so the check below
        // and prepareSend see the latest entry.
        mBatchAdapter.saveFocused(getCurrentFocus());
        String unfilledBatchNo = mBatchAdapter.findUnfilledBatchNo();
        if (!TextUtils.isEmpty(unfilledBatchNo)) {
            Toast.makeText(this, String.format("批号%s未填写数量", unfilledBatchNo), Toast.LENGTH_LONG).show();
        } else {
            // The list is locked before preparing the data; when there is nothing to send it is
            // unlocked again and input resumes.
            mBinding.rcv.setEnabled(false);
            Map<String, Double> batchNums = mBatchAdapter.prepareSend();
            if (!batchNums.isEmpty()) {
                submit(batchNums);
            } else {
                mBinding.rcv.setEnabled(true);
                mBatchAdapter.readyForInput();
                new AlertDialog.Builder(this)
                        .setMessage("缺乏批号数据，不能提交。")
                        .create().show();
            }
        }
    }

    void submit(Map<String, Double> batchNums) {
        InventoryExecutionItem executionItem = new InventoryExecutionItem();
        executionItem.setExecutorId(Global.getUserId(this));

        executionItem.setChildTaskId(mChildTask.getId());

        // Reads the id back from the header text, which updateForm filled from the current
        // product.
        executionItem.setProdId(mBinding.productNo.getText().toString());
        List<ProductBatchStock> batchStockList = new ArrayList<>();
        executionItem.setBatchStock(batchStockList);
        // Each entry of the map becomes one batch row; for example {"A1": 3.0, "B2": 0.0} gives
        // two rows with those numbers, in the map's key iteration order.
        for (String batchNumber : batchNums.keySet()) {
            ProductBatchStock stock = new ProductBatchStock();
            stock.setBatchNo(batchNumber);
            stock.setQuantity(batchNums.get(batchNumber));
            batchStockList.add(stock);
        }

        // Nothing entered: fall back to the product's own batch quantities
        if (batchStockList.isEmpty() && mProduct.getBatches() != null) {
            for (ProductBatchNoStockDiff batchNoStockDiff : mProduct.getBatches()) {
                ProductBatchStock stock = new ProductBatchStock();
                stock.setBatchNo(batchNoStockDiff.getBatchNo());
                stock.setQuantity(batchNoStockDiff.getQuantity());
                batchStockList.add(stock);
            }
        }

        // Keeps the list locked while the request is in flight; onSubmitOk or onSubmitFailed
        // unlocks it.
        mBinding.rcv.setEnabled(false);
        new SubmitStockAsyncTask().execute(executionItem);
    }

    void onSubmitFailed(ResponseEntity<String> entity) {
        new AlertDialog.Builder(this)
                .setTitle("提交复盘库存失败")
                .setMessage(entity.getErrorMsg()).create().show();
        mBinding.rcv.setEnabled(true);
        // The adapter is asked to undo the prepared send and redraw, then input resumes.
        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
        mBatchAdapter.readyForInput();
    }

    void onSubmitOk() {
        // Tells the calling screen that at least one count was stored.
        setResult(RESULT_OK);
        mBinding.scrollView.scrollTo(0, 0);
        mBinding.rcv.setEnabled(true);
        updateFirstRunExecutors(null);
        resetForm();
        queryNext();
    }

    void queryNext() {
        // A dialog is opened only if none is showing, so a repeated skip does not stack dialogs,
        // though each call still starts its own request.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        updateFirstRunExecutors(null);
        resetForm();

        CreateTaskParams taskParams = new CreateTaskParams();
        UserModel userModel = Global.getUser(this);
        // The request carries the logged-in user and the store task number, so the server can
        // choose that user's next product for that task.
        taskParams.setCreatorId(userModel.getUserId());
        taskParams.setUserName(userModel.getUserName());
        taskParams.setRealName(userModel.getName());
        taskParams.setTaskId(Global.getStoreTaskNo(this));
        new QueryNextProductAsyncTask().execute(taskParams);

    }

    void onQueryNextResp(ResponseEntity<SecondRunProductDetail> entity) {
        dismissProgress();
        mBinding.scrollView.scrollTo(0, 0);
        if (entity.isSuccess() && entity.getData() != null) {
            updateForm(entity.getData());
            updateFirstRunExecutors(entity.getData().getFirstRunExecutors());
            mBatchAdapter.reset();
            // The adapter reads the new product's batch list and id, and is attached again so the
            // new data is shown.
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
            // With no product, nothing in the list should take focus; the server's error text, cut
            // to 500 characters, goes in the name field and gets focus.
            mBatchAdapter.mWillFocus = null;
            mBatchAdapter.notifyDataSetChanged();
            mBinding.productName.setText(StringUtil.truncate(entity.getErrorMsg(), 500));
            mBinding.productName.requestFocus();
        }
    }

    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
            // Runs off the main thread and sends only the first item passed to execute.
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> entity) {
            // Results that arrive after the screen is closing are dropped, so no dialog is shown
            // and no view is changed on a dead activity.
            if (StoreFinanceSelective_SecondRunBatchNoActivity.this.isFinishing() || StoreFinanceSelective_SecondRunBatchNoActivity.this.isDestroyed()) {
                return;
            }
            if (entity.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(entity);
            }
        }
    }

    private class QueryNextProductAsyncTask extends AsyncTask<CreateTaskParams, Void, ResponseEntity<SecondRunProductDetail>> {

        @Override
        protected ResponseEntity<SecondRunProductDetail> doInBackground(CreateTaskParams... createTaskParams) {
            // Asks the central service to hand out the next second-pass product for the task in
            // the parameters.
            return CentralService.getInstance().takeSecondRunProduct(createTaskParams[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<SecondRunProductDetail> entity) {
            if (StoreFinanceSelective_SecondRunBatchNoActivity.this.isFinishing() || StoreFinanceSelective_SecondRunBatchNoActivity.this.isDestroyed()) {
                return;
            }
            onQueryNextResp(entity);
        }
    }
}
