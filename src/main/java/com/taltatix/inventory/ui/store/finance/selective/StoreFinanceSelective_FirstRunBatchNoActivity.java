/*
 * Walks the user through the work set's products one at a time, collecting a quantity for each
 * batch in a list adapter and sending each product's counts to the central service. The work set
 * comes from the static hand-off in StoreFinanceSelective_FirstRunWorkSet, or from the instance
 * kept across a configuration change, and mPosition indexes its mWorkingProducts list. A send from
 * the adapter's tail row checks and collects the batch map, then submit builds an
 * InventoryExecutionItem and a background task posts it. On success the product is removed and
 * next() loads the one now at the same index, wrapping to the start; once the list is empty the
 * activity finishes.
 */
package com.taltatix.inventory.ui.store.finance.selective;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.taltatix.inventory.databinding.ActivityStoreFinanceSelectiveFirstRunBatchNoBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.ProductBatchStock;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventoryBatchNoAdapter;
import com.taltatix.inventory.ui.store.clerk.common.StoreInventoryBatchNoTailViewHolder;
import com.taltatix.inventory.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the tail holder's send listener so that the send button inside the batch list calls
 * onClickSend here.
 */
public class StoreFinanceSelective_FirstRunBatchNoActivity
        extends AppCompatActivity implements View.OnClickListener, StoreInventoryBatchNoTailViewHolder.OnClickSendListener {
    private static final String TAG = "StoreFinanceSelective_FirstRunBatchNoActivity";

    ActivityStoreFinanceSelectiveFirstRunBatchNoBinding mBinding;
    StoreInventoryBatchNoAdapter mBatchAdapter;

    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;

    TaskProductInfo mProduct;   //  待初始化的商品
    List<TaskProductInfo> mProducts;    //  待初始化的商品列表

    /**
     * getInput() clears the static slot, so setInput() must be called before each launch;
     * otherwise mWorkSet is null and onCreate falls back to the retained work set or finishes.
     */
    StoreFinanceSelective_FirstRunWorkSet mWorkSet = StoreFinanceSelective_FirstRunWorkSet.getInput();

    int mTotalList = 0;
    int mPageSize = 10;
    int mPageIndex = -1;
    /**
     * Index into mProducts of the product on screen; skip and a successful submit move it, and it
     * is saved in the instance state.
     */
    int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreFinanceSelectiveFirstRunBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The returned object is whatever onRetainCustomNonConfigurationInstance below handed back
        // before the recreation.
        if (mWorkSet == null)
            mWorkSet = (StoreFinanceSelective_FirstRunWorkSet) getLastCustomNonConfigurationInstance();
        if (mWorkSet == null) {
            finish();
            return;
        }

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);
        mProducts = mWorkSet.mWorkingProducts;

        // A key missing from the launching intent reads as 0.
        mPageIndex = getIntent().getIntExtra("Paging_Index", 0);
        mPageSize = getIntent().getIntExtra("Paging_Page_Size", 0);
        mTotalList = getIntent().getIntExtra("PagingTotal", 0);
        // A saved position takes precedence over the launch extra, so after recreation the user
        // stays on the product they had reached rather than the one first opened.
        mPosition = savedInstanceState != null
                ? savedInstanceState.getInt("Paging_Position", 0)
                : getIntent().getIntExtra("Paging_Position", 0);
        // mPosition must be a valid index into mProducts; an empty list or an out-of-range
        // position throws here.
        mProduct = mProducts.get(mPosition);

        initViews();
        initListView();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mWorkSet;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Paging_Position", mPosition);
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        if (mTask.isShowCortBatchBtn())
            mBinding.addCortBatch.setOnClickListener(view -> mBatchAdapter.addCortBatchNo());

        updateForm(mProduct);
    }

    void initListView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBatchAdapter = new StoreInventoryBatchNoAdapter(this,
                mTask.isBlind(), true, mChildTask.getTaskId());
        // Routes the tail row's send button to onClickSend.
        mBatchAdapter.mOnClickSendListener = this;
        mBatchAdapter.mProdId = mProduct.getId();
        mBatchAdapter.mWillFocus = null;
        mBinding.rcv.setAdapter(mBatchAdapter);
        // Fills the rows with the current product's batches.
        mBatchAdapter.updateWith(mProduct.getBatches());
    }

    ProgressDialog mProgressDialog = null;

    void dismissProgress() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    //------------------------------------------------------------------------------------
    //                                  表单
    //------------------------------------------------------------------------------------

    void updateForm(TaskProductInfo product) {
        // Scrolls back to the top so a newly loaded product starts at its header; the location
        // gets a symbol prefix only when it is non-empty.
        mBinding.scrollView.scrollTo(0, 0);
        mProduct = product;
        if (mProduct != null) {
            if (TextUtils.isEmpty(mProduct.getLocation()))
                mBinding.location.setText("");
            else
                mBinding.location.setText("\uD83D\uDDC4" + mProduct.getLocation());
            mBinding.productNo.setText(mProduct.getId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            // Name and spec are joined by two spaces, e.g. "Aspirin" and "100mg" give "Aspirin
            // 100mg".
            mBinding.productName.setText(String.format("%s  %s", mProduct.getName(), mProduct.getSpec()));
            mBinding.productUnit.setText(mProduct.getUnit());
            // Shown under the same condition that wired its click listener in initViews.
            if (mTask.isShowCortBatchBtn())
                mBinding.addCortBatch.setVisibility(View.VISIBLE);
        } else
            resetForm();
    }

    /**
     * Clears the header, hides the extra-batch button and resets and redraws the adapter so no
     * rows of the submitted product remain.
     */
    void resetForm() {
        mBinding.location.setText("");
        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");
        mBinding.productName.setText("");
        mBinding.productUnit.setText("");
        mBinding.addCortBatch.setVisibility(View.GONE);
        mBatchAdapter.reset();
        mBatchAdapter.notifyDataSetChanged();
    }

    //------------------------------------------------------------------------------------
    //                                  菜单
    //------------------------------------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_finance_selective_first_run_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            KeyboardUtil.close(mBinding.rcv, this);
            finish();
            return true;
        } else if (id == R.id.skip) {
            clickSkip();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void clickSkip() {
        // Skipping leaves the product in the list; next() wraps to index 0 past the end, so
        // skipped products come round again.
        mPosition++;
        next();
    }

    //------------------------------------------------------------------------------------
    //                                  提交
    //------------------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onClickSend() {
        // Hands the focused view to the adapter before the check, so the field being edited is
        // taken into account.
        mBatchAdapter.saveFocused(getCurrentFocus());
        String unfilled = mBatchAdapter.findUnfilledBatchNo();
        // A batch returned by findUnfilledBatchNo blocks sending and is named in a long toast.
        if (!TextUtils.isEmpty(unfilled)) {
            Toast.makeText(this, String.format("批号%s未填写数量", unfilled), Toast.LENGTH_LONG).show();
            return;
        }

        mBinding.rcv.setEnabled(false);
        // The map goes from batch number to quantity; an empty map sends nothing and only shows a
        // dialog.
        Map<String, Double> data = mBatchAdapter.prepareSend();
        if (!data.isEmpty())
            submit(data);
        else
            new AlertDialog.Builder(this)
                    .setMessage("缺乏批号数据，不能提交。")
                    .create().show();
    }

    void submit(Map<String, Double> data) {
        InventoryExecutionItem item = new InventoryExecutionItem();
        item.setExecutorId(Global.getUserId(this));
        item.setChildTaskId(mChildTask.getId());
        // Read from the form field that updateForm filled with mProduct's id.
        item.setProdId(mBinding.productNo.getText().toString());
        List<ProductBatchStock> stocks = new ArrayList<>();
        item.setBatchStock(stocks);
        // Each entry becomes one ProductBatchStock, e.g. {"B01": 3.0} gives batch B01 with
        // quantity 3, flagged by isCortBatchNo if the adapter added that batch.
        for (String key : data.keySet()) {
            ProductBatchStock stock = new ProductBatchStock();
            stock.setBatchNo(key);
            stock.setQuantity(data.get(key).doubleValue());
            stock.setIsCortBatch(mBatchAdapter.isCortBatchNo(key));
            stocks.add(stock);
        }

        mBinding.rcv.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
            // Runs the network call off the main thread for the single item passed to execute.
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> results) {
            // Success is handled even while finishing; the failure dialog is shown only while the
            // activity is still live.
            if (results.isSuccess())
                onSubmitOk();
            else if (!isFinishing() && !isDestroyed())
                onSubmitFailed(results);
        }
    }

    /**
     * Shows the server's error text, then re-enables the list and calls drawBack and readyForInput
     * on the adapter so the user can correct and resend.
     */
    void onSubmitFailed(ResponseEntity<String> result) {
        new AlertDialog.Builder(this)
                .setTitle("提交初盘商品库存失败")
                .setMessage(result.getErrorMsg())
                .create().show();
        mBinding.rcv.setEnabled(true);
        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
        mBatchAdapter.readyForInput();
    }

    /**
     * Carries no extras; RESULT_OK tells the caller that at least one product was submitted.
     */
    Intent mOutput = new Intent();

    void onSubmitOk() {
        mBinding.scrollView.scrollTo(0, 0);
        mBinding.rcv.setEnabled(true);
        setResult(RESULT_OK, mOutput);
        resetForm();
        // Removing at mPosition shifts later products down, so the index now names the next one;
        // e.g. with [A,B,C] at 1, B goes and 1 is C, while at 2, C goes, 2 ≥ size 2 and next()
        // wraps to A. The list belongs to the work set, so removals survive a configuration change
        // through the kept instance.
        mProducts.remove(mPosition);
        next();
    }

    boolean next() {
        // Past the end, wrap to the first product, unless nothing is left, in which case finish
        // and report false.
        if (mPosition >= mProducts.size()) {
            if (mProducts.isEmpty()) {
                finish();
                return false;
            } else
                mPosition = 0;
        }
        mBinding.scrollView.scrollTo(0, 0);
        mProduct = mProducts.get(mPosition);
        // Clears the previous product's rows before the header and new batches are loaded.
        mBatchAdapter.reset();
        updateForm(mProduct);
        mBatchAdapter.mProdId = mProduct.getId();
        mBatchAdapter.mWillFocus = null;
        mBatchAdapter.updateWith(mProduct.getBatches());
        mBatchAdapter.readyForInput();
        return true;
    }
}
