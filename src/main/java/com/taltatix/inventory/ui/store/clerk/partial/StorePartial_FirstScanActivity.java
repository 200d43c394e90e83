/*
 * Looks up one product of the current store inventory task by a scanned or typed code, shows its
 * details, and sends one counted quantity for it as a first-count record of the current child
 * task. A search runs search, which shows a loading dialog, clears the form and queries in
 * QueryProductAsyncTask; onRespSearch then fills the form through updateForm or shows the error.
 * The send action on the quantity field goes through clickSubmit and canSubmit to submit. That may
 * stop at a confirmation dialog for an odd quantity before goSubmit posts the record with
 * SubmitStockAsyncTask. The product id that is sent is read back from the productNo view, so the
 * form, not mProduct, carries what is submitted.
 */
package com.taltatix.inventory.ui.store.clerk.partial;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStorePartialFirstScanBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.StoreScanEditHelper;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.ActivityUtil;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;
import com.taltatix.inventory.util.StringUtil;

import java.util.Objects;

public class StorePartial_FirstScanActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private static final String TAG = StorePartial_FirstScanActivity.class.getSimpleName();

    /**
     * Both are read once in onCreate before initViews; resetForm reads mTask.isBlind() and submit
     * reads the child task id, so both must be set before any search or submit.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;

    ActivityStorePartialFirstScanBinding mBinding;

    /**
     * Non-null only while a search is loading; search creates it only when it is null, so repeated
     * searches reuse one dialog, and dismissProgress sets it back to null.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Empty intent passed to setResult on every successful submit; no failure path changes the
     * result, so a single success is enough for the caller to get RESULT_OK.
     */
    Intent mOutput = new Intent();
    // ---------------------------------------------------------------------------------------------
    // 本页面逻辑

    // 被搜索（查询、选择）的商品
    TaskProductInfo mProduct;


    // ---------------------------------------------------------------------------------------------
    // Android 活动
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.initNoTitleBar(this);

        mBinding = ActivityStorePartialFirstScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Loaded before initViews so that any view callback already finds the task state in place.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.searchButton.setOnClickListener(this);
        mBinding.quantity.setOnEditorActionListener(this);

        // The helper calls back with the scanned text and an ok flag; only an accepted scan starts
        // a search, and a rejected one does nothing here.
        StoreScanEditHelper.init(mBinding.searchEdit, (s, isOk) -> {
            if (isOk) {
                search(s);
            }
        });
    }

    /**
     * Can be called with no dialog showing; the null check then skips dismiss and the field is
     * simply cleared.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog still attached before the window goes away, and closes the
        // soft keyboard opened for the quantity field.
        dismissProgress();
        KeyboardUtil.close(mBinding.quantity, this);
        super.onDestroy();
    }

    // 查询结果填入界面
    void updateForm(TaskProductInfo inProduct) {
        // A non-null product fills every field and enables the quantity input; null falls back to
        // resetForm, which clears and disables it.
        mProduct = inProduct;
        if (mProduct != null) {
            // The search box is cleared only on success; on failure onRespSearch still reads the
            // code left in it.
            mBinding.searchEdit.setText("");

            if (TextUtils.isEmpty(mProduct.getLocation())) {
                mBinding.location.setText("");
            } else {
                mBinding.location.setText("🗄" + mProduct.getLocation());
            }

            mBinding.productNo.setText(mProduct.getId());
            mBinding.productArea.setText(mProduct.getArea());
            mBinding.vendorName.setText(mProduct.getFactory());

            mBinding.productName.setText(mProduct.getName() + "  " + mProduct.getSpec());
            mBinding.productUnit.setText(mProduct.getUnit());
            // In a blind count the expected quantity is hidden as "-"; otherwise getDueQty is
            // shown through NumberUtil.trimZero.
            mBinding.stock.setText(mTask.isBlind() ? "-" : NumberUtil.trimZero(mProduct.getDueQty()));

            // The quantity is cleared between setLazy(true) and setLazy(false), the same pattern
            // resetForm uses.
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            // （启用）
            mBinding.quantity.setEnabled(true);
            // Enabled only once a product is loaded, so a quantity is never typed without a
            // productNo behind it.
            mBinding.quantity.readyForInput();


        } else {
            resetForm();
        }
    }

    /**
     * Clears every product field and disables the quantity; search calls this before each query,
     * so the previous product cannot be submitted while a new one loads.
     */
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
        // （禁用）
        mBinding.quantity.setEnabled(false);

        // In blind mode the stock line keeps "-" even with no product shown.
        mBinding.stock.setText(mTask.isBlind() ? "-" : "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:


                // Closes the keyboard of whichever of the two inputs holds focus, then finishes.
                if(mBinding.searchEdit.hasFocus()) {
                    KeyboardUtil.close(mBinding.searchEdit, this);
                } else {
                    KeyboardUtil.close(mBinding.quantity, this);
                }

                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Only the search button is registered with this listener in initViews.
        if (view == mBinding.searchButton) {
            clickSearch();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 处理查询
    void clickSearch() {
        // Trimmed first; a code that Codes.isValidProdIdOrCode rejects never reaches the server
        // and is reported through StoreScanEditHelper.onNotSupported.
        String code = mBinding.searchEdit.getText().toString().trim();
        if (Codes.isValidProdIdOrCode(code)) {
            search(code);
        } else {
            StoreScanEditHelper.onNotSupported(mBinding.searchEdit);
        }
    }
    void search(String code) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(StorePartial_FirstScanActivity.this, R.string.message_refreshing);
        }
        // Runs before the query starts, so the form stays blank and the quantity disabled for the
        // whole request.
        resetForm();
        // Parameters are task number then code; doInBackground reads them by index 0 and 1 in this
        // order.
        new QueryProductAsyncTask().execute(Global.getStoreTaskNo(this), code);
    }

    void onRespSearch(ResponseEntity<TaskProductInfo> resp) {
        // Dismissed first on both outcomes so a failure does not leave the dialog up.
        dismissProgress();

        if (resp.isSuccess()) {
            updateForm(resp.getData());
            // The keyboard opens on the quantity field, since entering the count is the next step.
            KeyboardUtil.open(StorePartial_FirstScanActivity.this, mBinding.quantity);
        } else {
            updateForm(null);
            // 把出错故障显示在 [名称] 处
            String errMsg = mBinding.searchEdit.getText().toString();
            // The error goes into the product name view: the code still in the search box, a line
            // break, then the server message cut to 500 by StringUtil.truncate.
            mBinding.productName.setText(errMsg + "\r\n" + StringUtil.truncate(resp.getErrorMsg(), 500));
            StoreScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }


    // ---------------------------------------------------------------------------------------------
    // 处理提交

    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    /**
     * Takes the product id and quantity as text from the form. A batch-number task passes without
     * any check; otherwise both must pass Codes validation, so the empty productNo left by
     * resetForm blocks submission.
     */
    boolean canSubmit(String prodId, String asQuantity) {
        //需要同时知道 商品Id和数量
        if (mTask.isBatchNo()) {
            return true;
        }
        if (Codes.isValidProdIdOrCode(prodId) && Codes.isValidQuantity(asQuantity)) {
            return true;
        } else {
            return false;
        }
    }

    void clickSubmit() {
        if (canSubmit()) {
            submit();
        } else {
            // Nothing is sent; the quantity field gets readyForInput and a click sound as
            // feedback.
            mBinding.quantity.readyForInput();


            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);

        }
    }

    void submit() {
        submit(false);
    }

    /**
     * Builds the record from the current form. ignoreException is true only after the user
     * confirms an odd quantity in alertIncredibleQuantity, which skips the
     * Codes.incredibleQuantity check on that second pass.
     */
    void submit(boolean ignoreException) {
        InventoryExecutionItem item = new InventoryExecutionItem();
        item.setExecutorId(Global.getUserId(this));
        item.setChildTaskId(mChildTask.getId());

        item.setProdId(mBinding.productNo.getText().toString());
        // Single-quantity mode sends no batch list.
        item.setBatchStock(null);

        String asQuantity = mBinding.quantity.getText().toString();
        if (TextUtils.isEmpty(asQuantity)) { // 空输入按数量0处理
            item.setQuantity(0d);
        } else {
            // Non-empty text is parsed as a double, e.g. "12.5" gives 12.5.
            item.setQuantity(Double.parseDouble(asQuantity));
        }

        // 盘点时，会出异常数量，提交前需要更仔细确认
        if (!ignoreException
                && Codes.incredibleQuantity(asQuantity)) {

            // The item built above is dropped here; confirming rebuilds it through submit(true).
            alertIncredibleQuantity(asQuantity);

        } else {
            goSubmit(item);
        }
    }

    void goSubmit(InventoryExecutionItem item) {
        // Disabled for the request so the count cannot be edited or sent again meanwhile;
        // onSubmitFailed re-enables it, while after success it stays disabled until updateForm
        // loads another product.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    // 数量出现异常数字，再次确定是否提交
    void alertIncredibleQuantity(String asQuantity) {

        // The hint depends on the shape of the text: "6912345" starts with 69 and is longer than
        // 5, so it gets the barcode-or-code hint; "123456" gets the code hint; "1234567890" is
        // longer than 8 and gets the barcode-or-code hint again.
        String hint = "";

        // 条码
        if (asQuantity.startsWith("69") && asQuantity.length() > 5) {
            hint = asQuantity + " 看起来像是条码或编码";
        } else if (asQuantity.length() <= 8) {
            hint = asQuantity + "看起来像编码";
        } else {
            hint = asQuantity + " 看起来像是条码或编码";
        }

        new AlertDialog.Builder(StorePartial_FirstScanActivity.this)
                .setTitle("数量太奇怪，当真把条码、编码当数量了吗？")
                .setMessage(hint)
                .setNegativeButton("×错了重输", (dialog, which) -> {
                    dialog.dismiss();
                    // 清空输入框
                    mBinding.quantity.setText("");

                })
                .setPositiveButton("✔就是这个数", (dialog, which) -> {
                    dialog.dismiss();
                    // Confirming calls submit(true), which reads the quantity from the field
                    // again.
                    submit(true);
                })
                .create().show();
    }

    /**
     * Shows the server error in a dialog and re-enables the quantity; the form keeps its product
     * so the count can be corrected and sent again.
     */
    void onSubmitFailed(ResponseEntity<String> resp) {
        String hint = "提交初盘商品库存失败";

        new AlertDialog.Builder(StorePartial_FirstScanActivity.this)
                .setTitle(hint)
                .setMessage(resp.getErrorMsg())
                .create().show();

        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        setResult(RESULT_OK, mOutput);

        // Stays disabled because resetForm below clears productNo; only updateForm after the next
        // successful search enables it again.
        mBinding.quantity.setEnabled(false);

        // 扫码 清空，商品清空。
        mBinding.searchEdit.setText("");
        resetForm();
        mBinding.searchEdit.requestFocus();

        // Focus and keyboard return to the search box, ready for the next scan.
        KeyboardUtil.open(this, mBinding.searchEdit);
    }


    // ---------------------------------------------------------------------------------------------
    // 事件。可能是查询商品；也可能是提交库存。

    // 查询商品库存
    private class QueryProductAsyncTask extends AsyncTask<String, Void, ResponseEntity<TaskProductInfo>> {
        @Override
        protected ResponseEntity<TaskProductInfo> doInBackground(String... taskAndBarcode) {
            // Runs on a background thread with the task number and the scanned code.
            return CentralService.getInstance().queryProduct(taskAndBarcode[0], taskAndBarcode[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<TaskProductInfo> resp) {
            // The response can arrive after the activity has closed; returning here keeps the code
            // away from its views and dialogs.
            if (StorePartial_FirstScanActivity.this.isFinishing() || StorePartial_FirstScanActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(resp);
        }
    }

    // 提交商品初盘库存
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... stocks) {
            // Only the first argument is sent; goSubmit always passes exactly one item.
            return CentralService.getInstance().putProductStock(stocks[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if (StorePartial_FirstScanActivity.this.isFinishing() || StorePartial_FirstScanActivity.this.isDestroyed()) {
                return;
            }
            // Success clears the form for the next product; failure keeps it for a retry.
            if (resp.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(resp);
            }
        }
    }


    // ---------------------------------------------------------------------------------------------
    // 事件

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEND on the quantity field submits; other actions and views do nothing.
        if (v == mBinding.quantity) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEND:
                    clickSubmit();
                    break;
            }
        }
        // Returns true for every action, so the keyboard's default handling never runs.
        return true;
    }
}
