/*
 * Lets the user change the recount difference for one stock-difference row from a shared work set,
 * send it to the central service and write the result back. onCreate gets the work set and the
 * row, either from static input or from the retained instance. It parses the task and child task
 * from intent JSON, finds the location and fills the form. Pressing send on the quantity field
 * goes through clickSubmit, the quantity check and goSubmit, which builds a pending row in
 * mSecondDiff and runs SubmitStockAsyncTask. Only when the response succeeds is mSecondDiff copied
 * into mDiff and passed to the work set's onModify, after which the activity finishes with
 * RESULT_OK.
 */
package com.taltatix.inventory.ui.warehouse.entire;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.databinding.ActivityWarehouseEntireSecondCrossModifyBinding;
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

public class WarehouseEntire_SecondCrossModifyActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    private static final String TAG = "WarehouseEntire_SecondCrossModifyActivity";

    WarehouseInventoryTaskBasicModel mTask;
    WarehouseChildTask mChildTask;

    /**
     * Read from static accessors when the activity is constructed. If this is null, onCreate falls
     * back to the retained instance.
     */
    WarehouseEntire_SecondRunWorkSet mWorkSet = WarehouseEntire_SecondRunWorkSet.getInput();
    WarehouseEntire_SecondRunWorkSet.Location mLocation;
    /**
     * The row being edited. Its fields are overwritten only in onSubmitOk.
     */
    WarehouseStockDiff mDiff = WarehouseEntire_SecondRunWorkSet.getInputDiff();
    String mLocationNo;
    WarehouseProductInfo mProduct;
    ActivityWarehouseEntireSecondCrossModifyBinding mBinding;
    Handler mHandler =  new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWarehouseEntireSecondCrossModifyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Restores only when the static input is missing. The array order, work set then row,
        // matches onRetainCustomNonConfigurationInstance.
        if (mWorkSet == null && getLastCustomNonConfigurationInstance() != null) {
            Object[] retained = (Object[]) getLastCustomNonConfigurationInstance();
            mWorkSet = (WarehouseEntire_SecondRunWorkSet) retained[0];
            mDiff = (WarehouseStockDiff) retained[1];
        }
        // Without a work set there is nothing to edit or write back to, so the screen closes.
        if (mWorkSet == null) {
            finish();
            return;
        }

        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), WarehouseInventoryTaskBasicModel.class);
        mChildTask = JSON.parseObject(getIntent().getStringExtra("ChildTask"),WarehouseChildTask.class);
        // Product and location number come from the row. The location is looked up with
        // findLocation first, then with findAddLocation.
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

        // If neither lookup finds the location, the form stays empty and the quantity field is
        // disabled.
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
            if ( mBinding.quantity.hasFocus() ) {
                KeyboardUtil.close(mBinding.quantity, this);
            }

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action of the quantity field submits. Returning true consumes every editor
        // action, so the keyboard's default handling never runs.
        if (v == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
            clickSubmit();
        }
        return true;
    }

    void updateForm() {
        if ( mProduct != null ) {
            mBinding.generalStock.setVisibility(View.VISIBLE);

            mBinding.productNo.setText(mProduct.getId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());

            // quantity1 and quantity2 show the stored stock and the counted quantity. The editable
            // field starts with the current difference.
            mBinding.quantity1.setText(NumberUtil.trimZero(mDiff.getStock()));
            mBinding.quantity2.setText(NumberUtil.trimZero(mDiff.getQuantity()));
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText(NumberUtil.trimZero(mDiff.getDiff()));
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();

            mBinding.batchNo.setText(mDiff.getBatchNo());
            mBinding.expires.setText(mDiff.getExpires());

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
        mBinding.quantity1.setText("");
        mBinding.quantity2.setText("");

        mBinding.batchNo.setText("");
        mBinding.expires.setText("");
    }

    void clickSubmit() {
        // Without a product there is nothing to submit, so the field is made ready for input again
        // and a click sound plays instead.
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
     * When confirm is true, QuantityChecker is skipped; submit() always passes false. The text is
     * captured before the check, so the callback submits the value that was checked.
     */
    void submit(boolean confirm) {
        WarehouseInventoryItem item = new WarehouseInventoryItem();
        item.setChildTaskId(mChildTask.getId());
        item.setGoodsLocationNo(mLocationNo);
        item.setProId(mProduct.getId());
        item.setBatchNo(mDiff.getBatchNo());
        item.setExpires(mDiff.getExpires());
        // False because this changes an existing row rather than adding one.
        item.setIsAdd(false);

        String text = mBinding.quantity.getText().toString();
        if ( confirm ) {
            goSubmit(item, text);
        } else {
            QuantityChecker.check(this, mBinding.quantity, () -> goSubmit(item, text));
        }
    }

    WarehouseStockDiff mSecondDiff;

    void goSubmit(WarehouseInventoryItem item, String text) {
        // an empty input keeps the current difference, which the field shows and submits
        if (TextUtils.isEmpty(text)) {
            item.setQuantity(mDiff.getDiff());
        } else {
            item.setQuantity(Double.parseDouble(text));
        }

        // The pending values are kept apart so that mDiff stays unchanged until the server accepts
        // them. Only the difference takes the new value; stock, quantity and expiry are copied
        // from mDiff.
        mSecondDiff = new WarehouseStockDiff();
        mSecondDiff.setLocNo(item.getGoodsLocationNo());
        mSecondDiff.setBatchNo(item.getBatchNo());
        mSecondDiff.setExpires(mDiff.getExpires());
        mSecondDiff.setStock(mDiff.getStock());
        mSecondDiff.setQuantity(mDiff.getQuantity());           // 无需变更!
        mSecondDiff.setDiff(item.getQuantity());
        mSecondDiff.setInfo(mProduct);

        // Disabled while the request runs, so a second send cannot start another task. It is
        // re-enabled only on failure, because success finishes the activity.
        mBinding.quantity.setEnabled(false);

        new SubmitStockAsyncTask().execute(item);
    }

    private class SubmitStockAsyncTask extends AsyncTask<WarehouseInventoryItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(WarehouseInventoryItem... warehouseInventoryItems) {
            return CentralService.getInstance().putWarehouseR2Quantity(warehouseInventoryItems[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> responseEntity) {
            // The success path runs even while the activity is finishing. The failure dialog is
            // shown only while the activity is still alive, since a dialog needs a live window.
            if ( responseEntity.isSuccess() ) {
                onSubmitOk();
            } else if ( !isFinishing() && !isDestroyed() ) {
                onSubmitFailed(responseEntity);
            }
        }
    }

    void onSubmitFailed(ResponseEntity<String> r) {
        new AlertDialog.Builder(this)
                .setTitle("修改复盘数量失败")
                .setMessage(r.getErrorMsg())
                .create().show();
        mBinding.quantity.setEnabled(true);
    }

    Intent mOutput = new Intent();

    void onSubmitOk() {
        // Copies the accepted values into the shared row, then calls onModify on the work set with
        // that row.
        mDiff.setQuantity(mSecondDiff.getQuantity());
        mDiff.setStock(mSecondDiff.getStock());
        mDiff.setDiff(mSecondDiff.getDiff());
        mDiff.setExpires(mSecondDiff.getExpires());         // 必须保存
        mWorkSet.onModify(mDiff);

        // mOutput is an empty intent; the caller learns only that the change succeeded.
        setResult(Activity.RESULT_OK, mOutput);
        Toast.makeText(this, "✔复盘数量修改成功", Toast.LENGTH_LONG).show();
        finish();
    }

    ProgressDialog mProgressDialog = null;

    /**
     * Keeps the work set and the row across a configuration change for the restore branch in
     * onCreate.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return new Object[]{mWorkSet, mDiff};
    }
}
