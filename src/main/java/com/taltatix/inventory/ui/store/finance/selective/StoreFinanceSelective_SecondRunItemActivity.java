/*
 * Shows one product at a time for a selective second-run stock count and sends the counted
 * quantity to the central service. onCreate schedules queryNext, which clears the form and fetches
 * the next product in the background. onQueryNextResp fills the form, or shows the server's error
 * message in the product-name field. The user types a quantity and sends it from the keyboard;
 * clickSubmit validates it, submit builds an InventoryExecutionItem, and SubmitStockAsyncTask
 * uploads it. A successful upload marks the activity result OK and loops back to queryNext, so the
 * screen keeps cycling through products until the user leaves.
 */
package com.taltatix.inventory.ui.store.finance.selective;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreFinanceSelectiveSecondRunItemBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.SecondRunProductDetail;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.UserModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.CreateTaskParams;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.setting.Consts;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;
import com.taltatix.inventory.util.StringUtil;

import java.util.Objects;

public class StoreFinanceSelective_SecondRunItemActivity
        extends AppCompatActivity
        implements TextView.OnEditorActionListener {
    private static final String TAG = "StoreFinanceSelective_SecondRunItemActivity";

    ActivityStoreFinanceSelectiveSecondRunItemBinding mBinding;

    /**
     * Read from Global in onCreate; initViews, updateForm and resetForm dereference it, so it must
     * be set before any of them run.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;

    /**
     * The product currently on screen, or null after a failed fetch; submit reads its quantity
     * when the input is empty.
     */
    SecondRunProductDetail mProduct;

    Handler mHandler = new Handler();
    /**
     * Non-null only while a fetch is in flight; queryNext uses that to avoid stacking a second
     * loading dialog.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Carries no extras; only the RESULT_OK code it is set with tells the caller that at least one
     * count was submitted.
     */
    Intent mOutput = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreFinanceSelectiveSecondRunItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();

        // Posting with a short delay lets onCreate return and the layout attach before the first
        // fetch and its loading dialog start.
        mHandler.postDelayed(this::queryNext, 10);
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        resetGeneralStock();
        mBinding.quantity.setOnEditorActionListener(this);

        // These columns are only made visible here and never hidden again, so later updates only
        // change their text.
        if (mTask.isShowFirstNum()) {
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);

            mBinding.diff.setVisibility(View.VISIBLE);
            mBinding.quantityR1st.setVisibility(View.VISIBLE);
        }

    }

    void dismissProgress() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        // Nulling the field after dismissal lets the next queryNext open a fresh dialog.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    void updateFirstRunExecutors(String executors) {
        // An empty or null executor string hides the whole second table instead of showing an
        // empty row.
        if (!TextUtils.isEmpty(executors)) {
            mBinding.table2.setVisibility(View.VISIBLE);
            mBinding.firstRunExecutors.setText(executors);
        } else {
            mBinding.table2.setVisibility(View.GONE);
            mBinding.firstRunExecutors.setText("");
        }
    }

    void updateForm(SecondRunProductDetail product) {
        mProduct = product;
        if (mProduct != null) {

            // Adds a fixed prefix character only when a location exists, so a product without one
            // shows a blank field.
            if (TextUtils.isEmpty(mProduct.getLocation()))
                mBinding.location.setText("");
            else
                mBinding.location.setText("\uD83D\uDDC4" + mProduct.getLocation());

            mBinding.productNo.setText(mProduct.getId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());
            mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());

            resetGeneralStock();
            // Blind tasks never reveal the expected stock; "-" replaces the due quantity that
            // resetGeneralStock just cleared.
            if (mTask.isBlind()) {
                mBinding.stock.setText("-");
            } else {
                mBinding.stock.setText(NumberUtil.trimZero(mProduct.getDueQty()));
            }

            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            // The input is re-enabled here because resetForm and goSubmit leave it disabled.
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();

            if (mTask.isShowFirstNum()) {
                mBinding.quantityR1st.setText(NumberUtil.trimZero(mProduct.getQuantityR1st()));
                // A stored diff of zero is recomputed as first-run quantity minus due quantity,
                // e.g. first run 8 and due 10 give -2. A true zero diff simply recomputes to the
                // same value.
                if (mProduct.getQuantityDiff() == 0) {
                    mProduct.setQuantityDiff(mProduct.getQuantityR1st() - mProduct.getDueQty());
                }
                mBinding.diff.setText(NumberUtil.trimZero(mProduct.getQuantityDiff()));
                mBinding.diff.setTextColor(Consts.diffColor(mProduct.getQuantityDiff()));
            }

        } else {
            // A null product disables the input, so nothing can be submitted until a product is
            // loaded.
            resetForm();
        }
    }

    void resetForm() {
        mBinding.location.setText("");
        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");
        mBinding.productName.setText("");
        mBinding.productUnit.setText("");

        // Called before the input is disabled, because resetGeneralStock also clears the quantity
        // and restores its background.
        resetGeneralStock();
        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(false);

        if (mTask.isShowFirstNum()) {
            mBinding.diff.setText("--");
            mBinding.quantityR1st.setText("--");
            mBinding.diff.setTextColor(Consts.diffColor(0.0));
        }
    }

    void resetGeneralStock() {
        mBinding.batchNo.setText("-");
        // Null-checked because initViews calls this before any product exists; later callers only
        // run after mTask is set.
        if (mTask != null && mTask.isBlind()) {
            mBinding.stock.setText("-");
        } else {
            mBinding.stock.setText("");
        }
        mBinding.quantity.setText("");
        mBinding.quantity.setBackgroundResource(R.drawable.inventory_quantity_input);
        mBinding.generalStock.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_finance_selective_second_run_item, menu);
        return true;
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

        } else if (id == R.id.skip) {
            // No return here, so after starting the next fetch the item also reaches
            // super.onOptionsItemSelected.
            clickSkip();
        }

        return super.onOptionsItemSelected(item);
    }

    void clickSkip() {
        // Skipping sends nothing for the current product; the server picks whatever product comes
        // next.
        queryNext();
    }

    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    boolean canSubmit(String prodId, String quantity) {
        // Both the product id shown on the form and the typed quantity must pass Codes checks; the
        // empty id left by resetForm fails here.
        return Codes.isValidProdIdOrCode(prodId) && Codes.isValidQuantity(quantity);
    }

    void clickSubmit() {
        // The generalStock block must also be visible; resetGeneralStock is what makes it visible.
        if (mBinding.generalStock.getVisibility() == View.VISIBLE && canSubmit()) {
            submit();
        } else {
            // On rejection the focus returns to the quantity field and a click sound plays;
            // nothing is sent.
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(android.view.SoundEffectConstants.CLICK);
        }
    }

    void submit() {
        submit(false);
    }

    /**
     * force skips the implausible-quantity check and is passed only after the user confirms that
     * dialog.
     */
    void submit(boolean force) {
        InventoryExecutionItem ie = new InventoryExecutionItem();

        ie.setExecutorId(Global.getUserId(this));
        ie.setChildTaskId(mChildTask.getId());

        ie.setProdId(mBinding.productNo.getText().toString());

        ie.setBatchStock(null);

        String sQuantity = mBinding.quantity.getText().toString();
        // An empty input falls back to the product's stored quantity; a non-empty one is parsed as
        // a double.
        if (TextUtils.isEmpty(sQuantity))
            ie.setQuantity(mProduct.getQuantity());
        else
            ie.setQuantity(Double.parseDouble(sQuantity));

        // The item is already built, but the check still stops the upload until the user answers
        // the dialog, which then calls submit(true).
        if (!force && Codes.incredibleQuantity(sQuantity)) {
            alertIncredibleQuantity(sQuantity);
            return;
        }

        goSubmit(ie);
    }

    void goSubmit(InventoryExecutionItem e) {
        // Disabling the input blocks a second send while the upload runs; onSubmitFailed
        // re-enables it, and success leads to a reset form.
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
            // Results that arrive after the activity is finishing or destroyed are dropped, so no
            // dialog or view update runs on a dead screen.
            if(StoreFinanceSelective_SecondRunItemActivity.this.isFinishing() || StoreFinanceSelective_SecondRunItemActivity.this.isDestroyed()){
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
        // Chooses the message text: "6912345" starts with 69 and has more than 5 characters, so it
        // gets the barcode-or-code message; "123456" gets the code-only message; a 10-digit number
        // gets the barcode-or-code message.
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
                            // Clearing the field makes the user retype; nothing is sent.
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
        builder.setTitle("提交复盘库存失败")
                .setMessage(response.getErrorMsg())
                .create()
                .show();

        // Re-enabling the input lets the user correct the value and send again, since the same
        // product stays on screen.
        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // Set on every success, so the caller sees RESULT_OK even if the user later leaves with
        // the back arrow.
        setResult(RESULT_OK, mOutput);

        mBinding.quantity.setEnabled(false);
        updateFirstRunExecutors(null);
        resetForm();
        queryNext();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (view == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
            clickSubmit();
        }
        // Always returning true consumes every editor action from any view, not only SEND on the
        // quantity field.
        return true;
    }

    void queryNext() {
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);

        updateFirstRunExecutors(null);
        // The form is cleared before the request, so the old product cannot be submitted while the
        // next one loads.
        resetForm();

        CreateTaskParams ctp = new CreateTaskParams();

        UserModel user = Global.getUser(this);
        ctp.setCreatorId(user.getUserId());
        ctp.setUserName(user.getUserName());
        ctp.setRealName(user.getName());

        // The request identifies the current user and the store task number from Global; the
        // server chooses the product.
        ctp.setTaskId(Global.getStoreTaskNo(this));

        QueryNextProductAsyncTask task = new QueryNextProductAsyncTask();
        task.execute(ctp);
    }

    private class QueryNextProductAsyncTask extends AsyncTask<CreateTaskParams, Void, ResponseEntity<SecondRunProductDetail>> {
        @Override
        protected ResponseEntity<SecondRunProductDetail> doInBackground(CreateTaskParams... params) {
            return CentralService.getInstance().takeSecondRunProduct(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<SecondRunProductDetail> response) {
            if(StoreFinanceSelective_SecondRunItemActivity.this.isFinishing() || StoreFinanceSelective_SecondRunItemActivity.this.isDestroyed()){
                return;
            }
            onQueryNextResp(response);
        }
    }

    void onQueryNextResp(ResponseEntity<SecondRunProductDetail> response) {
        // The loading dialog is closed first, whether the response succeeded or failed.
        dismissProgress();

        // A successful response with no data is handled like a failure, showing the error message
        // in place of a product.
        if (response.isSuccess() && response.getData() != null) {
            updateForm(response.getData());
            updateFirstRunExecutors(response.getData().getFirstRunExecutors());
            // The keyboard opens only when a product arrived, ready for the quantity.
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            updateForm(null);
            updateFirstRunExecutors(null);
            // Long server messages are cut to 500 characters before they are shown in the
            // product-name field.
            mBinding.productName.setText(StringUtil.truncate(response.getErrorMsg(), 500));
        }
    }
}
