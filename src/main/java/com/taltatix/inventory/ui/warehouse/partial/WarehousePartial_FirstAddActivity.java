/*
 * Lets the user add a counted product to an inventory child task at one goods location. The user
 * scans or types a code or name, picks a product from a dialog, gets and picks a batch, enters a
 * quantity and submits. The task, child task, location and a HasMore flag come from the launching
 * Intent, with both task objects sent as JSON text. Each network call runs in an AsyncTask whose
 * onPostExecute drives the next UI step: search → onRespSearch → showProducts → chooseProduct →
 * queryBatches → onQueryBatchesOk → submit → onSubmitOk. Shared fields hold the chosen product,
 * the batch list, the chosen batch and one progress dialog between these steps.
 */
package com.taltatix.inventory.ui.warehouse.partial;

import android.app.Activity;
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehousePartialFirstAddBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.ui.common.QuantityChecker;
import com.taltatix.inventory.ui.common.WarehouseScanEditHelper;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.common.ChooseProductAdapter;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryItemR1;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProBatch;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProductInfo;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.StringUtil;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class WarehousePartial_FirstAddActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    public static final String TAG = "WarehousePartial_FirstAddActivity";
    


    ActivityWarehousePartialFirstAddBinding mBinding;

    Intent mOutput = new Intent();
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;
    String mLocationNo;
    /**
     * Read from the "HasMore" extra, default false, and sent inverted as the submitted item's
     * noMore flag.
     */
    boolean mHasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehousePartialFirstAddBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Later steps read ids and numbers from both task objects with no null checks, so the
        // caller must supply the "Task" and "ChildTask" extras.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);
        mLocationNo = getIntent().getStringExtra("GoodsLocationNo");
        mHasMore = getIntent().getBooleanExtra("HasMore", false);

        initViews();
    }

    void initViews() {
        //Back button
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.locationNo.setText(mLocationNo);

        // Tapping either the batch field or the expiry field opens the same batch chooser.
        mBinding.batchNo.setOnClickListener(this);
        mBinding.expires.setOnClickListener(this);

        mBinding.prev.setOnClickListener(this);
        mBinding.next.setOnClickListener(this);

        initScan();
        initQuantity();
        // The search box gets focus with the keyboard open, so a scan or typed text goes straight
        // in.
        KeyboardUtil.open(this, mBinding.searchEdit);
    }

    void initScan(){
        mBinding.clearText.setOnClickListener(this);

        WarehouseScanEditHelper.init(mBinding.searchEdit, (scanText, searchNow) -> {
            // The search runs only for a scanned code or the search key, not on each text change.
            if (!searchNow) return;
            search(scanText);
        });
    }

    void initQuantity(){
        mBinding.quantity.setOnEditorActionListener(this);
    }

    /**
     * Nulling the field lets the next search or batch query show a fresh dialog, and makes
     * repeated calls harmless.
     */
    void dismissProgress(){
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }
    

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing from a request that has not returned, so it is not left
        // attached to the destroyed window.
        dismissProgress();
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Closes the keyboard from whichever field has focus, then ends with RESULT_CANCELED.
        if (id == android.R.id.home) {
            //back
            if (mBinding.searchEdit.hasFocus()) {
                KeyboardUtil.close(mBinding.searchEdit, this);
            } else {
                KeyboardUtil.close(mBinding.quantity, this);
            }
            setResult(Activity.RESULT_CANCELED);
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
            clickBatchNo();
        } else if (v == mBinding.clearText) {
            resetEdit();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action from the quantity field submits. Returning true consumes every
        // editor action passed to this listener.
        if (v == mBinding.quantity) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                clickSubmit();
            }
        }
        return true;
    }

    /**
     * One progress dialog is shared by the product search and the batch query. Each of them shows
     * a new one only when none is already open.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * Clears the search text only when it passes the product id or code check, so a typed name
     * stays in place.
     */
    void cleanScanEdit_IfBarcode() {
        //clean barcode EditText
        String barcode = mBinding.searchEdit.getText().toString().trim();
        if (Codes.isValidProdIdOrCode(barcode)) {
            mBinding.searchEdit.setText("");
        }
    }

    /**
     * The previous product's fields are cleared before the query. Text that passes
     * Codes.isValidProdIdOrCode is sent as id_code with name null. Any other text is sent as name
     * with id_code null, so a scanned code fills the second argument and a typed name the third.
     */
    void search(String name){
        //after clicking keyboard search
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, String.format("正在搜索%s", name));
        }
        resetForm();

        String id_code = null;
        if (Codes.isValidProdIdOrCode(name)) {
            //barcode
            id_code = name;
            name = null;
        }
        // The argument order must match the s[0]..s[4] positions that QueryProductAsyncTask passes
        // to getWarehouseProduct.
        new QueryProductAsyncTask().execute(mTask.getNo(), id_code, name, mChildTask.getId(), mLocationNo);
    }

    /**
     * A successful empty or null result shows the no-match text and hides navigation. A non-empty
     * list opens the chooser, titled with the search text. A failed response clears all selection
     * state before showing the error.
     */
    void onRespSearch(ResponseEntity<List<WarehouseProductInfo>> resp) {
        dismissProgress();
        if (resp.isSuccess()) {
            mProducts = resp.getData();
            if (mProducts == null || mProducts.isEmpty()) {
                mBinding.productName.setText(R.string.no_match_product);
                mBinding.layoutNav.setVisibility(View.INVISIBLE);
            } else {
                showProducts("\uD83D\uDD0D" + mBinding.searchEdit.getText().toString());
            }
        } else {
            mProductPosition = 0;
            mProduct = null;
            mProducts = null;
            mBatches = null;
            mBatchNo = null;
            mExpires = null;
            mBinding.layoutNav.setVisibility(View.INVISIBLE);
            resetForm();
            String name = mBinding.searchEdit.getText().toString();
            // Shows the searched text, then the error on the next line, cut to 500 characters.
            mBinding.productName.setText(name + "\r\n" + StringUtil.truncate(resp.getErrorMsg(), 500));
            // Lets the helper react to the failed search on the search field.
            WarehouseScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }



    ChooseProductAdapter mAdapter;
    List<WarehouseProductInfo> mProducts;
    WarehouseProductInfo mProduct;
    int mProductPosition;
    /**
     * The adapter is built once and reused, with only its data list replaced. The tapped index
     * `which` reads from mAdapter.mData, which is mProducts at the time the dialog is shown.
     */
    void showProducts(String title) {
        if (mAdapter == null) {
            mAdapter = new ChooseProductAdapter(this);
        }
        mAdapter.mData = mProducts;

        AlertDialog dlg = new AlertDialog.Builder(this)
                .setTitle(title)
                .setAdapter(mAdapter, (dialog, which) -> {
                    WarehouseProductInfo prod = mAdapter.mData.get(which);
                    chooseProduct(prod);
                }).create();
        dlg.show();

    }
    /**
     * Product fields fill at once. Batch fields are filled again when the batch query returns.
     */
    void chooseProduct(WarehouseProductInfo prod) {
        mProduct = prod;
        updateForm();

        queryBatches();
    }

    void queryBatches(){
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        // Order must match the s[0]..s[3] positions used by QueryBatchesAsyncTask.
        new QueryBatchesAsyncTask().execute(
                mTask.getWarehouseNo(),
                mProduct.getId(),
                mChildTask.getId(),
                mLocationNo
        );
    }

    /**
     * Shows the error and closes the activity when the dialog is dismissed, so no product can be
     * added without batch data.
     */
    void onQueryBatchesFailed(ResponseEntity<List<WarehouseProBatch>> resp) {
        dismissProgress();
        new AlertDialog.Builder(this)
                .setTitle("查询批号失败")
                .setMessage(resp.getErrorMsg())
                .setOnDismissListener(dlg -> finish())
                .create().show();

        mBinding.quantity.setEnabled(true);
    }

    List<WarehouseProBatch> mBatches;
    String mBatchNo, mExpires;
    /**
     * With no batches, the form and the product are cleared, and resetForm disables quantity
     * entry. Otherwise the first batch is preselected and the quantity keyboard opens. With more
     * than one batch, the chooser also opens at once: for example, with 3 batches, the first is
     * shown with the dropdown indicator and the 3-item list pops up.
     */
    void onQueryBatchesOk(List<WarehouseProBatch> batches){
        dismissProgress();
        mBatches = batches;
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
        if (mBatches.size() > 1) clickBatchNo();
    }
    


    /**
     * Navigation shows only for two or more products. The position is 1-based, so index 0 of 3
     * products shows "1" and "3".
     */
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
     * Run by the clear button. Drops the whole search and selection, and returns focus to the
     * search box.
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
     * Stock shows "-" for a blind task and "0" otherwise. Quantity is cleared between
     * setLazy(true) and setLazy(false), the same order resetForm uses, then enabled and made ready
     * for input.
     */
    void updateForm() {
        if (mProduct != null) {
            mBinding.productNo.setText(mProduct.getId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());
            mBinding.stock.setText(mTask.isBlind() ? "-" : "0");

            //clean quantity
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();

            updateBatches();

            mBinding.generalStock.setVisibility(View.VISIBLE);
        } else {
            resetForm();
        }
    }

    /**
     * Static, so it is built once and shared by every instance of this activity.
     */
    static SpannableString mDropdownIndicator;
    SpannableString getDropdownIndicator() {
        if (mDropdownIndicator == null) {
            mDropdownIndicator = new SpannableString(" \u25BD");
            RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
            // The span covers the whole indicator text and draws it at 0.6 times the normal size.
            mDropdownIndicator.setSpan(span, 0, mDropdownIndicator.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return mDropdownIndicator;
    }

    /**
     * With no chosen batch, both fields go blank. The dropdown indicator is appended only when
     * more than one batch can be chosen.
     */
    void updateBatches(){
        if (mBatchNo == null) {
            mBinding.batchNo.setText("");
            mBinding.expires.setText("");
            return;
        }
        mBinding.batchNo.setText(mBatchNo);

        mBinding.expires.setText(mExpires);
        if (mBatches.size() > 1){
            mBinding.batchNo.append(getDropdownIndicator());
        }
    }

    /**
     * Disables quantity entry until a product is chosen. Clears the batch and expiry text but
     * leaves mBatchNo, mExpires and mBatches unchanged.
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
     * With zero or one batch, a toast says there is nothing more to choose. Otherwise each row
     * reads "batch (expires)" with nothing preselected (-1). Locale.ROOT keeps the formatting the
     * same on every device locale.
     */
    void clickBatchNo() {
        if (mBatches == null || mBatches.size() <= 1) {
            Toast.makeText(this, "没有更多批号可选", Toast.LENGTH_LONG).show();
            return;
        }
        String[] items = new String[mBatches.size()];
        for (int i = 0; i < mBatches.size(); i++) {
            items[i] = String.format(Locale.ROOT, "%s (%s)", mBatches.get(i).getBatchNo(), mBatches.get(i).getExpires());
        }
        new AlertDialog.Builder(this)
                .setTitle("选择批号")
                .setSingleChoiceItems(items, -1, (dialog, which) -> {
                    onSelectBatchNo(mBatches.get(which));
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * Updates the batch fields and returns the cursor and keyboard to the quantity field, ready
     * for the count.
     */
    void onSelectBatchNo(WarehouseProBatch batch) {
        mBatchNo = batch.getBatchNo();
        mExpires = batch.getExpires();
        updateBatches();

        mBinding.quantity.readyForInput();
        KeyboardUtil.open(this, mBinding.quantity);
    }

    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }
    /**
     * The product number text must pass the code check, and the quantity must parse to more than
     * 0. "0", "-2" and "" fail, and "abc" fails through the caught NumberFormatException, while
     * "1.5" passes.
     */
    boolean canSubmit(String id, String quantity) {
        // quantity should != '0'
        try {
            return Codes.isValidProdIdOrCode(id) && !TextUtils.isEmpty(quantity) && Double.parseDouble(quantity) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * On invalid input, warns with a toast and a click sound and puts the cursor back in quantity
     * instead of sending.
     */
    void clickSubmit(){
        if (!canSubmit()){
            Toast.makeText(this, "添加商品请输入大于0的数量", Toast.LENGTH_LONG).show();
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(android.view.SoundEffectConstants.CLICK);
            return;
        }
        submit();
    }

    void submit() {
        submit(false);
    }

    /**
     * Builds the item from the current shared state, so a product must already be chosen. The
     * quantity text is captured first, so the text sent is the one present when submit began. With
     * directly=false, QuantityChecker decides whether the goSubmit callback runs.
     */
    void submit(boolean directly) {
        WarehouseInventoryItemR1 item = new WarehouseInventoryItemR1();
        item.setChildTaskId(mChildTask.getId());
        item.setGoodsLocationNo(mLocationNo);
        item.setProId(mProduct.getId());

        item.setBatchNo(mBatchNo);
        item.setExpires(mExpires);

        item.setNoMore(!mHasMore);
        item.setIsAdd(true);

        final String quantity = mBinding.quantity.getText().toString();

        if (directly) {
            goSubmit(item, quantity);
        } else {
            QuantityChecker.check(this, mBinding.quantity, () -> {
                goSubmit(item, quantity);
            });
        }
    }

    /**
     * Empty quantity is sent as 0.0. The quantity field is disabled while the request runs, and
     * onSubmitFailed enables it again.
     */
    void goSubmit(WarehouseInventoryItemR1 item, String quantity) {
        if (TextUtils.isEmpty(quantity)) {
            item.setQuantity(0.0);
        } else {
            item.setQuantity(Double.parseDouble(quantity));
        }

        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }
    


    /**
     * Shows the server error and enables quantity again so the user can retry.
     */
    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setTitle("添加初盘商品失败")
                .setMessage(resp.getErrorMsg())
                .create().show();

        mBinding.quantity.setEnabled(true);
    }

    /**
     * Returns RESULT_OK to the caller and closes.
     */
    void onSubmitOk(){
        setResult(Activity.RESULT_OK);
        Toast.makeText(this, String.format("✔添加成功"), Toast.LENGTH_LONG).show();
        finish();
    }



    /**
     * Sends only the first item passed to execute.
     */
    private class SubmitStockAsyncTask extends AsyncTask<WarehouseInventoryItemR1, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItemR1... stocks) {
            return CentralService.getInstance()
                    .putWarehouseQuantity(stocks[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if (resp.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(resp);
            }
        }
    }
    /**
     * Arguments are positional: task number, id or code, name, child task id, location number.
     */
    private class QueryProductAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseProductInfo>>> {
        @Override
        protected ResponseEntity<List<WarehouseProductInfo>> doInBackground(String... s) {
            return CentralService.getInstance()
                    .getWarehouseProduct(s[0], s[1], s[2], s[3], s[4]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseProductInfo>> resp) {
            onRespSearch(resp);
        }
    }
    /**
     * Arguments are positional: warehouse number, product id, child task id, location number.
     */
    private class QueryBatchesAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseProBatch>>> {
        @Override
        protected ResponseEntity<List<WarehouseProBatch>> doInBackground(String... s) {
            return CentralService.getInstance()
                    .getWarehouseBatches(s[0], s[1], s[2], s[3]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseProBatch>> resp) {
            if (resp.isSuccess()) {
                onQueryBatchesOk(resp.getData());
            } else {
                onQueryBatchesFailed(resp);
            }
        }
    }
}
