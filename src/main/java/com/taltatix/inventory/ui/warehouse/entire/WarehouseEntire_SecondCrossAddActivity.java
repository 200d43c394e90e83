/*
 * Lets the user add a product to a stock-check child task at one goods location. Text typed or
 * scanned into the search box runs a background product query. The user picks a match from a
 * dialog, which starts a background batch query; the first batch is preselected and a chooser
 * opens when there are several. A quantity of more than zero, confirmed with the keyboard's send
 * action, is posted in the background as an item flagged as added. On success, the shared work set
 * records a stock difference for the location and the activity finishes with RESULT_OK. The calls
 * must run in this order: search, chooseProduct, queryBatches, clickSubmit, submit, goSubmit.
 */
package com.taltatix.inventory.ui.warehouse.entire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehouseEntireSecondCrossAddBinding;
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
 * Implements the click listener for the batch, expiry and clear-text views, and the editor-action
 * listener for the quantity field, so one instance handles the callbacks of all of them.
 */
public class WarehouseEntire_SecondCrossAddActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = "WarehouseEntire_SecondCrossAddActivity";

    ActivityWarehouseEntireSecondCrossAddBinding mBinding;
    ChooseProductAdapter mAdapter;

    /**
     * Read once when the activity is built, from the static input of the work set. onCreate falls
     * back to the retained non-configuration instance when this is null, and finishes when both
     * are null.
     */
    WarehouseEntire_SecondRunWorkSet mWorkSet = WarehouseEntire_SecondRunWorkSet.getInput();
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;
    String mLocationNo;
    /**
     * Null means no dialog is showing. search and queryBatches only create a dialog when this is
     * null, so back-to-back calls share one dialog until dismissProgress clears it.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * An empty intent, returned with RESULT_OK after a successful submit.
     */
    Intent mOutput = new Intent();
    WarehouseProductInfo mProduct;
    List<WarehouseProductInfo> mProducts;
    List<WarehouseProBatch> mBatches;
    String mExpires;
    String mBatchNo;
    /**
     * Zero-based index into mProducts; updateNav shows it one-based.
     */
    int mProductPosition;
    WarehouseStockDiff mSecondDiff;
    /**
     * Static, so it is built once and shared by every instance of this screen.
     */
    static SpannableString mDropdownIndicator;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehouseEntireSecondCrossAddBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The retained object is the work set that onRetainCustomNonConfigurationInstance returned
        // before the activity was recreated.
        if (mWorkSet == null)
            mWorkSet = (WarehouseEntire_SecondRunWorkSet) getLastCustomNonConfigurationInstance();
        if (mWorkSet == null) {
            finish();
            return;
        }
        // The task, child task and location come from intent extras; the task and child task
        // arrive as JSON strings.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);
        mLocationNo = getIntent().getStringExtra("GoodsLocationNo");
        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.locationNo.setText(mLocationNo);
        mBinding.batchNo.setOnClickListener(this);
        mBinding.expires.setOnClickListener(this);
        mBinding.prev.setOnClickListener(this);
        mBinding.next.setOnClickListener(this);
        //扫码条码
        initScan();
        initQuantity();
        KeyboardUtil.open(this, mBinding.searchEdit);
    }

    void initScan() {
        mBinding.clearText.setOnClickListener(this);
        // The helper reports text together with a flag, and a search starts only when the flag is
        // true.
        WarehouseScanEditHelper.init(mBinding.searchEdit, (text, searchNow) -> {
            if (searchNow) {
                search(text);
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
        // Cleared even when it is already null, so the next search or batch query creates a fresh
        // dialog.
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
            // Closes the keyboard for whichever field holds focus before cancelling.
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
            // Tapping the expiry date opens the same batch chooser as tapping the batch number,
            // since the two values belong together.
            clickBatchNo();
        } else if (v == mBinding.clearText) {
            resetEdit();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
            clickSubmit();
        }
        // Returns true for every action on every view, so each editor action is consumed, not only
        // send on the quantity field.
        return true;
    }

    void cleanScanEdit_IfBarcode() {
        if (Codes.isValidProdIdOrCode(mBinding.searchEdit.getText().toString().trim())) {
            mBinding.searchEdit.setText("");
        }
    }

    void search(String text) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, String.format("正在搜索%s", text));
        }
        resetForm();
        // A valid product id or code goes into the id slot and the text slot becomes null; any
        // other text goes into the text slot with a null id. For example, a scanned code fills
        // only the second argument. Exactly one of the two is non-null.
        String id_code = Codes.isValidProdIdOrCode(text) ? text : null;
        text = id_code != null ? null : text;
        // The argument order must match the indices read in QueryProductAsyncTask.doInBackground:
        // task no, id or code, text, child task id, location.
        new QueryProductAsyncTask().execute(mTask.getNo(), id_code, text, mChildTask.getId(), mLocationNo);
    }

    void onRespSearch(ResponseEntity<List<WarehouseProductInfo>> response) {
        dismissProgress();
        if (response.isSuccess()) {
            mProducts = response.getData();
            // An empty list and a null list are treated the same: a "no match" message and hidden
            // navigation.
            if (mProducts == null || mProducts.isEmpty()) {
                mBinding.productName.setText(R.string.no_match_product);
                mBinding.layoutNav.setVisibility(View.INVISIBLE);
            } else {
                showProducts("🔍" + mBinding.searchEdit.getText().toString());
            }
        } else {
            // On failure, all product and batch state is cleared, so an earlier selection cannot
            // be submitted.
            mProductPosition = 0;
            mProduct = null;
            mProducts = null;
            mBatches = null;
            mBatchNo = null;
            mExpires = null;
            mBinding.layoutNav.setVisibility(View.INVISIBLE);
            resetForm();
            String text = mBinding.searchEdit.getText().toString();
            // The error text is cut to 500 characters and shown below the search text.
            mBinding.productName.setText((text + "\r\n" + StringUtil.truncate(response.getErrorMsg(), 500)));
            WarehouseScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    void showProducts(String no) {
        if (mAdapter == null) {
            mAdapter = new ChooseProductAdapter(this);
        }
        // The adapter is reused between searches; only its data list is swapped for the latest
        // result.
        mAdapter.mData = mProducts;
        // The row index the user taps picks the product from the adapter data, which is the same
        // list as mProducts.
        new AlertDialog.Builder(this)
                .setTitle(no)
                .setAdapter(mAdapter, (dialog, which) -> chooseProduct(mAdapter.mData.get(which)))
                .create()
                .show();
    }

    void chooseProduct(WarehouseProductInfo info) {
        mProduct = info;
        // Fills the form right away, then fetches batches; onQueryBatchesOk calls updateForm again
        // once a batch is known.
        updateForm();
        queryBatches();
    }

    void queryBatches() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        // Arguments follow the indices read in QueryBatchesAsyncTask: warehouse no, product id,
        // child task id, location.
        new QueryBatchesAsyncTask().execute(mTask.getWarehouseNo(), mProduct.getId(), mChildTask.getId(), mLocationNo);
    }

    void onQueryBatchesFailed(ResponseEntity<List<WarehouseProBatch>> response) {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询批号失败")
                .setMessage(response.getErrorMsg())
                .setOnDismissListener(dialog -> {
                    // Dismissing the failure dialog closes the whole screen.
                    finish();
                })
                .create()
                .show();
        mBinding.quantity.setEnabled(true);
    }

    void onQueryBatchesOk(List<WarehouseProBatch> batches) {
        dismissProgress();
        mBatches = batches;
        // With no batches, the form and product are cleared. productNo ends up empty, so canSubmit
        // rejects any later submit.
        if (mBatches == null || mBatches.isEmpty()) {
            resetForm();
            mProduct = null;
            mBatchNo = null;
            mExpires = null;
            mBinding.productName.setText("❌无可用批号");
        } else {
            // The first batch is preselected. With more than one batch, the chooser opens at once
            // so the user can change it.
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
        // Navigation shows only with two or more products. For example, position 0 of 3 displays
        // "1" and "3".
        if (mProducts == null || mProducts.size() < 2) {
            mBinding.layoutNav.setVisibility(View.INVISIBLE);
        } else {
            mBinding.layoutNav.setVisibility(View.VISIBLE);
            mBinding.navPos.setText(String.format("%d", mProductPosition + 1));
            mBinding.navTotal.setText(String.format("%d", mProducts.size()));
        }
    }


    /**
     * Clears the search box and every selection, then refocuses the search box for a new scan.
     */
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
            // productNo holds the product id; canSubmit later reads this text to decide whether
            // submitting is allowed.
            mBinding.productNo.setText(mProduct.getId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();
            updateBatches();
            // The general stock area is visible only while a product is set; resetForm hides it
            // again.
            mBinding.generalStock.setVisibility(View.VISIBLE);
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            resetForm();
        }
    }

    SpannableString getDropdownIndicator() {
        if (mDropdownIndicator == null) {
            // A down-pointing triangle after a space, shrunk to 60% of the text size across the
            // whole span.
            mDropdownIndicator = new SpannableString(" \u25BD");
            mDropdownIndicator.setSpan(new RelativeSizeSpan(0.60f), 0, mDropdownIndicator.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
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
            // Relies on mBatches being set whenever mBatchNo is non-null. The indicator marks that
            // more batches can be chosen.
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
        // The quantity field stays disabled until updateForm enables it for a chosen product.
        mBinding.quantity.setEnabled(false);
        mBinding.stock.setText("-");
        mBinding.batchNo.setText("");
        mBinding.expires.setText("");
        mBinding.generalStock.setVisibility(View.INVISIBLE);
    }

    void clickBatchNo() {
        // With one batch or none there is nothing to choose, so only a toast is shown.
        if (mBatches == null || mBatches.size() <= 1) {
            Toast.makeText(this, "没有更多批号可选", Toast.LENGTH_LONG).show();
            return;
        }
        String[] items = new String[mBatches.size()];
        for (int i = 0; i < mBatches.size(); ++i) {
            // Each label reads "batch (expiry)", built with Locale.ROOT. Index i matches mBatches,
            // so the tapped index maps straight back to a batch.
            items[i] = String.format(Locale.ROOT, "%s (%s)", mBatches.get(i).getBatchNo(), mBatches.get(i).getExpires());
        }
        new AlertDialog.Builder(this)
                .setTitle("选择批号")
                .setSingleChoiceItems(items, -1, (dialog, which) -> {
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
        // Checks the displayed product id and quantity text, not the fields, so a cleared form
        // always fails.
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    /**
     * True only if the id is a valid product id or code and the count parses to more than zero.
     * For example, "2.5" passes, while "0" and "abc" fail; the NumberFormatException from "abc" is
     * caught and returns false.
     */
    boolean canSubmit(String id, String count) {
        try {
            return Codes.isValidProdIdOrCode(id)
                    && !TextUtils.isEmpty(count)
                    && Double.parseDouble(count) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    void clickSubmit() {
        if (canSubmit()) {
            submit();
        } else {
            Toast.makeText(this, "添加商品请输入大于0的数量", Toast.LENGTH_LONG).show();
            // On rejection the quantity field is readied for input again and a click sound plays
            // as feedback.
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        submit(false);
    }

    /**
     * A true zero skips QuantityChecker and posts at once. submit() passes false, so the checker
     * runs before posting.
     */
    void submit(boolean zero) {
        WarehouseInventoryItem item = new WarehouseInventoryItem();
        {
            item.setChildTaskId(mChildTask.getId());
            item.setGoodsLocationNo(mLocationNo);
            item.setProId(mProduct.getId());
            item.setBatchNo(mBatchNo);
            item.setExpires(mExpires);
            item.setIsAdd(true);
            // The count is read now and captured by the callback, so the checker's confirmation
            // posts this value.
            String count = mBinding.quantity.getText().toString();
            if (zero) {
                goSubmit(item, count);
            } else {
                QuantityChecker.check(this, mBinding.quantity, () -> {
                    goSubmit(item, count);
                });
            }
        }
    }

    void goSubmit(WarehouseInventoryItem item, String count) {
        // Empty text becomes a quantity of 0; otherwise the text is parsed as a double.
        if (TextUtils.isEmpty(count)) {
            item.setQuantity(0D);
        } else {
            item.setQuantity(Double.parseDouble(count));
        }
        // The recorded difference has stock and quantity set to 0, and the entered amount as the
        // difference. For example, entering 12 gives a diff of 12.
        mSecondDiff = new WarehouseStockDiff();
        {
            mSecondDiff.setLocNo(item.getGoodsLocationNo());
            mSecondDiff.setBatchNo(item.getBatchNo());
            mSecondDiff.setExpires(item.getExpires());
            mSecondDiff.setStock(0D);
            mSecondDiff.setQuantity(0D);
            mSecondDiff.setDiff(item.getQuantity());
            mSecondDiff.setInfo(mProduct);
        }
        // Disabled while the post runs; onSubmitFailed enables it again, and success finishes the
        // screen.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    //AsyncTask
    private class QueryProductAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseProductInfo>>> {
        @Override
        protected ResponseEntity<List<WarehouseProductInfo>> doInBackground(String... strings) {
            // The five strings are passed in the same order search gave them.
            return CentralService.getInstance().getWarehouseProduct(strings[0], strings[1], strings[2], strings[3], strings[4]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseProductInfo>> response) {
            // Drops the result if the activity is finishing or destroyed, so dialogs and views of
            // a closing screen are not touched.
            if (WarehouseEntire_SecondCrossAddActivity.this.isFinishing() || WarehouseEntire_SecondCrossAddActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(response);
        }
    }

    private class QueryBatchesAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseProBatch>>> {
        @Override
        protected ResponseEntity<List<WarehouseProBatch>> doInBackground(String... strings) {
            return CentralService.getInstance().getWarehouseBatches(strings[0], strings[1], strings[2], strings[3]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseProBatch>> response) {
            // The same lifecycle guard as the product query, so no failure dialog opens on a
            // closing screen.
            if (WarehouseEntire_SecondCrossAddActivity.this.isFinishing() || WarehouseEntire_SecondCrossAddActivity.this.isDestroyed()) {
                return;
            }
            if (response.isSuccess()) {
                onQueryBatchesOk(response.getData());
            } else {
                onQueryBatchesFailed(response);
            }
        }
    }

    private class SubmitStockAsyncTask extends AsyncTask<WarehouseInventoryItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItem... items) {
            return CentralService.getInstance().putWarehouseR2Quantity(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> response) {
            // A success is handled even on a closing screen, so the work set still records the
            // addition. A failure is shown only while the activity is alive.
            if (response.isSuccess()) {
                onSubmitOk();
            } else if (!isFinishing() && !isDestroyed()) {
                onSubmitFailed(response);
            }
        }
    }

    void onSubmitFailed(ResponseEntity<String> response) {
        new AlertDialog.Builder(this)
                .setTitle("添加复盘商品失败")
                .setMessage(response.getErrorMsg())
                .create()
                .show();
        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // Stores the difference in the shared work set under this location before the result is
        // returned.
        mWorkSet.onAdd(mLocationNo, mSecondDiff);
        setResult(RESULT_OK, mOutput);
        Toast.makeText(this, "✔添加成功", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mWorkSet;
    }
}
