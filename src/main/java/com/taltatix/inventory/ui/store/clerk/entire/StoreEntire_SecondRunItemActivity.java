/*
 * Walks a clerk through second-run (re-count) entry one product at a time. At start, after each
 * accepted submission, and when the add screen returns RESULT_OK with data, queryNext clears and
 * disables the form, shows a loading dialog and asks CentralService on a background thread for the
 * next product. The reply either fills the form or shows the error text in the product name field.
 * Pressing send on the quantity field validates the text, warns when it looks like a scanned code
 * rather than a count, and then posts the count through a second background task. The task and
 * child task are read from Global in onCreate. The task's flags decide whether the due stock is
 * hidden and whether the first-run count and difference columns are shown.
 */
package com.taltatix.inventory.ui.store.clerk.entire;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreEntireSecondRunItemBinding;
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

public class StoreEntire_SecondRunItemActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    private static final String TAG = "StoreEntire_SecondRunItemActivity";

    /**
     * Request code for the add-product screen; onActivityResult matches on it before querying
     * again.
     */
    private @interface RequestCode{
        int AddItem =1;
    }



    ActivityStoreEntireSecondRunItemBinding mBinding;

    /** 仓库对应的库存任务 */
    StoreInventoryTaskBasicModel mTask = null;

    /** 当前盘点子任务 */
    StoreChildTask mChildTask = null;

    /** 下一个要复盘的产品 */
    SecondRunProductDetail mProduct;


    /**
     * Main-thread handler, used here only to delay the first query until onCreate has returned.
     */
    Handler mHandler = new Handler();

    /**
     * Non-null while a loading dialog is showing; queryNext checks it so repeated queries reuse
     * one dialog, and dismissProgress sets it back to null.
     */
    ProgressDialog mProgressDialog = null;

    /** 返回给调用方的数据 */
    Intent mOutput = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStoreEntireSecondRunItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Both values must be set before initViews runs, because initViews reads the flags on
        // mTask.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();
        // Delayed by 10 ms so the first query starts after onCreate and the content view setup
        // have finished.
        mHandler.postDelayed(this::queryNext,10);
    }

    void initViews(){
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Puts the batch, stock and quantity placeholders in place before any product has loaded.
        resetGeneralStock();

        mBinding.quantity.setOnEditorActionListener(this);

        // These columns are only made visible here and are never hidden again by this class, so
        // the flag is applied once per screen.
        if(mTask.isShowFirstNum()){
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);

            mBinding.diff.setVisibility(View.VISIBLE);
            mBinding.quantityR1st.setVisibility(View.VISIBLE);
        }
    }


    void dismissProgress(){
        if(mProgressDialog != null){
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
     * Shows the executors table only for non-empty text; null and "" both hide the table and clear
     * the text.
     */
    void updateFirstRunExecutors(String firstRunExecutors){
        if(!TextUtils.isEmpty(firstRunExecutors)) {
            mBinding.table2.setVisibility(View.VISIBLE);
            mBinding.firstRunExecutors.setText(firstRunExecutors);
        }else {
            mBinding.table2.setVisibility(View.GONE);
            mBinding.firstRunExecutors.setText("");
        }
    }

    /**
     * Stores the argument in mProduct, which submit reads as its fallback quantity; passing null
     * sets mProduct to null and clears the form through resetForm.
     */
    void updateForm(SecondRunProductDetail product){
        mProduct = product;
        if(product != null){
            if(TextUtils.isEmpty(product.getLocation())){
                mBinding.location.setText("");
            }else{
                mBinding.location.setText("\uD83D\uDDC4" + product.getLocation());
            }

            mBinding.productNo.setText(product.getId());
            mBinding.productArea.setText(product.getArea());
            mBinding.vendorName.setText(product.getFactory());
            mBinding.productName.setText(product.getName() + "  " + product.getSpec());
            mBinding.productUnit.setText(product.getUnit());

            // Resets the placeholders before the product values are filled in; the stock line
            // below then overwrites the stock placeholder.
            resetGeneralStock();

            // Blind tasks show "-" instead of the due quantity.
            if(mTask.isBlind()){
                mBinding.stock.setText("-");
            }else{
                mBinding.stock.setText(NumberUtil.trimZero(product.getDueQty()));
            }

            // The field is cleared between setLazy(true) and setLazy(false), then enabled and
            // focused for a fresh entry.
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();

            if(mTask.isShowFirstNum()) {
                mBinding.quantityR1st.setText(NumberUtil.trimZero(product.getQuantityR1st()));

                // A zero difference is recomputed as first-run count minus due quantity and
                // written back into the product. For example, a first-run count of 12 and a due
                // quantity of 10 give 2. When the two quantities really are equal, the result is
                // still 0.
                if(product.getQuantityDiff() == 0){
                    product.setQuantityDiff(product.getQuantityR1st() - product.getDueQty());
                }

                mBinding.diff.setText(NumberUtil.trimZero(product.getQuantityDiff()));
                mBinding.diff.setTextColor(Consts.diffColor(product.getQuantityDiff()));
            }
        }else{
            resetForm();
        }
    }

    /**
     * Clears every product field and disables the quantity input, so nothing can be sent until the
     * next product loads; mProduct keeps its previous value.
     */
    void resetForm(){
        mBinding.location.setText("");
        mBinding.productNo.setText("");
        mBinding.productArea.setText("");
        mBinding.vendorName.setText("");
        mBinding.productName.setText("");
        mBinding.productUnit.setText("");

        resetGeneralStock();

        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(false);

        // With the first-run columns shown, the old values are replaced by "--" in the colour used
        // for a zero difference.
        if(mTask.isShowFirstNum()) {
            mBinding.diff.setText("--");
            mBinding.quantityR1st.setText("--");

            mBinding.diff.setTextColor(Consts.diffColor(0));
        }
    }

    /**
     * Placeholder state shared by updateForm and resetForm: batch "-", stock "-" for blind tasks
     * or empty otherwise, an empty quantity with the default input background, and the general
     * stock block visible. clickSubmit requires that block to be visible.
     */
    void resetGeneralStock(){
        mBinding.batchNo.setText("-");

        if(mTask != null && mTask.isBlind()){
            mBinding.stock.setText("-");
        }else{
            mBinding.stock.setText("");
        }

        mBinding.quantity.setText("");

        mBinding.quantity.setBackgroundResource(R.drawable.inventory_quantity_input);
        mBinding.generalStock.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_entire_second_run_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the keyboard (both branches do the same) and finishes. The add item opens
        // the add screen and then still falls through to super.
        int id = item.getItemId();
        if(id == android.R.id.home){
            if(mBinding.quantity.hasFocus()) {
                KeyboardUtil.close(mBinding.quantity, this);
            }else{
                KeyboardUtil.close(mBinding.quantity, this);
            }
            finish();
            return true;

        }else if(id == R.id.add){
            clickAdd();
        }

        return super.onOptionsItemSelected(item);
    }

    void clickAdd(){
        startActivityForResult(new Intent(this,StoreEntire_SecondRunAddActivity.class), RequestCode.AddItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with data triggers a new query; a cancelled add leaves the
        // current product on screen.
        if(requestCode == RequestCode.AddItem && resultCode == RESULT_OK && data != null){
            queryNext();
        }
    }

    boolean canSubmit(){
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    /**
     * Both the shown product number and the quantity text must pass the Codes checks.
     */
    boolean canSubmit(String prodIdOrBarcode, String quantityText){
        return Codes.isValidProdIdOrCode(prodIdOrBarcode) && Codes.isValidQuantity(quantityText);
    }

    void clickSubmit(){
        // When the general stock block is hidden or validation fails, the quantity field is
        // refocused and a click sound is played instead of submitting.
        if((mBinding.generalStock.getVisibility() == View.VISIBLE) && canSubmit()){
            submit();
        }else{
            mBinding.quantity.readyForInput();
            mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    void submit(){
        submit(false);
    }
    /**
     * Builds the execution record from the current user, the child task and the shown product
     * number. isQuantityCorrect is true only when called again from the confirmation dialog, and
     * it skips the implausible-quantity check.
     */
    void submit(boolean isQuantityCorrect){
        InventoryExecutionItem item = new InventoryExecutionItem();
        item.setExecutorId(Global.getUserId(this));
        item.setChildTaskId(mChildTask.getId());
        item.setProdId(mBinding.productNo.getText().toString());
        item.setBatchStock(null);
        String quantityText = mBinding.quantity.getText().toString();
        // Empty text falls back to the quantity stored on mProduct.
        if(TextUtils.isEmpty(quantityText)){
            item.setQuantity(mProduct.getQuantity());
        }else{
            item.setQuantity(Double.parseDouble(quantityText));
        }

        if(isQuantityCorrect || !Codes.incredibleQuantity(quantityText)){
            goSubmit(item);
        }else{
            alertIncredibleQuantity(quantityText);
        }
    }

    void goSubmit(InventoryExecutionItem item){
        // The field stays disabled while the request runs, so a second send cannot submit again.
        // Failure re-enables it; success leaves it disabled until the next product loads.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    void alertIncredibleQuantity(String quantityText){
        String barcode;
        // The message depends on the text. Text starting with "69" and longer than five
        // characters, e.g. "6901234", gets the code-or-barcode wording. Other text of up to eight
        // characters, e.g. "123456", gets the code wording. Anything longer, e.g. "123456789",
        // gets the code-or-barcode wording again.
        if(quantityText.startsWith("69") && quantityText.length() >5){
            barcode = quantityText + " 看起来像是条码或编码";

        }else if(quantityText.length() <= 8){
            barcode = quantityText + "看起来像编码";

        }else{
            barcode = quantityText + " 看起来像是条码或编码";

        }
        new AlertDialog.Builder(this)
                .setTitle("数量太奇怪，当真把条码、编码当数量了吗？")
                .setMessage(barcode)
                .setNegativeButton("×错了重输", (di, i)->{
                    di.dismiss();
                    mBinding.quantity.setText("");
                })
                .setPositiveButton("✔就是这个数", (di, i)->{
                    di.dismiss();
                    submit(true);
                })
                .create()
                .show();
    }

    /**
     * Shows the server error and re-enables the field so the same product can be sent again.
     */
    void onSubmitFailed(ResponseEntity<String> resp){
        new AlertDialog.Builder(this)
                .setTitle("提交复盘库存失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();

        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk(){
        // Marks the result OK for the caller with an empty output intent, then clears the form and
        // fetches the next product.
        setResult(RESULT_OK, mOutput);

        mBinding.quantity.setEnabled(false);

        updateFirstRunExecutors(null);
        resetForm();

        queryNext();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Send from the quantity field triggers clickSubmit. Every action returns true, so none is
        // passed on to default editor handling.
        if(textView == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND){
            clickSubmit();
        }

        return true;
    }

    //查询下一个复盘产品
    void queryNext(){
        // Reuses a loading dialog that is already showing instead of stacking a second one.
        if(mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        // Clears and disables the form before the request so a stale product cannot be submitted
        // while waiting.
        updateFirstRunExecutors(null);
        resetForm();

        // The request carries only the current user's identity and the store task number.
        CreateTaskParams params = new CreateTaskParams();
        UserModel user = Global.getUser(this);
        params.setCreatorId(user.getUserId());
        params.setUserName(user.getUserName());
        params.setRealName(user.getName());
        params.setTaskId(Global.getStoreTaskNo(this));

        new QueryNextProductAsyncTask().execute(params);
    }

    void onQueryNextResp(ResponseEntity<SecondRunProductDetail> resp){
        // The loading dialog is dismissed first in every case. On success with data, the form is
        // filled, the executors are shown and the keyboard opens. Otherwise the form stays
        // disabled and the error message, cut to 500 characters, appears in the product name
        // field.
        dismissProgress();

        if(resp.isSuccess() && resp.getData() != null){
            updateForm(resp.getData());

            updateFirstRunExecutors(resp.getData().getFirstRunExecutors());

            KeyboardUtil.open(this, mBinding.quantity);

        }else{
            updateForm(null);
            updateFirstRunExecutors(null);
            mBinding.productName.setText(StringUtil.truncate(resp.getErrorMsg(),500));

        }
    }

    //查询下一复盘产品
    private class QueryNextProductAsyncTask extends AsyncTask<CreateTaskParams, Void, ResponseEntity<SecondRunProductDetail>> {
        @Override
        protected ResponseEntity<SecondRunProductDetail> doInBackground(CreateTaskParams... args) {
            // args[0] is the single params object passed by queryNext; the call runs off the main
            // thread.
            return CentralService.getInstance().takeSecondRunProduct(args[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<SecondRunProductDetail> responseEntity) {
            // Results that arrive after the activity is finishing or destroyed are dropped, so no
            // views of a closed screen are touched.
            if(StoreEntire_SecondRunItemActivity.this.isFinishing() || StoreEntire_SecondRunItemActivity.this.isDestroyed()){
                return;
            }
            onQueryNextResp(responseEntity);
        }
    }

    //提交复盘数量
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... args) {
            // Sends the single item from goSubmit; only the response's success flag and error
            // message are used.
            return CentralService.getInstance().putProductStock(args[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> responseEntity) {
            // Uses the same late-result guard as the query task; after that, the response goes to
            // onSubmitOk or onSubmitFailed.
            if(StoreEntire_SecondRunItemActivity.this.isFinishing() || StoreEntire_SecondRunItemActivity.this.isDestroyed()){
                return;
            }
            if(responseEntity.isSuccess()) {
                onSubmitOk();

            }else {
                onSubmitFailed(responseEntity);
            }
        }
    }

}
