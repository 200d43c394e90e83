/*
 * Looks up one product of the current store inventory task by scan or typed code, like the
 * single-quantity screen, but counts it per batch. A successful search hands the product's batch
 * stock list and id to StoreInventoryBatchNoAdapter, shown in a RecyclerView, where each batch
 * gets a quantity. The adapter's send row calls onClickSend, which keeps the focused entry,
 * refuses to submit while any batch lacks a quantity, and turns the adapter's batch-to-quantity
 * map into ProductBatchStock records sent by SubmitStockAsyncTask. A failed submit returns the
 * adapter to draft through drawBack; a successful one resets adapter and form and returns focus to
 * the search box.
 */
package com.taltatix.inventory.ui.store.clerk.partial;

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
import com.taltatix.inventory.databinding.ActivityStorePartialFirstScanBatchNoBinding;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StorePartial_FirstScanBatchNoActivity extends AppCompatActivity implements View.OnClickListener, StoreInventoryBatchNoTailViewHolder.OnClickSendListener {

    private static final String TAG = StorePartial_FirstScanBatchNoActivity.class.getSimpleName();

    /**
     * Read from Global in onCreate; mTask sets blind display and whether extra batches may be
     * added, and mChildTask supplies the ids for the adapter and the submission.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;

    ActivityStorePartialFirstScanBatchNoBinding mBinding;

    ProgressDialog mProgressDialog = null;

    // ---------------------------------------------------------------------------------------------
    // 本页面逻辑

    // 主商品基本信息
    // 主商品批号列表
    // 提交

    // 被搜索（查询、选择）的商品
    TaskProductInfo mProduct;

    // 当前需要展示的批号，要（重新）显示
    StoreInventoryBatchNoAdapter mBatchAdapter;


    // 界面建立，只做少量处理
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);

        mBinding = ActivityStorePartialFirstScanBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();

        // The adapter is created here, after initViews; the add-batch listener reads mBatchAdapter
        // only when clicked, so this order works, but resetForm needs it to exist.
        initListView();
    }


    // activity  view
    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.searchButton.setOnClickListener(this);

        StoreScanEditHelper.init(mBinding.searchEdit, (s, isOk) -> {
            if (isOk) {
                search(s);
            }
        });

        // The add-batch listener is attached only when the task allows it; updateForm and
        // resetForm switch the button's visibility.
        if (mTask.isShowCortBatchBtn()) {
            mBinding.addCortBatch.setOnClickListener(v -> {
                mBatchAdapter.addCortBatchNo();
            });
        }
    }

    // list  view
    void initListView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets the blind flag, a fixed true and the child task's task id; it is
        // attached to rcv only after a successful search.
        mBatchAdapter = new StoreInventoryBatchNoAdapter(this, mTask.isBlind(), true, mChildTask.getTaskId());
        // Makes this activity the target of the send row, which leads to onClickSend.
        mBatchAdapter.mOnClickSendListener = this;
    }

    // activity  view
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    // activity  view
    @Override
    protected void onDestroy() {
        dismissProgress();
        // The keyboard is closed through the list, since the batch quantity inputs live inside it.
        KeyboardUtil.close(mBinding.rcv, this);
        super.onDestroy();
    }

    // 查询结果填入界面
    // activity  view
    void updateForm(TaskProductInfo inProduct) {
        // 窗口滚到最上方，首页
        mBinding.scrollView.scrollTo(0, 0);


        mProduct = inProduct;
        if (mProduct != null) {
            mBinding.searchEdit.setText("");

            if (TextUtils.isEmpty(mProduct.getLocation())) {
                mBinding.location.setText("");
            } else {
                mBinding.location.setText("🗄" + mProduct.getLocation());
            }

            mBinding.productNo.setText(mProduct.getId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());

            mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());

            // Shown only for a loaded product when the task allows it; resetForm hides it again.
            if (mTask.isShowCortBatchBtn()) {
                mBinding.addCortBatch.setVisibility(View.VISIBLE);
            }

        } else {

            resetForm();
        }

    }

    // activity  view
    void resetForm() {

        // Clears the product fields, hides the add button and empties the adapter; runs before
        // every query and after every successful submit.
        mBinding.location.setText("");
        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");

        mBinding.productName.setText("");
        mBinding.productUnit.setText("");

        // 隐藏++
        mBinding.addCortBatch.setVisibility(View.GONE);

        // 重置批号列表
        mBatchAdapter.reset();
        // A full refresh, since reset may change every row.
        mBatchAdapter.notifyDataSetChanged();
    }

    // activity  event
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:


                // Only the search box keyboard is closed here; the keyboard of the batch inputs is
                // closed in onDestroy.
                if(mBinding.searchEdit.hasFocus()) {
                    KeyboardUtil.close(mBinding.searchEdit, this);
                }

                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // activity  event  button
    @Override
    public void onClick(View view) {
        // Only the search button is registered with this listener.
        if (view == mBinding.searchButton) {
            clickSearch();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 处理查询
    // activity  event  button<查询>点击事件
    void clickSearch() {
        // Trimmed; a code rejected by Codes.isValidProdIdOrCode is reported and not queried.
        String code = mBinding.searchEdit.getText().toString().trim();
        if (Codes.isValidProdIdOrCode(code)) {
            search(code);
        } else {
            StoreScanEditHelper.onNotSupported(mBinding.searchEdit);
        }
    }

    // activity  event  搜索动作触发
    void search(String code) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(StorePartial_FirstScanBatchNoActivity.this, R.string.message_refreshing);
        }
        // The adapter is emptied before the request, so no batch of the previous product can be
        // sent while loading.
        resetForm();
        new QueryProductAsyncTask().execute(Global.getStoreTaskNo(this), code);
    }

    // activity  event  搜索结果返回处理
    void onRespSearch(ResponseEntity<TaskProductInfo> resp) {
        // Dismissed first on both outcomes.
        dismissProgress();
        if (resp.isSuccess()) {

            updateForm(resp.getData());

            // 搜到数据之后，才能打开批号列表。

            // 清空、初始化一些状态
            mBatchAdapter.reset();

            // 放入新数据
            mBatchAdapter.mData = resp.getData().getBatchStock();
            // The new batch data and product id replace the emptied state; setAdapter runs on
            // every successful search, attaching the same adapter instance each time.
            mBatchAdapter.mProdId = resp.getData().getId();

            mBinding.rcv.setAdapter(mBatchAdapter);
            mBatchAdapter.notifyDataSetChanged();

            // 开门接受盘点
            mBatchAdapter.readyForInput();

        } else {
            updateForm(null);
            // 把出错故障显示在 [名称] 处
            String errMsg = mBinding.searchEdit.getText().toString();
            // Error text is the code still in the search box, a line break and the server message
            // cut to 500 characters.
            mBinding.productName.setText(errMsg + "\r\n" + StringUtil.truncate(resp.getErrorMsg(), 500));
            StoreScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 处理提交

    // activity  event  点击批号列表上的<提交>按钮
    @Override
    public void onClickSend() {

        // 浏览一遍，把当前获得了焦点的输入框，找出来，保留住数据
        mBatchAdapter.saveFocused(getCurrentFocus());

        // 1、需要所有批号项都填写了数量，否则不能提交。进行必填数据检查，并提示
        String filledBatchNo = mBatchAdapter.findUnfilledBatchNo();
        // A non-empty result is the batch number still lacking a quantity; the toast names it,
        // nothing is sent and the list stays enabled.
        if (!TextUtils.isEmpty(filledBatchNo)) {
            Toast.makeText(this, String.format("批号%s未填写数量", filledBatchNo), Toast.LENGTH_LONG).show();

            return;
        } // 批号数量填完了，可以提交了

        // The list is disabled before the values are collected, so entries cannot change during
        // the send.
        mBinding.rcv.setEnabled(false);

        // Map from batch number to quantity; an empty map means nothing to send, and a dialog says
        // so.
        Map<String, Double> batchStocks = mBatchAdapter.prepareSend();
        if (!batchStocks.isEmpty()) {
            submit(batchStocks);
        } else {
            // 弹出提示，不能提交
            new AlertDialog.Builder(StorePartial_FirstScanBatchNoActivity.this)
                    .setMessage("缺乏批号数据，不能提交。")
                    .create().show();
        }

    }

    /**
     * Example: a map of "A01" to 5.0 and "A02" to 0.0 becomes two ProductBatchStock entries, each
     * also flagged through isCortBatchNo; their order follows the map's key iteration. The product
     * id comes from the productNo view set by updateForm.
     */
    void submit(Map<String, Double> batchStocks) {
        InventoryExecutionItem item = new InventoryExecutionItem();
        item.setExecutorId(Global.getUserId(this));
        item.setChildTaskId(mChildTask.getId());

        item.setProdId(mBinding.productNo.getText().toString());
        List<ProductBatchStock> batchStockList = new ArrayList<>();
        // The list is attached before it is filled; the same object is filled below.
        item.setBatchStock(batchStockList);
        Iterator<String> iter = batchStocks.keySet().iterator();
        while (iter.hasNext()) {
            String batchNo = iter.next();
            ProductBatchStock batchStock = new ProductBatchStock();
            batchStock.setBatchNo(batchNo);
            batchStock.setQuantity(batchStocks.get(batchNo));
            batchStock.setIsCortBatch(mBatchAdapter.isCortBatchNo(batchNo));
            batchStockList.add(batchStock);
        }

        // Disabled again here, so the list is also locked when submit is reached without
        // onClickSend.
        mBinding.rcv.setEnabled(false);

        new SubmitStockAsyncTask().execute(item);
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        String hint = "提交初盘商品库存失败";

        new AlertDialog.Builder(StorePartial_FirstScanBatchNoActivity.this)
                .setTitle(hint)
                .setMessage(resp.getErrorMsg())
                .create().show();

        // The list is re-enabled, drawBack returns the batches to draft, and a full refresh and
        // readyForInput let the user resume editing.
        mBinding.rcv.setEnabled(true);

        // 提交失败的批号，需要返回草稿态
        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged(); // 重新显示

        // 把焦点赋予最后编辑的
        mBatchAdapter.readyForInput();
    }

    void onSubmitOk() {

        // 界面滚到最上方，首页
        mBinding.scrollView.scrollTo(0, 0);

        // Re-enabled after success as well, because resetForm below empties the adapter before the
        // next product is searched.
        mBinding.rcv.setEnabled(true);

        // No data intent is set; any success leaves RESULT_OK, and no failure path undoes it.
        setResult(RESULT_OK);

        // 扫码 清空，商品清空
        mBinding.searchEdit.setText("");
        resetForm();
        mBinding.searchEdit.requestFocus();

        KeyboardUtil.open(this, mBinding.searchEdit);
    }


    // ---------------------------------------------------------------------------------------------
    // 事件。可能是查询商品；也可能是提交库存。

    // 查询商品库存
    private class QueryProductAsyncTask extends AsyncTask<String, Void, ResponseEntity<TaskProductInfo>> {
        @Override
        protected ResponseEntity<TaskProductInfo> doInBackground(String... taskAndBarcode) {
            // Runs on a background thread with the task number and the scanned code, read by index
            // in that order.
            return CentralService.getInstance().queryProduct(taskAndBarcode[0], taskAndBarcode[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<TaskProductInfo> resp) {
            // Skips all UI work when the response arrives after the activity has closed.
            if (StorePartial_FirstScanBatchNoActivity.this.isFinishing() || StorePartial_FirstScanBatchNoActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(resp);
        }
    }

    // 提交商品初盘库存
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... stocks) {
            // Only the first argument is sent; submit always passes exactly one item.
            return CentralService.getInstance().putProductStock(stocks[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if (StorePartial_FirstScanBatchNoActivity.this.isFinishing() || StorePartial_FirstScanBatchNoActivity.this.isDestroyed()) {
                return;
            }
            // Success clears everything for the next product; failure keeps the batches for a
            // retry.
            if (resp.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(resp);
            }
        }
    }
}
