/*
 * Looks up a product for the current capture task and records its batches (batch number,
 * production date, expiry date and quantity), then submits them to the central service. A typed or
 * scanned code goes through search to QueryProductAsyncTask. onRespSearch shows a single match
 * directly, offers several through a chooser dialog, or clears the form. Batches are entered in
 * CaptureProFormDialog, whose save callback onSave adds or replaces rows in
 * CaptureBatchNoAdapter's list. mEditPosition carries the edited row from onEditItem to onSave.
 * Submitting sends the subtask ids, the product id and the batch list; success clears the screen
 * for the next product, and failure keeps the batches for another try.
 */
package com.taltatix.inventory.ui.store.capture;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityCaptureTaskScanBinding;
import com.taltatix.inventory.model.CaptureProductBatchInfo;
import com.taltatix.inventory.model.CaptureProductInfo;
import com.taltatix.inventory.model.CaptureSubmitParam;
import com.taltatix.inventory.model.StoreCaptureSubTaskModel;
import com.taltatix.inventory.model.StoreCaptureTaskBasicModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.StoreScanEditHelper;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CaptureTaskScanActivity extends AppCompatActivity implements
        View.OnClickListener, CaptureBatchNoViewHolder.OnBatchDelListener, CaptureBatchNoViewHolder.OnBatchEditListener {

    ActivityCaptureTaskScanBinding mBinding;

    ProductChooseAdapter proChooseAdapter;
    CaptureBatchNoAdapter mBatchAdapter;
    /**
     * Both are read from Global in onCreate: mTask's number scopes the product search, and
     * mChildTask supplies the task and subtask ids for the submission.
     */
    StoreCaptureTaskBasicModel mTask = null;
    StoreCaptureSubTaskModel mChildTask = null;
    CaptureProFormDialog mDialog; //录入数量批号浮动框
    /**
     * Index of the batch row being edited, or -1 when the dialog adds a new row; onSave reads it
     * and then clears it.
     */
    int mEditPosition = -1;

    /**
     * Null while no search is running, so repeated searches reuse the open dialog instead of
     * stacking new ones.
     */
    ProgressDialog mProgressDialog = null;

    void dismissProgress() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
        // Cleared after dismissing so the next search creates a fresh dialog.
        mProgressDialog = null;
    }

    /**
     * The product the listed batches belong to; onClickSend takes the product id from it.
     */
    CaptureProductInfo mProduct;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The product travels as a fastjson string because intent extras cannot hold the object
     * itself; onCreate parses it back.
     */
    static Intent newIntent(Context context,
                            CaptureProductInfo product,
                            int position,
                            int pageIndex,
                            int pageSize, int total) {
        return new Intent(context, CaptureTaskScanActivity.class)
                .putExtra("Product", JSON.toJSONString(product))
                .putExtra("position", position)
                .putExtra("pageIndex", pageIndex)
                .putExtra("pageSize", pageSize)
                .putExtra("total", total);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCaptureTaskScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Task and subtask must be loaded before any search or submit, because both read them.
        mTask = Global.getCaptureTask(this);
        mChildTask = Global.getCaptureChildTask(this);
        initViews();
        initListView();
        // A row tapped in the uncaptured list arrives as "Product": it is shown ready for its batches.
        String product = getIntent().getStringExtra("Product");
        if (product != null) {
            updateForm(JSON.parseObject(product, CaptureProductInfo.class), false);
            mBinding.batchAdd.setEnabled(true);
        }
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mDialog = new CaptureProFormDialog(this);
        mDialog.mOnSaveListener = this::onSave;

        mBinding.searchButton.setOnClickListener(this);
        mBinding.submit.setOnClickListener(this);
        mBinding.batchAdd.setOnClickListener(this);
        // Submit stays off until onSave stores at least one batch.
        mBinding.submit.setEnabled(false);

        StoreScanEditHelper.init(mBinding.searchEdit,
                (text, hasFocus) -> {
                    // The helper's callback only starts a search while the field still has focus.
                    if (hasFocus) {
                        search(text);
                    }
                });
    }

    void initListView() {
        mBatchAdapter = new CaptureBatchNoAdapter(this);
        mBatchAdapter.mOnBatchDelListener = this::onDelItem;
        mBatchAdapter.mOnBatchEditListener = this::onEditItem;
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcv.setAdapter(mBatchAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.searchButton) {
            clickSearch();
        }
        if (v == mBinding.batchAdd) {
            showFormDialog();
        }
        if (v == mBinding.submit) {
            onClickSend();
        }
    }

    void clickSearch() {
        String s = mBinding.searchEdit.getText().toString().trim();
        //check if s is valid.
        if (Codes.isValidProdIdOrCode(s)) {
            search(s);
        } else
            StoreScanEditHelper.
                    onNotSupported(mBinding.searchEdit);
    }

    void search(String ss) {
        if (null == mProgressDialog)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        // Clearing first removes the previous product's batches and disables add and submit until
        // a response arrives.
        resetForm();
        // doInBackground reads the arguments by position, ss[0] as the task number and ss[1] as
        // the search text, so the order here matters.
        new QueryProductAsyncTask().execute(mTask.getNo(), ss);
    }

    private class QueryProductAsyncTask
            extends AsyncTask<String, Void, ResponseEntity<List<CaptureProductInfo>>> {

        @Override
        protected ResponseEntity<List<CaptureProductInfo>> doInBackground(String... ss) {
            return CentralService.getInstance().
                    getCaptureProduct(ss[0], ss[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<CaptureProductInfo>> entity) {
            onRespSearch(entity);
        }
    }

    /**
     * With 0 results resetForm turns batch add off again right after it was enabled and shows a
     * not-found message. With 1 result the product is shown at once, and with 3 results the
     * chooser opens.
     */
    void onRespSearch(ResponseEntity<List<CaptureProductInfo>> entity) {
        dismissProgress();
        if (entity.isSuccess()) {
            //成功获取到数据
            mBinding.batchAdd.setEnabled(true);
            if (entity.getData() == null || entity.getData().size() == 0) {
                resetForm();
                mBinding.productName.setText("未查询到商品");
            } else if (entity.getData().size() == 1) {
                updateForm(entity.getData().get(0), false);
            } else {
                showProducts(entity.getData());
            }
        } else {
            updateForm(null, false);
            // The search field still holds the query, because updateForm(null) never clears it.
            // The message shows that query followed by the error text cut to 500 characters.
            String s = mBinding.searchEdit.getText().toString();
            s += "\r\n" + StringUtil.truncate(entity.getErrorMsg(), 500);
            mBinding.productName.setText(s);
            StoreScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    /**
     * Every caller here passes call as false, so the batch dialog never opens from this path; a
     * null product clears the form instead.
     */
    void updateForm(CaptureProductInfo prod, boolean call) {
        mBinding.scrollView.scrollTo(0, 0);
        mProduct = prod;
        if (prod != null) {
            mBinding.searchEdit.setText("");
            mBinding.productNo.setText(prod.getProdId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(prod.getFactory());
            mBinding.productName.setText(prod.getName() + "  " + prod.getSpec());
            mBinding.productUnit.setText(prod.getUnit());
            if (call)
                showFormDialog();
        } else {
            resetForm();
        }
    }

    void resetForm() {
        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");
        mBinding.productName.setText("");
        mBinding.productUnit.setText("");
        mBinding.batchAdd.setEnabled(false);
        mBinding.submit.setEnabled(false);
        // Stale batch rows are dropped together with the product fields, so they cannot be
        // submitted under another product.
        mBatchAdapter.reset();
        mBatchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelItem(int position) {
        mBatchAdapter.saveFocused(getCurrentFocus());
        mBatchAdapter.mData.remove(position);
        mBatchAdapter.notifyDataSetChanged();
        // Removing the last row disables submit, which matches the rule that only a non-empty
        // batch list can be sent.
        if (mBatchAdapter.mData.size() < 1) {
            mBinding.submit.setEnabled(false);
        }
    }

    @Override
    public void onEditItem(int position) {
        mBatchAdapter.saveFocused(getCurrentFocus());
        // showFormDialog resets mEditPosition to -1 and blanks the form, so the position and the
        // row's values must be set after it.
        showFormDialog();
        CaptureProductBatchInfo info = mBatchAdapter.mData.get(position);
        // The edited batch stays in the list until the dialog is saved. Saving moves it to the end.
        mEditPosition = position;
        mDialog.setForm(info);
    }

    public void onClickSend() {
        mBatchAdapter.saveFocused(getCurrentFocus());
        // List and submit are disabled while the request runs so a second tap cannot send the same
        // batches twice; onSubmitFailed turns them back on.
        mBinding.rcv.setEnabled(false);
        mBinding.submit.setEnabled(false);
        CaptureSubmitParam param = new CaptureSubmitParam();
        param.setTaskNo(mChildTask.getTaskId());
        param.setSubTaskNo(mChildTask.getId());
        param.setProId(mProduct.getProdId());
        // The adapter's own list is sent as is, including any edits saved from the focused row
        // just above.
        param.setItems(mBatchAdapter.mData);
        new SubmitCaptureInfoAsyncTask().execute(param);
    }

    private class SubmitCaptureInfoAsyncTask
            extends AsyncTask<CaptureSubmitParam, Void, ResponseEntity> {

        @Override
        protected ResponseEntity doInBackground(CaptureSubmitParam... params) {
            return CentralService.getInstance()
                    .SubmitCaptureDetail(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity entity) {
            if (entity.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(entity);
            }
        }
    }

    /**
     * The batches stay in the list, so the user can correct them or press submit again after
     * reading the error.
     */
    void onSubmitFailed(ResponseEntity<String> entity) {
        new AlertDialog.Builder(this)
                .setTitle("提交采集信息失败")
                .setMessage(entity.getErrorMsg())
                .create().show();
        mBinding.rcv.setEnabled(true);
        mBinding.submit.setEnabled(true);
        mBatchAdapter.notifyDataSetChanged();
        mBatchAdapter.readyForInput();
    }

    void onSubmitOk() {
        mBinding.scrollView.scrollTo(0, 0);
        mBinding.rcv.setEnabled(true);
        // RESULT_OK tells the caller that at least one submission succeeded, while the screen
        // stays open for the next product.
        setResult(RESULT_OK);
        mBinding.searchEdit.setText("");
        resetForm();
        mBinding.searchEdit.requestFocus();
        // Focus returns to the search field with the keyboard closed, ready for the next scan.
        KeyboardUtil.close(mBinding.searchEdit, this);
    }

    void showProducts(List<CaptureProductInfo> products) {
        //show dialog for user to choose.
        if (proChooseAdapter == null) {
            proChooseAdapter = new ProductChooseAdapter(CaptureTaskScanActivity.this);
        }
        proChooseAdapter.mData = products;
        new AlertDialog.Builder(CaptureTaskScanActivity.this)
                .setTitle("选择商品")
                .setAdapter(proChooseAdapter, (dialog, which) -> {
                    // which is the tapped row index, and it maps straight into the same list the
                    // adapter shows.
                    chooseProduct(proChooseAdapter.mData.get(which));
                })
                .create().show();
    }

    void chooseProduct(CaptureProductInfo p) {
        updateForm(p, false);
    }

    void showFormDialog() {
        // Opening from the add button always starts as a new row; onEditItem sets the position
        // afterwards for edits.
        mEditPosition = -1;
        if (mDialog != null) {
            mDialog.show();
            mDialog.reset();
        }
    }

    void hideFormDialog() {
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    public void onSave(String batch, String productDate, String expDate, String quantity) {
        // A quantity that is not a number, such as a lone ".", keeps the form open.
        double qty;
        try {
            // For example "2.5" becomes 2.5 and closes the dialog.
            qty = Double.parseDouble(quantity);
        } catch (NumberFormatException e) {
            return;
        }
        hideFormDialog();
        CaptureProductBatchInfo info = new CaptureProductBatchInfo();
        info.setBatch(batch);
        info.setProductDate(productDate);
        info.setExpiryDate(expDate);
        info.setQty(qty);
        // The adapter list may still be null before the first batch, so it is created on demand.
        if (mBatchAdapter.mData == null) {
            mBatchAdapter.mData = new ArrayList<>();
        }
        // The bounds check ignores a stale index. Editing index 0 of rows [A, B, C] gives [B, C,
        // A'].
        if (mEditPosition >= 0 && mEditPosition < mBatchAdapter.mData.size()) {
            mBatchAdapter.mData.remove(mEditPosition);
        }
        mEditPosition = -1;
        mBatchAdapter.mData.add(info);
        mBatchAdapter.notifyDataSetChanged();
        mBinding.submit.setEnabled(true);
    }
}
