/*
 * Edits the count of a single second-run product. The caller builds the launch intent with
 * newIntent, which packs the task and the product as JSON extras; onCreate parses them and fills
 * the form, prefilling the quantity with the stored count. Submitting goes through the same chain
 * as the item screen and calls putProductStock. Success returns RESULT_OK with the product JSON
 * and finishes, while failure keeps the screen open with input enabled again. No further products
 * are fetched: each launch serves one product.
 */
package com.taltatix.inventory.ui.store.clerk.partial;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStorePartialSecondRunModifyBinding;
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

public class StorePartial_SecondRunModifyActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    private static final String TAG = StorePartial_SecondRunModifyActivity.class.getSimpleName();

    ActivityStorePartialSecondRunModifyBinding mBinding;
    StoreInventoryTaskBasicModel mTask;
    StoreChildTask mChildTask = null;
    TaskProductInfo mProdDiff;

    Handler mHandler = new Handler();
    ProgressDialog mProgressDialog = null;


    Intent mOutput = new Intent();

    /**
     * Serialises both objects with fastjson under the keys "ProductStockDiff" and "Task"; onCreate
     * reads the same keys back, so the two places must agree.
     */
    public static Intent newIntent(Context context, StoreInventoryTaskBasicModel task, TaskProductInfo prodStockDiff) {
        return new Intent(context, StorePartial_SecondRunModifyActivity.class)
                .putExtra("ProductStockDiff", JSON.toJSONString(prodStockDiff))
                .putExtra("Task", JSON.toJSONString(task));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStorePartialSecondRunModifyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The task comes from the intent extras, while the child task still comes from Global.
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
        // The form is filled last, after the first-run columns have been made visible.
        updateForm(mProdDiff);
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

    /**
     * Unlike the item screen, prod is dereferenced at once, so a product must always be passed in.
     */
    void updateForm(TaskProductInfo prod) {
        if (TextUtils.isEmpty(prod.getLocation())) {
            mBinding.location.setText("");
        } else {
            mBinding.location.setText("\uD83D\uDDC4" + prod.getLocation());
        }
        mBinding.productNo.setText(prod.getId());
        mBinding.productArea.setText(prod.getArea());
        mBinding.vendorName.setText(prod.getFactory());
        mBinding.productName.setText(prod.getName() + "  " + prod.getSpec());
        mBinding.productUnit.setText(prod.getUnit());

        // resetGeneralStock clears the quantity and first-run fields first; the lines below then
        // overwrite them with this product's values.
        resetGeneralStock();
        if (mTask != null) {
            if (mTask.isBlind()) {
                mBinding.stock.setText("-");
            } else {
                mBinding.stock.setText(NumberUtil.trimZero(prod.getDueQty()));
            }
        }
        mBinding.quantity.setLazy(true);
        // The stored count is prefilled so the clerk edits it rather than typing it from scratch.
        mBinding.quantity.setText(NumberUtil.trimZero(prod.getQuantity()));
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(true);
        mBinding.quantity.readyForInput();
        if (mTask.isShowFirstNum()) {
            mBinding.quantityR1st.setText(NumberUtil.trimZero(prod.getQuantityR1st()));
            mBinding.diff.setText(NumberUtil.trimZero(prod.getQuantityDiff()));
            mBinding.diff.setTextColor(Consts.diffColor(prod.getQuantityDiff()));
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

        // Placeholders only; updateForm replaces them with real values right after.
        if (mTask.isShowFirstNum()) {
            mBinding.diff.setText("--");
            mBinding.quantityR1st.setText("--");
            mBinding.diff.setTextColor(Consts.diffColor(0));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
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

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
            clickSubmit();
        }
        return true;
    }

    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    boolean canSubmit(String prodNoOrCode, String quantityText) {
        // Batch-number tasks skip the product and quantity validation
        boolean batchNo = mTask.isBatchNo();
        // Example: for a batch-number task any text passes, even an empty quantity, which submit
        // then replaces with the stored quantity.
        if (batchNo) {
            return true;
        }
        return Codes.isValidProdIdOrCode(prodNoOrCode) && Codes.isValidQuantity(quantityText);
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
     * Same record as on the item screen; a blank field falls back to the quantity of the product
     * passed in.
     */
    void submit(boolean skipCheck) {
        InventoryExecutionItem execItem = new InventoryExecutionItem();
        execItem.setExecutorId(Global.getUserId(this));
        execItem.setChildTaskId(mChildTask.getId());
        execItem.setProdId(mBinding.productNo.getText().toString());
        execItem.setBatchStock(null);
        String quantity = mBinding.quantity.getText().toString();
        if (TextUtils.isEmpty(quantity)) {
            execItem.setQuantity(mProdDiff.getQuantity());
        } else {
            execItem.setQuantity(Double.parseDouble(quantity));
        }
        if (skipCheck || !Codes.incredibleQuantity(quantity)) {
            goSubmit(execItem);
        } else {
            alertIncredibleQuantity(quantity);
        }

    }

    /**
     * Input stays disabled until the reply arrives; onSubmitFailed enables it again.
     */
    void goSubmit(InventoryExecutionItem item) {
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    void alertIncredibleQuantity(String quantityInput) {
        String msg = quantityInput;
        // Example: "6912345" takes the first message, "12345678" the second, and "123456789" the
        // third.
        if (quantityInput.startsWith("69") && quantityInput.length() > 5) {
            msg += " 看起来像是条码或编码";
        } else if (quantityInput.length() <= 8) {
            msg += "看起来像编码";
        } else {
            msg += " 看起来像是条码或编码";
        }
        new AlertDialog.Builder(this)
                .setTitle("数量太奇怪，当真把条码、编码当数量了吗？")
                .setMessage(msg)
                .setNegativeButton("×错了重输", (dialog, which) -> {
                    dialog.dismiss();
                    mBinding.quantity.setText("");
                })
                .setPositiveButton("✔就是这个数", (dialog, which) -> {
                    dialog.dismiss();
                    submit(true);
                })
                .create().show();
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setTitle("修改复盘数量失败").setMessage(resp.getErrorMsg()).create().show();
        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // Returns the product JSON under "Product" and closes, so the caller receives it in its
        // onActivityResult.
        setResult(RESULT_OK, mOutput.putExtra("Product", JSON.toJSONString(mProdDiff)));
        finish();
    }

    @SuppressLint("StaticFieldLeak")
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if (StorePartial_SecondRunModifyActivity.this.isFinishing() || StorePartial_SecondRunModifyActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(resp);
            }
        }
    }
}
