/*
 * Drives the second-count (recount) screen for one warehouse child task, walking through the
 * locations and items of a shared WarehouseEntire_SecondRunWorkSet. onCreate takes the work set
 * from the static getInput() hand-off, or after a configuration change from the retained instance,
 * then asks it for the starting location and item. A scan in the location field runs
 * searchLocation, which can jump to another location or open WarehouseEntire_SecondAddActivity to
 * add items or locations. Pressing send in the quantity field passes QuantityChecker and goSubmit,
 * which sends the count in SubmitStockAsyncTask. On success the work set marks the item done and
 * nextProduct loads the next one.
 */
package com.taltatix.inventory.ui.warehouse.entire;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.taltatix.inventory.databinding.ActivityWarehouseEntireSecondItemBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.common.QuantityChecker;
import com.taltatix.inventory.ui.warehouse.common.ChooseR2LocationProductAdapter;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryItem;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProductInfo;
import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.Locale;
import java.util.Objects;

/**
 * Handles clicks itself and handles editor actions for both the scan field and the quantity field.
 */
public class WarehouseEntire_SecondItemActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = "WarehouseEntire_SecondItemActivity";

    /**
     * Request codes for the two launches of the add screen; onActivityResult treats both the same
     * except for the location flag.
     */
    @interface RequestCode {
        int Add = 1;
        int AddLocation = 2;
    }

    ActivityWarehouseEntireSecondItemBinding mBinding;
    ChooseR2LocationProductAdapter mAdapter;

    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;
    /**
     * Read once when the activity is built; it is null only if nothing was put into the static
     * hand-off beforehand, and onCreate then falls back to the retained instance.
     */
    WarehouseEntire_SecondRunWorkSet mWorkSet = WarehouseEntire_SecondRunWorkSet.getInput();

    /**
     * mLocationNo, mLocation, mDiff and mProduct always describe the item shown on the form and
     * are kept in step by gotoLocation, nextProduct and onChooseProduct.
     */
    String mLocationNo;
    WarehouseEntire_SecondRunWorkSet.Location mLocation;
    WarehouseStockDiff mDiff;
    WarehouseProductInfo mProduct;

    /**
     * Built in goSubmit before the request is sent and passed to the work set in onSavedProduct
     * only after the server accepts it.
     */
    WarehouseStockDiff mSecondDiff;

    Handler mHandler = new Handler();
    ProgressDialog mProgressDialog = null;
    Intent mOutput = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);
        mBinding = ActivityWarehouseEntireSecondItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // After a rotation the field initializer can find no input, so the object returned by
        // onRetainCustomNonConfigurationInstance is used instead.
        if (mWorkSet == null)
            mWorkSet = (WarehouseEntire_SecondRunWorkSet) getLastCustomNonConfigurationInstance();
        // Without a work set there is nothing to recount, so the screen closes at once.
        if (mWorkSet == null) {
            finish();
            return;
        }

        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);

        // The requested location is only a hint: startSecondRun decides where to start, and the
        // location number is then read back from the work set, so the two can differ.
        mLocationNo = getIntent().getStringExtra("GoodsLocationNo");
        mLocation = mWorkSet.startSecondRun(mLocationNo);
        mLocationNo = mWorkSet.getLocationNo();
        mDiff = mWorkSet.mProductDiff;
        mProduct = mDiff == null ? null : mDiff.getInfo();

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.locationNo.setText(mLocationNo);
        mBinding.remainRow.setOnClickListener(this);
        mBinding.productNo.setOnClickListener(this);
        mBinding.add.setOnClickListener(this);
        initLocationScan();
        initQuantity();

        // A null location from startSecondRun means no difference is left to recount, so the form
        // stays empty and focus moves to the add button with the keyboard closed.
        if (mLocation == null) {
            resetForm();
            mBinding.productName.setText("所有差异都已复盘，可添加复盘商品👆，或返回提交复盘");
            mBinding.add.requestFocus();
            mBinding.locationScanEdit.clearFocus();
            KeyboardUtil.close(mBinding.locationScanEdit, this);
        } else {
            updateForm();
        }
    }

    void initLocationScan() {
        mBinding.clearText.setOnClickListener(this);
        mBinding.locationScanEdit.setOnEditorActionListener(this);
        mBinding.locationScanEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A typed key inserts one character, but a scanner or a paste puts several
                // characters at position 0 in one change, so only that case starts a search at
                // once.
                if (start == 0 && before == 0 && count > 1) {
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
     * Clears the reference after dismissing, so calling this a second time does nothing.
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
        // The keyboard is closed explicitly so it is not left open after the screen is gone.
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an add, whether it succeeded or was cancelled, focus goes back to where input is
        // expected; a success also refreshes the remaining count.
        switch (requestCode) {
            case RequestCode.Add:
                if (resultCode == RESULT_OK) {
                    onAddOk(data, false);
                } else {
                    onAddCancel();
                }
                break;
            case RequestCode.AddLocation:
                if (resultCode == RESULT_OK) {
                    onAddOk(data, true);
                } else {
                    onAddCancel();
                }
                break;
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
        return true;
    }

    /**
     * Only the remaining-item counter is refreshed here; the current item and the typed quantity
     * are left as they were.
     */
    void onAddOk(Intent data, boolean isLocation) {
        updateRemain();
        onAddCancel();
    }

    /**
     * A visible stock block means an item is loaded, so the quantity field gets focus and the
     * keyboard; otherwise the user is sent back to scan a location.
     */
    void onAddCancel() {
        if (mBinding.generalStock.getVisibility() == View.VISIBLE) {
            mBinding.quantity.readyForInput();
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            mBinding.locationScanEdit.requestFocus();
        }
    }

    void clickAdd() {
        // Adding items needs a current location, so an empty location number shows a toast asking
        // for a location scan instead of opening the add screen.
        if (TextUtils.isEmpty(mLocationNo)) {
            Toast.makeText(WarehouseEntire_SecondItemActivity.this, "请先扫描货位码", Toast.LENGTH_LONG).show();
            mBinding.locationScanEdit.requestFocus();
            return;
        }
        clickAdd(mLocationNo);
    }

    void clickAdd(String locationNo) {
        // The current work set is placed in the shared static field before the add screen starts,
        // so that screen works on the same progress.
        WarehouseEntire_SecondRunWorkSet.input = mWorkSet;
        startActivityForResult(
                new Intent(WarehouseEntire_SecondItemActivity.this, WarehouseEntire_SecondAddActivity.class)
                        .putExtra("Task", JSON.toJSONString(mTask))
                        .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                        .putExtra("GoodsLocationNo", locationNo)
                , RequestCode.Add);
    }

    void addLocation(String locationNo) {
        WarehouseEntire_SecondRunWorkSet.input = mWorkSet;
        startActivityForResult(
                new Intent(WarehouseEntire_SecondItemActivity.this, WarehouseEntire_SecondAddActivity.class)
                        .putExtra("Task", JSON.toJSONString(mTask))
                        .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                        .putExtra("GoodsLocationNo", locationNo)
                , RequestCode.AddLocation);
        // The scan field is cleared after launching so the scanned number does not stay in the
        // field when this screen returns.
        mBinding.locationScanEdit.setText("");
    }

    /**
     * The work set chooses which item of the location to show and exposes it as mProductDiff; this
     * reads that item back and refills the form.
     */
    void gotoLocation(WarehouseEntire_SecondRunWorkSet.Location location) {
        mLocation = mWorkSet.gotoLocation(location);
        mLocationNo = mLocation.no;
        mBinding.locationNo.setText(mLocationNo);
        mDiff = mWorkSet.mProductDiff;
        mProduct = mDiff.getInfo();

        updateForm();
    }

    void onSavedProduct() {
        mWorkSet.onDone(mDiff, mSecondDiff);
        nextProduct();
    }

    /**
     * Called after a successful save: the work set supplies the next location with open work, and
     * a null item afterwards means everything has been recounted.
     */
    void nextProduct() {
        mLocation = mWorkSet.getNext();
        mLocation = mWorkSet.gotoLocation(mLocation);
        mLocationNo = mWorkSet.getLocationNo();
        mDiff = mWorkSet.mProductDiff;
        mProduct = mDiff == null ? null : mDiff.getInfo();
        if (mDiff != null) {
            mBinding.locationNo.setText(mLocationNo);
            updateForm();
        } else {
            // With nothing left, the work set is moved off any location and all local state is
            // cleared, so a send press in clickSubmit finds no item and only plays a click.
            mWorkSet.gotoLocation(null);
            mBinding.locationNo.setText("");
            mLocationNo = null;
            mLocation = null;
            mDiff = null;
            mProduct = null;
            resetForm();
            mBinding.productName.setText("所有差异都已复盘");
        }
    }

    int getRemainCount() {
        if (mLocation == null) return 0;
        if (mLocation.todoList == null || mLocation.todoList.isEmpty()) return 0;
        return mLocation.todoList.size() - 1;
    }

    void clickChooseProduct() {
        if (getRemainCount() == 0) {
            return;
        }
        // One adapter is created lazily and reused; its data and selection are refreshed on every
        // open so it matches the current location.
        ChooseR2LocationProductAdapter adapter = mAdapter;
        if (adapter == null) {
            adapter = mAdapter = new ChooseR2LocationProductAdapter(this);
        }
        adapter.mData = mLocation.todoList;
        adapter.mSelected = mDiff;
        new AlertDialog.Builder(this)
                .setTitle("选择复盘商品、批号、效期")
                .setAdapter(adapter, (dialog, which) -> onChooseProduct(which))
                .create()
                .show();
    }

    void onChooseProduct(int which) {
        WarehouseStockDiff diff = mLocation.todoList.get(which);
        // Picking the item already shown does nothing, so a quantity already typed is kept.
        if (mDiff == diff) return;
        mDiff = diff;
        mProduct = diff.getInfo();
        updateForm();
    }

    void resetEdit() {
        mBinding.locationScanEdit.setText("");
        mBinding.locationScanEdit.requestFocus();
        if (mProduct != null) {
            mBinding.quantity.readyForInput();
        }
    }

    /**
     * Shared by all instances and built on first use: a small down-triangle at 0.6 of the text
     * size.
     */
    static SpannableString mDropdownIndicator;

    SpannableString getDropdownIndicator() {
        if (mDropdownIndicator == null) {
            mDropdownIndicator = new SpannableString(" ▽");
            mDropdownIndicator.setSpan(new RelativeSizeSpan(0.6f), 0, mDropdownIndicator.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return mDropdownIndicator;
    }

    private void updateProId() {
        mBinding.productNo.setText(mProduct.getId());
        // The triangle is shown only when another item can be chosen, matching the early return in
        // clickChooseProduct.
        if (getRemainCount() > 0) {
            mBinding.productNo.append(getDropdownIndicator());
        }
    }

    void updateForm() {
        if (mProduct == null) {
            resetForm();
            return;
        }
        mBinding.generalStock.setVisibility(View.VISIBLE);
        updateProId();
        mBinding.productArea.setText(mProduct.getArea());
        mBinding.vendorName.setText(mProduct.getFactory());
        mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
        mBinding.productUnit.setText(mProduct.getUnit());

        // In a blind task the book stock is hidden so the counter is not influenced by it.
        if (mTask.isBlind()) {
            mBinding.stock.setText("-");
        } else {
            mBinding.stock.setText(NumberUtil.trimZero(mDiff.getStock()));
        }
        // The field is cleared while in lazy mode and set back to normal before it is enabled
        // again.
        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(true);
        mBinding.quantity.readyForInput();

        mBinding.batchNo.setText(mDiff.getBatchNo());
        mBinding.expires.setText(mDiff.getExpires());
        updateRemain();

        KeyboardUtil.open(this, mBinding.quantity);
    }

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
        // mTask can still be null here, so it is checked before isBlind to choose between "-" and
        // an empty stock.
        if (mTask != null && mTask.isBlind()) {
            mBinding.stock.setText("-");
        } else {
            mBinding.stock.setText("");
        }
        mBinding.batchNo.setText("");
        mBinding.expires.setText("");
        updateRemain();
    }

    void updateRemain() {
        int remain = getRemainCount();
        mBinding.remainRow.setVisibility(remain == 0 ? View.GONE : View.VISIBLE);
        if (remain > 0) {
            // Shows the other items still to recount against the first-count total, e.g. 2 left of
            // 5 gives "另2/5".
            mBinding.remain.setText(String.format(Locale.getDefault(), "另%d/%d", remain, mLocation.firstCount));
        }
    }

    void clickRemain() {
        // Summarises the current location: number of first-count differences, items not yet
        // recounted, and items added.
        String message = String.format(Locale.getDefault(), "初盘差异项：%d\r\n另有未复盘：%d项\r\n添加：%d", mLocation.firstCount, getRemainCount(), mLocation.addCount);
        new AlertDialog.Builder(this)
                .setTitle(String.format("货位%s复盘商品", mLocationNo))
                .setMessage(message)
                .create()
                .show();
    }

    void onScanBarcode(String data) {
        // The passed text is only checked for being empty; clickSearch reads and trims the field
        // itself.
        if (TextUtils.isEmpty(data)) return;
        clickSearch();
    }

    void clickSearch() {
        String data = mBinding.locationScanEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(data)) {
            searchLocation(data);
        } else {
            Toast.makeText(WarehouseEntire_SecondItemActivity.this, "请扫描货位码", Toast.LENGTH_LONG).show();
            mBinding.locationScanEdit.requestFocus();
        }
    }

    void searchLocation(String locationNo) {
        // A location unknown to the work set is offered for adding; a known one leads to one of
        // four cases below.
        WarehouseEntire_SecondRunWorkSet.Location location = mWorkSet.findLocation(locationNo);
        if (location == null) { // 不在初盘差异任务中
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(String.format("货位%s无初盘差异或不在任务中", locationNo))
                    .setMessage("是否添加该货位？")
                    .setNegativeButton(R.string.no_button, (dialog, which) -> {
                        dialog.dismiss();
                        mBinding.locationScanEdit.setText("");
                    })
                    .setPositiveButton(R.string.yes_checked_button, (dialog, which) -> {
                        dialog.dismiss();
                        addLocation(locationNo);
                        mBinding.locationScanEdit.setText("");
                    })
                    .create()
                    .show();
        } else {
            // Scanning the location already open only clears the field.
            if (location == mLocation) {
                mBinding.locationScanEdit.setText("");
            } else {
                // A location with work left is opened straight away.
                if (!location.done) {
                    mBinding.locationScanEdit.setText("");
                    gotoLocation(location);
                } else if (mWorkSet.areAllDone()) {
                    mLocation = mWorkSet.gotoLocation(location);
                    mLocationNo = location.no;
                    mBinding.locationNo.setText(mLocationNo);
                    mBinding.locationScanEdit.setText("");
                } else {
                    // For a finished location, the user can move to the next location with open
                    // work or add items to the scanned one; with no next location only the field
                    // is cleared.
                    WarehouseEntire_SecondRunWorkSet.Location next = mWorkSet.getNextToDoLocation(location);
                    if (next != null) {
                        mBinding.locationScanEdit.setText("");
                        new AlertDialog.Builder(this)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle("货位没有未盘的差异")
                                .setMessage(String.format("是否转到下一个未盘货位%s？", next.no))
                                .setNeutralButton("＋添加商品", (dialog, which) -> {
                                    dialog.dismiss();
                                    clickAdd(location.no);
                                })
                                .setNegativeButton(R.string.cancel_button, (dialog, which) -> dialog.dismiss())
                                .setPositiveButton(R.string.yes_checked_button, (dialog, which) -> {
                                    dialog.dismiss();
                                    gotoLocation(next);
                                })
                                .create()
                                .show();
                    } else {
                        mBinding.locationScanEdit.setText("");
                    }
                }
            }
        }
    }

    /**
     * With no item loaded, a send press only plays a click and keeps focus on the quantity field.
     */
    void clickSubmit() {
        if (mProduct == null) {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
            return;
        }

        submit();
    }

    void submit() {
        WarehouseInventoryItem input = new WarehouseInventoryItem();
        input.setChildTaskId(mChildTask.getId());
        input.setGoodsLocationNo(mLocationNo);
        input.setProId(mProduct.getId());
        input.setBatchNo(mDiff.getBatchNo());
        input.setExpires(mDiff.getExpires());
        // Items recounted from the difference list are sent with isAdd false, unlike those created
        // through the add screen.
        input.setIsAdd(false);

        String value = mBinding.quantity.getText().toString();
        if (TextUtils.isEmpty(value)) {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        } else {
            // An empty quantity is refused here; a non-empty one goes to goSubmit only through the
            // callback QuantityChecker runs.
            QuantityChecker.check(this, mBinding.quantity, () -> goSubmit(input, value));
        }
    }

    void goSubmit(WarehouseInventoryItem input, @Nullable String inputValue) {
        // An empty value falls back to the item's own quantity; from submit the value is never
        // empty at this point.
        if (TextUtils.isEmpty(inputValue)) {
            input.setQuantity(mDiff.getQuantity());
        } else {
            input.setQuantity(Double.parseDouble(inputValue));
        }

        mSecondDiff = new WarehouseStockDiff();
        mSecondDiff.setLocNo(input.getGoodsLocationNo());
        mSecondDiff.setBatchNo(input.getBatchNo());
        mSecondDiff.setExpires(mDiff.getExpires());
        // The new difference is counted minus book stock, e.g. stock 10 and counted 8 gives -2.
        mSecondDiff.setDiff(input.getQuantity() - mDiff.getStock()); // 差异数
        mSecondDiff.setQuantity(input.getQuantity());
        mSecondDiff.setStock(mDiff.getStock());
        mSecondDiff.setInfo(mProduct);

        // The field stays disabled while the request runs so the same count cannot be sent twice;
        // it is enabled again on failure or when the next item loads.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(input);
    }

    void onSubmitFailed(ResponseEntity<String> rc) {
        new AlertDialog.Builder(this)
                .setTitle("提交复盘商品库存失败")
                .setMessage(rc.getErrorMsg())
                .create()
                .show();
        // After a failure the same item stays loaded, so the count can be corrected and sent
        // again.
        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // Setting RESULT_OK tells the caller that at least one recount was saved, even if the user
        // leaves later.
        setResult(RESULT_OK);
        onSavedProduct();
    }

    /**
     * The request runs off the main thread; onPostExecute calls back into the activity on the main
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class SubmitStockAsyncTask extends AsyncTask<WarehouseInventoryItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItem... model) {
            return CentralService.getInstance().putWarehouseR2Quantity(model[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> rc) {
            // Success moves on to the next item; failure shows the server's error message.
            if (rc.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(rc);
            }
        }
    }

    /**
     * Keeps the work set across a configuration change so the recreated activity continues with
     * the same progress.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mWorkSet;
    }
}
