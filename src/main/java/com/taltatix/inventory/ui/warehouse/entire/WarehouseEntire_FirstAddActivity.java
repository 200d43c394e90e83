/*
 * Lets the user add one product line, with batch and quantity, to a warehouse first-count
 * location, using the task, child task and location passed in the launching intent. A scanned or
 * typed code is sent to CentralService in the background, and the matches appear in a chooser
 * dialog. Picking a product starts a batch query, and the first batch is preselected. The quantity
 * field's send action then validates the line and posts it. The selection state (mProducts,
 * mProduct, mBatches, mBatchNo, mExpires) is shared by these steps, and each network reply comes
 * back on the UI thread to move the form to its next state.
 */
package com.taltatix.inventory.ui.warehouse.entire;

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
import com.taltatix.inventory.databinding.ActivityWarehouseEntireFirstAddBinding;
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

/**
 * One instance handles the click listeners for the batch, expiry and clear controls and the editor
 * action of the quantity field; onClick and onEditorAction route each event by comparing the view
 * against the binding's fields.
 */
public class WarehouseEntire_FirstAddActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = "WarehouseEntire_FirstAddActivity";

    //////////////////////// UI STUFF
    ActivityWarehouseEntireFirstAddBinding mBinding;
    /**
     * Null means no loading dialog is showing; search and queryBatches create one only when it is
     * null, and dismissProgress sets it back to null so the next request can show a fresh one.
     */
    ProgressDialog mProgressDialog = null;

    ChooseProductAdapter mAdapter;
    /**
     * Static, so the styled indicator is built once by getDropdownIndicator and shared by every
     * instance of this activity.
     */
    static SpannableString mDropdownIndicator;

    //////////////////////// ESSENTIAL DATA
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;
    String mLocationNo;
    /**
     * Inverted into the noMore flag of the submitted item.
     */
    boolean mHasMore;

    int mProductPosition;
    List<WarehouseProductInfo> mProducts;

    WarehouseProductInfo mProduct;
    List<WarehouseProBatch> mBatches;
    /**
     * Batch number and expiry of the chosen batch; updateBatches blanks both fields while mBatchNo
     * is null.
     */
    String mBatchNo;
    String mExpires;

    //////////////////////// vvvvvvvvvvvvvvv INITIALIZING vvvvvvvvvvvvvvv
    Intent mOutput = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehouseEntireFirstAddBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Task and ChildTask arrive as JSON text and are parsed with fastjson; later requests read
        // the task number, warehouse number and blind flag, and the child task id.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);
        mLocationNo = getIntent().getStringExtra("GoodsLocationNo");
        mHasMore = getIntent().getBooleanExtra("HasMore", false);

        initViews();
    }

    void initViews() {
        // requireNonNull throws here if the theme gives the activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.locationNo.setText(mLocationNo);

        mBinding.batchNo.setOnClickListener(this);
        mBinding.expires.setOnClickListener(this);
        mBinding.prev.setOnClickListener(this);
        mBinding.next.setOnClickListener(this);

        initScan();
        initQuantity();

        // The keyboard opens on the search field so the user can scan or type right away.
        KeyboardUtil.open(this, mBinding.searchEdit);
    }

    void initScan() {
        mBinding.clearText.setOnClickListener(this);
        // The helper reports text with a searchNow flag, and a search only starts when that flag
        // is true.
        WarehouseScanEditHelper.init(mBinding.searchEdit, (text, searchNow) -> {
            if (searchNow) {
                search(text);
            }
        });
    }

    void initQuantity() {
        mBinding.quantity.setOnEditorActionListener(this);
    }
    //////////////////////// ^^^^^^^^^^^^^^^ INITIALIZING ^^^^^^^^^^^^^^^

    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a loading dialog from outliving the activity when it closes during
        // a request.
        dismissProgress();
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The back arrow closes the keyboard of whichever field has focus, then ends with
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) { // 返回;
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
            // The expiry belongs to the batch, so tapping it opens the same batch chooser.
            clickBatchNo();
        } else if (v == mBinding.clearText) {
            resetEdit();
        }
    }

    @Override
    public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        if (tv == mBinding.quantity) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                clickSubmit();
            }
        }
        // Returns true for every view and action, so the default IME handling is consumed even for
        // actions other than send.
        return true;
    }

    void cleanScanEdit_IfBarcode() {
        String text = mBinding.searchEdit.getText().toString().trim();
        // Only text that looks like a product id or code is cleared; free-text keywords stay in
        // the field.
        if (Codes.isValidProdIdOrCode(text)) {
            mBinding.searchEdit.setText("");
        }
    }

    void search(String code) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, String.format("正在搜索%s", code));
        }

        // The form is cleared before the query, so the previous product's details are not shown
        // while waiting.
        resetForm();

        String id = null, keyword = null;
        // A valid id or code goes out as the id with a null keyword; anything else, for example a
        // product name, goes out as the keyword with a null id.
        if (Codes.isValidProdIdOrCode(code)) {
            id = code;
        } else {
            keyword = code;
        }

        // The order of the arguments matters: doInBackground reads them by index as task number,
        // id, keyword, child task id and location number.
        new QueryProductAsyncTask().execute(mTask.getNo(), id, keyword, mChildTask.getId(), mLocationNo);
    }

    void onRespSearch(@NonNull ResponseEntity<List<WarehouseProductInfo>> result) {
        dismissProgress();

        if (result.isSuccess()) {
            mProducts = result.getData();
            // When nothing matches, the form is already cleared by search, so only the message and
            // the hidden navigation remain.
            if (mProducts == null || mProducts.isEmpty()) {  // 未找到
                mBinding.productName.setText(R.string.no_match_product);
                mBinding.layoutNav.setVisibility(View.INVISIBLE);
            } else {
                // Even a single match opens the chooser, titled with the current search text after
                // a fixed symbol.
                showProducts("\uD83D\uDD0D" + mBinding.searchEdit.getText().toString());
            }
        } else {
            // On failure, every selection field is cleared so that no earlier product or batch can
            // be submitted.
            mProductPosition = 0;
            mProduct = null;
            mProducts = null;
            mBatches = null;
            mBatchNo = null;
            mExpires = null;

            mBinding.layoutNav.setVisibility(View.INVISIBLE);

            resetForm();

            String code = mBinding.searchEdit.getText().toString();
            // The error text is cut to 500 characters so a long server message cannot swamp the
            // product name view.
            mBinding.productName.setText(code + "\r\n" + StringUtil.truncate(result.getErrorMsg(), 500));
            WarehouseScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    /**
     * doInBackground runs the blocking service call off the UI thread, and onPostExecute passes
     * the result back on the UI thread, where onRespSearch may touch views.
     */
    private class QueryProductAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseProductInfo>>> {
        @Override
        protected ResponseEntity<List<WarehouseProductInfo>> doInBackground(String... params) {
            return CentralService.getInstance().getWarehouseProduct(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseProductInfo>> result) {
            onRespSearch(result);
        }
    }

    void showProducts(String title) {
        if (mAdapter == null) {
            mAdapter = new ChooseProductAdapter(this);
        }
        // The adapter is kept across searches and only its data is swapped; the chooser's click
        // callback reads the picked product from that same list by index.
        mAdapter.mData = mProducts;
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setAdapter(mAdapter, (dialog_, which) -> chooseProduct(mAdapter.mData.get(which)))
                .create();
        dialog.show();
    }

    void chooseProduct(@NonNull WarehouseProductInfo product) {
        mProduct = product;
        // The form is filled from the product at once; batch fields are filled once the batch
        // query answers.
        updateForm();
        queryBatches();
    }

    void queryBatches() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        // The arguments are read by index as warehouse number, product id, child task id and
        // location number.
        new QueryBatchesAsyncTask().execute(mTask.getWarehouseNo(), mProduct.getId(), mChildTask.getId(), mLocationNo);
    }

    private class QueryBatchesAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehouseProBatch>>> {
        @Override
        protected ResponseEntity<List<WarehouseProBatch>> doInBackground(@NonNull String... params) {
            return CentralService.getInstance().getWarehouseBatches(params[0], params[1], params[2], params[3]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehouseProBatch>> result) {
            if (result.isSuccess()) {
                onQueryBatchesOk(result.getData());
            } else {
                onQueryBatchesFailed(result);
            }
        }
    }

    void onQueryBatchesFailed(@NonNull ResponseEntity<List<WarehouseProBatch>> result) {
        dismissProgress();
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("查询批号失败")
                .setMessage(result.getErrorMsg())
                .setOnDismissListener(dialog_ -> finish())
                .create();
        dialog.show();
        mBinding.quantity.setEnabled(true);
    }

    void onQueryBatchesOk(List<WarehouseProBatch> batches) {
        dismissProgress();

        mBatches = batches;

        // With no usable batch, the product is dropped and resetForm disables the quantity and
        // clears the product number, so canSubmit cannot pass.
        if (mBatches == null || mBatches.isEmpty()) {
            resetForm();
            mProduct = null;
            mBatchNo = null;
            mExpires = null;
            mBinding.productName.setText("❌无可用批号");
            return;
        }

        // The first batch is preselected, so a product with one batch needs no further choice.
        mBatchNo = mBatches.get(0).getBatchNo();
        mExpires = mBatches.get(0).getExpires();

        updateForm();

        KeyboardUtil.open(this, mBinding.quantity);

        // With two or more batches, the chooser opens at once so the user confirms which batch to
        // count.
        if (mBatches.size() > 1) {
            clickBatchNo();
        }
    }

    void updateNav() {
        // Navigation shows only for two or more products, with a 1-based position: index 0 of 3
        // products reads 1 and 3.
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

        mProductPosition = 0;
        mProducts = null;
        mProduct = null;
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
            // Blind tasks show a dash for stock; other tasks show 0.
            mBinding.stock.setText(mTask.isBlind() ? "-" : "0");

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

    SpannableString getDropdownIndicator() {
        // Built once: a space plus a triangle, shrunk to 0.6 of the text size over its whole
        // length.
        if (mDropdownIndicator == null) {
            mDropdownIndicator = new SpannableString(" ▽");
            mDropdownIndicator.setSpan(new RelativeSizeSpan(0.6f), 0, mDropdownIndicator.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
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
            // The dropdown mark is added only when there is another batch to switch to.
            if (mBatches.size() > 1) {
                mBinding.batchNo.append(getDropdownIndicator());
            }
        }
    }

    /**
     * Disabling the quantity here means the send action has no usable input until updateForm
     * enables it again.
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

    void clickBatchNo() {
        // With no batches or only one, a toast replaces the chooser.
        if (mBatches == null || mBatches.size() <= 1) {
            Toast.makeText(this, "没有更多批号可选", Toast.LENGTH_LONG).show();
            return;
        }
        String[] batches = new String[mBatches.size()];
        for (int i = 0; i < mBatches.size(); i++) {
            // Each entry reads as the batch number with its expiry in brackets, for example batch
            // B01 with expiry E shows as "B01 (E)"; Locale.ROOT keeps this formatting independent
            // of the device language.
            batches[i] = String.format(Locale.ROOT, "%s (%s)", mBatches.get(i).getBatchNo(), mBatches.get(i).getExpires());
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("选择批号")
                .setSingleChoiceItems(batches, -1, (dialog_, which) -> {
                    onSelectBatchNo(mBatches.get(which));
                    dialog_.dismiss();
                })
                .create();
        dialog.show();
    }

    void onSelectBatchNo(@NonNull WarehouseProBatch batch) {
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
     * Checks the product number field, which updateForm fills from the product id, and requires a
     * quantity that parses above zero: "2.5" passes, while "0", "" and "abc" (a
     * NumberFormatException) fail.
     */
    boolean canSubmit(String productNoOrCode, String quantityS) {
        try {
            return Codes.isValidProdIdOrCode(productNoOrCode)
                    && !TextUtils.isEmpty(quantityS)
                    && Double.parseDouble(quantityS) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    void clickSubmit() {
        if (canSubmit()) {
            submit();
        } else {
            Toast.makeText(this, "添加商品请输入大于0的数量", Toast.LENGTH_LONG).show();
            mBinding.quantity.readyForInput();
            // Sound effect 0 is the standard click sound, played alongside the toast.
            mBinding.quantity.playSoundEffect(0);
        }
    }


    void submit() {
        submit(false);
    }

    /**
     * When forceNonNegative is true, QuantityChecker is skipped and goSubmit runs at once; the
     * no-argument submit always passes false.
     */
    void submit(boolean forceNonNegative) {
        WarehouseInventoryItemR1 item = new WarehouseInventoryItemR1();

        item.setChildTaskId(mChildTask.getId());
        item.setGoodsLocationNo(mLocationNo);
        item.setProId(mProduct.getId());
        item.setBatchNo(mBatchNo);
        item.setExpires(mExpires);
        // noMore is the inverse of the HasMore extra.
        item.setNoMore(!mHasMore);
        item.setIsAdd(true);

        // The quantity text is read now, so the deferred callback submits this value even if the
        // field changes before it runs.
        String quantityS = mBinding.quantity.getText().toString();
        if (forceNonNegative) {
            goSubmit(item, quantityS);
        } else {
            QuantityChecker.check(this, mBinding.quantity, () -> goSubmit(item, quantityS));
        }
    }

    void goSubmit(@NonNull WarehouseInventoryItemR1 item, String quantityS) {
        // Empty text is sent as 0.0; any other text goes through parseDouble.
        if (TextUtils.isEmpty(quantityS)) {
            item.setQuantity(0.0);
        } else {
            item.setQuantity(Double.parseDouble(quantityS));
        }

        // The quantity stays disabled while the request runs, so a second send cannot post the
        // line twice; onSubmitFailed enables it again.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    private class SubmitStockAsyncTask extends AsyncTask<WarehouseInventoryItemR1, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItemR1... params) {
            return CentralService.getInstance().putWarehouseQuantity(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> result) {
            if (result.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(result);
            }
        }
    }

    void onSubmitFailed(@NonNull ResponseEntity<String> result) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("添加初盘商品失败")
                .setMessage(result.getErrorMsg())
                .create();
        dialog.show();
        // The activity stays open, so after the dialog the user can press send again to retry.
        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);

        Toast.makeText(this, String.format("✔添加成功"), Toast.LENGTH_LONG).show();
        finish();
    }
}
