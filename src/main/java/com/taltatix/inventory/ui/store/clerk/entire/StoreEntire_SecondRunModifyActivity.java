/*
 * Lets a clerk change the second-run count already recorded for one product. The caller builds the
 * launch intent with newIntent, which stores the task and product as JSON extras. onCreate parses
 * them back, reads the child task from Global and fills the form with the product's recorded
 * quantity, with no network query. Sending from the quantity field validates the text, warns on
 * code-like quantities, and posts the new count through CentralService on a background thread.
 * Success returns the product with RESULT_OK and closes the screen; failure shows the error and
 * re-enables input.
 */
package com.taltatix.inventory.ui.store.clerk.entire;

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
import com.taltatix.inventory.databinding.ActivityStoreEntireSecondRunModifyBinding;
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

public class StoreEntire_SecondRunModifyActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    private static final String TAG = "StoreEntire_SecondRunModifyActivity";

    /**
     * The task and product travel as fastjson strings under "Task" and "ProductStockDiff", the
     * same keys onCreate reads back.
     */
    public static Intent newIntent(Context ctx , StoreInventoryTaskBasicModel task, TaskProductInfo prodDiff){
        return new Intent(ctx, StoreEntire_SecondRunModifyActivity.class)
                .putExtra("ProductStockDiff", JSON.toJSONString(prodDiff))
                .putExtra("Task", JSON.toJSONString(task));
    }

    ActivityStoreEntireSecondRunModifyBinding mBinding;

    /** 重新复盘的产品 */
    TaskProductInfo mProdDiff;

    /** 仓库对应的库存任务 */
    StoreInventoryTaskBasicModel mTask;

    /** 当前盘点子任务 */
    StoreChildTask mChildTask = null;

    Handler mHandler = new Handler();

    ProgressDialog mProgressDialog = null;

    /** 返回给调用方的数据 */
    Intent mOutput = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityStoreEntireSecondRunModifyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        // mTask must parse to an object, because initViews and updateForm read its flags directly.
        mTask = JSON.parseObject(intent.getStringExtra("Task"), StoreInventoryTaskBasicModel.class);
        mChildTask = Global.getStoreChildTask(this);
        mProdDiff = JSON.parseObject(intent.getStringExtra("ProductStockDiff"),TaskProductInfo.class);

        initViews();
    }

    void initViews(){
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        mBinding.quantity.setOnEditorActionListener(this);

        // The first-run columns are only ever made visible here.
        if(mTask.isShowFirstNum()){
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);

            mBinding.diff.setVisibility(View.VISIBLE);
            mBinding.quantityR1st.setVisibility(View.VISIBLE);
        }

        // The form is filled once at startup from the product passed in.
        updateForm(mProdDiff);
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
     * resetGeneralStock runs before any value is set, because it writes placeholders ("--" values
     * and an empty quantity) that would otherwise overwrite them.
     */
    void updateForm(TaskProductInfo product){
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

        resetGeneralStock();

        if(mTask != null){
            // Blind tasks show "-" instead of the due quantity.
            if(mTask.isBlind()){
                mBinding.stock.setText("-");
            }else{
                mBinding.stock.setText(NumberUtil.trimZero(product.getDueQty()));
            }
        }

        // The field is prefilled with the recorded quantity formatted by NumberUtil.trimZero, set
        // between the setLazy calls, then enabled and focused.
        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText(NumberUtil.trimZero(product.getQuantity()));
        mBinding.quantity.setLazy(false);
        mBinding.quantity.setEnabled(true);
        mBinding.quantity.readyForInput();

        if(mTask.isShowFirstNum()) {
            mBinding.quantityR1st.setText(NumberUtil.trimZero(product.getQuantityR1st()));

            // The difference is shown exactly as stored on the product; nothing recomputes it
            // here.
            mBinding.diff.setText(NumberUtil.trimZero(product.getQuantityDiff()));
            mBinding.diff.setTextColor(Consts.diffColor(product.getQuantityDiff()));
        }
    }


    /**
     * Placeholder state: batch "-", stock "-" for blind tasks or empty otherwise, an empty
     * quantity with the default background, and the general stock block visible, which clickSubmit
     * requires. With first-run columns on, "--" values are shown in the colour used for a zero
     * difference.
     */
    void resetGeneralStock(){
        mBinding.batchNo.setText("-");

        if(mTask != null && mTask.isBlind()) {
            mBinding.stock.setText("-");
        } else {
            mBinding.stock.setText("");
        }

        mBinding.quantity.setLazy(true);
        mBinding.quantity.setText("");
        mBinding.quantity.setLazy(false);

        mBinding.quantity.setBackgroundResource(R.drawable.inventory_quantity_input);
        mBinding.generalStock.setVisibility(View.VISIBLE);

        if(mTask.isShowFirstNum()) {
            mBinding.diff.setText("--");
            mBinding.quantityR1st.setText("--");

            mBinding.diff.setTextColor(Consts.diffColor(0));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the keyboard (both branches do the same) and finishes without setting a
        // result.
        if(id == android.R.id.home){
            if(mBinding.quantity.hasFocus()) {
                KeyboardUtil.close(mBinding.quantity, this);
            }else{
                KeyboardUtil.close(mBinding.quantity, this);
            }
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only send from the quantity field submits; every action is reported as handled.
        if(textView == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND){
            clickSubmit();
        }

        return true;
    }


    boolean canSubmit(){
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    boolean canSubmit(String prodIdOrBarcode, String quantityText){
        // Batch-number tasks skip both checks and always pass, even with an empty quantity.
        if(mTask.isBatchNo()){
            return true;
        }else{
            return Codes.isValidProdIdOrCode(prodIdOrBarcode) && Codes.isValidQuantity(quantityText);
        }
    }

    void clickSubmit(){
        // In the failing branch, non-batch tasks get a refocus and a click sound. Batch-number
        // tasks get no feedback, since they may leave the quantity empty.
        if((mBinding.generalStock.getVisibility() == View.VISIBLE) && canSubmit()){
            submit(false);

        }else{
            if(mTask.isBatchNo()) {
                //BatchNo类可以不填数量
            }else {
                mBinding.quantity.readyForInput();
                mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
            }
        }
    }

    /**
     * isQuantityCorrect is true only when called again from the confirmation dialog, and it skips
     * the implausible-quantity check.
     */
    void submit(boolean isQuantityCorrect){
        InventoryExecutionItem item = new InventoryExecutionItem();
        item.setExecutorId(Global.getUserId(this));
        item.setChildTaskId(mChildTask.getId());
        item.setProdId(mBinding.productNo.getText().toString());
        item.setBatchStock(null);
        String quantityText = mBinding.quantity.getText().toString();
        // An empty field falls back to the quantity the product had at launch.
        if(TextUtils.isEmpty(quantityText)){
            item.setQuantity(mProdDiff.getQuantity());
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
        // Input stays disabled until the request fails; on success the screen closes.
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    void alertIncredibleQuantity(String quantityText){
        String barcode;
        // Text starting with "69" and longer than five characters, or any text longer than eight,
        // gets the code-or-barcode wording. Other text gets the code wording: for example
        // "12345678" gets the code wording, while "123456789" gets the other.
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
     * The screen stays open with the error shown and the field re-enabled for another attempt.
     */
    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setTitle("修改复盘数量失败")
                .setMessage(resp.getErrorMsg())
                .create()
                .show();

        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // Returns mProdDiff as parsed at launch under "Product"; this method does not write the
        // new quantity into it.
        setResult(RESULT_OK, mOutput.putExtra("Product", JSON.toJSONString(mProdDiff)));

        finish();
    }

    //修改复盘数量
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... args) {
            // Sends the single item from goSubmit off the main thread.
            return CentralService.getInstance().putProductStock(args[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> responseEntity) {
            // Results that arrive after the activity is finishing or destroyed are dropped before
            // any view is touched.
            if (StoreEntire_SecondRunModifyActivity.this.isFinishing() || StoreEntire_SecondRunModifyActivity.this.isDestroyed()) {
                return;
            }
            if (responseEntity.isSuccess()) {
                onSubmitOk();

            } else {
                onSubmitFailed(responseEntity);
            }
        }
    }

}
