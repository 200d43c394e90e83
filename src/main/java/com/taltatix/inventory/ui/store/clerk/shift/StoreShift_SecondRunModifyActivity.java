/*
 * Lets the clerk correct the recorded second-run quantity of one product and send the correction
 * to the central service. The task and product arrive as JSON extras built by newIntent and are
 * parsed back in onCreate, while the child task comes from Global. initViews fills the form once,
 * pre-filling the product's current quantity. The send key runs clickSubmit, which goes through
 * canSubmit and submit to SubmitStockAsyncTask. On success the product JSON is returned with
 * RESULT_OK and the screen closes; on failure an error dialog appears and input is re-enabled.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreShiftSecondRunModifyBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.setting.Consts;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.Objects;

/**
 * Listens for editor actions on the quantity field so that the send key submits.
 */
public class StoreShift_SecondRunModifyActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    private static final String TAG = "StoreShift_SecondRunModifyActivity";

    ActivityStoreShiftSecondRunModifyBinding mBinding;

    StoreInventoryTaskBasicModel mTask;
    StoreChildTask mChildTask = null;

    /**
     * The product record being edited, parsed from the intent. It is returned on success and
     * supplies the quantity when the input is empty.
     */
    TaskProductInfo mProdDiff;
    Handler mHandler = new Handler();
    ProgressDialog mProgressDialog = null;
    /**
     * On success, this intent receives the product JSON as the Product extra.
     */
    Intent mOutput = new Intent();

    /**
     * Both objects travel as JSON strings under the keys ProductStockDiff and Task, which onCreate
     * reads back; the keys must match on both sides.
     */
    public static Intent newIntent(Context context, StoreInventoryTaskBasicModel task, TaskProductInfo prodDiff) {
        return new Intent(context, StoreShift_SecondRunModifyActivity.class)
                .putExtra("ProductStockDiff", JSON.toJSONString(prodDiff))
                .putExtra("Task", JSON.toJSONString(task));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreShiftSecondRunModifyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The task comes from the intent rather than Global, so its blind, batch and
        // show-first-run flags are those the caller passed in.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);
        mChildTask = Global.getStoreChildTask(this);
        mProdDiff = JSON.parseObject(getIntent().getStringExtra("ProductStockDiff"), TaskProductInfo.class);

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.quantity.setOnEditorActionListener(this);
        if (mTask.isShowFirstNum()) {
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);

            mBinding.diff.setVisibility(View.VISIBLE);
            mBinding.quantityR1st.setVisibility(View.VISIBLE);
        }

        updateForm(mProdDiff);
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

    /**
     * Unlike the item screen, this expects a non-null product and pre-fills the quantity with the
     * product's existing count.
     */
    void updateForm(TaskProductInfo product) {
        if (TextUtils.isEmpty(product.getLocation())) {
            mBinding.location.setText("");
        } else {
            mBinding.location.setText("\uD83D\uDDC4" + product.getLocation());
        }
        mBinding.productNo.setText(product.getId());
        mBinding.productArea.setText(product.getArea());
        mBinding.vendorName.setText(product.getFactory());
        mBinding.productName.setText(product.getName() + "  " + product.getSpec());
        mBinding.productUnit.setText(product.getUnit());
        // resetGeneralStock runs before the stock, quantity and first-run fields are set, because
        // it blanks all of them; calling it later would wipe the filled values.
        resetGeneralStock();
        if (mTask != null) {
            if (mTask.isBlind()) {
                mBinding.stock.setText("-");
            } else {
                mBinding.stock.setText(NumberUtil.trimZero(product.getDueQty()));
            }
        }

        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText(NumberUtil.trimZero(product.getQuantity()));
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(true);
        mBinding.quantity.readyForInput();
        if (mTask.isShowFirstNum()) {
            mBinding.quantityR1st.setText(NumberUtil.trimZero(product.getQuantityR1st()));
            // The difference is shown as received, without the zero recompute that the item screen
            // applies.
            mBinding.diff.setText(NumberUtil.trimZero(product.getQuantityDiff()));
            mBinding.diff.setTextColor(Consts.diffColor(product.getQuantityDiff()));
        }
    }

    void resetGeneralStock() {
        mBinding.batchNo.setText("-");
        if (mTask != null && mTask.isBlind()) {
            mBinding.stock.setText("-");
        } else {
            mBinding.stock.setText("");
        }
        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setBackgroundResource(R.drawable.inventory_quantity_input);
        mBinding.generalStock.setVisibility(View.VISIBLE);

        // First-run and difference fields show "--" after a reset until updateForm fills them.
        if (mTask.isShowFirstNum()) {
            mBinding.diff.setText("--");
            mBinding.quantityR1st.setText("--");
            mBinding.diff.setTextColor(Consts.diffColor(0D));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) { // back button
            if (mBinding.quantity.hasFocus()) {
                KeyboardUtil.close(mBinding.quantity, this);
            } else {
                KeyboardUtil.close(mBinding.quantity, this);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // keyboard
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action on the quantity field submits; true is returned for every action,
        // so none falls through to default handling.
        if (v == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
            clickSubmit();
        }

        return true;
    }


    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    boolean canSubmit(String prodId, String qtyRaw) {
        // Batch-number tasks skip both checks and always allow submission.
        if (mTask.isBatchNo()) {
            return true;
        } else if (!Codes.isValidProdIdOrCode(prodId) || !Codes.isValidQuantity(qtyRaw)) {
            return false;
        }
        return true;
    }

    void clickSubmit() {
        if (mBinding.generalStock.getVisibility() == View.VISIBLE && canSubmit()) {
            submit(false);
        } else if (!mTask.isBatchNo()) {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    /**
     * confirmedIncredible is true only on the second call, which comes from the confirmation
     * dialog.
     */
    void submit(boolean confirmedIncredible) {
        InventoryExecutionItem conf = new InventoryExecutionItem();

        conf.setExecutorId(Global.getUserId(this));
        conf.setChildTaskId(mChildTask.getId());

        conf.setProdId(mBinding.productNo.getText().toString());
        conf.setBatchStock(null);

        String quantity = mBinding.quantity.getText().toString();

        // Empty input keeps the product's original quantity.
        if (TextUtils.isEmpty(quantity)) {
            conf.setQuantity(mProdDiff.getQuantity());
        } else {
            double d = Double.parseDouble(quantity);
            conf.setQuantity(d);
        }

        // When the raw text looks implausible, the request is held and the dialog decides;
        // confirming calls submit(true).
        if (!confirmedIncredible && Codes.incredibleQuantity(quantity)) {
            alertIncredibleQuantity(quantity);
            return;
        }

        goSubmit(conf);
    }

    /**
     * Input is disabled while the request runs so the correction cannot be sent twice.
     */
    void goSubmit(InventoryExecutionItem conf) {
        // prepare for submission
        mBinding.quantity.setEnabled(false);

        new SubmitStockAsyncTask().execute(conf);
    }

    void alertIncredibleQuantity(String rawInput) {
        String msg;

        // Text that begins with 69 and is longer than five characters (e.g. 6901234), or any text
        // over eight characters, gets the barcode-or-code wording. Other text of up to eight
        // characters (e.g. 12345) gets the code-only wording.
        if (rawInput.startsWith("69") && rawInput.length() > 5) {
            msg = rawInput + " 看起来像是条码或编码";
        } else if (rawInput.length() <= 8) {
            msg = rawInput + "看起来像编码";
        } else {
            msg = rawInput + " 看起来像是条码或编码";
        }

        new AlertDialog.Builder(this)
                .setTitle("数量太奇怪，当真把条码、编码当数量了吗？")
                .setMessage(msg)
                .setNegativeButton("×错了重输", (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    mBinding.quantity.setText("");
                })
                .setPositiveButton("✔就是这个数", (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    submit(true);
                })
                .create()
                .show();
    }

    /**
     * Keeps the screen open with the entered value and re-enables input for another try.
     */
    void onSubmitFailed(ResponseEntity<String> res) {
        new AlertDialog.Builder(this)
                .setTitle("修改复盘数量失败")
                .setMessage(res.getErrorMsg())
                .create()
                .show();

        mBinding.quantity.setEnabled(true);
    }

    /**
     * Returns the product JSON parsed at start under the Product extra, then closes the screen.
     */
    void onSubmitOk() {
        setResult(Activity.RESULT_OK, mOutput.putExtra("Product", JSON.toJSONString(mProdDiff)));
        finish();
    }

    // THREADS
    // thread to modify stock
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... params) {
            return CentralService.getInstance().putProductStock(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> res) {
            // Skips the result once the activity is finishing or destroyed, so no dialog or view
            // is used after it has gone.
            if (StoreShift_SecondRunModifyActivity.this.isFinishing() || StoreShift_SecondRunModifyActivity.this.isDestroyed()) {
                return;
            }
            if (res.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(res);
            }
        }
    }

}
