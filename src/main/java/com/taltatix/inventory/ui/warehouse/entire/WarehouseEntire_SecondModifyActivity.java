/*
 * Lets the user change the recounted quantity for one product batch at one location during a
 * second round of whole-warehouse counting, then sends the change to the server. The work set and
 * the diff being edited come from static getters on WarehouseEntire_SecondRunWorkSet, or from the
 * retained instance after a configuration change. onCreate parses the task and child task from
 * intent JSON, finds the location and fills the form. Submitting optionally runs QuantityChecker,
 * builds a request item and a new diff, disables input and runs an AsyncTask. On success the new
 * values are copied into mDiff, the work set is notified and RESULT_OK is returned.
 */
package com.taltatix.inventory.ui.warehouse.entire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.databinding.ActivityWarehouseEntireSecondModifyBinding;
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

public class WarehouseEntire_SecondModifyActivity extends AppCompatActivity implements TextView.OnEditorActionListener {

    private static final String TAG = "WarehouseEntire_SecondModifyActivity";

    ActivityWarehouseEntireSecondModifyBinding mBinding;

    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;

    /**
     * These initializers run before onCreate. If the static input is null, onCreate tries the
     * retained instance instead.
     */
    WarehouseEntire_SecondRunWorkSet mWorkSet = WarehouseEntire_SecondRunWorkSet.getInput();
    WarehouseStockDiff mDiff = WarehouseEntire_SecondRunWorkSet.getInputDiff();

    WarehouseProductInfo mProduct;
    String mLocationNo;
    WarehouseEntire_SecondRunWorkSet.Location mLocation;

    Handler mHandler = new Handler();

    ProgressDialog mProgressDialog = null;

    Intent mOutput = new Intent();

    WarehouseStockDiff mSecondDiff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityWarehouseEntireSecondModifyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The retained array order matches onRetainCustomNonConfigurationInstance: index 0 is the
        // work set and index 1 is the diff.
        if (mWorkSet == null && getLastCustomNonConfigurationInstance() != null) {
            Object[] retained = (Object[]) getLastCustomNonConfigurationInstance();
            mWorkSet = (WarehouseEntire_SecondRunWorkSet) retained[0];
            mDiff = (WarehouseStockDiff) retained[1];
        }
        // With no work set there is nothing to edit, so the activity finishes and returns before
        // reading any extras or touching views.
        if (mWorkSet == null) {
            finish();
            return;
        }

        // The "Task" and "ChildTask" extras carry JSON strings. mTask decides blind mode, and
        // mChildTask supplies the id sent in submit.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"), WarehouseChildTask.class);

        mProduct = mDiff.getInfo();
        mLocationNo = mDiff.getLocNo();
        mLocation = mWorkSet.findLocation(mLocationNo);
        // Added locations are searched only when no regular location matches. If both lookups
        // return null, initViews resets the form instead of filling it.
        if (mLocation == null) mLocation = mWorkSet.findAddLocation(mLocationNo);

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.locationNo.setText(mLocationNo);
        initQuantity();
        if (mLocation == null) {
            resetForm();
        } else {
            updateForm();
        }
    }

    void initQuantity() {
        mBinding.quantity.setOnEditorActionListener(this);
    }

    void dismissProgress() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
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
            // The keyboard is closed only while the quantity field holds focus.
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
        if (v == mBinding.quantity) {
            if (actionId == EditorInfo.IME_ACTION_SEND) clickSubmit();
        }
        // Returns true for every action, so the editor's default handling never runs, even for
        // other action ids.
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
            // In blind mode the book stock is hidden behind "-" so the counter is not influenced
            // by it.
            if (mTask.isBlind()) {
                mBinding.stock.setText("-");
            } else {
                mBinding.stock.setText(NumberUtil.trimZero(mDiff.getStock()));
            }
            mBinding.quantity.setLazy(true);
            // Prefills the previously recounted quantity, so an unchanged field resubmits the same
            // value.
            mBinding.quantity.setText(NumberUtil.trimZero(mDiff.getQuantity()));
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();
            mBinding.batchNo.setText(mDiff.getBatchNo());
            mBinding.expires.setText(mDiff.getExpires());
            // The keyboard is opened so the quantity can be typed straight away.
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

        // mTask is null-checked here, unlike in updateForm, because resetForm is also reached from
        // the paths where no product is loaded.
        if (mTask != null && mTask.isBlind()) {
            mBinding.stock.setText("-");
        } else {
            mBinding.stock.setText("");
        }
        mBinding.batchNo.setText("");
        mBinding.expires.setText("");
    }

    /**
     * Without a product, submit would dereference a null mProduct. Instead the field is refocused
     * and a click sound is played.
     */
    void clickSubmit() {
        if (mProduct != null) {
            submit();
        } else {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(android.view.SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        submit(false);
    }

    /**
     * skipCheck bypasses QuantityChecker. The text is captured before the check, so the callback
     * submits what was in the field when submit was called.
     */
    void submit(boolean skipCheck) {
        WarehouseInventoryItem input = new WarehouseInventoryItem();
        input.setChildTaskId(mChildTask.getId());
        input.setGoodsLocationNo(mLocationNo);
        input.setProId(mProduct.getId());
        input.setBatchNo(mDiff.getBatchNo());
        input.setExpires(mDiff.getExpires());
        // Marks the item as a change to an existing recount row, not a newly added one.
        input.setIsAdd(false);
        final String qString = mBinding.quantity.getText().toString();
        if (skipCheck) {
            goSubmit(input, qString);
        } else {
            QuantityChecker.check(this, mBinding.quantity, () -> goSubmit(input, qString));
        }
    }

    void goSubmit(WarehouseInventoryItem input, String qString) {
        // Empty text keeps the previous quantity. Example: stock 10 and input "12" give quantity
        // 12 and diff 2. Empty input with a previous quantity of 8 gives quantity 8 and diff -2.
        if (TextUtils.isEmpty(qString)) {
            input.setQuantity(mDiff.getQuantity());
        } else {
            input.setQuantity(Double.parseDouble(qString));
        }
        // Results go into a separate diff and are copied into mDiff only in onSubmitOk, so a
        // failed request leaves mDiff unchanged.
        mSecondDiff = new WarehouseStockDiff();
        mSecondDiff.setLocNo(input.getGoodsLocationNo());
        mSecondDiff.setBatchNo(input.getBatchNo());
        mSecondDiff.setExpires(mDiff.getExpires());
        mSecondDiff.setDiff(input.getQuantity() - mDiff.getStock());
        mSecondDiff.setQuantity(input.getQuantity());
        mSecondDiff.setStock(mDiff.getStock());
        mSecondDiff.setInfo(mProduct);
        // The field is disabled while the request is in flight. onSubmitFailed re-enables it, and
        // success finishes the activity.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(input);
    }

    void onSubmitFailed(ResponseEntity<String> response) {
        // Shows the server's error message under the failure title.
        new AlertDialog.Builder(this).setTitle("修改复盘数量失败").setMessage(response.getErrorMsg()).create().show();
        mBinding.quantity.setEnabled(true);
    }

    /**
     * mDiff is the object handed in by the work set. It is updated in place and then passed to
     * onModify so the work set can apply the new quantity, stock, diff and expiry.
     */
    void onSubmitOk() {
        mDiff.setQuantity(mSecondDiff.getQuantity());
        mDiff.setStock(mSecondDiff.getStock());
        mDiff.setDiff(mSecondDiff.getDiff());
        mDiff.setExpires(mSecondDiff.getExpires());
        mWorkSet.onModify(mDiff);

        // The result intent carries no extras, so callers learn only that a change succeeded.
        setResult(RESULT_OK, mOutput);
        Toast.makeText(this, "✔复盘数量修改成功", Toast.LENGTH_LONG).show();
        finish();
    }


    /**
     * doInBackground runs the blocking server call off the UI thread. onPostExecute handles the
     * response on the UI thread.
     */
    private class SubmitStockAsyncTask extends AsyncTask<WarehouseInventoryItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItem... params) {
            return CentralService.getInstance().putWarehouseR2Quantity(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> response) {
            // Success is applied even if the activity is already finishing. The failure dialog is
            // shown only while the activity is alive, because a dialog cannot be shown on a
            // finished activity.
            if (response.isSuccess()) {
                onSubmitOk();
            } else if (!isFinishing() && !isDestroyed()) {
                onSubmitFailed(response);
            }
        }
    }

    /**
     * Keeps the work set and diff across a configuration change. onCreate reads them back when the
     * static input is gone.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return new Object[]{mWorkSet, mDiff};
    }
}
