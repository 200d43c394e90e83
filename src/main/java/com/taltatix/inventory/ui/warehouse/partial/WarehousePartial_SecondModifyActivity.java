/*
 * Lets the user change the recounted quantity of one product batch at one location and send it to
 * the central service. The workset and the diff come from static getters on
 * WarehousePartial_SecondRunWorkSet. After a configuration change they come instead from the
 * retained instance array, and without a workset the screen closes. onCreate parses the task and
 * the child task from intent JSON and fills the form from the diff. A submit runs through
 * QuantityChecker, builds an item and a pending diff, and sends the item in an AsyncTask. On
 * success the pending values are copied into the shared diff, the workset is notified through
 * onModify, and RESULT_OK is returned.
 */
package com.taltatix.inventory.ui.warehouse.partial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.databinding.ActivityWarehousePartialSecondModifyBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.common.QuantityChecker;
import com.taltatix.inventory.ui.warehouse.model.WarehouseChildTask;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryItem;
import com.taltatix.inventory.ui.warehouse.model.WarehouseInventoryTaskBasicModel;
import com.taltatix.inventory.ui.warehouse.model.WarehouseProductInfo;
import com.taltatix.inventory.ui.warehouse.model.WarehouseStockDiff;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.Objects;

public class WarehousePartial_SecondModifyActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    private static final String TAG = "WarehousePartial_SecondModifyActivity";

    ActivityWarehousePartialSecondModifyBinding mBinding;

    /**
     * These are read once, when the activity is constructed. onCreate handles the case where the
     * workset comes back null.
     */
    WarehousePartial_SecondRunWorkSet mWorkSet = WarehousePartial_SecondRunWorkSet.getInput();
    WarehouseStockDiff mDiff = WarehousePartial_SecondRunWorkSet.getInputDiff();

    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;

    /**
     * This holds the values of a submit that is still in flight. They are copied into mDiff only
     * after the server accepts them.
     */
    WarehouseStockDiff mSecondDiff;
    WarehouseProductInfo mProduct;
    WarehousePartial_SecondRunWorkSet.Location mLocation;
    String mLocationNo;

    Handler mHandler = new Handler();
    ProgressDialog mProgressDialog = null;
    Intent mOutput = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWarehousePartialSecondModifyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // If the static input yields nothing, the pair saved by
        // onRetainCustomNonConfigurationInstance is restored. Index 0 is the workset and index 1
        // is the diff.
        if (mWorkSet == null && getLastCustomNonConfigurationInstance() != null) {
            Object[] retained = (Object[]) getLastCustomNonConfigurationInstance();
            mWorkSet = (WarehousePartial_SecondRunWorkSet) retained[0];
            mDiff = (WarehouseStockDiff) retained[1];
        }
        // Returning right after finish keeps the code below from dereferencing a missing workset.
        if (mWorkSet == null) {
            finish();
            return;
        }

        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);

        // The location is looked up first among the existing locations and then among the added
        // ones. A null from both lookups makes initViews clear the form.
        mProduct = mDiff.getInfo();
        mLocationNo = mDiff.getLocNo();
        mLocation = mWorkSet.findLocation(mLocationNo);
        if (mLocation == null) mLocation = mWorkSet.findAddLocation(mLocationNo);

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.locationNo.setText(mLocationNo);
        initQuantity();

        if (mLocation == null) {
            resetForm();
        }
        else {
            updateForm();
        }
    }

    void initQuantity() {
        mBinding.quantity.setOnEditorActionListener(this);
    }

    /**
     * Setting the field to null after dismissing makes a second call do nothing, so onDestroy can
     * call this unconditionally.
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
        // The soft keyboard is opened in updateForm, so it is closed here before the window goes
        // away.
        KeyboardUtil.close(mBinding.quantity, this);

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (mBinding.quantity.hasFocus()) {
                KeyboardUtil.close(mBinding.quantity, this);
            }
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action on the quantity field triggers a submit. Returning true for every
        // action consumes it, so the IME's default handling never runs.
        if (v == mBinding.quantity && actionId == EditorInfo.IME_ACTION_DONE) {
            clickSubmit();
        }
        return true;
    }

    void updateForm() {
        if (mProduct != null) {
            mBinding.generalStock.setVisibility(View.VISIBLE);
            mBinding.productNo.setText(mProduct.getId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());
            // Blind tasks hide the book stock by showing "-".
            if (mTask.isBlind()) {
                mBinding.stock.setText("-");
            }
            else {
                mBinding.stock.setText(NumberUtil.trimZero(mDiff.getStock()));
            }
            // The field is prefilled with the current recount quantity, then enabled and focused
            // with the keyboard open, so the user can overwrite it directly.
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText(NumberUtil.trimZero(mDiff.getQuantity()));
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();
            mBinding.batchNo.setText(mDiff.getBatchNo());
            mBinding.expires.setText(mDiff.getExpires());
            KeyboardUtil.open(this, mBinding.quantity);
        }
        // no product exists in Location
        else {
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
        // Blind tasks show "-" even on the cleared form, which keeps the stock display consistent
        // with updateForm.
        if (mTask != null && mTask.isBlind()) {
            mBinding.stock.setText("-");
        }
        else {
            mBinding.stock.setText("");
        }
        mBinding.batchNo.setText("");
        mBinding.expires.setText("");
    }

    void clickSubmit() {
        if (mProduct != null) {
            submit();
        }
        else {
            // no product -> quantity input is disabled,
            // so this point normally shouldn't be reached
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        submit(false);
    }

    /**
     * Passing skip as true bypasses QuantityChecker and submits immediately, while submit() always
     * passes false. The text is read before the check so the callback receives the value as it was
     * when the user submitted.
     */
    void submit(boolean skip) {
        WarehouseInventoryItem input = new WarehouseInventoryItem();
        input.setChildTaskId(mChildTask.getId());
        input.setGoodsLocationNo(mLocationNo);
        input.setProId(mProduct.getId());
        input.setBatchNo(mDiff.getBatchNo());
        input.setExpires(mDiff.getExpires());
        input.setIsAdd(false);

        String quantityText = mBinding.quantity.getText().toString();
        if (!skip) {
            QuantityChecker.check(this, mBinding.quantity, () -> goSubmit(input, quantityText));
        }
        else {
            goSubmit(input, quantityText);
        }
    }

    void goSubmit(WarehouseInventoryItem input, String quantityText) {
        double quantity;
        // A blank field falls back to the diff's existing quantity, so submitting an empty field
        // resends the old count.
        if (TextUtils.isEmpty(quantityText)) {
            quantity = mDiff.getQuantity();
        }
        else {
            quantity = Double.parseDouble(quantityText);
        }
        input.setQuantity(quantity);

        // The difference is the entered quantity minus the book stock. For example, quantity 12
        // against stock 10 gives 2, and quantity 7 against stock 10 gives -3.
        mSecondDiff = new WarehouseStockDiff();
        mSecondDiff.setLocNo(input.getGoodsLocationNo());
        mSecondDiff.setBatchNo(input.getBatchNo());
        mSecondDiff.setExpires(mDiff.getExpires());
        mSecondDiff.setDiff(input.getQuantity() - mDiff.getStock());
        mSecondDiff.setQuantity(input.getQuantity());
        mSecondDiff.setStock(mDiff.getStock());
        mSecondDiff.setInfo(mProduct);

        // Disabling the field blocks repeat submits while the request runs, and onSubmitFailed
        // enables it again.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(input);
    }

    /**
     * The dialog shows the server's error message. mDiff and the workset are left untouched, so
     * the user can edit the quantity and retry.
     */
    void onSubmitFailed(ResponseEntity<String> result) {
        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle("修改复盘数量失败")
                .setMessage(result.getErrorMsg())
                .create();
        ad.show();
        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // The stored diff is updated only after the server confirms the change. onModify then
        // passes the updated object back to the workset.
        mDiff.setQuantity(mSecondDiff.getQuantity());
        mDiff.setStock(mSecondDiff.getStock());
        mDiff.setDiff(mSecondDiff.getDiff());
        mDiff.setExpires(mSecondDiff.getExpires());
        mWorkSet.onModify(mDiff);

        setResult(Activity.RESULT_OK, mOutput);
        Toast.makeText(this, "✔复盘数量修改成功", Toast.LENGTH_LONG)
                .show();
        finish();
    }

    private class SubmitStockAsyncTask extends AsyncTask<WarehouseInventoryItem, Void, ResponseEntity<String>> {
        SubmitStockAsyncTask() {
        }

        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItem... input) {
            // This runs on a background thread. Only the first element is sent, since execute is
            // always called with a single item.
            return CentralService.getInstance().putWarehouseR2Quantity(input[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> result) {
            // A success result is applied even if the activity is finishing. A failure dialog is
            // shown only while the activity is still alive, because a dialog cannot be shown on a
            // finishing or destroyed activity.
            if (result.isSuccess()) {
                onSubmitOk();
            }
            else if (!isFinishing() && !isDestroyed()) {
                onSubmitFailed(result);
            }
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The array order must match the unpacking in onCreate: workset first, then diff.
        return new Object[]{mWorkSet, mDiff};
    }
}
