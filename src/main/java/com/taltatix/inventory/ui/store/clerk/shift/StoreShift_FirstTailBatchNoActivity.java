/*
 * Lets a clerk count one product by batch number: each row of a StoreInventoryBatchNoAdapter holds
 * a batch quantity, and sending posts all of them in one request to the central service. onCreate
 * decodes the product from the "Product" extra, loads task and child task from Global, builds the
 * adapter in initViews and then fills it with the product's batches. The adapter calls back
 * onClickSend. onClickSend checks for rows without a quantity, collects batch-to-quantity pairs
 * and runs an AsyncTask. Success finishes with RESULT_OK and no data; failure shows an error and
 * calls drawBack on the adapter.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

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
import com.taltatix.inventory.databinding.ActivityStoreShiftFirstTailBatchNoBinding;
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

public class StoreShift_FirstTailBatchNoActivity extends AppCompatActivity implements StoreInventoryBatchNoTailViewHolder.OnClickSendListener{
  private static final String TAG = "StoreShift_FirstTailBatchNoActivity";

  static Intent newIntent(Context context, TaskProductInfo processedData, int position, int pageIndex, int pageSize, int total) {
    return new Intent(context, StoreShift_FirstTailBatchNoActivity.class)
        .putExtra("Product", JSON.toJSONString(processedData))
        .putExtra("position", position)
        .putExtra("pageIndex",pageIndex)
        .putExtra("pageSize", pageSize)
        .putExtra("total", total);
  }

  static TaskProductInfo getProcessedData(Intent intent) {
    return JSON.parseObject(intent.getStringExtra("Product"), TaskProductInfo.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mProduct = JSON.parseObject(getIntent().getStringExtra("Product"), TaskProductInfo.class);
    mBinding = ActivityStoreShiftFirstTailBatchNoBinding.inflate(getLayoutInflater());
    setContentView(mBinding.getRoot());
    mTask =  Global.getStoreTask(this);
    mChildTask = Global.getStoreChildTask(this);
    initViews();
    updateForm(mProduct);
    // The adapter is created inside initViews, so this reset must come after it; mProdId is set
    // before updateWith loads the batches.
    mBatchAdapter.reset();
    mBatchAdapter.mProdId = mProduct.getId();
    mBinding.rcv.setAdapter(mBatchAdapter);
    mBatchAdapter.updateWith(mProduct.getBatches());
    mBatchAdapter.readyForInput();
  }

  ActivityStoreShiftFirstTailBatchNoBinding mBinding;
  StoreInventoryTaskBasicModel mTask = null;
  StoreChildTask mChildTask = null;
  ProgressDialog mProgressDialog = null;

  void initViews() {
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    initListView();
    // The listener is attached here, and the button made visible in updateForm, only when the task
    // enables it; otherwise addCortBatch keeps its layout state.
    if (mTask.isShowCortBatchBtn()) {
      mBinding.addCortBatch.setOnClickListener(btn -> mBatchAdapter.addCortBatchNo());
    }
  }

  void initListView() {
    mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
    // The adapter receives the blind flag, a fixed true and the child task's task id, so mTask and
    // mChildTask must already be loaded.
    mBatchAdapter = new StoreInventoryBatchNoAdapter(this, mTask.isBlind(), true, mChildTask.getTaskId());
    mBatchAdapter.mOnClickSendListener = this;
  }

  void dismissProgress() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
    mProgressDialog = null;
  }

  StoreInventoryBatchNoAdapter mBatchAdapter;
  TaskProductInfo mProduct;

  /**
   * Takes PosProductInfo, so the TaskProductInfo passed from onCreate is its subtype; no stock or
   * quantity field is set here, as the counts live in the adapter rows.
   */
  void updateForm(PosProductInfo item) {
    if (item == null) {
      return;
    }
    if (TextUtils.isEmpty(item.getLocation())) {
      mBinding.location.setText("");
    } else {
      mBinding.location.setText("\uD83D\uDDC4" + item.getLocation());
    }
    mBinding.productNo.setText(item.getId());
    mBinding.productArea.setText(item.getArea());
    mBinding.vendorName.setText(item.getFactory());

    mBinding.productName.setText(item.getName()+"  "+item.getSpec());

    mBinding.productUnit.setText(item.getUnit());

    if (mTask.isShowCortBatchBtn()) {
      mBinding.addCortBatch.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onClickSend() {
    // The focused view is handed to the adapter before any check, so the row being edited takes
    // part in the unfilled check and in prepareSend.
    mBatchAdapter.saveFocused(getCurrentFocus());
    // A non-empty result names a batch without a quantity; a toast shows it and nothing is sent,
    // with the list still enabled.
    String emptyBatchNo = mBatchAdapter.findUnfilledBatchNo();
    if (!TextUtils.isEmpty(emptyBatchNo)) {
      Toast.makeText(this, String.format("批号%s未填写数量", emptyBatchNo), Toast.LENGTH_LONG).show();
      return;
    }
    mBinding.rcv.setEnabled(false);

    Map<String, Double> batchStock = mBatchAdapter.prepareSend();

    // With no collected quantities and no existing batch stock on the product, an alert says batch
    // data is missing and nothing is sent; with existing batch stock, an empty map is sent as an
    // empty batch list.
    if (!batchStock.isEmpty()) {
      submit(batchStock);
    }
    else {
      // An empty submission is only allowed when the product already has batch stock
      if (mProduct.getBatchStock() == null || mProduct.getBatchStock().isEmpty()) {
        new AlertDialog.Builder(this).setMessage("缺乏批号数据，不能提交。").create().show();
        return;
      }
      submit(batchStock);
    }
  }

  void submit(Map<String, Double> batchStock) {
    InventoryExecutionItem executionItem = new InventoryExecutionItem();
    executionItem.setExecutorId(Global.getUserId(this));
    executionItem.setChildTaskId(mChildTask.getId());
    executionItem.setProdId(mBinding.productNo.getText().toString());
    List<ProductBatchStock> batchStockList = new ArrayList<>();
    executionItem.setBatchStock(batchStockList );
    // Each map entry becomes one ProductBatchStock, in the map's iteration order, flagged with the
    // adapter's isCortBatchNo result; for example {"A1": 3.0} yields one entry with batch A1 and
    // quantity 3.0.
    for (String batch : batchStock.keySet()) {
      ProductBatchStock productBatchStock = new ProductBatchStock();
      productBatchStock.setBatchNo(batch);
      productBatchStock.setQuantity(batchStock.get(batch));
      productBatchStock.setIsCortBatch(mBatchAdapter.isCortBatchNo(batch));
      batchStockList.add(productBatchStock);
    }

    mBinding.rcv.setEnabled(false);
    new SubmitStockAsyncTask().execute(executionItem);
  }

  void onSubmitFailed(ResponseEntity<String> response) {
    new AlertDialog.Builder(this).setTitle("提交初盘商品库存失败").setMessage(response.getErrorMsg()).create().show();
    mBinding.rcv.setEnabled(true);
    // drawBack is called on the adapter and notifyDataSetChanged then redraws every row, with the
    // list re-enabled for another attempt.
    mBatchAdapter.drawBack();
    mBatchAdapter.notifyDataSetChanged();
  }

  void onSubmitOk() {
    mBinding.rcv.setEnabled(true);
    // The result carries no product data, unlike the single-quantity screen, so the caller learns
    // only that the send succeeded.
    setResult(RESULT_OK);
    KeyboardUtil.close(mBinding.rcv, this);
    finish();
  }

  /**
   * The network call runs in doInBackground, and the response is handled on the main thread in
   * onPostExecute, where it picks the success or failure path.
   */
  private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

    @Override
    protected ResponseEntity<String> doInBackground(InventoryExecutionItem... entities) {
      return CentralService.getInstance().putProductStock(entities[0]);
    }

    @Override
    protected void onPostExecute(ResponseEntity<String> response) {
      if (response.isSuccess()) {
        onSubmitOk();
      }
      else {
        onSubmitFailed(response);
      }
    }
  }

}
