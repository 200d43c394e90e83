/*
 * Runs the first count of one warehouse location at a time. The user scans a location code, and
 * the location's goods are fetched in the background. Each goods batch is then shown in turn so a
 * counted quantity can be sent to the central service. mDetail holds the fetched location,
 * mProduct the batch on screen and mRemain the batches not yet shown; together with the visibility
 * of the empty-location and stock panels they form the state that searching, submitting and
 * returning from the add screen all read. A location with no goods is closed by a zero-quantity
 * empty submission instead.
 */
package com.taltatix.inventory.ui.warehouse.entire;

import android.app.Activity;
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
import com.taltatix.inventory.databinding.ActivityWarehouseEntireFirstScanBinding;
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

public class WarehouseEntire_FirstScanActivity extends AppCompatActivity
        implements View.OnClickListener, TextView.OnEditorActionListener {

    private static final String TAG = "WarehouseEntire_FirstScanActivity";


    /**
     * Parsed from the "Task" extra; its number is sent with each location query and isBlind()
     * decides whether book stock is hidden behind "-".
     */
    WarehouseInventoryTaskBasicModel mTask;
    /**
     * Parsed from the "ChildTask" extra; supplies the aisle number for queries and the id stamped
     * on every submitted item.
     */
    WarehouseChildTask mChildTask;

    /**
     * Location from the last successful search; while null, getRemainCount() is 0 and
     * getLocationNo() is null, so adding and the remain row are unavailable.
     */
    WarehouseLocationDetail mDetail;
    /**
     * Batch currently on screen; while it is non-null, clickSearch refuses to look up another
     * location.
     */
    WarehouseLocationBatchStock mProduct;
    /**
     * Copy of the location's goods, less the batches already taken as current; batches leave it
     * from the front, while mDetail.getGoods() keeps the full server order.
     */
    List<WarehouseLocationBatchStock> mRemain;

    /**
     * Set true on every search response and kept true only when the location came back with no
     * goods; a successful add clears it.
     */
    boolean mHasNoStock;

    /**
     * 应盘
     */
    int mTotalCount = 0;

    /**
     * 添加
     */
    int mAddCount = 0;


    ActivityWarehouseEntireFirstScanBinding mBinding;

    /**
     * Text placed in the product name field when a location has no goods.
     */
    String mEmptyHint;

    /**
     * Handler for the 10 ms delayed posts that update the form or restore focus after the current
     * layout pass or dialog.
     */
    Handler mHandler = new Handler();

    /**
     * Non-null only while a location query is running, so a second search reuses the open dialog
     * rather than stacking another.
     */
    ProgressDialog mProgressDialog = null;

    Intent mOutput = new Intent();


    /**
     * Request codes for startActivityForResult; Add marks a return from the add-product screen.
     */
    @interface RequestCode {

        int Add = 1;
    }


    /**
     * Both extras must be JSON strings; the closing updateRemain() hides the remain row because no
     * location is loaded yet.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);
        mBinding = ActivityWarehouseEntireFirstScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);

        initViews();

        mEmptyHint = getString(R.string.location_empty_hint);

        updateRemain();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.submitEmpty.setOnClickListener(this);
        mBinding.remainRow.setOnClickListener(this);
        mBinding.productNo.setOnClickListener(this);
        mBinding.add.setOnClickListener(this);
        // 扫描框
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

            // A scanner inserts the whole code at once, e.g. "A0102" into an empty field gives
            // start 0, before 0, count 5 and triggers a search; typing keys one at a time gives
            // count 1 and waits for the search action.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 从头一次性输入多个字符，视为扫码
                if (start == 0 && before == 0) {
                    if (count > 1) {
                        onScanBarcode(s.toString());
                    }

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
     * Harmless when nothing is shown; clearing the field lets the next search open a fresh dialog.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps an open loading dialog from outliving the activity's window.
        dismissProgress();
        // 如果可能，先关闭键盘
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including backing out of the add screen, only restores
        // focus through onAddCancel.
        if (requestCode == RequestCode.Add) {
            if (resultCode == Activity.RESULT_OK) {
                onAddOk();
            } else {
                onAddCancel();
            }
        }
    }

    /**
     * 添加商品成功后，更新应盘、添加数量
     */
    void onAddOk() {
        // An added product counts toward both the expected total and the added tally; mRemain is
        // not touched, so it is not queued for counting here.
        mAddCount++;
        mTotalCount++;
        if (mHasNoStock) {
            mHasNoStock = false;
        }
        // An empty location that gained a product: hide the empty panel and clear the empty hint,
        // leaving mProduct null so a new location can be scanned.
        if (mBinding.emptyLocation.getVisibility() == View.VISIBLE) {
            // 空货位转变为非空。
            mBinding.emptyLocation.setVisibility(View.GONE);
            mBinding.locationScanEdit.requestFocus();
            mBinding.productName.setText("");
        } else {
            onAddCancel();
        }
    }

    /**
     * Focus follows whichever panel is visible, checked in this order: the quantity of the current
     * batch, then the empty-location submit button, then the scan field.
     */
    void onAddCancel() {
        if (mBinding.generalStock.getVisibility() == View.VISIBLE) {
            mBinding.quantity.readyForInput();
            KeyboardUtil.open(this, mBinding.quantity);
        } else if (mBinding.emptyLocation.getVisibility() == View.VISIBLE) {
            // 光标直接定位到提交空货位
            mBinding.submitEmpty.requestFocus();
        } else {
            // 初始状态 回到货位扫描框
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
        // Returning true for every action on both fields consumes the event, so the IME's default
        // handling never runs.
        if (v == mBinding.locationScanEdit) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearch();
            }
        } else if (v == mBinding.quantity) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                clickSubmit();
            }
        }
        return true;
    }

    void clickAdd() {
        // A location must be loaded first; HasMore tells the add screen whether a batch is still
        // on screen.
        String locationNo = getLocationNo();
        if (TextUtils.isEmpty(locationNo)) {
            Toast.makeText(this, "请先扫描货位码", Toast.LENGTH_LONG).show();
            mBinding.locationScanEdit.requestFocus();
            return;
        }
        startActivityForResult(new Intent(this, WarehouseEntire_FirstAddActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                .putExtra("GoodsLocationNo", mDetail.getNo())
                .putExtra("HasMore", mProduct != null)
                , RequestCode.Add);
    }

    void clickSubmitEmpty() {
        // The button stays disabled until a submit fails or the next empty location is shown,
        // which blocks a double submission of the same empty location.
        mBinding.submitEmpty.setEnabled(false);
        submitEmptyLocation();
    }

    void clickSubmitLocation() {
        prepareNextLocation();
    }

    /**
     * Clears every piece of location state so clickSearch accepts the next scan; resetForm runs
     * after mDetail is nulled so the remain row hides.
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
     * Callers must ensure mRemain is not empty, since remove(0) throws otherwise; onSubmitOk calls
     * this only when getRemainCount() > 0.
     */
    private void nextProduct() {
        mProduct = mRemain.remove(0);
        mBinding.generalStock.setVisibility(View.VISIBLE);
        mBinding.quantity.setEnabled(true);
        mHandler.postDelayed(this::updateForm, 10);
    }

    /**
     * 商品选择
     */
    ChooseR1LocationProductAdapter mAdapter;

    /**
     * Does nothing when no other batches are left; the adapter is built once and refilled with the
     * current batch plus the remaining ones on each open.
     */
    void clickChooseProduct() {
        if (getRemainCount() == 0) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new ChooseR1LocationProductAdapter(this);
        }
        mAdapter.mData = todoItems();
        mAdapter.mSelected = mProduct;

        new AlertDialog.Builder(this)
                .setTitle("选择商品、批号、效期")
                .setAdapter(mAdapter, (dialog, which) -> onChooseProduct(which))
                .create().show();
    }

    void onChooseProduct(int which) {
        mProduct = (mRemain = todoItems()).remove(which);
        updateForm();
    }

    /**
     * Iterating mDetail.getGoods() keeps server order whatever order mRemain is in; the current
     * batch matches by identity, the remaining ones through contains().
     */
    List<WarehouseLocationBatchStock> todoItems() {
        List<WarehouseLocationBatchStock> todo = new ArrayList<>(1 + getRemainCount());
        // todoItems 当前商品 + 未盘商品
        for (WarehouseLocationBatchStock model : mDetail.getGoods()) {
            if (model == mProduct || (mRemain != null && mRemain.contains(model))) {
                todo.add(model);
            }
        }
        return todo;
    }

    /**
     * Clears only the scan field; a batch on screen gets the quantity input back, and the
     * empty-location panel, if shown, is left as it is.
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
     * Shared by every instance and built once: a down triangle drawn at 60% of the text size.
     */
    static SpannableString mDropdownIndicator;


    SpannableString getDropdownIndicator() {
        if (mDropdownIndicator == null) {
            mDropdownIndicator = new SpannableString(" ▽");
            mDropdownIndicator.setSpan(
                    new RelativeSizeSpan(0.6f),
                    0,
                    mDropdownIndicator.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return mDropdownIndicator;
    }

    /**
     * The arrow is appended only while other batches remain, marking the product code as tappable
     * to choose another.
     */
    private void updateProId() {
        mBinding.productNo.setText(mProduct.getProId());
        if (!mRemain.isEmpty()) {
            mBinding.productNo.append(getDropdownIndicator());
        }
    }

    /**
     * 显示当前商品信息，没有当前商品则清空表单
     */
    void updateForm() {
        // The search and next-product paths post this 10 ms after making the stock panel visible;
        // the quantity is emptied and enabled for each new batch.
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

            // 更新剩余数量
            updateRemain();
            // 打开键盘
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            resetForm();
        }
    }

    /**
     * mTask is checked for null so this can run in any state; the quantity stays disabled until a
     * batch is shown.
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
     * 更新剩余未盘商品数量
     */
    void updateRemain() {
        // E.g. a location with 3 goods, after the first is taken as current: count 2, total 3,
        // shown as "另2/3".
        int count = getRemainCount();
        mBinding.remainRow.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (count > 0) {
            mBinding.remain.setText(String.format(Locale.getDefault(), "另%d/%d", count, mTotalCount));
        }
    }

    void clickRemain() {
        // Summarises expected, still-uncounted and added counts for the loaded location.
        String message = String.format(Locale.getDefault(), "应盘：%d\r\n另有：%d项未盘\r\n添加：%d", mTotalCount, getRemainCount(), mAddCount);
        new AlertDialog.Builder(this).setTitle(String.format("货位%s商品", getLocationNo()))
                .setMessage(message)
                .create().show();
    }

    /**
     * 0 when no location is loaded or nothing is left, otherwise the number of batches not yet
     * shown.
     */
    int getRemainCount() {
        return mDetail == null || mRemain == null || mRemain.isEmpty()
                ? 0 : mRemain.size();
    }

    String getLocationNo() {
        return mDetail == null ? null : mDetail.getNo();
    }

    /**
     * The barcode is only checked for emptiness; clickSearch reads the code from the field, which
     * already holds it when the text watcher fires.
     */
    void onScanBarcode(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            return;
        }
        // 扫码后触发查询货位
        clickSearch();
    }

    /**
     * 点查询 or 扫描后触发
     */
    void clickSearch() {
        // A new location is searched only when no batch is on screen and no empty location is
        // waiting to be submitted.
        if (mProduct == null && mBinding.emptyLocation.getVisibility() != View.VISIBLE) {
            String locationNo = mBinding.locationScanEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(locationNo)) {
                searchLocation(locationNo);
            } else {
                Toast.makeText(this, "请扫描货位码", Toast.LENGTH_LONG).show();
                mBinding.locationScanEdit.requestFocus();
            }

        } else {
            // 当前货位未盘完，提示先盘完
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setMessage("请先盘完货位" + mBinding.locationNo.getText())
                    .setOnDismissListener(dialog -> mHandler.postDelayed(() -> mBinding.quantity.readyForInput(), 10))
                    .create().show();
        }

    }

    /**
     * 查询货位触发
     * 可以区分 已有库存的库位 / 还没有进库的空库位
     * @param locationNo 货位编号
     */
    void searchLocation(String locationNo) {
        // resetForm clears the previous location's fields before the query; the parameters go in
        // the order aisle, location, task number that doInBackground passes on.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, String.format("正在查询货位 %s 的商品信息", locationNo));
        }
        resetForm();
        new QueryLocationAsyncTask().execute(mChildTask.getAisleNo(), locationNo, mTask.getNo());
    }

    /**
     * Runs the location query off the main thread and hands the response back on it.
     */
    private class QueryLocationAsyncTask extends AsyncTask<String, Void, ResponseEntity<WarehouseLocationDetail>> {

        @Override
        protected ResponseEntity<WarehouseLocationDetail> doInBackground(String... params) {
            return CentralService.getInstance().getWarehouseLocationDetail(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<WarehouseLocationDetail> result) {
            onRespSearch(result);
        }
    }

    void onRespSearch(ResponseEntity<WarehouseLocationDetail> result) {
        // mHasNoStock defaults to true here and is recomputed by onSearchOk on success.
        dismissProgress();
        mAddCount = 0;
        mHasNoStock = true;
        if (result.isSuccess()) {
            onSearchOk(result.getData());
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            onSearchFailed(result);
        }
    }

    /**
     * 查询货位错误
     */
    void onSearchFailed(ResponseEntity<WarehouseLocationDetail> result) {
        // Keeps the scanned code plus the server message, cut to 500 characters, in the name
        // field. The scan field is cleared so the next scan starts at position 0 and is detected
        // as a scan again.
        mDetail = null;
        mProduct = null;
        mRemain = null;
        mBinding.locationNo.setText("");
        resetForm();
        String error = mBinding.locationScanEdit.getText().toString()
                + "\r\n"
                + StringUtil.truncate(result.getErrorMsg(), 500);
        mBinding.productName.setText(error);
        mBinding.locationScanEdit.playSoundEffect(SoundEffectConstants.CLICK);
        mBinding.locationScanEdit.setText("");
    }


    void onSearchOk(WarehouseLocationDetail detail) {
        mDetail = null;
        mProduct = null;
        mRemain = null;
        // A success without data is shown as an abnormal response and leaves no location loaded.
        if (detail == null) {
            resetForm();
            mBinding.productName.setText("返回数据异常");
            return;
        }
        // Clearing fires the text watcher with a count of 0, so it does not start another search.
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
        // Records emptiness and branches on it; the total is fixed at the server's count before
        // the first batch is taken.
        if ((mHasNoStock = mRemain.isEmpty())) {
            onSearchEmpty();
        } else if (mRemain.size() == 1) {
            onSearchOne();
        } else {
            onSearchMore();
        }
    }

    /**
     * 空货位
     */
    void onSearchEmpty() {
        // Focus is requested now and again after 10 ms.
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
     * 一件商品
     */
    void onSearchOne() {
        // After the removal mRemain is empty, so no dropdown arrow shows and the submit marks the
        // location as finished.
        mBinding.emptyLocation.setVisibility(View.GONE);
        mBinding.generalStock.setVisibility(View.VISIBLE);
        mProduct = mRemain.remove(0);
        mHandler.postDelayed(this::updateForm, 10);
    }

    /**
     * 多件商品
     */
    void onSearchMore() {
        mBinding.emptyLocation.setVisibility(View.GONE);
        mBinding.generalStock.setVisibility(View.VISIBLE);
        mProduct = mRemain.remove(0);
        mHandler.postDelayed(this::updateForm, 10);
    }

    /**
     * 提交数量
     */
    void clickSubmit() {
        // With no batch on screen, pressing send only returns focus to the quantity with a click
        // sound.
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
     * noMore is true when this is the last batch of the location. With ignoreLimit false, an empty
     * quantity is refused and goSubmit runs only through the callback given to
     * QuantityChecker.check.
     */
    void submit(boolean ignoreLimit) {
        WarehouseInventoryItemR1 item = new WarehouseInventoryItemR1();
        item.setChildTaskId(mChildTask.getId());
        item.setGoodsLocationNo(getLocationNo());
        item.setProId(mProduct.getProId());

        item.setBatchNo(mProduct.getBatchNo());
        item.setExpires(mProduct.getExpires());
        item.setNoMore(getRemainCount() == 0);
        item.setIsAdd(false);
        String quantityString = mBinding.quantity.getText().toString();

        if (ignoreLimit) {
            goSubmit(item, quantityString);
        } else {
            if (TextUtils.isEmpty(quantityString)) {
                // 提交数量不能为空
                mBinding.quantity.readyForInput();
                mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
            } else {
                QuantityChecker.check(this, mBinding.quantity, () -> goSubmit(item, quantityString));
            }
        }
    }

    /**
     * An empty string is sent as 0; any other text must parse as a double or Double.parseDouble
     * throws. The quantity stays disabled until the request fails or the next batch is shown.
     */
    void goSubmit(WarehouseInventoryItemR1 item, String quantityString) {
        if (TextUtils.isEmpty(quantityString)) {
            // 数量为空按0提交
            item.setQuantity(0);
        } else {
            item.setQuantity(Double.parseDouble(quantityString));
        }
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    /**
     * Reports the location as empty: no product, batch or expiry, quantity 0, and noMore set so
     * the location counts as finished.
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
        item.setQuantity(0);
        new SubmitStockAsyncTask().execute(item);
    }

    /**
     * Sends one counted item off the main thread and routes the result on the main thread.
     */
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

    /**
     * State is unchanged on failure, so the same batch or empty location can be submitted again.
     */
    void onSubmitFailed(ResponseEntity<String> result) {
        new AlertDialog.Builder(this)
                .setTitle("提交初盘商品库存失败")
                .setMessage(result.getErrorMsg())
                .create()
                .show();
        mBinding.quantity.setEnabled(true);
        if (mBinding.emptyLocation.getVisibility() == View.VISIBLE) {
            // 空货位提交失败后允许重新提交
            mBinding.submitEmpty.setEnabled(true);
        }
    }

    /**
     * RESULT_OK is set once any submit succeeds. An empty location moves on to the next location;
     * a last batch clears the form back to scanning; otherwise the next remaining batch is shown.
     */
    void onSubmitOk() {
        setResult(Activity.RESULT_OK);
        if (mBinding.emptyLocation.getVisibility() == View.VISIBLE) {
            prepareNextLocation();
        } else if (getRemainCount() == 0) {
            // 盘点完了 这也涉及到货位盘点的完成
            mBinding.generalStock.setVisibility(View.GONE);
            mProduct = null;
            resetForm();
            mBinding.scrollView.scrollTo(0, 0);
            mBinding.locationScanEdit.requestFocus();
        } else {
            nextProduct();
        }
    }

}
