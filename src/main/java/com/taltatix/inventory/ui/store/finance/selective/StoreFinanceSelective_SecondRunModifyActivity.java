/*
 * Edits the second-run counted quantity of one product that was already counted, then returns that
 * product to the caller. newIntent serializes the task and the product to JSON extras, and
 * onCreate parses them back. The child task comes from Global, and initViews fills the form with
 * the product's recorded quantity. Sending from the keyboard goes through clickSubmit, submit and
 * SubmitStockAsyncTask to the same central endpoint as the first-count screen. On success the
 * activity returns RESULT_OK with the product under "Product" and finishes; on failure it shows an
 * error dialog and stays open.
 */
package com.taltatix.inventory.ui.store.finance.selective;

import android.app.ProgressDialog;
import android.content.Context;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreFinanceSelectiveSecondRunModifyBinding;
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

public class StoreFinanceSelective_SecondRunModifyActivity
        extends AppCompatActivity
        implements TextView.OnEditorActionListener {
    private static final String TAG = "StoreFinanceSelective_SecondRunModifyActivity";

    ActivityStoreFinanceSelectiveSecondRunModifyBinding mBinding;

    StoreInventoryTaskBasicModel mTask;
    StoreChildTask mChildTask = null;

    TaskProductInfo mProdDiff;

    Handler mHandler = new Handler();
    ProgressDialog mProgressDialog = null;

    Intent mOutput = new Intent();

    /**
     * The task and product travel as JSON strings under "Task" and "ProductStockDiff"; onCreate
     * must read them with the same keys and types.
     */
    public static Intent newIntent(Context packageContext, StoreInventoryTaskBasicModel task, TaskProductInfo prodDiff) {
        Intent intent = new Intent(packageContext, StoreFinanceSelective_SecondRunModifyActivity.class);
        intent.putExtra("ProductStockDiff", JSON.toJSONString(prodDiff));
        intent.putExtra("Task", JSON.toJSONString(task));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreFinanceSelectiveSecondRunModifyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The task is taken from the intent, not from Global, while the child task below does come
        // from Global.
        mTask = JSON.parseObject(getIntent().getStringExtra("Task"), StoreInventoryTaskBasicModel.class);
        mChildTask = Global.getStoreChildTask(this);

        // If the extra is missing, mProdDiff is null, and updateForm dereferences it without a
        // check.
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

        // The form is filled once here; nothing in this class loads another product.
        updateForm(mProdDiff);
    }

    void dismissProgress() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    void updateForm(TaskProductInfo product) {
        if (TextUtils.isEmpty(product.getLocation()))
            mBinding.location.setText("");
        else
            mBinding.location.setText("\uD83D\uDDC4" + product.getLocation());
        mBinding.productNo.setText(product.getId());
        mBinding.productArea.setText(product.getArea());
        mBinding.vendorName.setText(product.getFactory());
        mBinding.productName.setText(product.getName() + "  " + product.getSpec());
        mBinding.productUnit.setText(product.getUnit());

        // This clears the quantity and sets default stock text, so the recorded quantity is
        // written after it, below.
        resetGeneralStock();
        if (mTask != null) {
            if (mTask.isBlind()) {
                mBinding.stock.setText("-");
            } else {
                mBinding.stock.setText(NumberUtil.trimZero(product.getDueQty()));
            }
        }

        mBinding.quantity.setLazy(true);
        // The input starts with the recorded quantity, with trailing zeros trimmed, so the user
        // edits it rather than typing from scratch.
        mBinding.quantity.setText(NumberUtil.trimZero(product.getQuantity()));
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(true);

        mBinding.quantity.readyForInput();

        mTask.isShowFirstNum();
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

        // Blanks the diff and first-run fields to "--"; nothing in this class refills them.
        if (mTask.isShowFirstNum()) {
            mBinding.diff.setText("--");
            mBinding.quantityR1st.setText("--");
            mBinding.diff.setTextColor(Consts.diffColor(0.0));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            if (mBinding.quantity.hasFocus())
                KeyboardUtil.close(mBinding.quantity, this);
            else
                KeyboardUtil.close(mBinding.quantity, this);

            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (view == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
            clickSubmit();
        }
        return true;
    }

    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    boolean canSubmit(String prodId, String quantity) {
        // For batch-number tasks any input counts as valid, so neither the id nor the quantity is
        // checked.
        if (mTask.isBatchNo())
            return true;
        return Codes.isValidProdIdOrCode(prodId) && Codes.isValidQuantity(quantity);
    }

    void clickSubmit() {
        if (mBinding.generalStock.getVisibility() == View.VISIBLE && canSubmit()) {
            submit(false);
        } else if (!mTask.isBatchNo()) {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(android.view.SoundEffectConstants.CLICK);
        }
    }

    void submit(boolean force) {
        InventoryExecutionItem ie = new InventoryExecutionItem();

        ie.setExecutorId(Global.getUserId(this));

        ie.setChildTaskId(mChildTask.getId());

        ie.setProdId(mBinding.productNo.getText().toString());

        ie.setBatchStock(null);

        String sQuantity = mBinding.quantity.getText().toString();
        // An empty input falls back to the quantity parsed from the intent, which is the value the
        // form started with.
        if (TextUtils.isEmpty(sQuantity))
            ie.setQuantity(mProdDiff.getQuantity());
        else
            ie.setQuantity(Double.parseDouble(sQuantity));

        // Implausible values wait for the dialog; its confirm button calls submit(true) to send
        // them anyway.
        if (!force && Codes.incredibleQuantity(sQuantity)) {
            alertIncredibleQuantity(sQuantity);
            return;
        }

        goSubmit(ie);
    }

    void goSubmit(InventoryExecutionItem e) {
        // The input stays disabled until onSubmitFailed re-enables it or success finishes the
        // activity.
        mBinding.quantity.setEnabled(false);
        SubmitStockAsyncTask task = new SubmitStockAsyncTask();
        task.execute(e);
    }

    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> response) {
            // Responses that arrive after the screen is finishing or destroyed are ignored.
            if (StoreFinanceSelective_SecondRunModifyActivity.this.isFinishing() || StoreFinanceSelective_SecondRunModifyActivity.this.isDestroyed()) {
                return;
            }
            if (response.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(response);
            }
        }
    }

    void alertIncredibleQuantity(String sQuantity) {
        String sMsg;
        // Same thresholds as the first-count screen: a value starting with 69 and longer than 5
        // characters, or longer than 8, gets the barcode-or-code message; anything else gets the
        // code-only message.
        if (sQuantity.startsWith("69") && sQuantity.length() > 5)
            sMsg = sQuantity + " 看起来像是条码或编码";
        else if (sQuantity.length() <= 8)
            sMsg = sQuantity + "看起来像编码";
        else
            sMsg = sQuantity + " 看起来像是条码或编码";

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("数量太奇怪，当真把条码、编码当数量了吗？")
                .setMessage(sMsg)
                .setNegativeButton("×错了重输",
                        (dialog, which) -> {
                            dialog.dismiss();
                            mBinding.quantity.setText("");
                        }
                )
                .setPositiveButton("✔就是这个数",
                        (dialog, which) -> {
                            dialog.dismiss();
                            submit(true);
                        }
                )
                .create()
                .show();
    }

    void onSubmitFailed(ResponseEntity<String> response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改复盘数量失败")
                .setMessage(response.getErrorMsg())
                .create()
                .show();

        // Re-enabling the input lets the user retry with the same product still shown.
        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // The returned "Product" is mProdDiff as parsed in onCreate, serialized back to JSON.
        setResult(RESULT_OK, mOutput.putExtra("Product", JSON.toJSONString(mProdDiff)));
        finish();
    }
}
