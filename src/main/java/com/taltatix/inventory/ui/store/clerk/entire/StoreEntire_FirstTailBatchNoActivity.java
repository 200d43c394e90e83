/*
 * Records the first-round count for one product batch by batch. StoreInventoryBatchNoAdapter shows
 * a row per batch and calls back onClickSend when a row asks to send. The send path first refuses
 * if any batch lacks a quantity. It then gathers batch numbers with their quantities, converts
 * them to ProductBatchStock entries flagged by the adapter, and posts them through an AsyncTask.
 * Success returns RESULT_OK and finishes. Failure shows the error, re-enables the list and has the
 * adapter call drawBack before redrawing. onCreate relies on initViews having created the adapter
 * before it is reset and filled.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.databinding.ActivityStoreEntireFirstTailBatchNoBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.PosProductInfo;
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
 * 超市盘点 @盘点员  第一轮盘点 整件
 */
public class StoreEntire_FirstTailBatchNoActivity extends AppCompatActivity
        implements StoreInventoryBatchNoTailViewHolder.OnClickSendListener {
    private static final String TAG = "StoreEntire_FirstTailBatchNoActivity";
    ActivityStoreEntireFirstTailBatchNoBinding mBinding; // 界面绑定
    StoreInventoryTaskBasicModel mTask = null; // 上下文 任务
    StoreChildTask mChildTask = null; // 上下文 盘点批次
    ProgressDialog mProgressDialog = null; // 等待通知进度

    TaskProductInfo mProduct; // 业务数据 商品信息
    StoreInventoryBatchNoAdapter mBatchAdapter; // 集合视图
    boolean willPrepareNext = false; // 是否准备下一个商品

    /**
     * 开启页面的意图
     */
    static Intent newIntent(Context ctx, TaskProductInfo prod, int pos, int pageIndex, int pageSize, int total) {
        // Builds the same extras as the single-quantity page, with the product stored as JSON
        // under "Product".
        return new Intent(ctx, StoreEntire_FirstTailBatchNoActivity.class)
                .putExtra("Product", JSON.toJSONString(prod))
                .putExtra("position", pos)
                .putExtra("pageIndex", pageIndex)
                .putExtra("pageSize", pageSize)
                .putExtra("total", total);
    }

    /**
     * 结果回调处理 获得业务数据
     */
    static TaskProductInfo getProcessedData(Intent data) {
        return JSON.parseObject(data.getStringExtra("Product"), TaskProductInfo.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 数据
        Intent intent = getIntent();
        mProduct = JSON.parseObject(intent.getStringExtra("Product"), TaskProductInfo.class);
        // 视图
        this.mBinding = ActivityStoreEntireFirstTailBatchNoBinding.inflate(getLayoutInflater());
        setContentView(this.mBinding.getRoot());
        // 任务
        this.mTask = Global.getStoreTask(this);
        // The task must be present here, because initViews and initListView read its flags and the
        // child task id without null checks.
        this.mChildTask = Global.getStoreChildTask(this);
        // 表单
        initViews();
        updateForm(mProduct);
        // 产品面板  批次数量
        mBatchAdapter.reset();
        mBatchAdapter.mProdId = mProduct.getId();
        mBinding.rcv.setAdapter(mBatchAdapter); // 更新面板
        mBatchAdapter.updateWith(mProduct.getBatches());
        // 输入焦点
        mBatchAdapter.readyForInput();
    }


    void initViews() {
        // 工具栏
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // 批次面板
        initListView();
        // 加新批
        if (this.mTask.isShowCortBatchBtn()) {
            // The add-batch listener is registered only when the task enables that button, and
            // updateForm shows the button under the same condition.
            this.mBinding.addCortBatch.setOnClickListener(v -> {
                mBatchAdapter.addCortBatchNo();
            });
        }
    }

    void initListView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the blind flag, so quantities can be hidden the same way the
        // single-quantity page hides them.
        mBatchAdapter = new StoreInventoryBatchNoAdapter(this, mTask.isBlind(), true, this.mChildTask.getTaskId());
        // Makes this activity the receiver of the adapter's send clicks.
        mBatchAdapter.mOnClickSendListener = this;
    }

    /**
     * 关闭进度条
     */
    void dismissProgress() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    /**
     * 更新面板
     */
    void updateForm(PosProductInfo product) {
        // A null product leaves the header fields unchanged.
        if (product == null) return;
        // 视图
        if (TextUtils.isEmpty(product.getLocation()))
            this.mBinding.location.setText("");
        else
            this.mBinding.location.setText("\uD83D\uDDC4" + product.getLocation());
        this.mBinding.productNo.setText(product.getId());
        this.mBinding.productArea.setText(product.getArea());
        this.mBinding.vendorName.setText(product.getFactory());
        this.mBinding.productName.setText(product.getName() + "  " + product.getSpec());
        this.mBinding.productUnit.setText(product.getUnit());

        // 加新批
        if (this.mTask.isShowCortBatchBtn()) {
            // The button is only ever made visible here, so when the flag is off it keeps whatever
            // visibility the layout gives it.
            this.mBinding.addCortBatch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标题栏
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 准备提交
     */
    @Override
    public void onClickSend() {
        // 保存焦点
        mBatchAdapter.saveFocused(getCurrentFocus());
        // 未全部完成
        String batchNo = mBatchAdapter.findUnfilledBatchNo();
        // Only the first unfilled batch number is reported, and nothing is sent until every batch
        // has a quantity.
        if (!TextUtils.isEmpty(batchNo)) {
            Toast.makeText(this, String.format("批号%s未填写数量", batchNo), Toast.LENGTH_LONG).show();
            return;
        }
        // 通知
        this.mBinding.rcv.setEnabled(false); // 界面禁用
        // 提交 批次用量
        Map<String, Double> submitList = mBatchAdapter.prepareSend();
        if (!submitList.isEmpty()) {
            submit(submitList);
        }
        // 无批次用量但商品已有批次库存  直接提交
        else if (mProduct.getBatchStock() != null && !mProduct.getBatchStock().isEmpty()) {
            submit(submitList);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("缺乏批号数据，不能提交。")
                    .create()
                    .show();
        }
    }

    /**
     * 提交服务器  异步
     *
     * @param batchStock 批次用量
     */
    void submit(Map<String, Double> batchStock) {
        InventoryExecutionItem _ret = new InventoryExecutionItem();
        _ret.setExecutorId(Global.getUserId(this)); // 盘点员
        _ret.setChildTaskId(this.mChildTask.getId()); // 上下文批次
        _ret.setProdId(this.mBinding.productNo.getText().toString()); // 产品编号
        // 提交 批次数量
        List<ProductBatchStock> batchStockList = new ArrayList<>();
        _ret.setBatchStock(batchStockList);
        ProductBatchStock batchStockItem;
        // Each map entry becomes one ProductBatchStock. The adapter decides whether the batch
        // number is one added through the add-batch button, and list order follows the map's key
        // iteration.
        for (String batchNo : batchStock.keySet()) {
            batchStockItem = new ProductBatchStock();
            batchStockItem.setBatchNo(batchNo);
            batchStockItem.setQuantity(batchStock.get(batchNo));
            batchStockItem.setIsCortBatch(mBatchAdapter.isCortBatchNo(batchNo));
            batchStockList.add(batchStockItem);
        }

        // 通知
        this.mBinding.rcv.setEnabled(false);

        // 提交服务器
        SubmitStockAsyncTask submitStockAsyncTask = new SubmitStockAsyncTask();
        submitStockAsyncTask.execute(_ret);
    }

    /**
     * 提交失败
     */
    void onSubmitFailed(ResponseEntity<String> response) {
        new AlertDialog.Builder(this)
                .setTitle("提交初盘商品库存失败")
                .setMessage(response.getErrorMsg())
                .create()
                .show();
        this.mBinding.rcv.setEnabled(true);
        // drawBack lets the adapter undo its send preparation, and notifyDataSetChanged redraws
        // every row afterwards.
        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
    }

    /**
     * 提交成功 退出
     */
    void onSubmitOk() {
        this.mBinding.rcv.setEnabled(true);
        // Only a result code is set here. No data intent is attached, unlike the single-quantity
        // page.
        setResult(Activity.RESULT_OK);
        KeyboardUtil.close(this.mBinding.rcv, this);
        finish();
    }

    /**
     * 异步提交库存量
     */
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
            // Runs off the main thread and sends only the first item passed to execute.
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> response) {
            // Runs on the main thread and picks the success or failure handler from
            // response.isSuccess().
            if (response.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(response);
            }
        }

    }

}
