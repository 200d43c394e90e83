/*
 * Lets a clerk enter one whole quantity for a single product and send it to the central service.
 * The product arrives as JSON in the launching intent, and the task and child task come from
 * Global. Pressing the keyboard send key validates the text. Numbers that Codes flags as
 * implausible first need a confirm dialog. The quantity is then wrapped in an
 * InventoryExecutionItem and posted by an AsyncTask. On success the product, carrying the
 * submitted quantity, goes back to the caller as JSON. On failure the error is shown and input is
 * enabled again.
 */
package com.taltatix.inventory.ui.store.clerk.entire;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreEntireFirstTailBinding;
import com.taltatix.inventory.model.InventoryExecutionItem;
import com.taltatix.inventory.model.ProductStock;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.model.TaskProductInfo;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.NumberUtil;

import java.util.Objects;

/**
 * 超市盘点任务 @盘点员 第一轮盘点 整件
 */
public class StoreEntire_FirstTailActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    private static final String TAG = "StoreEntire_FirstTailActivity";

    ActivityStoreEntireFirstTailBinding mBinding; // 界面绑定
    StoreInventoryTaskBasicModel mTask = null; // 上下文 任务
    StoreChildTask mChildTask = null; // 上下文 盘点批次
    ProgressDialog mProgressDialog = null; // 等待

    TaskProductInfo mProduct; // 业务数据 商品信息

    Intent mOutput = new Intent(); // 输出 提交完成的商品

    /**
     * 开启页面的意图
     */
    static Intent newIntent(Context ctx, TaskProductInfo prod, int pos, int pageIndex, int pageSize, int total) {
        // The product is serialized as JSON under the "Product" key, which is the same key
        // getProcessedData reads and onSubmitOk writes.
        return new Intent(ctx, StoreEntire_FirstTailActivity.class)
                .putExtra("Product", JSON.toJSONString(prod))
                .putExtra("position", pos)
                .putExtra("pageIndex", pageIndex)
                .putExtra("pageSize", pageSize)
                .putExtra("total", total);
    }

    /**
     * 结果回调处理 获得业务数据
     */
    static TaskProductInfo getProcessedData(Intent data) {
        // Parses the product JSON that onSubmitOk put in the result intent, so its stock quantity
        // is the value just submitted.
        return JSON.parseObject(data.getStringExtra("Product"), TaskProductInfo.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 数据
        Intent intent = getIntent();
        mProduct = JSON.parseObject(intent.getStringExtra("Product"), TaskProductInfo.class);
        // 视图
        this.mBinding = ActivityStoreEntireFirstTailBinding.inflate(getLayoutInflater());
        setContentView(this.mBinding.getRoot());
        // 任务
        this.mTask = Global.getStoreTask(this);
        // The task must be loaded before updateForm runs, because updateForm calls mTask.isBlind()
        // without a null check.
        this.mChildTask = Global.getStoreChildTask(this);
        // 表单
        initViews();
        updateForm(mProduct);
        // 输入焦点
        KeyboardUtil.open(this, this.mBinding.quantity);
    }


    void initViews() {
        // 工具栏
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // 批次面板
        resetGeneralStock();
        // 提交事件
        this.mBinding.quantity.setOnEditorActionListener(this);
    }

    /**
     * 关闭进度条
     */
    void dismissProgress() {
        // Clearing the field after dismissing makes repeated calls harmless, for example from
        // onDestroy after a dialog has already gone.
        if (this.mProgressDialog != null)
            this.mProgressDialog.dismiss();
        this.mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(this.mBinding.quantity, this);
        super.onDestroy();
    }

    /**
     * 更新面板
     */
    void updateForm(TaskProductInfo prod) {
        // A null product leaves the form exactly as initViews set it up.
        if (prod == null) return;
        // 视图
        if (TextUtils.isEmpty(prod.getLocation()))
            this.mBinding.location.setText("");
        else
            this.mBinding.location.setText("\uD83D\uDDC4" + prod.getLocation());
        this.mBinding.productNo.setText(prod.getId());
        this.mBinding.productArea.setText(prod.getArea());
        this.mBinding.vendorName.setText(prod.getFactory());
        this.mBinding.productName.setText(prod.getName() + "  " + prod.getSpec());
        this.mBinding.productUnit.setText(prod.getUnit());

        // 盘点数量
        resetGeneralStock();
        // A blind task shows "-" instead of the expected quantity, so the clerk counts without
        // seeing the book figure.
        this.mBinding.stock.setText(this.mTask.isBlind() ? "-" : NumberUtil.trimZero(prod.getDueQty()));
        this.mBinding.quantity.setLazy(true);
        this.mBinding.quantity.setText("");
        this.mBinding.quantity.setLazy(false);
        this.mBinding.quantity.setEnabled(true);
        this.mBinding.quantity.readyForInput();
    }

    /**
     * 重置通用库存布局
     */
    void resetGeneralStock() {
        this.mBinding.batchNo.setText("-");
        // Guarded against a null task so the reset cannot throw if the task lookup returned
        // nothing.
        if (this.mTask != null && this.mTask.isBlind()) {
            this.mBinding.stock.setText("-");
        } else {
            this.mBinding.stock.setText("");
        }
        this.mBinding.quantity.setText("");
        this.mBinding.quantity.setBackgroundResource(R.drawable.inventory_quantity_input);
    }

    /**
     * 标题栏
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The soft keyboard is closed only when the quantity field holds focus, before the
            // page finishes.
            if (this.mBinding.quantity.hasFocus())
                KeyboardUtil.close(this.mBinding.quantity, this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 通用用量，校验用量通过
     */
    boolean canSubmit() {
        return canSubmit(this.mBinding.quantity.getText().toString());
    }

    /**
     * 通用用量，校验用量通过
     */
    boolean canSubmit(String str) {
        // Validation is delegated entirely to Codes.isValidQuantity, and its result alone decides
        // whether clickSubmit submits.
        return Codes.isValidQuantity(str);
    }

    /**
     * 键盘回车  点击提交
     */
    void clickSubmit() {
        // Invalid text is never sent: the field is refocused and a click sound gives feedback
        // instead.
        if (canSubmit()) {
            submit();
        } else {
            this.mBinding.quantity.readyForInput();
            this.mBinding.quantity.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }

    /**
     * 提交服务器  异步
     */
    void submit() {
        submit(false);
    }

    /**
     * 提交服务器  异步
     *
     * @param confirmed 出现疑似条码编码，再次确认提交
     */
    void submit(boolean confirmed) {
        InventoryExecutionItem _ret = new InventoryExecutionItem();
        _ret.setExecutorId(Global.getUserId(this)); // 盘点员
        _ret.setChildTaskId(this.mChildTask.getId()); // 上下文批次
        _ret.setProdId(this.mBinding.productNo.getText().toString()); // 产品编号
        // Batch stock is set to null so that only the general quantity of the product is recorded.
        _ret.setBatchStock(null); // 不提交批次数量
        String str = this.mBinding.quantity.getText().toString();
        // Empty text maps to 0 so that Double.parseDouble, which throws on an empty string, is
        // never called with it.
        if (TextUtils.isEmpty(str))
            _ret.setQuantity(0d); // 通用库存
        else
            _ret.setQuantity(Double.parseDouble(str)); // 通用库存

        // When the dialog is shown, the item built above is dropped; confirming calls
        // submit(true), which rebuilds the item from the field's current text and skips this
        // check.
        if (!confirmed && Codes.incredibleQuantity(str)) { // 疑似条码编码，不是数量，再次确认提交
            alertIncredibleQuantity(str);
            return;
        }

        // 提交 商品库存
        goSubmit(_ret);
    }

    /**
     * 提交商品库存
     */
    void goSubmit(InventoryExecutionItem executionItem) {
        // The stock object is created on demand, and the quantity is copied into mProduct so that
        // the result returned to the caller reflects what was sent.
        if (this.mProduct.getStock() == null) this.mProduct.setStock(new ProductStock());
        this.mProduct.getStock().setQuantity(executionItem.getQuantity());

        // Input stays disabled while the request is pending so the same quantity is not sent
        // twice. Only onSubmitFailed enables it again.
        this.mBinding.quantity.setEnabled(false);

        StoreEntire_FirstTailActivity.SubmitStockAsyncTask submitStockAsyncTask = new StoreEntire_FirstTailActivity.SubmitStockAsyncTask();
        submitStockAsyncTask.execute(executionItem);
    }

    /**
     * 最终确认 疑似条码编码数量
     */
    void alertIncredibleQuantity(String str) {
        String title = "数量太奇怪，当真把条码、编码当数量了吗？";
        // Worked cases: "6901234" starts with "69" and is longer than 5 characters, so it gets the
        // first message. "12345678" has 8 characters, so it gets the second. A 10-character value
        // not starting with "69" falls to the third, whose text matches the first.
        String msg = str.startsWith("69") && str.length() > 5 ? str + " 看起来像是条码或编码" : (str.length() <= 8 ? str + "看起来像编码" : str + " 看起来像是条码或编码");
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton("×错了重输", (dialog, which) -> {
                    dialog.dismiss();
                    // Rejecting clears the field and sends nothing.
                    this.mBinding.quantity.setText("");
                })
                .setPositiveButton("✔就是这个数", (dialog, which) -> {
                    dialog.dismiss();
                    // Confirming re-enters submit with confirmed set, bypassing the
                    // implausible-quantity check.
                    submit(true);
                })
                .create()
                .show();
    }

    /**
     * 提交失败
     */
    void onSubmitFailed(ResponseEntity<String> response) {
        new AlertDialog.Builder(this)
                .setTitle("提交初盘商品库存失败")
                .setMessage(response.getErrorMsg())
                .create()
                .show();
        // Re-enabling the field lets the clerk correct the value and send again.
        this.mBinding.quantity.setEnabled(true);
    }

    /**
     * 提交成功
     */
    void onSubmitOk() {
        // The result carries the updated product JSON that getProcessedData reads.
        setResult(Activity.RESULT_OK, this.mOutput.putExtra("Product", JSON.toJSONString(this.mProduct)));
        this.mBinding.quantity.setEnabled(false);
        finish();
    }


    /**
     * 键盘回车  提交数量
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == this.mBinding.quantity) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                clickSubmit();
            }
        }
        // Returning true marks every editor action as handled, including actions other than send.
        return true;
    }

    /**
     * 异步提交库存量
     */
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
            // Runs on a background thread and sends only the first item passed to execute.
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> response) {
            // onPostExecute runs on the main thread, so the success and failure handlers can touch
            // views directly.
            if (response.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(response);
            }
        }

    }

}
