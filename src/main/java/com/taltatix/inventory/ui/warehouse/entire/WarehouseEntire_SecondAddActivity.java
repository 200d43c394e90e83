/*
 * Lets the user add one product to a warehouse recount at a single goods location: search, choose
 * a product, choose a batch, enter a quantity and submit. Data flows search →
 * QueryProductAsyncTask → onRespSearch → showProducts → chooseProduct → QueryBatchesAsyncTask →
 * onQueryBatchesOk, then the quantity field's send action → clickSubmit → QuantityChecker →
 * goSubmit → SubmitStockAsyncTask → onSubmitOk. All steps share the mProduct, mBatches, mBatchNo
 * and mExpires fields and the single mProgressDialog. A successful submit hands the new stock diff
 * to the shared work set before the activity finishes with RESULT_OK.
 */
package com.taltatix.inventory.ui.warehouse.entire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehouseEntireSecondAddBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.ui.common.QuantityChecker;
import com.taltatix.inventory.ui.common.WarehouseScanEditHelper;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.common.ChooseProductAdapter;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryItem;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProBatch;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProductInfo;
import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.StringUtil;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 仓库整盘 - 添加商品
 */
public class WarehouseEntire_SecondAddActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private static final String TAG = "WarehouseEntire_SecondAddActivity";

    /**
     * Shared work set taken from the static input; onSubmitOk pushes the added diff into it, and
     * onRetainCustomNonConfigurationInstance keeps it across configuration changes.
     */
    WarehouseEntire_SecondRunWorkSet mWorkSet = WarehouseEntire_SecondRunWorkSet.getInput();
    /**
     * Returned with RESULT_OK; the shown code puts no extras into it.
     */
    Intent mOutput = new Intent();

    ActivityWarehouseEntireSecondAddBinding mBinding;
    WarehouseChildTask mChildTask;
    WarehouseInventoryTaskBasicModel mTask;
    String mLocationNo;

    /**
     * mProducts holds the last search result; mProduct is the chosen entry, and mBatchNo/mExpires
     * hold the chosen batch, which defaults to the first one returned.
     */
    List<WarehouseProductInfo> mProducts;
    WarehouseProductInfo mProduct;
    int mProductPosition;
    List<WarehouseProBatch> mBatches;
    String mBatchNo;
    String mExpires;

    /**
     * Built in goSubmit before the request, but only handed to the work set once the server
     * reports success.
     */
    WarehouseStockDiff mSecondDiff;
    /**
     * Null means no dialog is showing; search and queryBatches check it so they never stack two
     * dialogs.
     */
    ProgressDialog mProgressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehouseEntireSecondAddBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // After recreation the static input may be gone, so the instance retained by
        // onRetainCustomNonConfigurationInstance is used; with neither, the screen cannot record
        // results and closes.
        if (mWorkSet == null)
            mWorkSet = (WarehouseEntire_SecondRunWorkSet) getLastCustomNonConfigurationInstance();
        if (mWorkSet == null) {
            finish();
            return;
        }

        Intent input = getIntent();
        // Task and child task arrive as JSON extras; every query and the submit read their numbers
        // and ids, so both extras must be present.
        mTask = JSON.parseObject(input.getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(input.getStringExtra("ChildTask"), WarehouseChildTask.class);
        mLocationNo = input.getStringExtra("GoodsLocationNo");

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.locationNo.setText(mLocationNo);
        mBinding.batchNo.setOnClickListener(this);
        mBinding.expires.setOnClickListener(this);
        mBinding.prev.setOnClickListener(this);
        mBinding.next.setOnClickListener(this);
        initScan();
        initQuantity();
        KeyboardUtil.open(this, mBinding.searchEdit);
    }

    void initScan() {
        mBinding.clearText.setOnClickListener(this);
        // Only the searchNow signal from the helper starts a query; other content changes are
        // ignored.
        WarehouseScanEditHelper.init(mBinding.searchEdit, (content, searchNow) -> {
            if (searchNow) {
                search(content);
            }
        });
    }

    void initQuantity() {
        mBinding.quantity.setOnEditorActionListener(this);
    }

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Cleared even when no dialog exists, so the next search or batch query creates a fresh
        // one.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the keyboard attached to whichever field may hold it before leaving with
            // RESULT_CANCELED.
            if (mBinding.searchEdit.hasFocus()) {
                KeyboardUtil.close(mBinding.searchEdit, this);
            } else {
                KeyboardUtil.close(mBinding.quantity, this);
            }
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.batchNo) {
            clickBatchNo();
        } else if (v == mBinding.expires) {
            // The expiry field opens the same batch chooser, because batch and expiry are picked
            // together.
            clickBatchNo();
        } else if (v == mBinding.clearText) {
            resetEdit();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == mBinding.quantity) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                clickSubmit();
            }
        }
        // Returns true for every action, so the field never gets the default IME handling.
        return true;
    }

    /**
     * Clears the box only when its text is a valid product id or code, so a typed name prefix
     * stays for editing.
     */
    void cleanScanEdit_IfBarcode() {
        String text = mBinding.searchEdit.getText().toString().trim();
        if (Codes.isValidProdIdOrCode(text)) {
            mBinding.searchEdit.setText("");
        }
    }

    void search(String text) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, String.format("正在搜索%s", text));
        }

        // Clears the form first, so the previous product is not shown while the new query runs.
        resetForm();
        String prodId = null;
        String prefix = null;
        // Exactly one of prodId and prefix is sent: a valid product id or code is searched as an
        // id, and any other text is searched as a name prefix with prodId left null.
        if (Codes.isValidProdIdOrCode(text)) {
            prodId = text;
        } else {
            prefix = text;
        }
        // Argument order must match args[0] to args[4] in QueryProductAsyncTask.doInBackground.
        new QueryProductAsyncTask().execute(mTask.getNo(), prodId, prefix, mChildTask.getId(), mLocationNo);
    }

    void onRespSearch(ResponseEntity<List<WarehouseProductInfo>> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            mProducts = resp.getData();
            // A successful but empty result shows a message instead of opening the choice dialog.
            if (mProducts == null || mProducts.isEmpty()) {
                mBinding.productName.setText(R.string.no_match_product);
                mBinding.layoutNav.setVisibility(View.INVISIBLE);
            } else {

                showProducts("\uD83D\uDD0D" + mBinding.searchEdit.getText().toString());
            }
        } else {
            // On failure all selection state is cleared, so no earlier product or batch can be
            // submitted.
            mProductPosition = 0;
            mProduct = null;
            mProducts = null;
            mBatches = null;
            mBatchNo = null;
            mExpires = null;
            mBinding.layoutNav.setVisibility(View.INVISIBLE);
            resetForm();
            String text = mBinding.searchEdit.getText().toString();
            // The server message is cut to 500 characters to keep the label readable.
            mBinding.productName.setText(text + "\r\n" + StringUtil.truncate(resp.getErrorMsg(), 500));
            WarehouseScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    // 商品列表
    ChooseProductAdapter mAdapter;
    void showProducts(String text) {
        if (mAdapter == null) {
            mAdapter = new ChooseProductAdapter(this);
        }
        // One adapter is reused; only its data list is swapped for the latest results.
        mAdapter.mData = mProducts;
        new AlertDialog.Builder(this)
                .setTitle(text)
                .setAdapter(mAdapter, (dialog, which) -> {
                    // which indexes the list that was set just before the dialog opened.
                    WarehouseProductInfo product = mAdapter.mData.get(which);
                    chooseProduct(product);
                })
                .create()
                .show();
    }

    void chooseProduct(WarehouseProductInfo product) {
        mProduct = product;
        updateForm();
        // The form is filled right away, while batch fields are refreshed once the batch query
        // returns.
        queryBatches();
    }

    void queryBatches() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        // Argument order must match args[0] to args[3] in QueryBatchesAsyncTask.doInBackground.
        new QueryBatchesAsyncTask().execute(mTask.getWarehouseNo(), mProduct.getId(), mChildTask.getId(), mLocationNo);
    }

    void onQueryBatchesFailed(ResponseEntity<List<WarehouseProBatch>> resp) {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询批号失败")
                .setMessage(resp.getErrorMsg())
                .setOnDismissListener(dialog -> {
                    finish();
                })
                .create()
                .show();
        // 复盘数量
        mBinding.quantity.setEnabled(true);
    }

    // 批号查询完毕
    void onQueryBatchesOk(List<WarehouseProBatch> data) {
        dismissProgress();
        mBatches = data;
        // With no batches, the product is dropped and the form cleared, so canSubmit fails because
        // the product number field is empty.
        if (mBatches == null || mBatches.isEmpty()) {
            resetForm();
            mProduct = null;
            mBatchNo = null;
            mExpires = null;
            mBinding.productName.setText("\u274C无可用批号");
        } else {
            // Defaults to the first batch. With three batches, the first is shown with a dropdown
            // mark and the chooser opens at once; with one batch, nothing pops up.
            mBatchNo = mBatches.get(0).getBatchNo();
            mExpires = mBatches.get(0).getExpires();
            updateForm();
            KeyboardUtil.open(this, mBinding.quantity);
            if (mBatches.size() > 1) {
                clickBatchNo();
            }
        }
    }

    void updateNav() {
        // Hidden when there are fewer than two products; the position is shown 1-based, so index 0
        // of 5 reads as 1 and 5.
        if (mProducts == null || mProducts.size() < 2) {
            mBinding.layoutNav.setVisibility(View.INVISIBLE);
        } else {
            mBinding.layoutNav.setVisibility(View.VISIBLE);
            mBinding.navPos.setText(String.format("%d", mProductPosition + 1));
            mBinding.navTotal.setText(String.format("%d", mProducts.size()));
        }
    }

    void resetEdit() {
        mBinding.searchEdit.setText("");
        mBinding.searchEdit.requestFocus();
        mProduct = null;
        mProductPosition = 0;
        mProducts = null;
        mBatches = null;
        mBatchNo = null;
        resetForm();
    }

    void updateForm() {
        if (mProduct != null) {
            mBinding.productNo.setText(mProduct.getId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());
            mBinding.stock.setText("-");
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            // Quantity input is enabled only once a product is chosen; resetForm disables it
            // again.
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();
            updateBatches();

            mBinding.generalStock.setVisibility(View.VISIBLE);

            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            resetForm();
        }
    }

    /**
     * Static, so one span string is built once and shared by all instances.
     */
    static SpannableString mDropdownIndicator;
    SpannableString getDropdownIndicator() {
        if (mDropdownIndicator == null) {
            mDropdownIndicator = new SpannableString(" \u25BD");
            // Shrinks the triangle to 60% of the text size over its whole length.
            mDropdownIndicator.setSpan(new RelativeSizeSpan(0.6f), 0, mDropdownIndicator.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return mDropdownIndicator;
    }

    void updateBatches() {
        if (mBatchNo == null) {
            mBinding.batchNo.setText("");
            mBinding.expires.setText("");
        } else {
            mBinding.batchNo.setText(mBatchNo);
            mBinding.expires.setText(mExpires);
            // The mark is shown only when another batch can be chosen, matching the guard in
            // clickBatchNo.
            if (mBatches.size() > 1) {
                mBinding.batchNo.append(getDropdownIndicator());
            }
        }
    }

    void resetForm() {
        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");
        mBinding.productName.setText("");
        mBinding.productUnit.setText("");
        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(false);
        mBinding.stock.setText("-");
        mBinding.batchNo.setText("");
        mBinding.expires.setText("");

        mBinding.generalStock.setVisibility(View.INVISIBLE);
    }

    void clickBatchNo() {
        // With zero or one batch there is nothing to choose, so a toast is shown and no dialog
        // opens.
        if (mBatches == null || mBatches.size() <= 1) {
            Toast.makeText(this, "没有更多批号可选", Toast.LENGTH_LONG).show();
            return;
        }
        String[] labels = new String[mBatches.size()];
        for (int i = 0; i < mBatches.size(); i++) {
            // Each label reads as the batch number followed by its expiry in parentheses, for
            // example "B01 (2025-01)"; Locale.ROOT keeps the formatting independent of the device
            // locale.
            labels[i] = String.format(Locale.ROOT, "%s (%s)",
                    mBatches.get(i).getBatchNo(),
                    mBatches.get(i).getExpires());
        }
        new AlertDialog.Builder(this)
                .setTitle("选择批号")
                .setSingleChoiceItems(labels, -1, (dialog, which) -> {
                    onSelectBatchNo(mBatches.get(which));
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    void onSelectBatchNo(WarehouseProBatch batch) {
        mBatchNo = batch.getBatchNo();
        mExpires = batch.getExpires();
        updateBatches();
        mBinding.quantity.readyForInput();
        KeyboardUtil.open(this, mBinding.quantity);
    }

    boolean canSubmit() {
        return canSubmit(
                mBinding.productNo.getText().toString(),
                mBinding.quantity.getText().toString());
    }

    /**
     * Needs a valid product id in the form and a quantity above zero: "2" passes, while "0", "-1",
     * "" and "abc" fail, the last through NumberFormatException.
     */
    boolean canSubmit(String prodId, String quantityStr) {
        if (!Codes.isValidProdIdOrCode(prodId)) {
            return false;
        }
        if (TextUtils.isEmpty(quantityStr)) {
            return false;
        }
        try {
            return Double.parseDouble(quantityStr) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    void clickSubmit() {
        if (!canSubmit()) {
            Toast.makeText(this, "添加商品请输入大于0的数量", Toast.LENGTH_LONG).show();
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        } else {
            submit();
        }
    }

    void submit() {
        submit(false);
    }

    /**
     * force skips QuantityChecker; otherwise the send only goes ahead through the checker's
     * callback.
     */
    void submit(boolean force) {
        WarehouseInventoryItem item = new WarehouseInventoryItem();
        item.setChildTaskId(mChildTask.getId());
        item.setGoodsLocationNo(mLocationNo);
        item.setProId(mProduct.getId());
        item.setBatchNo(mBatchNo);
        item.setExpires(mExpires);
        item.setIsAdd(true);
        // The quantity text is read before the check, so the value sent is the one on screen when
        // submit started.
        String quantity = mBinding.quantity.getText().toString();
        if (force) {
            goSubmit(item, quantity);
        } else {
            QuantityChecker.check(this, mBinding.quantity, () -> {
                goSubmit(item, quantity);
            });
        }
    }

    void goSubmit(WarehouseInventoryItem item, String quantity) {
        // An empty quantity is sent as 0; the parse assumes a numeric string, which canSubmit
        // checked earlier.
        if (TextUtils.isEmpty(quantity)) {
            item.setQuantity(0);
        } else {
            item.setQuantity(Double.parseDouble(quantity));
        }

        // An added product has no book stock, so stock is 0 and the diff equals the counted
        // quantity: entering 3.5 gives quantity 3.5, diff 3.5 and stock 0.
        mSecondDiff = new WarehouseStockDiff();
        mSecondDiff.setLocNo(item.getGoodsLocationNo());
        mSecondDiff.setBatchNo(item.getBatchNo());
        mSecondDiff.setExpires(item.getExpires());
        mSecondDiff.setDiff(item.getQuantity());
        mSecondDiff.setQuantity(item.getQuantity());
        mSecondDiff.setStock(0);
        mSecondDiff.setInfo(mProduct);
        // Disabled for the duration of the request so the send action cannot fire twice;
        // onSubmitFailed enables it again.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setTitle("添加复盘商品失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();
        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // The diff enters the work set only here, after the server accepted the item.
        mWorkSet.onAdd(mLocationNo, mSecondDiff);
        setResult(RESULT_OK, mOutput);
        Toast.makeText(this, "\u2714添加成功", Toast.LENGTH_LONG).show();
        finish();
    }

    private class QueryProductAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseProductInfo>>> {
        @Override
        protected ResponseEntity<List<WarehouseProductInfo>> doInBackground(String... args) {
            return CentralService.getInstance().getWarehouseProduct(args[0], args[1], args[2], args[3], args[4]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseProductInfo>> resp) {
            // Results that arrive after the screen started closing are dropped, so no dialog is
            // shown on a dead activity.
            if (WarehouseEntire_SecondAddActivity.this.isFinishing() || WarehouseEntire_SecondAddActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(resp);
        }
    }

    private class QueryBatchesAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseProBatch>>> {
        @Override
        protected ResponseEntity<List<WarehouseProBatch>> doInBackground(String... args) {
            return CentralService.getInstance().getWarehouseBatches(args[0], args[1], args[2], args[3]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseProBatch>> resp) {
            if (WarehouseEntire_SecondAddActivity.this.isFinishing() || WarehouseEntire_SecondAddActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess()) {
                onQueryBatchesOk(resp.getData());
            } else {
                onQueryBatchesFailed(resp);
            }
        }
    }

    private class SubmitStockAsyncTask extends AsyncTask<WarehouseInventoryItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItem... args) {
            return CentralService.getInstance().putWarehouseR2Quantity(args[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            // Success always records the diff and finishes, while a failure dialog is shown only
            // if the activity is still alive.
            if (resp.isSuccess()) {
                onSubmitOk();
            } else if (!isFinishing() && !isDestroyed()) {
                onSubmitFailed(resp);
            }
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Handed back by getLastCustomNonConfigurationInstance in onCreate after recreation.
        return mWorkSet;
    }
}
