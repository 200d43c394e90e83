/*
 * Steps through the work set's products one at a time, taking a single counted quantity for each
 * product from a quantity field and sending it to the central service. The work set comes from the
 * static hand-off in StoreFinanceSelective_FirstRunWorkSet, or from the instance kept across a
 * configuration change, and mPosition indexes its mWorkingProducts list. The keyboard's send
 * action checks the input, may ask the user to confirm a quantity that looks like a code, then
 * posts it on a background task. Success removes the product and shows the next one, wrapping to
 * the start, and the activity finishes when none remain.
 */
package com.taltatix.inventory.ui.store.finance.selective;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreFinanceSelectiveFirstRunItemBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.List;
import java.util.Objects;

public class StoreFinanceSelective_FirstRunItemActivity
        extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private static final String TAG = "StoreFinanceSelective_FirstRunItemActivity";

    ActivityStoreFinanceSelectiveFirstRunItemBinding mBinding;

    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;

    TaskProductInfo mProduct;   //  待初始化的商品
    List<TaskProductInfo> mProducts;    //  待初始化的商品列表

    /**
     * getInput() empties the static slot, so a launch without a fresh setInput() leaves mWorkSet
     * null; onCreate then takes the instance retained across a configuration change, or finishes.
     */
    StoreFinanceSelective_FirstRunWorkSet mWorkSet = StoreFinanceSelective_FirstRunWorkSet.getInput();

    int mTotalList = 0;
    int mPageSize = 10; //  默认
    int mPageIndex = -1;
    int mPosition = 0;  //  当前操作的商品索引

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreFinanceSelectiveFirstRunItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        if (mWorkSet == null)
            mWorkSet = (StoreFinanceSelective_FirstRunWorkSet) getLastCustomNonConfigurationInstance();
        if (mWorkSet == null) {
            finish();
            return;
        }

        // The task and child task come from Global, not from the intent, and their flags decide
        // blind display, validation and the child task id sent.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);
        mProducts = mWorkSet.mWorkingProducts;

        mPageIndex = getIntent().getIntExtra("Paging_Index", 0);
        mPageSize = getIntent().getIntExtra("Paging_Page_Size", 0);
        mTotalList = getIntent().getIntExtra("PagingTotal", 0);
        mPosition = getIntent().getIntExtra("Paging_Position", 0);
        // A saved position overrides the launch extra, so recreation keeps the product the user
        // had reached.
        if (savedInstanceState != null)
            mPosition = savedInstanceState.getInt("Paging_Position", mPosition);
        // mPosition must be a valid index into mProducts; an empty list or an out-of-range
        // position throws here.
        mProduct = mProducts.get(mPosition);

        initViews();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mWorkSet;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Paging_Position", mPosition);
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        updateForm(mProduct);

        mBinding.quantity.setOnEditorActionListener(this);
        mBinding.quantity.readyForInput();
        // Focuses the field and opens the keyboard so counting can start at once.
        KeyboardUtil.open(this, mBinding.quantity);
    }

    ProgressDialog mProgressDialog = null;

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

    //------------------------------------------------------------------------------------
    //                                  表单
    //------------------------------------------------------------------------------------

    void updateForm(TaskProductInfo product) {
        mProduct = product;
        if (mProduct != null) {
            if (TextUtils.isEmpty(mProduct.getLocation()))
                mBinding.location.setText("");
            else
                mBinding.location.setText("\uD83D\uDDC4" + mProduct.getLocation());
            mBinding.productNo.setText(mProduct.getId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            mBinding.productName.setText(String.format("%s  %s", mProduct.getName(), mProduct.getSpec()));
            mBinding.productUnit.setText(mProduct.getUnit());
            // In a blind count the due quantity is hidden behind "-".
            mBinding.stock.setText(mTask.isBlind() ? "-"
                    : NumberUtil.trimZero(mProduct.getDueQty())); // 去掉小数后面的0
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            // The field is re-enabled here because resetForm and goSubmit disable it.
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();
        } else
            resetForm();
    }

    void resetForm() {
        mBinding.location.setText("");
        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");
        mBinding.productName.setText("");
        mBinding.productUnit.setText("");
        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(false);
        // A blind task keeps showing "-" even on a blank form.
        mBinding.stock.setText(mTask.isBlind() ? "-" : "");
    }

    //------------------------------------------------------------------------------------
    //                                  提交
    //------------------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the send action on the quantity field submits; returning true consumes every editor
        // action, whichever view it came from.
        if (view == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {    //  数量更新后
            clickSubmit();
        }
        return true;
    }

    //------------------------------------------------------------------------------------
    //                                  菜单
    //------------------------------------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_finance_selective_first_run_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The keyboard is closed before finishing so it does not stay open over the previous
            // screen.
            KeyboardUtil.close(mBinding.quantity, this);
            finish();
            return true;
        } else if (id == R.id.skip) {
            clickSkip();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void clickSkip() {
        mPosition++;
        next();
    }

    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(),
                mBinding.quantity.getText().toString());
    }

    boolean canSubmit(String prodId, String quantity) {
        // Batch-number tasks skip validation; otherwise both the product id and the quantity must
        // pass the Codes checks.
        if (mTask.isBatchNo())
            return true;
        return Codes.isValidProdIdOrCode(prodId)
                && Codes.isValidQuantity(quantity);
    }

    void clickSubmit() {
        // Invalid input keeps the user on the field with a click sound instead of a dialog.
        if (canSubmit())
            submit();
        else {
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        submit(false);
    }

    /**
     * service is true once the user has confirmed an odd quantity, so the incredibleQuantity check
     * is skipped and the dialog does not reappear; an empty field sends 0.0.
     */
    void submit(boolean service) {
        InventoryExecutionItem item = new InventoryExecutionItem();
        item.setExecutorId(Global.getUserId(this));
        item.setChildTaskId(mChildTask.getId());
        item.setProdId(mBinding.productNo.getText().toString());
        // A single total quantity is sent, with no per-batch list.
        item.setBatchStock(null);
        String no = mBinding.quantity.getText().toString();
        if (TextUtils.isEmpty(no))
            item.setQuantity(0.0);
        else
            item.setQuantity(Double.parseDouble(no));

        if (!service && Codes.incredibleQuantity(no))
            alertIncredibleQuantity(no);
        else
            goSubmit(item);
    }

    void goSubmit(InventoryExecutionItem item) {
        // Disabled while the request runs so the same product is not sent twice; onSubmitFailed
        // re-enables it and a successful next() reloads it through updateForm.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    void alertIncredibleQuantity(String no) {
        String message;
        // Picks the message by shape, e.g. "6901234" starts with 69 and has more than 5
        // characters, "123456" has at most 8 and reads as a code, and a longer value not starting
        // with 69 gets the barcode-or-code text.
        if (no.startsWith("69") && no.length() > 5)
            message = "" + no + " 看起来像是条码或编码";
        else if (no.length() <= 8)
            message = "" + no + "看起来像编码";
        else
            message = "" + no + " 看起来像是条码或编码";
        new AlertDialog.Builder(this)
                .setTitle("数量太奇怪，当真把条码、编码当数量了吗？")
                .setMessage(message)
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

    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
            // Runs the network call off the main thread for the single item passed to execute.
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> results) {
            // Success is handled even while finishing; the failure dialog appears only while the
            // activity is still live.
            if (results.isSuccess())
                onSubmitOk();
            else if (!isFinishing() && !isDestroyed())
                onSubmitFailed(results);
        }
    }

    void onSubmitFailed(ResponseEntity<String> result) {
        new AlertDialog.Builder(this)
                .setTitle("提交初盘商品库存失败")
                .setMessage(result.getErrorMsg())
                .create().show();
        // Re-enabling lets the user retry with the value still in the field.
        mBinding.quantity.setEnabled(true);
    }

    /**
     * Carries no extras; RESULT_OK tells the caller that at least one product was submitted.
     */
    Intent mOutput = new Intent();

    void onSubmitOk() {
        setResult(RESULT_OK, mOutput);
        mBinding.quantity.setEnabled(false);
        resetForm();
        // Removal shifts later products down, so mPosition now names the next one; e.g. with [A,B]
        // at 1, B goes and next() wraps to A.
        mProducts.remove(mPosition);
        // The keyboard is reopened only when next() loaded another product; it returns false after
        // finishing on an empty list.
        if (next()) {
            mBinding.quantity.readyForInput();
            KeyboardUtil.open(this, mBinding.quantity);
        }
    }

    boolean next() {
        // Past the end, wrap to the first product, unless nothing is left, in which case finish
        // and report false.
        if (mPosition >= mProducts.size()) {
            if (mProducts.isEmpty()) {
                finish();
                return false;
            } else
                mPosition = 0;
        }
        mProduct = mProducts.get(mPosition);
        updateForm(mProduct);
        return true;
    }
}
