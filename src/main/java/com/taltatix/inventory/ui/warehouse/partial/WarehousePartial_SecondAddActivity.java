/*
 * Adds a product that was not in the list to a warehouse child task at one goods location. The
 * user searches by product id/code or by name and picks a product from a dialog. The chosen
 * product's batches are then loaded, one batch is selected, and the entered quantity is submitted.
 * Each step runs as its own AsyncTask whose onPostExecute calls the next handler, and a shared
 * progress dialog is created only when none is showing. On success the new line is recorded in the
 * shared mWorkSet and the activity finishes with RESULT_OK.
 */
package com.taltatix.inventory.ui.warehouse.partial;

import android.annotation.SuppressLint;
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
import com.taltatix.inventory.databinding.ActivityWarehousePartialSecondAddBinding;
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

public class WarehousePartial_SecondAddActivity extends AppCompatActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {

    private static final String TAG = "WarehousePartial_SecondAddActivity";

    ActivityWarehousePartialSecondAddBinding mBinding;
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;
    String mLocationNo;
    /**
     * Taken from the static input holder when the activity starts; onCreate falls back to the
     * retained instance and finishes if neither exists.
     */
    WarehousePartial_SecondRunWorkSet mWorkSet = WarehousePartial_SecondRunWorkSet.getInput();

    List<WarehouseProductInfo> mProducts;
    WarehouseProductInfo mProduct;
    int mProductPosition;
    List<WarehouseProBatch> mBatches;
    String mBatchNo;
    String mExpires;
    ChooseProductAdapter mAdapter;
    ProgressDialog mProgressDialog = null;
    WarehouseStockDiff mSecondDiff;
    Intent mOutput = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehousePartialSecondAddBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // After a configuration change this picks up the object handed back by
        // onRetainCustomNonConfigurationInstance.
        if (mWorkSet == null)
            mWorkSet = (WarehousePartial_SecondRunWorkSet) getLastCustomNonConfigurationInstance();
        if (mWorkSet == null) {
            finish();
            return;
        }

        // Task and ChildTask arrive as JSON strings and are parsed with fastjson. Later queries
        // use their ids without null checks, so both extras must be present.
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

        initScan();
        initQuantity();

        KeyboardUtil.open(this, mBinding.searchEdit);
    }

    void initScan() {
        mBinding.clearText.setOnClickListener(this);
        // The helper reports edits to the scan field, and a query is sent only when it flags the
        // text as ready to search.
        WarehouseScanEditHelper.init(mBinding.searchEdit, (text, searchNow) -> {
            if (searchNow) {
                search(text);
            }
        });
    }

    void initQuantity() {
        mBinding.quantity.setOnEditorActionListener(this);
    }

    /**
     * Arguments are, in order: task no, code, name, child task id and location no. search passes
     * exactly one of code or name as non-null.
     */
    @SuppressLint("StaticFieldLeak") private class QueryProductAsyncTask
            extends AsyncTask<String, Void, ResponseEntity<List<WarehouseProductInfo>>> {
        @Override
        protected ResponseEntity<List<WarehouseProductInfo>> doInBackground(String... strings) {
            return CentralService.getInstance().getWarehouseProduct(strings[0], strings[1], strings[2],
                    strings[3], strings[4]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseProductInfo>> responseEntity) {
            if (WarehousePartial_SecondAddActivity.this.isFinishing() || WarehousePartial_SecondAddActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(responseEntity);
        }
    }

    /**
     * A success result reaches onSubmitOk without a lifecycle check, so a saved line is still
     * recorded in the work set even if the screen is closing. A failure is shown only while the
     * activity is alive.
     */
    @SuppressLint("StaticFieldLeak") private class SubmitStockAsyncTask
            extends AsyncTask<WarehouseInventoryItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItem... warehouseInventoryItems) {
            return CentralService.getInstance().putWarehouseR2Quantity(warehouseInventoryItems[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> responseEntity) {
            if (responseEntity.isSuccess()) {
                onSubmitOk();
            } else if (!isFinishing() && !isDestroyed()) {
                onSubmitFailed(responseEntity);
            }
        }
    }

    /**
     * Arguments are, in order: warehouse no, product id, child task id and location no, as built
     * by queryBatches.
     */
    @SuppressLint("StaticFieldLeak") private class QueryBatchesAsyncTask
            extends AsyncTask<String, Void, ResponseEntity<List<WarehouseProBatch>>> {
        @Override
        protected ResponseEntity<List<WarehouseProBatch>> doInBackground(String... str) {
            return CentralService.getInstance().getWarehouseBatches(str[0], str[1], str[2], str[3]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseProBatch>> responseEntity) {
            if (WarehousePartial_SecondAddActivity.this.isFinishing() || WarehousePartial_SecondAddActivity.this.isDestroyed()) {
                return;
            }
            if (responseEntity.isSuccess()) {
                onQueryBatchesOk(responseEntity.getData());
            } else {
                onQueryBatchesFailed(responseEntity);
            }
        }
    }

    /**
     * The field is nulled because search and queryBatches create a new dialog only when it is
     * null.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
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
            // The keyboard is closed on whichever of the two inputs has focus. RESULT_CANCELED
            // tells the caller that nothing was added.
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
    public void onClick(View view) {
        // Tapping the batch number or the expiry opens the same batch chooser.
        if (view == mBinding.batchNo) {
            clickBatchNo();
        } else if (view == mBinding.expires) {
            clickBatchNo();
        } else if (view == mBinding.clearText) {
            resetEdit();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the send action on the quantity field submits. Returning true consumes every editor
        // action, so the IME's default handling never runs.
        if (textView == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
            clickSubmit();
        }
        return true;
    }

    void cleanScanEdit_IfBarcode() {
        String scanText = mBinding.searchEdit.getText().toString().trim();
        if (Codes.isValidProdIdOrCode(scanText)) mBinding.searchEdit.setText("");
    }

    /**
     * The form is cleared before the query, so stale product details are not shown while the
     * search is pending.
     */
    void search(String text) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, String.format("正在搜索%s", text));
        }
        resetForm();

        // A product id/code is queried as a code, anything else as a name
        String code = null;
        String name = null;
        if (Codes.isValidProdIdOrCode(text)) {
            code = text;
        } else {
            name = text;
        }

        new QueryProductAsyncTask().execute(mTask.getNo(), code, name, mChildTask.getId(), mLocationNo);
    }

    /**
     * A successful empty result shows a no-match message. A non-empty result opens the product
     * picker.
     */
    void onRespSearch(ResponseEntity<List<WarehouseProductInfo>> resp) {
        dismissProgress();

        if (resp.isSuccess()) {
            mProducts = resp.getData();
            if (mProducts == null || mProducts.isEmpty()) {
                mBinding.productName.setText(R.string.no_match_product);
                mBinding.layoutNav.setVisibility(View.INVISIBLE);
            } else {
                // The picker title is the current search text with a fixed prefix character.
                showProducts("\uD83D\uDD0D" + mBinding.searchEdit.getText().toString());
            }
        } else {
            // On failure every selection field is cleared, so nothing from an earlier product can
            // be submitted.
            mProductPosition = 0;
            mProduct = null;
            mProducts = null;
            mBatches = null;
            mBatchNo = null;
            mExpires = null;
            mBinding.layoutNav.setVisibility(View.INVISIBLE);
            resetForm();

            String scan = mBinding.searchEdit.getText().toString();
            // The error text is cut to 500 characters so a long server message cannot flood the
            // name view.
            mBinding.productName.setText(scan + "\r\n" + StringUtil.truncate(resp.getErrorMsg(), 500));
            WarehouseScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    /**
     * One adapter is reused across searches and only its data is swapped. Choosing a row passes
     * the product at that position to chooseProduct.
     */
    void showProducts(String scanText) {
        if (mAdapter == null) {
            mAdapter = new ChooseProductAdapter(this);
        }

        mAdapter.mData = mProducts;

        new AlertDialog.Builder(this).setTitle(scanText)
                .setAdapter(mAdapter, (dialog, position) -> chooseProduct(mAdapter.mData.get(position)))
                .create().show();
    }

    /**
     * The product details are shown straight away. Batch fields are filled once onQueryBatchesOk
     * receives the batch list.
     */
    void chooseProduct(WarehouseProductInfo product) {
        mProduct = product;
        updateForm();
        queryBatches();
    }

    void queryBatches() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        new QueryBatchesAsyncTask().execute(
                mTask.getWarehouseNo(),
                mProduct.getId(),
                mChildTask.getId(),
                mLocationNo);
    }

    /**
     * Dismissing the error dialog finishes the activity, because a product cannot be added without
     * batch data.
     */
    void onQueryBatchesFailed(ResponseEntity<List<WarehouseProBatch>> responseEntity) {
        dismissProgress();

        new AlertDialog.Builder(this)
                .setTitle("查询批号失败")
                .setMessage(responseEntity.getErrorMsg())
                .setOnDismissListener(dialog -> finish())
                .create()
                .show();

        mBinding.quantity.setEnabled(true);
    }

    /**
     * The first batch is taken as the default. When there are several, the chooser opens
     * automatically so the user can change it.
     */
    void onQueryBatchesOk(List<WarehouseProBatch> batches) {
        dismissProgress();

        mBatches = batches;

        // No batches means nothing can be added. resetForm empties productNo, so canSubmit also
        // fails until another product is chosen.
        if (mBatches == null || mBatches.isEmpty()) {
            resetForm();
            mProduct = null;
            mBatchNo = null;
            mExpires = null;
            mBinding.productName.setText("❌无可用批号");
            return;
        }

        mBatchNo = mBatches.get(0).getBatchNo();
        mExpires = mBatches.get(0).getExpires();
        updateForm();

        KeyboardUtil.open(this, mBinding.quantity);

        if (mBatches.size() > 1) {
            clickBatchNo();
        }
    }

    void updateNav() {
        if (mProducts == null || mProducts.size() < 2) {
            mBinding.layoutNav.setVisibility(View.INVISIBLE);
        } else {
            mBinding.layoutNav.setVisibility(View.VISIBLE);
            mBinding.navPos.setText(String.format("%d", mProductPosition + 1));
            mBinding.navTotal.setText(String.format("%d", mProducts.size()));
        }
    }

    /**
     * Triggered by the clear button. It drops the whole selection and puts focus back on the scan
     * field for the next search.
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

    /**
     * A null product falls back to a blank, disabled form. Otherwise the quantity is cleared and
     * enabled for a new entry.
     */
    void updateForm() {
        if (mProduct == null) {
            resetForm();
            return;
        }

        mBinding.productNo.setText(mProduct.getId());
        mBinding.productArea.setText(mProduct.getArea());
        mBinding.vendorName.setText(mProduct.getFactory());
        mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
        mBinding.productUnit.setText(mProduct.getUnit());
        // Stock is not known for an added line, so a dash is shown.
        mBinding.stock.setText("-");
        // The quantity is cleared between setLazy(true) and setLazy(false), the same sequence
        // resetForm uses.
        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(true);
        mBinding.quantity.readyForInput();

        updateBatches();

        mBinding.generalStock.setVisibility(View.VISIBLE);

        KeyboardUtil.open(this, mBinding.quantity);
    }

    /**
     * Static, so it is built once and shared by every instance of the activity.
     */
    static SpannableString mDropdownIndicator;

    SpannableString getDropdownIndicator() {
        if (mDropdownIndicator == null) {
            mDropdownIndicator = new SpannableString(" \u25BD");
            // The span covers the whole string, including the leading space, and draws it at 0.6
            // of the normal text size.
            mDropdownIndicator.setSpan(new RelativeSizeSpan(0.6f), 0, mDropdownIndicator.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return mDropdownIndicator;
    }

    /**
     * When mBatchNo is set, mBatches must be non-null, because its size decides whether the
     * dropdown mark is appended.
     */
    void updateBatches() {
        if (mBatchNo == null) {
            mBinding.batchNo.setText("");
            mBinding.expires.setText("");
            return;
        }

        mBinding.batchNo.setText(mBatchNo);
        mBinding.expires.setText(mExpires);

        if (mBatches.size() > 1) {
            mBinding.batchNo.append(getDropdownIndicator());
        }
    }

    /**
     * The quantity is disabled here, and updateForm is the only step in the shown flow that
     * re-enables it.
     */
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

    /**
     * With zero or one batch there is nothing to choose from, so only a toast is shown.
     */
    void clickBatchNo() {
        if (mBatches == null || mBatches.size() <= 1) {
            Toast.makeText(this, "没有更多批号可选", Toast.LENGTH_LONG).show();
            return;
        }

        String[] items = new String[mBatches.size()];
        for (int i = 0; i < mBatches.size(); i++) {
            // Each row shows the batch and its expiry, so batch "A1" with expiry "E" appears as
            // "A1 (E)".
            items[i] = String.format(Locale.ROOT, "%s (%s)", mBatches.get(i).getBatchNo(),
                    mBatches.get(i).getExpires());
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

    /**
     * After a batch is picked, focus returns to the quantity field so the user can type
     * immediately.
     */
    void onSelectBatchNo(WarehouseProBatch batch) {
        mBatchNo = batch.getBatchNo();
        mExpires = batch.getExpires();
        updateBatches();
        mBinding.quantity.readyForInput();
        KeyboardUtil.open(this, mBinding.quantity);
    }

    /**
     * The product number is read from the displayed field, so a cleared form cannot be submitted.
     */
    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    /**
     * The quantity must parse as a number above zero. For example, "2.5" passes, while "0", "-1",
     * "abc" and "" all fail.
     */
    boolean canSubmit(String proId, String inputNumber) {
        if (!Codes.isValidProdIdOrCode(proId) || TextUtils.isEmpty(inputNumber)) {
            return false;
        }
        try {
            return Double.parseDouble(inputNumber) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * On invalid input a toast explains the rule, then the field is readied for input again with a
     * click sound.
     */
    void clickSubmit() {
        if (canSubmit()) {
            submit();
        } else {
            Toast.makeText(this, "添加商品请输入大于0的数量", Toast.LENGTH_LONG).show();
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        submit(false);
    }

    /**
     * With alwaySubmit false, QuantityChecker decides whether goSubmit runs, and its callback
     * posts the request. The item and the quantity text are captured at call time and marked as an
     * added line.
     */
    void submit(boolean alwaySubmit) {
        WarehouseInventoryItem item = new WarehouseInventoryItem();
        item.setChildTaskId(mChildTask.getId());
        item.setGoodsLocationNo(mLocationNo);
        item.setProId(mProduct.getId());
        item.setBatchNo(mBatchNo);
        item.setExpires(mExpires);
        item.setIsAdd(true);

        String inputNumber = mBinding.quantity.getText().toString();

        if (alwaySubmit) {
            goSubmit(item, inputNumber);
        } else {
            QuantityChecker.check(WarehousePartial_SecondAddActivity.this, mBinding.quantity,
                    () -> goSubmit(item, inputNumber));
        }
    }

    /**
     * An empty quantity becomes 0.0, but a non-empty one is parsed without a guard. canSubmit
     * ensures it is numeric on the normal path.
     */
    void goSubmit(WarehouseInventoryItem item, String inputNumber) {
        if (TextUtils.isEmpty(inputNumber)) {
            item.setQuantity(0.0);
        } else {
            item.setQuantity(Double.parseDouble(inputNumber));
        }

        // For a new line the stock is 0, so the difference equals the quantity. Entering 3, for
        // example, gives diff 3, quantity 3 and stock 0.
        mSecondDiff = new WarehouseStockDiff();
        mSecondDiff.setLocNo(item.getGoodsLocationNo());
        mSecondDiff.setBatchNo(item.getBatchNo());
        mSecondDiff.setExpires(item.getExpires());
        mSecondDiff.setDiff(item.getQuantity());
        mSecondDiff.setQuantity(item.getQuantity());
        mSecondDiff.setStock(0.0);
        mSecondDiff.setInfo(mProduct);

        // The quantity stays disabled while the request runs. onSubmitFailed re-enables it, and
        // success finishes the activity.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this).setTitle("添加复盘商品失败")
                .setMessage(resp.getErrorMsg())
                .create().show();

        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // The difference built in goSubmit is added to the shared work set under this location
        // before the activity returns.
        mWorkSet.onAdd(mLocationNo, mSecondDiff);
        setResult(RESULT_OK, mOutput);
        Toast.makeText(this, "✔添加成功", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Hands the work set across a configuration change so that onCreate can recover it.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mWorkSet;
    }
}
