/*
 * Runs the recount screen for one warehouse location, working through a shared work set of
 * first-count differences. onCreate takes the work set from a static handoff or, after a
 * configuration change, from the retained instance, and positions it on the location passed in the
 * intent. It then shows the current difference's product so the user can type a counted quantity,
 * which is posted in the background. On success the work set records the result and advances to
 * the next difference. Scanning a location code jumps between locations or opens the add screen
 * for new products or locations.
 */
package com.taltatix.inventory.ui.warehouse.partial;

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
import com.taltatix.inventory.databinding.ActivityWarehousePartialSecondItemBinding;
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
 * Holds the current location, its number, the difference record and its product in fields copied
 * from the work set; each navigation path reassigns them together before calling updateForm or
 * resetForm, so they must stay in step.
 */
public class WarehousePartial_SecondItemActivity extends AppCompatActivity
        implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = "WarehousePartial_SecondItemActivity";
    ActivityWarehousePartialSecondItemBinding mBinding;
    /**
     * Read from the static input the calling screen sets; null when the activity is recreated, in
     * which case onCreate falls back to the retained instance.
     */
    WarehousePartial_SecondRunWorkSet mWorkSet = WarehousePartial_SecondRunWorkSet.getInput();
    WarehousePartial_SecondRunWorkSet.Location mLocation;// 当前货位

    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;

    String mLocationNo;
    WarehouseStockDiff mDiff;
    WarehouseProductInfo mProduct;
    /**
     * Built in goSubmit from the entered quantity and handed to the work set together with mDiff
     * only after the server accepts the submission.
     */
    WarehouseStockDiff mSecondDiff;

    Handler mHandler = new Handler();
    ChooseR2LocationProductAdapter mAdapter;

    ProgressDialog mProgressDialog = null;

    Intent mOutput = new Intent();

    /**
     * Both codes end in updateRemain and refocusing; they differ only in the flag passed to
     * onAddOk.
     */
    @interface RequestCode {
        int Add = 1, AddLocation = 2;// new product or location
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);
        mBinding = ActivityWarehousePartialSecondItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Returns whatever onRetainCustomNonConfigurationInstance returned before a rotation or
        // similar configuration change.
        if (mWorkSet == null)
            mWorkSet = (WarehousePartial_SecondRunWorkSet) getLastCustomNonConfigurationInstance();
        // No difference data can be shown without a work set, so the screen closes.
        if (mWorkSet == null) {
            finish();
            return;
        }

        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);

        mLocationNo = getIntent().getStringExtra("GoodsLocationNo");
        // startSecondRun may return null when nothing is left to recount; the number is reread
        // from the work set so the header matches the work set's state rather than the raw extra.
        mLocation = mWorkSet.startSecondRun(mLocationNo);
        mLocationNo = mWorkSet.getLocationNo();
        mDiff = mWorkSet.mProductDiff;
        // mProduct stays null when the work set has no current difference, which makes updateForm
        // fall through to resetForm.
        mProduct = mDiff == null ? null : mDiff.getInfo();

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);// 显示返回按钮
        mBinding.locationNo.setText(mLocationNo);

        mBinding.remainRow.setOnClickListener(this);
        mBinding.productNo.setOnClickListener(this);
        mBinding.add.setOnClickListener(this);
        initLocationScan();

        initQuantity();

        // A null location means no difference is pending, so the form is cleared, focus moves to
        // the add button and the keyboard is closed.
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
                // Fires only when several characters are inserted at once into an empty field, as
                // a scanner does; for example, a scanned "A01-02" arrives with start 0, before 0
                // and count 6. Typing one key at a time has count 1, and clearing with setText("")
                // has count 0, so neither triggers a search.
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
     * Nulls the field after dismissing so repeated calls do nothing.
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
        // Request codes other than the two below are ignored.
        switch (requestCode) {
            case RequestCode.Add:
                if (resultCode == Activity.RESULT_OK) {
                    onAddOk(data, false);
                } else {
                    onAddCancel();
                }
                break;
            case RequestCode.AddLocation:
                if (resultCode == Activity.RESULT_OK) {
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
        // Returning true consumes every editor action, so the keyboard's default handling of the
        // action does not run after ours.
        return true;
    }

    /**
     * Neither argument is read; after an add the remaining count may have changed, so it is
     * refreshed before focus is restored as on cancel.
     */
    void onAddOk(Intent data, boolean isAddLocation) {
        updateRemain();
        onAddCancel();
    }

    void onAddCancel() {
        // The stock block is visible only while a product is shown, so focus goes to the quantity
        // field; otherwise the user is sent back to scanning.
        if (mBinding.generalStock.getVisibility() == View.VISIBLE) {
            mBinding.quantity.readyForInput();
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            mBinding.locationScanEdit.requestFocus();
        }
    }

    void clickAdd() {
        // Adding needs a target location; this is the path from the add button, while scans pass
        // their own number.
        if (TextUtils.isEmpty(mLocationNo)) {
            Toast.makeText(this, "请先扫描货位码", Toast.LENGTH_LONG).show();
            mBinding.locationScanEdit.requestFocus();
            return;
        }
        clickAdd(mLocationNo);
    }

    void clickAdd(String locationNo) {
        // The add screen reads the work set from this static field, so it must be set before
        // starting the activity.
        WarehousePartial_SecondRunWorkSet.input = mWorkSet;
        startActivityForResult(new Intent(this, WarehousePartial_SecondAddActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                .putExtra("GoodsLocationNo", locationNo), RequestCode.Add);
    }

    /**
     * Same handoff as clickAdd, but for a scanned location that findLocation did not know, tagged
     * with the AddLocation request code.
     */
    void addLocation(String locationNo) {
        WarehousePartial_SecondRunWorkSet.input = mWorkSet;
        startActivityForResult(new Intent(this, WarehousePartial_SecondAddActivity.class)
                .putExtra("Task", JSON.toJSONString(mTask))
                .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                .putExtra("GoodsLocationNo", locationNo), RequestCode.AddLocation);
        mBinding.locationScanEdit.setText("");
    }

    void gotoLocation(WarehousePartial_SecondRunWorkSet.Location location) {
        // Callers pass locations found by findLocation or getNextToDoLocation; mDiff is
        // dereferenced directly, so the work set must have a current difference there.
        mLocation = mWorkSet.gotoLocation(location);// should not be null
        mLocationNo = mLocation.no;
        mBinding.locationNo.setText(mLocationNo);

        mDiff = mWorkSet.mProductDiff;
        mProduct = mDiff.getInfo();

        updateForm();
    }

    void onSavedProduct() {
        // Records both the first-count and the recount difference before advancing, so the work
        // set marks this item done before getNext picks the following one.
        mWorkSet.onDone(mDiff, mSecondDiff);
        nextProduct();
    }

    void nextProduct() {
        // When getNext yields no difference, the work set is also moved to no location and every
        // field is nulled so later clicks see an empty form.
        WarehousePartial_SecondRunWorkSet.Location location = mLocation = mWorkSet.getNext();
        mLocation = mWorkSet.gotoLocation(location);
        mLocationNo = mWorkSet.getLocationNo();

        mDiff = mWorkSet.mProductDiff;
        mProduct = mDiff == null ? null : mDiff.getInfo();

        if (mDiff != null) {
            mBinding.locationNo.setText(mLocationNo);
            updateForm();
        } else {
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
        return mLocation.todoList == null || mLocation.todoList.isEmpty() ? 0 : mLocation.todoList.size() - 1;
    }

    void clickChooseProduct() {
        // The chooser only opens when there is another item to switch to.
        if (getRemainCount() == 0) return;

        if (mAdapter == null) {
            mAdapter = new ChooseR2LocationProductAdapter(this);
        }
        // The adapter is reused, but its data and selection are refreshed each time because
        // location and difference change between openings.
        mAdapter.mData = mLocation.todoList;
        mAdapter.mSelected = mDiff;
        new AlertDialog.Builder(this)
                .setTitle("选择复盘商品、批号、效期")
                .setAdapter(mAdapter, (dialog, which) -> {
                    onChooseProduct(which);
                })
                .create()
                .show();
    }

    void onChooseProduct(int index) {
        WarehouseStockDiff diff = mLocation.todoList.get(index);
        // Picking the item already shown does nothing, which keeps any quantity already typed.
        if (mDiff == diff) return;
        mDiff = diff;
        mProduct = mDiff.getInfo();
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
     * Shared by all instances and built once; the 0.6 relative size draws the arrow at 60% of the
     * product number's text size.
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

    private void updateProId() {
        mBinding.productNo.setText(mProduct.getId());
        // The arrow appears exactly when clickChooseProduct would open the chooser, since both
        // test getRemainCount.
        if (getRemainCount() > 0) {
            mBinding.productNo.append(getDropdownIndicator());
        }
    }

    void updateForm() {
        if (mProduct != null) {
            mBinding.generalStock.setVisibility(View.VISIBLE);
            updateProId();
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());
            // Blind tasks hide the book stock so the count is not influenced by it.
            if (mTask.isBlind()) {
                mBinding.stock.setText("-");
            } else {
                mBinding.stock.setText(NumberUtil.trimZero(mDiff.getStock()));
            }

            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();

            mBinding.batchNo.setText(mDiff.getBatchNo());
            mBinding.expires.setText(mDiff.getExpires());

            updateRemain();

            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            resetForm();
        }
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

        // Checks mTask for null because resetForm also runs from paths without a shown product,
        // such as the empty start in initViews.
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
        int count = getRemainCount();
        // Example: 2 other items at a location whose firstCount is 5 shows "另2/5"; with 0 the row
        // is hidden and the text is not touched.
        mBinding.remainRow.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        if (count > 0) {
            mBinding.remain.setText(String.format(Locale.getDefault(), "另%d/%d", count, mLocation.firstCount));
        }
    }

    void clickRemain() {
        // Reachable only from the remain row, which is visible only when getRemainCount is above
        // 0, so mLocation is not null here.
        String message = String.format(Locale.getDefault(),
                "初盘差异项：%d\r\n另有未复盘：%d项\r\n添加：%d",
                mLocation.firstCount, getRemainCount(), mLocation.addCount);
        new AlertDialog.Builder(this)
                .setTitle(String.format("货位%s复盘商品", mLocationNo))
                .setMessage(message)
                .create()
                .show();
    }

    void onScanBarcode(String barcode) {
        // The barcode is only checked for emptiness; clickSearch rereads and trims the field text
        // itself.
        if (TextUtils.isEmpty(barcode)) return;
        clickSearch();
    }

    void clickSearch() {
        String locationNo = mBinding.locationScanEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(locationNo)) {
            searchLocation(locationNo);
        } else {
            Toast.makeText(this, "请扫描货位码", Toast.LENGTH_LONG).show();
            mBinding.locationScanEdit.requestFocus();
        }
    }

    /**
     * Cases are tried in order: unknown location offers adding it; the current location just
     * clears the field; an unfinished one is opened; when all are done the work set simply moves;
     * otherwise the user is offered the next unfinished location.
     */
    void searchLocation(String locationNo) {
        WarehousePartial_SecondRunWorkSet.Location location = mWorkSet.findLocation(locationNo);
        if (location == null) {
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
            return;
        }

        if (location == mLocation) {// self
            mBinding.locationScanEdit.setText("");
            return;
        }

        if (!location.done) {// 未复盘，跳转
            mBinding.locationScanEdit.setText("");
            gotoLocation(location);
            return;
        }

        if (mWorkSet.areAllDone()) {// 已全部复盘，跳转
            // Only the location and its number change here; mDiff, mProduct and the form keep
            // their previous values.
            mLocation = mWorkSet.gotoLocation(location);
            mLocationNo = location.no;
            mBinding.locationNo.setText(mLocationNo);
            mBinding.locationScanEdit.setText("");
            return;
        }

        // Searches for an unfinished location starting from the scanned one; when none is found
        // the field is just cleared.
        WarehousePartial_SecondRunWorkSet.Location next = mWorkSet.getNextToDoLocation(location);
        if (next != null) {// 询问是否跳转到下一个未复盘货位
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

    void clickSubmit() {
        // Without a product there is nothing to submit, so the user gets a click sound and the
        // quantity field is readied instead.
        if (mProduct != null) {
            submit();
        } else {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        WarehouseInventoryItem addInfo = new WarehouseInventoryItem();
        addInfo.setChildTaskId(mChildTask.getId());
        addInfo.setGoodsLocationNo(mLocationNo);
        addInfo.setProId(mProduct.getId());
        addInfo.setBatchNo(mDiff.getBatchNo());
        addInfo.setExpires(mDiff.getExpires());
        // Marks the record as a recount of an existing difference rather than an added product.
        addInfo.setIsAdd(false);

        String stock = mBinding.quantity.getText().toString();
        // An empty quantity stops submission here, before any checks or network work.
        if (TextUtils.isEmpty(stock)) {// stock required
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
            return;
        }

        // goSubmit runs through the checker's callback; addInfo and the quantity text are captured
        // as they are at this moment.
        QuantityChecker.check(this, mBinding.quantity, () -> goSubmit(addInfo, stock));
    }

    void goSubmit(WarehouseInventoryItem addInfo, String stockText) {
        if (TextUtils.isEmpty(stockText)) {
            addInfo.setQuantity(mDiff.getQuantity());
        } else {
            // Double.parseDouble throws on text that is not a number.
            addInfo.setQuantity(Double.parseDouble(stockText));
        }

        mSecondDiff = new WarehouseStockDiff();
        mSecondDiff.setLocNo(addInfo.getGoodsLocationNo());
        mSecondDiff.setBatchNo(addInfo.getBatchNo());
        mSecondDiff.setExpires(mDiff.getExpires());
        // The recount difference is counted minus book stock: counting 8 against a stock of 10
        // gives -2.
        mSecondDiff.setDiff(addInfo.getQuantity() - mDiff.getStock());
        mSecondDiff.setQuantity(addInfo.getQuantity());
        mSecondDiff.setStock(mDiff.getStock());
        mSecondDiff.setInfo(mProduct);

        // Disabled while the request runs; onSubmitFailed re-enables it, while on success the next
        // product's updateForm or resetForm sets it.
        mBinding.quantity.setEnabled(false);

        new SubmitStockAsyncTask().execute(addInfo);
    }

    /**
     * doInBackground runs the network call off the main thread; onPostExecute runs on the main
     * thread, so it may touch views, and it expects a non-null result.
     */
    private class SubmitStockAsyncTask extends AsyncTask<WarehouseInventoryItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItem... info) {
            return CentralService.getInstance().putWarehouseR2Quantity(info[0]);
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

    void onSubmitFailed(ResponseEntity<String> result) {
        new AlertDialog.Builder(this)
                .setTitle("提交复盘商品库存失败")
                .setMessage(result.getErrorMsg())
                .create()
                .show();

        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // Marks the result OK once any item has been saved, so the caller sees success even if the
        // user backs out later.
        setResult(Activity.RESULT_OK);
        onSavedProduct();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mWorkSet;
    }
}
