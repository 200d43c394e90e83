/*
 * Runs the second-round count screen for a whole-warehouse inventory task, stepping through the
 * pending differences of a shared work set one product at a time. The work set comes from a static
 * handover field read in the constructor, or from the retained instance after a configuration
 * change, and this screen advances it as the user works. Task, child task and starting location
 * arrive as JSON and string extras. A scanned location code moves the cursor, and a submitted
 * quantity is sent on a background AsyncTask. On success the work set records the result and moves
 * to the next item. Adding products or locations opens WarehouseEntire_SecondCrossAddActivity
 * after the work set is handed over through the same static field.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityWarehouseEntireSecondCrossItemBinding;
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
 * 物流仓库-整仓-复查-跨货位- 单品复查
 */
public class WarehouseEntire_SecondCrossItemActivity extends AppCompatActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {
    /**
     * Request codes for startActivityForResult. Add comes from clickAdd and AddLocation from
     * addLocation. onActivityResult treats both the same apart from the flag passed to onAddOk,
     * and onAddOk does not read that flag.
     */
    @interface RequestCode {
        int Add = 1;
        int AddLocation = 2;
    }
    private static final String TAG = WarehouseEntire_SecondCrossItemActivity.class.getSimpleName();
    /**
     * Shared progress of the whole second round. Every location change and done mark goes through
     * this object, and the Location, diff and product fields below are re-read from it after each
     * move.
     */
    WarehouseEntire_SecondRunWorkSet mWorkSet;
    ActivityWarehouseEntireSecondCrossItemBinding mBinding;
    Handler mHandler = new Handler();
    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;
    WarehouseEntire_SecondRunWorkSet.Location mLocation; // 当前循环货位
    String mLocationNo; // 当前循环货位
    WarehouseProductInfo mProduct; // 当前待复盘商品
    WarehouseStockDiff mDiff; // 当前待复盘
    WarehouseStockDiff mSecondDiff; // 当前复盘结果
    ProgressDialog mProgressDialog = null;

    ChooseR2LocationProductAdapter mAdapter;

    Intent mOutput = new Intent();

    public WarehouseEntire_SecondCrossItemActivity() {
        // Runs before onCreate and reads the static handover. After the activity is recreated this
        // can yield null, which onCreate covers with the retained instance.
        mWorkSet = WarehouseEntire_SecondRunWorkSet.getInput();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.initNoTitleBar(this);

        mBinding = ActivityWarehouseEntireSecondCrossItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The fallback is the object returned by onRetainCustomNonConfigurationInstance, so a
        // rotation keeps the current position and done marks.
        if (mWorkSet == null)
            mWorkSet = (WarehouseEntire_SecondRunWorkSet) getLastCustomNonConfigurationInstance();
        // Without a work set there is nothing to count, so the screen closes at once.
        if (mWorkSet == null) {
            finish();
            return;
        }

        // 初始值是调用方传递过来的
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);
        mLocationNo = getIntent().getStringExtra("GoodsLocationNo");

        // startSecondRun may return null when nothing is left to count; initViews treats a null
        // location as "all done". The location number is then read back from the work set, so it
        // can differ from the extra that was passed in.
        mLocation = mWorkSet.startSecondRun(mLocationNo); // 开始从指定的货位开始
        mLocationNo = mWorkSet.getLocationNo();
        mDiff = mWorkSet.mProductDiff;
        // A null diff leaves the product null, and updateForm then falls back to resetForm.
        mProduct = (null == mDiff) ? null : mDiff.getInfo();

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

        // Nothing is pending, so focus moves to the add button and the keyboard closes instead of
        // waiting for a scan.
        if (null == mLocation) {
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
        mBinding.locationScanEdit.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 扫描枪会一次性发送多个单词过来
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an insertion of several characters at position 0 that replaces nothing
                // counts as a scan. A scanner dropping "A01-02" into an empty field gives start 0,
                // before 0, count 6 and triggers a search. Typing a single character gives count
                // 1, which waits for the search key. The setText("") calls used for clearing give
                // count 0, so they never re-trigger a search.
                if ( 0 == start
                        && 0 == before
                        && 1 < count ) { // 多个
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
     * Safe to call more than once: it dismisses only when a dialog exists, then always drops the
     * reference.
     */
    void dismissProgress() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        // Closes the soft keyboard tied to the quantity field before the window goes away.
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RequestCode.Add:
                if (Activity.RESULT_OK == resultCode) {
                    onAddOk(data, false);
                } else {
                    onAddCancel();
                }
                break;
            case RequestCode.AddLocation: // 调用方转换成添加货位
                if (Activity.RESULT_OK == resultCode) {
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
        // Returns true for every view and action id. Only SEARCH on the scan field and SEND on the
        // quantity field do any work.
        if (v == mBinding.locationScanEdit) {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                clickSearch();
            }
        } else if (v == mBinding.quantity) {
            if (EditorInfo.IME_ACTION_SEND == actionId) {
                clickSubmit();
            }
        }
        return true;
    }

    /**
     * Neither data nor newLocation is read here. The work set may have gained items, so the
     * remaining count is refreshed before input focus is restored.
     */
    void onAddOk(Intent data, boolean newLocation) {
        updateRemain();
        onAddCancel();
    }

    void onAddCancel() {
        // generalStock is visible only while updateForm is showing a product. It is used here to
        // decide whether the quantity field or the scan field gets focus.
        if (mBinding.generalStock.getVisibility() == View.VISIBLE) {
            mBinding.quantity.readyForInput();
            KeyboardUtil.open(this, mBinding.quantity);
        } else { // 未进行有效循环的状态
            mBinding.locationScanEdit.requestFocus();
        }
    }

    void clickAdd() {
        // An add always targets a location, so a location must have been scanned or reached first.
        if (TextUtils.isEmpty(mLocationNo)) {
            Toast.makeText(this, "请先扫描货位码", Toast.LENGTH_LONG).show();
            mBinding.locationScanEdit.requestFocus();
            return;
        }

        clickAdd(mLocationNo);
    }

    void clickAdd(String locationNo) {
        // Puts the work set back into the static field that a new screen's constructor reads, so
        // the add screen works on the same object.
        WarehouseEntire_SecondRunWorkSet.input = mWorkSet;
        startActivityForResult(
                new Intent(this, WarehouseEntire_SecondCrossAddActivity.class)
                        .putExtra("Task", JSON.toJSONString(mTask))
                        .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                        .putExtra("GoodsLocationNo", locationNo),
                RequestCode.Add
        );
    }

    void addLocation(String locationNo) {
        WarehouseEntire_SecondRunWorkSet.input = mWorkSet;
        startActivityForResult(
                new Intent(this, WarehouseEntire_SecondCrossAddActivity.class)
                        .putExtra("Task", JSON.toJSONString(mTask))
                        .putExtra("ChildTask", JSON.toJSONString(mChildTask))
                        .putExtra("GoodsLocationNo", locationNo),
                RequestCode.AddLocation
        );
        // Clears the scanned text right after launching. The dialog in searchLocation clears it
        // again, which is harmless.
        mBinding.locationScanEdit.setText("");
    }

    void gotoLocation(WarehouseEntire_SecondRunWorkSet.Location location) {
        // mLocation.no and mDiff.getInfo() are dereferenced without checks. Callers therefore pass
        // only a location that the work set can move to and that has a pending diff: an undone
        // location or one from getNextToDoLocation.
        mLocation = mWorkSet.gotoLocation(location);
        mLocationNo = mLocation.no;
        mBinding.locationNo.setText(mLocationNo);
        mDiff = mWorkSet.mProductDiff;
        mProduct = mDiff.getInfo();
        updateForm();
    }

    void onSavedProduct() {
        // The done mark must use the original diff together with the result built in goSubmit,
        // before nextProduct replaces mDiff.
        mWorkSet.onDone(mDiff, mSecondDiff);
        nextProduct();
    }

    void nextProduct() {
        // getNext picks the following location or item, and gotoLocation makes it current. The
        // number and diff are then read back from the work set rather than computed here.
        mLocation = mWorkSet.getNext();
        mLocation = mWorkSet.gotoLocation(mLocation);

        mLocationNo = mWorkSet.getLocationNo();
        mDiff = mWorkSet.mProductDiff;
        mProduct = (null == mDiff) ? null : mDiff.getInfo();

        if ( null != mDiff ) { // 有下一复盘商品
            mBinding.locationNo.setText(mLocationNo);
            updateForm();
        } else {
            // With nothing left, the work set's position and every cursor field are cleared.
            // getRemainCount then returns 0, and clickAdd asks for a fresh scan.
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
        if ( null == mLocation ) { // 未进行有效循环的状态
            return 0;
        }
        if ( null == mLocation.todoList
                || mLocation.todoList.isEmpty() ) {
            return 0;
        }
        return mLocation.todoList.size() - 1;
    }

    // 有剩余待复盘商品，点击选择
    void clickChooseProduct() {
        int remain = getRemainCount();
        // With nothing else at this location there is nothing to choose, so no dialog opens.
        if( 0 == remain ) { // 只有1种
            return;
        }

        if( null == mAdapter ) {
            mAdapter = new ChooseR2LocationProductAdapter(this);
        }
        // The adapter is created once and reused, but its data and selection are refreshed each
        // time so the dialog matches the current location and diff.
        mAdapter.mData = mLocation.todoList;
        mAdapter.mSelected = mDiff;

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("选择复盘商品、批号、效期")
                .setAdapter(mAdapter, (dlg, index) -> onChooseProduct(index))
                .create();
        dialog.show();
    }

    void onChooseProduct(int index) {
        WarehouseStockDiff diff = mLocation.todoList.get(index);
        // Compared by identity: picking the item already shown keeps any quantity the user has
        // typed instead of clearing the form.
        if( mDiff == diff ) { // 没有改变
            return;
        }
        mDiff = diff;
        mProduct = mDiff.getInfo();
        updateForm();
    }

    void resetEdit() {
        mBinding.locationScanEdit.setText("");
        mBinding.locationScanEdit.requestFocus();
        if ( null != mProduct ) {
            mBinding.quantity.readyForInput();
        }
    }

    /**
     * A static cache shared by every instance of this screen. The " ▽" span is shrunk to 0.6 of
     * the text size and appended after the product id only when getRemainCount is above 0, marking
     * the id as tappable.
     */
    static SpannableString mDropdownIndicator;
    SpannableString getDropdownIndicator() {
        if ( null == mDropdownIndicator ) {
            mDropdownIndicator = new SpannableString(" ▽");
            mDropdownIndicator.setSpan(new RelativeSizeSpan(0.6f), 0,
                    mDropdownIndicator.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }
        return mDropdownIndicator;
    }
    
    private void updateProId() {
        mBinding.productNo.setText(mProduct.getId());
        if ( getRemainCount() > 0 ) {
            mBinding.productNo.append(getDropdownIndicator());
        }
    }

    void updateForm() {
        if (null != mProduct) {
            mBinding.generalStock.setVisibility(View.VISIBLE);

            updateProId();
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());

            // Both numbers come from the pending diff: stock in quantity1 and quantity in
            // quantity2. The same diff quantity is the default that goSubmit sends when the field
            // is left empty.
            mBinding.quantity1.setText(NumberUtil.trimZero(mDiff.getStock()));
            mBinding.quantity2.setText(NumberUtil.trimZero(mDiff.getQuantity()));
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            // Re-enables input that goSubmit disabled while a request was running or that
            // resetForm disabled.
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
        // Hiding generalStock is also the flag that onAddCancel checks to know no product is on
        // screen.
        mBinding.generalStock.setVisibility(View.GONE);

        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");
        mBinding.productName.setText("");
        mBinding.productUnit.setText("");
        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);
        // The quantity field stays disabled until updateForm shows a product, so SEND cannot
        // submit an empty form.
        mBinding.quantity.setEnabled(false);
        mBinding.quantity1.setText("");
        mBinding.quantity2.setText("");
        mBinding.batchNo.setText("");
        mBinding.expires.setText("");

        updateRemain();
    }

    // 剩余待复盘商品，显示并点击查看
    void updateRemain() {
        int remain = getRemainCount();
        // Shown as other/first count. With 2 remaining and firstCount 5 the row reads "另2/5". The
        // row is hidden at 0, so clickRemain can only run while mLocation is set.
        mBinding.remainRow.setVisibility(0 == remain ? View.GONE : View.VISIBLE);
        if (remain > 0) {
            mBinding.remain.setText(String.format(Locale.getDefault(),
                    "另%d/%d", remain, mLocation.firstCount));
        }
    }

    // 点击查看剩余待复盘商品
    void clickRemain() {
        String msg = String.format(
                Locale.getDefault(),
                "初盘差异项：%d\r\n另有未复盘：%d项\r\n添加：%d",
                mLocation.firstCount, getRemainCount(), mLocation.addCount );
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(String.format("货位%s复盘商品", mLocationNo))
                .setMessage(msg)
                .create();
        dialog.show();
    }

    void onScanBarcode(String barcode) {
        // The barcode argument only gates the call. clickSearch re-reads and trims the field text
        // itself.
        if (TextUtils.isEmpty(barcode)) { // 空
            return;
        }
        clickSearch();
    }

    void clickSearch() {
        String no = mBinding.locationScanEdit.getText().toString().trim();
        if (TextUtils.isEmpty(no)) {
            Toast.makeText(this, "请扫描货位码", Toast.LENGTH_LONG).show();
            mBinding.locationScanEdit.requestFocus();
            return;
        }

        searchLocation(no);
    }

    void searchLocation(String no) {
        // Decision order: unknown location → offer to add it; current location → just clear;
        // undone → jump; done with everything finished → view it; done with others still pending →
        // offer the next undone location.
        WarehouseEntire_SecondRunWorkSet.Location loc = mWorkSet.findLocation(no);
        if (null == loc) { // 没有找到
            // The scanned code has no first-round difference in this work set, so the only options
            // are to add it as a new location or drop the scan.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(String.format("货位%s无初盘差异或不在任务中", no))
                    .setMessage("是否添加该货位？")
                    .setNegativeButton(R.string.no_button, (dlg, which) -> {
                        dlg.dismiss();
                        mBinding.locationScanEdit.setText("");
                    })
                    .setPositiveButton(R.string.yes_checked_button, (dlg, which) -> {
                        dlg.dismiss();
                        addLocation(no);
                        mBinding.locationScanEdit.setText("");
                    })
                    .create();
            dialog.show();
            return;
        }

        if (loc == mLocation) { // 本货位，不用转
            mBinding.locationScanEdit.setText("");
            return;
        }

        if (!loc.done) { // 未复盘，转到
            mBinding.locationScanEdit.setText("");
            gotoLocation(loc);
            return;
        }

        // 已复盘，转到主动停留
        if (mWorkSet.areAllDone()) { // 全部循环完成，主动查看已复盘货位
            // Only the location cursor and its label change here. mDiff, mProduct and the form are
            // left as they were.
            mLocation = mWorkSet.gotoLocation(loc);
            mLocationNo = loc.no;
            mBinding.locationNo.setText(mLocationNo);
            mBinding.locationScanEdit.setText("");
            return;
        }

        // 未全部循环完成，转有未盘货位
        WarehouseEntire_SecondRunWorkSet.Location toLoc = mWorkSet.getNextToDoLocation(loc);
        if (null == toLoc) { // 无未盘货位，当前货位没有未盘，停留
            mBinding.locationScanEdit.setText("");
            return;
        }

        mBinding.locationScanEdit.setText("");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("货位没有未盘的差异")
                .setMessage(String.format("是否转到下一个未盘货位%s？", toLoc.no))
                .setNeutralButton("＋添加商品", (dlg, which) -> {
                    dlg.dismiss();
                    clickAdd(loc.no);
                })
                .setNegativeButton(R.string.cancel_button, (dlg, which) -> {
                    dlg.dismiss();
                })
                .setPositiveButton(R.string.yes_checked_button, (dlg, which) -> {
                    dlg.dismiss();
                    gotoLocation(toLoc);
                })
                .create();
        dialog.show();
    }

    void clickSubmit() {
        // With no product shown there is nothing to submit, so the field is re-armed and a click
        // sound is played instead.
        if (null != mProduct) {
            submit();
        } else {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        final WarehouseInventoryItem item = new WarehouseInventoryItem();
        item.setChildTaskId(mChildTask.getId());
        item.setGoodsLocationNo(mLocationNo);
        item.setProId(mProduct.getId());
        item.setBatchNo(mDiff.getBatchNo());
        item.setExpires(mDiff.getExpires());
        item.setIsAdd(false);

        // The text is captured now and handed to goSubmit through QuantityChecker's callback.
        // goSubmit never reads the field itself.
        final String quantityText = mBinding.quantity.getText().toString();

        QuantityChecker.check(this, mBinding.quantity, () -> {
            goSubmit(item, quantityText);
        });
    }

    void goSubmit(WarehouseInventoryItem item, String text) {
        // An empty field accepts the diff's quantity. For example, with a diff quantity of 12, an
        // empty field sends 12 and "7.5" sends 7.5.
        if ( TextUtils.isEmpty(text) ) {
            item.setQuantity(mDiff.getQuantity());
        } else {
            item.setQuantity(Double.parseDouble(text));
        }

        // Holds the result that onSavedProduct passes to the work set. Stock and quantity are
        // copied from the original diff, and the newly entered count goes into its diff field.
        mSecondDiff = new WarehouseStockDiff();
        mSecondDiff.setLocNo(item.getGoodsLocationNo());
        mSecondDiff.setBatchNo(item.getBatchNo());
        mSecondDiff.setExpires(mDiff.getExpires());
        mSecondDiff.setStock(mDiff.getStock());
        mSecondDiff.setQuantity(mDiff.getQuantity());
        mSecondDiff.setDiff(item.getQuantity());
        mSecondDiff.setInfo(mProduct);

        // Disabling the field blocks a second SEND while the request runs. onSubmitFailed
        // re-enables it, and on success updateForm re-enables it or resetForm keeps it off.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    void onSubmitFailed(ResponseEntity<String> r) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提交复盘商品库存失败")
                .setMessage(r.getErrorMsg())
                .create();
        dialog.show();
        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // Tells the caller that at least one item was saved. Each later success sets the same
        // result again.
        setResult(Activity.RESULT_OK);
        onSavedProduct();
    }

    private class SubmitStockAsyncTask extends AsyncTask<WarehouseInventoryItem, Void,
            ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItem... items) {
            // Runs off the main thread, and only the first item is sent.
            return CentralService.getInstance().putWarehouseR2Quantity(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> r) {
            // onPostExecute runs on the main thread, so the UI and work-set updates in the
            // handlers are made there.
            if( r.isSuccess() ) { // 成功
                onSubmitOk();
            } else {
                onSubmitFailed(r);
            }
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Keeps the same work set across configuration changes; onCreate picks it up when the
        // static handover is empty.
        return mWorkSet;
    }
}
