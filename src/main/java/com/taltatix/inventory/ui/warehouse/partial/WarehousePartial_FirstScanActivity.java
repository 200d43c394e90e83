/*
 * Runs the first count of one warehouse location at a time. The user scans a location code, and a
 * background task asks the central service for that location's goods. The goods are then worked
 * through one batch at a time: the user enters a counted quantity and sends it with a second
 * background task, or confirms the location as empty. mDetail, mProduct and mRemain hold the
 * per-location state that both tasks' callbacks read and reset. A separate add screen, reached
 * through startActivityForResult, records products the location did not list, and its result feeds
 * back into the counters.
 */
package com.taltatix.inventory.ui.warehouse.partial;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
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
import com.taltatix.inventory.databinding.ActivityWarehousePartialFirstScanBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.common.QuantityChecker;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.ui.warehouse.common.ChooseR1LocationProductAdapter;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryItemR1;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseLocationBatchStock;
import com.taltatix.inventory.ui.warehouse.model.WarehouseLocationDetail;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;
import com.taltatix.inventory.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The activity is its own click and editor-action listener, so onClick and onEditorAction tell
 * sources apart by comparing the view with the binding's fields.
 */
public class WarehousePartial_FirstScanActivity extends AppCompatActivity
        implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = "WarehousePartial_FirstScanActivity";
    ActivityWarehousePartialFirstScanBinding mBinding;

    /**
     * Parsed from JSON intent extras in onCreate and later dereferenced without null checks
     * (getNo, getAisleNo, getId), so the caller must supply both extras.
     */
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;
    /**
     * Location returned by the latest successful search; null while no location is active, which
     * also makes getLocationNo return null and getRemainCount return 0.
     */
    WarehouseLocationDetail mDetail;
    String mEmptyHint;

    /**
     * mProduct is the batch shown in the form, and mRemain holds the batches of the location not
     * yet counted, never including mProduct. mTotalCount starts as the number of goods returned
     * and grows by one per added product; mAddCount counts adds since the last search.
     */
    WarehouseLocationBatchStock mProduct;
    List<WarehouseLocationBatchStock> mRemain;
    int mTotalCount = 0;
    int mAddCount = 0;
    boolean mHasNoStock;

    /**
     * Returns 0 without a loaded location even if mRemain still has entries. Example: a location
     * with 3 goods has its first moved into mProduct, so this returns 2.
     */
    int getRemainCount() {
        if (mDetail == null) { return 0; }
        if (mRemain == null || mRemain.isEmpty()) { return 0; }
        return mRemain.size();
    }

    String getLocationNo() {
        if (mDetail == null) { return null; }
        return mDetail.getNo();
    }

    Handler mHandler = new Handler();
    ProgressDialog mProgressDialog = null;
    Intent mOutput = new Intent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);
        mBinding = ActivityWarehousePartialFirstScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Both extras must be present, because later code calls methods on these objects without
        // checking them.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);

        initViews();

        // The empty-location hint is cached before updateRemain, and updateRemain hides the remain
        // row here because no location is loaded yet.
        mEmptyHint = getString(R.string.location_empty_hint);
        updateRemain();
    }

    void initViews() {
        // requireNonNull throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.submitEmpty.setOnClickListener(this);
        mBinding.remainRow.setOnClickListener(this);
        mBinding.productNo.setOnClickListener(this);
        mBinding.add.setOnClickListener(this);

        initLocationScan();
        initQuantity();

        mBinding.locationScanEdit.requestFocus();
    }

    void initLocationScan() {
        mBinding.clearText.setOnClickListener(this);
        mBinding.locationScanEdit.setOnEditorActionListener(this);
        mBinding.locationScanEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Ordinary typing adds one character per change and does not match; those users press
            // the search action instead.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // a scanner inserts the whole code at once into an empty field
                if (start == 0 && before == 0 && count > 1) {
                    // The argument is only checked for emptiness, and clickSearch reads the
                    // field's text again.
                    onScanBarcode(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    void initQuantity() {
        mBinding.quantity.setOnEditorActionListener(this);
    }

    /**
     * Nulling the field lets searchLocation create a new dialog for the next query.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add screen's request code is handled; any other code is ignored.
        switch (requestCode) {
            case RequestCode.Add:
                if (resultCode == RESULT_OK) {
                    onAddOk();
                } else {
                    onAddCancel();
                }
                break;
        }
    }

    /**
     * An added product counts toward both the total and the added count. If the empty-location
     * panel was showing, the location is evidently not empty, so the panel is hidden and scanning
     * resumes; otherwise focus is restored as on cancel.
     */
    void onAddOk() {
        ++mAddCount;
        ++mTotalCount;
        if (mHasNoStock) {
            mHasNoStock = false;
        }
        if (mBinding.emptyLocation.getVisibility() == View.VISIBLE) {
            mBinding.emptyLocation.setVisibility(View.GONE);
            mBinding.locationScanEdit.requestFocus();
            mBinding.productName.setText("");
        } else {
            onAddCancel();
        }
    }

    /**
     * Focus returns to whichever panel is visible: the quantity field with the keyboard open, the
     * empty-submit button, or the scan field.
     */
    void onAddCancel() {
        if (mBinding.generalStock.getVisibility() == View.VISIBLE) {
            mBinding.quantity.readyForInput();
            KeyboardUtil.open(this, mBinding.quantity);
        } else if (mBinding.emptyLocation.getVisibility() == View.VISIBLE) {
            mBinding.submitEmpty.requestFocus();
        } else {
            mBinding.locationScanEdit.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.clearText) {
            resetEdit();
        } else if (v == mBinding.productNo) {
            clickChooseProduct();
        } else if (v == mBinding.add) {
            clickAdd();
        } else if (v == mBinding.submitEmpty) {
            clickSubmitEmpty();
        } else if (v == mBinding.remainRow) {
            clickRemain();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == mBinding.locationScanEdit) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearch();
            }
        } else if (v == mBinding.quantity) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                clickSubmit();
            }
        }
        // Returning true for every action, handled or not, reports every editor action on both
        // fields as consumed.
        return true;
    }

    /**
     * Needs a loaded location. HasMore tells the add screen whether a batch of this location is
     * still in the form.
     */
    void clickAdd() {
        if (TextUtils.isEmpty(getLocationNo())) {
            Toast.makeText(this, "请先扫描货位码", Toast.LENGTH_LONG).show();
            mBinding.locationScanEdit.requestFocus();
            return;
        }
        // 输入名称和数量并确认
        startActivityForResult(new Intent(this, WarehousePartial_FirstAddActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                .putExtra("GoodsLocationNo", mDetail.getNo())
                .putExtra("HasMore", mProduct != null)
                , RequestCode.Add);
    }

    void clickSubmitEmpty() {
        // Disabled against double taps; onSearchEmpty or onSubmitFailed enables it again.
        mBinding.submitEmpty.setEnabled(false);
        submitEmptyLocation();
    }

    void clickSubmitLocation() {
        prepareNextLocation();
    }

    /**
     * Clears every per-location field and the form so the next scan starts fresh. mDetail is
     * nulled before resetForm, so its updateRemain call hides the remain row.
     */
    void prepareNextLocation() {
        mBinding.emptyLocation.setVisibility(View.GONE);
        mBinding.generalStock.setVisibility(View.GONE);
        mProduct = null;
        mRemain = null;

        mAddCount = 0;
        mTotalCount = 0;
        mHasNoStock = false;

        mDetail = null;
        resetForm();

        mBinding.scrollView.scrollTo(0, 0);
        mBinding.locationScanEdit.requestFocus();
    }

    /**
     * Only called when getRemainCount() is above zero, so remove(0) has an element. The form is
     * filled 10 ms later on the main thread.
     */
    private void nextProduct() {
        mProduct = mRemain.remove(0);
        mBinding.generalStock.setVisibility(View.VISIBLE);
        mBinding.quantity.setEnabled(true);
        mHandler.postDelayed(this::updateForm, 10);
    }

    void clickChooseProduct() {
        if (getRemainCount() == 0) { return; }
        if (mAdapter == null) {
            mAdapter = new ChooseR1LocationProductAdapter(this);
        }
        mAdapter.mData = todoItems();
        mAdapter.mSelected = mProduct;

        new AlertDialog.Builder(this).setTitle("选择商品、批号、效期")
                .setAdapter(mAdapter, (dialog, which) -> onChooseProduct(which)).create().show();
    }

    void onChooseProduct(int which) {
        mRemain = todoItems();
        mProduct = mRemain.remove(which);
        updateForm();
    }

    /**
     * Keeps the order of mDetail.getGoods(). Batches already submitted are in neither mProduct nor
     * mRemain and are left out. The capacity allows the remaining batches plus the current one.
     */
    List<WarehouseLocationBatchStock> todoItems() {
        List<WarehouseLocationBatchStock> list = new ArrayList<>(getRemainCount() + 1);
        for (WarehouseLocationBatchStock i : mDetail.getGoods()) {
            if (i == mProduct || (mRemain != null && mRemain.contains(i))) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * With a batch in progress the quantity field is made ready again after the scan field takes
     * focus. Otherwise the form is cleared unless the empty-location confirmation is pending.
     */
    void resetEdit() {
        mBinding.locationScanEdit.setText("");
        mBinding.locationScanEdit.requestFocus();
        if (mProduct != null) {
            mBinding.quantity.readyForInput();
        } else if (mBinding.emptyLocation.getVisibility() != View.VISIBLE) {
            resetForm();
        }
    }

    /**
     * Static, so one lazily built span is shared by every instance of the activity.
     */
    static SpannableString mDropdownIndicator;

    SpannableString getDropdownIndicator() {
        if (mDropdownIndicator == null) {
            mDropdownIndicator = new SpannableString(" ▽");
            mDropdownIndicator.setSpan(new RelativeSizeSpan(0.6f), 0, mDropdownIndicator.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return mDropdownIndicator;
    }

    /**
     * The indicator is appended only while other batches remain, marking the product number as
     * tappable for choosing another.
     */
    private void updateProId() {
        mBinding.productNo.setText(mProduct.getProId());
        if (!mRemain.isEmpty()) {
            mBinding.productNo.append(getDropdownIndicator());
        }
    }

    /**
     * Fills the form from mProduct, or clears it when there is none. Blind tasks show "-" instead
     * of the expected stock. The quantity is cleared inside setLazy(true)/setLazy(false), then
     * enabled and made ready, and updateRemain refreshes the counter.
     */
    void updateForm() {
        if (mProduct != null) {
            mBinding.generalStock.setVisibility(View.VISIBLE);
            updateProId();
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            mBinding.productName.setText(mProduct.getProName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());
            if (mTask.isBlind()) {
                mBinding.stock.setText("-");
            } else {
                mBinding.stock.setText(NumberUtil.trimZero(mProduct.getStock()));
            }

            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();

            mBinding.batchNo.setText(mProduct.getBatchNo());
            mBinding.expires.setText(mProduct.getExpires());

            updateRemain();
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            resetForm();
        }
    }

    /**
     * The quantity field stays disabled until updateForm loads a batch, so the send action has
     * nothing to act on.
     */
    void resetForm() {
        mBinding.generalStock.setVisibility(View.GONE);

        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");
        mBinding.productName.setText("");
        mBinding.productUnit.setText("");

        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(false);

        if (mTask != null && mTask.isBlind()) {
            mBinding.stock.setText("-");
        } else {
            mBinding.stock.setText("");
        }

        mBinding.batchNo.setText("");
        mBinding.expires.setText("");

        updateRemain();
    }

    /**
     * Shows remaining over total, e.g. 2 and 3 after the first of three batches is loaded; the row
     * is hidden at zero.
     */
    void updateRemain() {
        int remain = getRemainCount();
        mBinding.remainRow.setVisibility(remain == 0 ? View.GONE : View.VISIBLE);
        if (remain > 0) {
            mBinding.remain.setText(String.format(Locale.getDefault(),
                    "另%d/%d", remain, mTotalCount));
        }
    }

    /**
     * Shows the total to count, the batches still remaining and the products added for the current
     * location.
     */
    void clickRemain() {
        String message = String.format(Locale.getDefault(), "应盘：%d\r\n另有：%d项未盘\r\n添加：%d",
                mTotalCount, getRemainCount(), mAddCount);
        new AlertDialog.Builder(this)
                .setTitle(String.format("货位%s商品", getLocationNo()))
                .setMessage(message).create().show();
    }

    void onScanBarcode(String barcode) {
        if (TextUtils.isEmpty(barcode)) { return; }
        clickSearch();
    }

    /**
     * Blocks a new location while a batch or an empty-location confirmation is pending. When the
     * warning closes, the quantity field is made ready 10 ms later.
     */
    void clickSearch() {
        if (mProduct != null || mBinding.emptyLocation.getVisibility() == View.VISIBLE) {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setMessage("请先盘完货位" + mBinding.locationNo.getText())
                    .setOnDismissListener(dialog ->
                            mHandler.postDelayed(() -> mBinding.quantity.readyForInput(), 10))
                    .create().show();
            return;
        }
        String locationNo = mBinding.locationScanEdit.getText().toString().trim();
        if (TextUtils.isEmpty(locationNo)) {
            Toast.makeText(this, "请扫描货位码", Toast.LENGTH_LONG).show();
            mBinding.locationScanEdit.requestFocus();
        } else {
            searchLocation(locationNo);
        }
    }

    /**
     * An existing progress dialog is reused rather than stacked. The argument order (aisle,
     * location, task number) must match the indexes read in doInBackground.
     */
    void searchLocation(String locationNo) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this,
                    String.format("正在查询货位 %s 的商品信息", locationNo));
        }
        resetForm();
        new QueryLocationAsyncTask().execute(mChildTask.getAisleNo(), locationNo, mTask.getNo());
    }

    private class QueryLocationAsyncTask
            extends AsyncTask<String, Void, ResponseEntity<WarehouseLocationDetail>> {
        @Override
        protected ResponseEntity<WarehouseLocationDetail> doInBackground(String... strings) {
            return CentralService.getInstance().getWarehouseLocationDetail(strings[0], strings[1], strings[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<WarehouseLocationDetail> respEntity) {
            onRespSearch(respEntity);
        }
    }

    /**
     * The add count is reset for each location. mHasNoStock is set true here and recomputed in
     * onSearchOk on success.
     */
    void onRespSearch(ResponseEntity<WarehouseLocationDetail> respEntity) {
        dismissProgress();
        mAddCount = 0;
        mHasNoStock = true;
        if (respEntity.isSuccess()) {
            onSearchOk(respEntity.getData());
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            onSearchFailed(respEntity);
        }
    }

    /**
     * The scan field is read before it is cleared, so the message names the code that failed. The
     * error text passes through StringUtil.truncate with a limit of 500.
     */
    void onSearchFailed(ResponseEntity<WarehouseLocationDetail> respEntity) {
        mDetail = null;
        mProduct = null;
        mRemain = null;
        mBinding.locationNo.setText("");
        resetForm();
        String locationNo = mBinding.locationScanEdit.getText().toString();
        mBinding.productName.setText(locationNo + "\r\n"
                + StringUtil.truncate(respEntity.getErrorMsg(), 500));
        mBinding.locationScanEdit.playSoundEffect(SoundEffectConstants.CLICK);
        mBinding.locationScanEdit.setText("");
    }

    /**
     * All three references are cleared first, so a null payload leaves no stale location.
     */
    void onSearchOk(WarehouseLocationDetail detail) {
        mDetail = null;
        mProduct = null;
        mRemain = null;
        if (detail == null) {
            resetForm();
            mBinding.productName.setText("返回数据异常");
            return;
        }
        mBinding.locationScanEdit.setText("");

        mDetail = detail;
        mBinding.locationNo.setText(getLocationNo());
        if (mDetail.getGoods() == null) {
            mRemain = new ArrayList<>();
        } else {
            mRemain = new ArrayList<>(mDetail.getGoods().size());
            mRemain.addAll(mDetail.getGoods());
        }
        mTotalCount = mRemain.size();

        // The assignment inside the condition records whether the location came back empty.
        if (mHasNoStock = mRemain.isEmpty()) {
            onSearchEmpty();
        } else {
            if (mRemain.size() == 1) {
                onSearchOne();
            } else {
                onSearchMore();
            }
        }
    }

    /**
     * Focus is requested now and again 10 ms later on the main thread.
     */
    void onSearchEmpty() {
        mBinding.emptyLocation.setVisibility(View.VISIBLE);
        mBinding.generalStock.setVisibility(View.GONE);
        mBinding.submitEmpty.setEnabled(true);
        mProduct = null;
        resetForm();

        mBinding.productName.setText(mEmptyHint);
        mBinding.submitEmpty.requestFocus();
        mHandler.postDelayed(() -> mBinding.submitEmpty.requestFocus(), 10);
    }

    /**
     * Both single and multiple results move the first batch into mProduct and fill the form after
     * 10 ms.
     */
    void onSearchOne() {
        mBinding.emptyLocation.setVisibility(View.GONE);
        mBinding.generalStock.setVisibility(View.VISIBLE);
        mProduct = mRemain.remove(0);
        mHandler.postDelayed(this::updateForm, 10);
    }

    void onSearchMore() {
        mBinding.emptyLocation.setVisibility(View.GONE);
        mBinding.generalStock.setVisibility(View.VISIBLE);
        mProduct = mRemain.remove(0);
        mHandler.postDelayed(this::updateForm, 10);
    }

    /**
     * Without a batch nothing is sent; the field is made ready again with a click sound.
     */
    void clickSubmit() {
        if (mProduct != null) {
            submit();
        } else {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        submit(false);
    }

    /**
     * NoMore is true when this is the last batch of the location. The quantity string is captured
     * now and used by the callback. With force, the empty check and QuantityChecker are skipped,
     * and goSubmit turns an empty quantity into 0.
     */
    void submit(boolean force) {
        WarehouseInventoryItemR1 item = new WarehouseInventoryItemR1();
        item.setChildTaskId(mChildTask.getId());
        item.setGoodsLocationNo(getLocationNo());
        item.setProId(mProduct.getProId());
        item.setBatchNo(mProduct.getBatchNo());
        item.setExpires(mProduct.getExpires());
        item.setNoMore(getRemainCount() == 0);
        item.setIsAdd(false);
        String quantity = mBinding.quantity.getText().toString();

        if (force) {
            goSubmit(item, quantity);
        } else if (TextUtils.isEmpty(quantity)) {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        } else {
            QuantityChecker.check(this, mBinding.quantity, () -> goSubmit(item, quantity));
        }
    }

    /**
     * The quantity field stays disabled until the response arrives; onSubmitFailed enables it
     * again.
     */
    void goSubmit(WarehouseInventoryItemR1 item, String quantity) {
        if (TextUtils.isEmpty(quantity)) {
            item.setQuantity(0D);
        } else {
            item.setQuantity(Double.parseDouble(quantity));
        }
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    /**
     * Null product, batch and expiry with quantity 0 and NoMore true report the whole location as
     * empty.
     */
    void submitEmptyLocation() {
        WarehouseInventoryItemR1 item = new WarehouseInventoryItemR1();
        item.setChildTaskId(mChildTask.getId());
        item.setGoodsLocationNo(getLocationNo());
        item.setProId(null);
        item.setBatchNo(null);
        item.setExpires(null);
        item.setNoMore(true);
        item.setIsAdd(false);
        item.setQuantity(0D);
        new SubmitStockAsyncTask().execute(item);
    }

    /**
     * Shared by batch and empty-location submissions; onPostExecute runs on the main thread and
     * decides the next step.
     */
    private class SubmitStockAsyncTask
            extends AsyncTask<WarehouseInventoryItemR1, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItemR1... items) {
            return CentralService.getInstance().putWarehouseQuantity(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> respEntity) {
            if (respEntity.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(respEntity);
            }
        }
    }

    /**
     * Re-enables both submit controls so the same entry can be sent again.
     */
    void onSubmitFailed(ResponseEntity<String> respEntity) {
        new AlertDialog.Builder(this).setTitle("提交初盘商品库存失败")
                .setMessage(respEntity.getErrorMsg()).create().show();
        mBinding.quantity.setEnabled(true);
        mBinding.submitEmpty.setEnabled(true);
    }

    /**
     * The result is set to RESULT_OK after any successful submission. An empty location resets
     * everything. After the last batch the form clears but mDetail stays, so products can still be
     * added to this location. Otherwise the next batch loads.
     */
    void onSubmitOk() {
        setResult(RESULT_OK);
        if (mBinding.emptyLocation.getVisibility() == View.VISIBLE) {
            prepareNextLocation();
        } else if (getRemainCount() == 0) {
            mBinding.generalStock.setVisibility(View.GONE);
            mProduct = null;
            resetForm();
            mBinding.scrollView.scrollTo(0, 0);
            mBinding.locationScanEdit.requestFocus();
        } else {
            nextProduct();
        }
    }

    /**
     * Created on first use in clickChooseProduct.
     */
    ChooseR1LocationProductAdapter mAdapter;

    /**
     * Request codes for startActivityForResult; Add is used for the add screen and matched in
     * onActivityResult.
     */
    @interface RequestCode {
        int Add = 1;
    }
}
