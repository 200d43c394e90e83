/*
 * Batch-number variant of the first-count scan screen: a product is found by scanning or typing
 * its id or code, then the counted quantities are entered per batch in a list. search runs
 * QueryProductAsyncTask; onRespSearch fills the header and loads the product's batch stock into
 * StoreInventoryBatchNoAdapter. The adapter's tail row calls onClickSend, which checks the rows,
 * collects a map from batch number to quantity and passes it to submit. submit builds one
 * ProductBatchStock per entry and runs SubmitStockAsyncTask; onSubmitOk resets the screen for the
 * next scan, and onSubmitFailed calls the adapter's drawBack. The adapter, the task and the child
 * task are shared by all of these steps.
 */
package com.taltatix.inventory.ui.store.clerk.entire;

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
import com.taltatix.inventory.databinding.ActivityStoreEntireFirstScanBatchNoBinding;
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
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The tail-row listener interface is how the batch list asks this activity to submit.
 */
public class StoreEntire_FirstScanBatchNoActivity extends AppCompatActivity implements View.OnClickListener,
        StoreInventoryBatchNoTailViewHolder.OnClickSendListener {
    private static final String TAG = StoreEntire_FirstScanBatchNoActivity.class.getSimpleName();
    ActivityStoreEntireFirstScanBatchNoBinding mBinding;
    /**
     * Created in initListView but set on the RecyclerView only after the first successful search;
     * resetForm uses it, so it must exist before any search.
     */
    StoreInventoryBatchNoAdapter mBatchAdapter;
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;
    ProgressDialog mProgressDialog = null;
    TaskProductInfo mProduct;

    // 控件初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.initNoTitleBar(this);
        mBinding = ActivityStoreEntireFirstScanBatchNoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();
        // Must run during onCreate, since resetForm and onRespSearch call the adapter without a
        // null check.
        initListView();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.searchButton.setOnClickListener(this);
        StoreScanEditHelper.init(mBinding.searchEdit, (barcode, isReady) -> {
            if (isReady) {
                search(barcode);
            }
        });
        // The extra-batch button is wired only when the task flag is set; updateForm and resetForm
        // toggle its visibility.
        if (mTask.isShowCortBatchBtn()) {
            mBinding.addCortBatch.setOnClickListener(v -> mBatchAdapter.addCortBatchNo());
        }
    }

    void initListView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBatchAdapter = new StoreInventoryBatchNoAdapter(this, mTask.isBlind(), true, mChildTask.getTaskId());
        // The adapter reports the tail row's send click back to onClickSend.
        mBatchAdapter.mOnClickSendListener = this;
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    // 收起所有键盘
    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.rcv, this);
        super.onDestroy();
    }

    void updateForm(TaskProductInfo info) {
        // Scrolls back to the top so the product header of the new result is visible.
        mBinding.scrollView.scrollTo(0, 0);
        this.mProduct = info;
        if (info != null) {
            mBinding.searchEdit.setText("");
            if (TextUtils.isEmpty(info.getLocation())) {
                mBinding.location.setText("");
            } else {
                mBinding.location.setText("🗄" + info.getLocation());
            }
            mBinding.productNo.setText(info.getId());
            mBinding.productArea.setText(info.getArea());
            mBinding.vendorName.setText(info.getFactory());
            mBinding.productName.setText(info.getName() + "  " + info.getSpec());
            mBinding.productUnit.setText(info.getUnit());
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
        // Empties the batch rows as well as the header, so no earlier product's quantities remain.
        mBatchAdapter.reset();
        mBatchAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the search box's keyboard is closed here; onDestroy closes the one tied to the
            // list.
            if (mBinding.searchEdit.hasFocus()) {
                KeyboardUtil.close(mBinding.searchEdit, this);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.searchButton) {
            clickSearch();
        }
    }

    void clickSearch() {
        String key = mBinding.searchEdit.getText().toString().trim();
        if (Codes.isValidProdIdOrCode(key)) {
            search(key);
        } else {
            StoreScanEditHelper.onNotSupported(mBinding.searchEdit);
        }
    }

    void search(String prodIdOrCode) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        resetForm();
        new QueryProductAsyncTask().execute(Global.getStoreTaskNo(this), prodIdOrCode);
    }

    void onRespSearch(ResponseEntity<TaskProductInfo> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            updateForm(resp.getData());
            // The adapter is reset before it receives the new product's batch list and id, then
            // the list is refreshed and the first input row readied.
            mBatchAdapter.reset();
            mBatchAdapter.mData = resp.getData().getBatchStock();
            mBatchAdapter.mProdId = resp.getData().getId();
            mBinding.rcv.setAdapter(mBatchAdapter);
            mBatchAdapter.notifyDataSetChanged();
            mBatchAdapter.readyForInput();
        } else {
            updateForm(null);
            // 扫码条码没找到？
            String barcode = mBinding.searchEdit.getText().toString();
            mBinding.productName.setText(barcode + "\r\n" + StringUtil.truncate(resp.getErrorMsg(), 500));
            StoreScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    @Override
    public void onClickSend() {
        // The focused row is handed to the adapter before validation, so the value being edited is
        // taken into account.
        mBatchAdapter.saveFocused(getCurrentFocus());
        // A non-empty result names a batch whose quantity is missing; a toast shows it and nothing
        // is sent.
        String badBatch = mBatchAdapter.findUnfilledBatchNo();
        if (!TextUtils.isEmpty(badBatch)) {
            Toast.makeText(this, String.format("批号%s未填写数量", badBatch), Toast.LENGTH_LONG).show();
            return;
        }
        mBinding.rcv.setEnabled(false);
        Map<String, Double> batchQties = mBatchAdapter.prepareSend();
        // An empty map means there are no batch rows to send, and a dialog says so instead of
        // submitting.
        if (!batchQties.isEmpty()) {
            submit(batchQties);
        } else {
            new AlertDialog.Builder(StoreEntire_FirstScanBatchNoActivity.this)
                    .setMessage("缺乏批号数据，不能提交。")
                    .create()
                    .show();
        }
    }

    /**
     * Each map entry becomes one ProductBatchStock, for example {"A1": 3.0, "B2": 0.0} gives two
     * entries, each marked with the adapter's extra-batch flag for its number. Their order follows
     * the map's key iteration.
     */
    void submit(Map<String, Double> batchQties) {
        InventoryExecutionItem item = new InventoryExecutionItem();
        item.setExecutorId(Global.getUserId(this));
        item.setChildTaskId(mChildTask.getId());
        item.setProdId(mBinding.productNo.getText().toString());
        List<ProductBatchStock> batchStockList = new ArrayList<>();
        // The list is attached before it is filled; it is the same reference, so the added entries
        // end up in the item.
        item.setBatchStock(batchStockList);
        for (String batchNo : batchQties.keySet()) {
            ProductBatchStock batchStock = new ProductBatchStock();
            batchStock.setBatchNo(batchNo);
            batchStock.setQuantity(batchQties.get(batchNo).doubleValue());
            batchStock.setIsCortBatch(mBatchAdapter.isCortBatchNo(batchNo));
            batchStockList.add(batchStock);
        }
        mBinding.rcv.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(StoreEntire_FirstScanBatchNoActivity.this)
                .setTitle("提交初盘商品库存失败")
                .setMessage(resp.getErrorMsg())
                .create().show();
        mBinding.rcv.setEnabled(true);
        // After the failure dialog, the list is enabled again and the adapter's drawBack runs
        // before the rows are refreshed and readied for another send.
        mBatchAdapter.drawBack();
        mBatchAdapter.notifyDataSetChanged();
        mBatchAdapter.readyForInput();
    }

    // 提交成功后，产品信息复位
    void onSubmitOk() {
        // On success the list is re-enabled and scrolled to the top, RESULT_OK is set for the
        // caller, and focus returns to an empty search box for the next scan.
        mBinding.scrollView.scrollTo(0, 0);
        mBinding.rcv.setEnabled(true);
        setResult(RESULT_OK);
        mBinding.searchEdit.setText("");
        resetForm();
        mBinding.searchEdit.requestFocus();
        KeyboardUtil.open(this, mBinding.searchEdit);
    }

    private class QueryProductAsyncTask extends AsyncTask<String, Void, ResponseEntity<TaskProductInfo>> {
        @Override
        protected ResponseEntity<TaskProductInfo> doInBackground(String... strings) {
            return CentralService.getInstance().queryProduct(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<TaskProductInfo> resp) {
            // If the activity is closing, the response is dropped so that no adapter or view is
            // touched after teardown.
            if (StoreEntire_FirstScanBatchNoActivity.this.isFinishing() || StoreEntire_FirstScanBatchNoActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(resp);
        }
    }

    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            // Same guard for the submit response; otherwise the response is routed by its success
            // flag.
            if (StoreEntire_FirstScanBatchNoActivity.this.isFinishing() || StoreEntire_FirstScanBatchNoActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(resp);
            }
        }
    }
}
