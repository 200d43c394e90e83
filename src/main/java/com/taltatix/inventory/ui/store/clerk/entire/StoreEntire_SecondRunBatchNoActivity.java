/*
 * Shows one second-run product at a time with its batch rows, and sends the quantities entered per
 * batch. queryNext clears the form and asks takeSecondRunProduct for the next product;
 * onQueryNextResp then binds that product and its batches to StoreInventoryBatchNoAdapter2.
 * queryNext runs shortly after onCreate, after each successful submit, and after
 * StoreEntire_SecondRunAddActivity returns RESULT_OK. The adapter's send button calls onClickSend,
 * which validates and collects the quantities, and submit posts them through putProductStock.
 * Success loops back to queryNext, while failure restores the adapter for editing. mProduct,
 * mBatchAdapter and the list's enabled flag are the state shared across these steps.
 */
package com.taltatix.inventory.ui.store.clerk.entire;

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

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreEntireSecondRunBatchNoBinding;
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
 * 盘点-复盘-批号
 */
public class StoreEntire_SecondRunBatchNoActivity extends AppCompatActivity
        implements StoreInventoryBatchNoTailViewHolder.OnClickSendListener {
    private static final String TAG = "StoreEntire_SecondRunBatchNoActivity";


    // -------- view ---------------------------------
    ActivityStoreEntireSecondRunBatchNoBinding mBinding;
    /**
     * Created once in initListView and reused for every product; onQueryNextResp replaces its
     * mData and mProdId each time.
     */
    StoreInventoryBatchNoAdapter2 mBatchAdapter;

    // -------- data ---------------------------------
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;
    /**
     * Product from the latest takeSecondRunProduct response, or null when none was returned.
     * submit falls back on its batches.
     */
    SecondRunProductDetail mProduct;

    // -------- temp --------------------------------
    Handler mHandler = new Handler();
    ProgressDialog mProgressDialog = null;


    // ==============================  life cycle =====================================================


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreEntireSecondRunBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);
        initViews();

        // Posted with a 10 ms delay, so the first query runs on the main thread after onCreate has
        // returned.
        mHandler.postDelayed(this::queryNext, 10);
    }

    // ============================== view =====================================================

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        initListView();

        // The first-run columns are shown only when the task asks for them, and initListView
        // passes the same flag to the adapter so the headers and rows match.
        if (mTask.isShowFirstNum()) {
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);
        }
        // Only the click listener is set here. The button becomes visible in updateForm once a
        // product is loaded, and resetForm hides it again.
        if (mTask.isShowCortBatchBtn()) {
            mBinding.addCortBatch.setOnClickListener(v -> mBatchAdapter.addCortBatchNo());
        }
    }

    void initListView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is not attached to the list until the first query response arrives.
        mBatchAdapter = new StoreInventoryBatchNoAdapter2(this, mTask.isBlind(), true, mChildTask.getTaskId());
        mBatchAdapter.setShowFirstNum(mTask.isShowFirstNum());
        // The adapter's send button reports back through onClickSend.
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
     * Null or empty text hides table2, so the first-run executor row appears only when the
     * response names someone.
     */
    void updateFirstRunExecutors(String text) {
        if (!TextUtils.isEmpty(text)) {
            mBinding.table2.setVisibility(View.VISIBLE);
            mBinding.firstRunExecutors.setText(text);
        } else {
            mBinding.table2.setVisibility(View.GONE);
            mBinding.firstRunExecutors.setText("");
        }
    }


    /**
     * Scrolls to the top and sets mProduct. It does not load batch rows; onQueryNextResp does that
     * after this call.
     */
    void updateForm(SecondRunProductDetail product) {
        mBinding.scrollView.scrollTo(0, 0);
        mProduct = product;

        if (product != null) {

            if (TextUtils.isEmpty(product.getLocation())) {
                mBinding.location.setText("");
            } else {
                mBinding.location.setText("🗄" + product.getLocation());
            }

            mBinding.productNo.setText(product.getId());
            mBinding.productArea.setText(product.getArea());
            mBinding.vendorName.setText(product.getFactory());
            mBinding.productName.setText(product.getName() + "  " + product.getSpec());
            mBinding.productUnit.setText(product.getUnit());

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

        // Also empties the adapter and redraws it, so batch rows from the previous product never
        // remain under a blank header.
        mBatchAdapter.reset();
        mBatchAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_entire_second_run_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            KeyboardUtil.close(mBinding.rcv, this);
            finish();
            return true;
        } else if (id == R.id.add) {
            clickAdd();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Source-only int constants for startActivityForResult. AddItem marks results coming from the
     * add activity.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {RequestCode.AddItem})
    private @interface RequestCode {
        int AddItem = 1;
    }


    void clickAdd() {
        Intent intent = new Intent(this, StoreEntire_SecondRunAddActivity.class);
        startActivityForResult(intent, RequestCode.AddItem);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.AddItem) {
            // Only RESULT_OK with data triggers a new query; a cancel keeps the current product.
            // The new query resets the form, so any quantities not yet sent are discarded.
            if (resultCode == RESULT_OK && data != null) {
                queryNext();
            }
        }
    }


    @Override
    public void onClickSend() {
        // Commits the value in the focused field first, so the quantity typed last is included in
        // validation and sending.
        mBatchAdapter.saveFocused(getCurrentFocus());

        // A non-empty result names a batch with no quantity. The toast "批号%s未填写数量" reports that
        // batch number, and nothing is sent.
        String batch = mBatchAdapter.findUnfilledBatchNo();

        if (!TextUtils.isEmpty(batch)) {
            Toast.makeText(this, String.format("批号%s未填写数量", batch), Toast.LENGTH_LONG).show();
        } else {
            // The list is disabled while quantities are collected and sent, to block edits in
            // between.
            mBinding.rcv.setEnabled(false);

            // prepareSend maps batch number to quantity. An empty map shows "缺乏批号数据，不能提交。",
            // re-enables the list and puts focus back into input.
            Map<String, Double> filled = mBatchAdapter.prepareSend();
            if (!filled.isEmpty()) {
                submit(filled);
            } else {
                new AlertDialog.Builder(this).setMessage("缺乏批号数据，不能提交。").create().show();
                mBinding.rcv.setEnabled(true);
                mBatchAdapter.readyForInput();
            }
        }
    }

    /**
     * The product id is read from the productNo text, which updateForm set from mProduct.getId().
     */
    void submit(Map<String, Double> filled) {
        InventoryExecutionItem execution = new InventoryExecutionItem();
        execution.setExecutorId(Global.getUserId(this));
        execution.setChildTaskId(mChildTask.getId());
        execution.setProdId(mBinding.productNo.getText().toString());

        List<ProductBatchStock> batches = new ArrayList<>();
        execution.setBatchStock(batches);

        // One ProductBatchStock is added per map entry, in the map's own iteration order.
        for (String key : filled.keySet()) {
            ProductBatchStock stock = new ProductBatchStock();
            stock.setBatchNo(key);
            stock.setQuantity(filled.get(key));
            batches.add(stock);
        }

        // Only when the map gave no entries are the product's own batches sent with their existing
        // quantities. If the product has no batches either, the list stays empty.
        if (batches.isEmpty() && mProduct.getBatches() != null) {
            for (ProductBatchNoStockDiff b : mProduct.getBatches()) {
                ProductBatchStock stock = new ProductBatchStock();
                stock.setBatchNo(b.getBatchNo());
                stock.setQuantity(b.getQuantity());
                batches.add(stock);
            }
        }

        mBinding.rcv.setEnabled(false);
        new SubmitStockAsyncTask().execute(execution);
    }

    /**
     * Posts the execution off the main thread. The result is ignored if the activity is finishing
     * or destroyed.
     */
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... prms) {
            return CentralService.getInstance().putProductStock(prms[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if (StoreEntire_SecondRunBatchNoActivity.this.isFinishing() || StoreEntire_SecondRunBatchNoActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(resp);
            }
        }
    }

    /**
     * drawBack undoes the adapter's prepared send state and the list is re-enabled, so the user
     * can correct the input and send again without re-fetching the product.
     */
    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog
                .Builder(this)
                .setTitle("提交复盘库存失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();

        mBinding.rcv.setEnabled(true);
        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
        mBatchAdapter.readyForInput();
    }

    /**
     * RESULT_OK is set as soon as one product is submitted, so the caller sees success even if the
     * user leaves before the next product loads.
     */
    void onSubmitOk() {
        setResult(RESULT_OK);
        mBinding.scrollView.scrollTo(0, 0);
        mBinding.rcv.setEnabled(true);
        updateFirstRunExecutors(null);
        resetForm();
        queryNext();
    }


    // ========================= query next =================================================================

    void queryNext() {
        // A new dialog is created only if none is showing.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        // Clears the executor row and the form before the request, so the previous product's data
        // isn't visible while loading.
        updateFirstRunExecutors(null);
        resetForm();

        CreateTaskParams params = new CreateTaskParams();
        // Global.getUser must return a user, because its id, user name and real name all go into
        // the request.
        UserModel user = Global.getUser(this);
        params.setCreatorId(user.getUserId());
        params.setUserName(user.getUserName());
        params.setRealName(user.getName());
        params.setTaskId(Global.getStoreTaskNo(this)
        );
        new QueryNextProductAsyncTask().execute(params);
    }


    /**
     * Calls takeSecondRunProduct off the main thread. The result is dropped if the activity is
     * finishing or destroyed.
     */
    private class QueryNextProductAsyncTask extends AsyncTask<CreateTaskParams, Void, ResponseEntity<SecondRunProductDetail>> {
        @Override
        protected ResponseEntity<SecondRunProductDetail> doInBackground(CreateTaskParams... prms) {
            return CentralService.getInstance().takeSecondRunProduct(prms[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<SecondRunProductDetail> resp) {
            if (StoreEntire_SecondRunBatchNoActivity.this.isFinishing() || StoreEntire_SecondRunBatchNoActivity.this.isDestroyed()) {
                return;
            }
            onQueryNextResp(resp);
        }
    }


    /**
     * Binds only when the response succeeded and carries data. A failure, or a success with null
     * data, clears everything and shows the error message, cut to 500 characters, in the
     * product-name field.
     */
    void onQueryNextResp(ResponseEntity<SecondRunProductDetail> resp) {
        dismissProgress();
        mBinding.scrollView.scrollTo(0, 0);

        if (resp.isSuccess() && resp.getData() != null) {
            updateForm(resp.getData());
            updateFirstRunExecutors(resp.getData().getFirstRunExecutors());

            // The adapter is reset before mData is replaced, and mData comes from mProduct, which
            // updateForm just set. setAdapter runs on every response, which also attaches the
            // adapter the first time.
            mBatchAdapter.reset();
            mBatchAdapter.mData = mProduct.getBatches();
            mBatchAdapter.mProdId = mProduct.getId();
            mBinding.rcv.setAdapter(mBatchAdapter);
            mBatchAdapter.notifyDataSetChanged();
            // Lets the adapter move input focus into the batch rows for the new product.
            mBatchAdapter.readyForInput();
        } else {
            updateForm(null);
            updateFirstRunExecutors(null);
            mBatchAdapter.reset();
            mBatchAdapter.mProdId = null;
            mBinding.rcv.setAdapter(mBatchAdapter);
            // mWillFocus is cleared so no batch field takes focus; the product-name field, which
            // shows the message, takes it instead.
            mBatchAdapter.mWillFocus = null;
            mBatchAdapter.notifyDataSetChanged();

            mBinding.productName.setText(StringUtil.truncate(resp.getErrorMsg(), 500));
            mBinding.productName.requestFocus();
        }
    }


}
