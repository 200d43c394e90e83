/*
 * Lets a clerk count second-run products one at a time for the current store task. onCreate posts
 * queryNext, which builds request parameters from the signed-in user and the task number and
 * fetches a product in the background; onQueryNextResp then fills the form or shows the server's
 * message. The keyboard's send action on the quantity field leads through clickSubmit and submit,
 * possibly a confirmation dialog, then goSubmit, which uploads the count. A successful upload sets
 * RESULT_OK and fetches the next product, so the screen loops until the server stops returning
 * products. mProduct holds the product on screen and is shared by the form and the submit path.
 */
package com.taltatix.inventory.ui.store.clerk.partial;

import android.annotation.SuppressLint;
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

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStorePartialSecondRunItemBinding;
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

/**
 * Acts as its own editor-action listener so the send key on the quantity field reaches
 * clickSubmit.
 */
public class StorePartial_SecondRunItemActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    private static final String TAG = StorePartial_SecondRunItemActivity.class.getSimpleName();

    ActivityStorePartialSecondRunItemBinding mBinding;
    /**
     * Both task objects come from Global in onCreate; initViews, updateForm and resetForm
     * dereference mTask, so it must be set before initViews runs.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;
    /**
     * Product currently shown; updateForm sets it to null after an empty or failed query, and
     * submit reads its quantity when the field is blank.
     */
    SecondRunProductDetail mProduct;

    /**
     * Created during construction on the main thread; only used to defer the first query.
     */
    Handler mHandler = new Handler();
    /**
     * Non-null while the loading dialog is up; queryNext reuses it instead of opening a second
     * one, and dismissProgress clears it.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Request code for the add screen, matched again in onActivityResult.
     */
    @IntDef({RequestCode.AddItem})
    private @interface RequestCode {
        int AddItem = 1;
    }

    /**
     * Result intent with no extras; RESULT_OK alone tells the caller at least one count was
     * accepted.
     */
    Intent mOutput = new Intent();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStorePartialSecondRunItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();
        // The first fetch is posted rather than run inline, so it starts after onCreate has
        // returned.
        mHandler.postDelayed(this::queryNext, 10);
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        resetGeneralStock();

        mBinding.quantity.setOnEditorActionListener(this);
        // The first-run count and difference columns are only ever shown here, never hidden again,
        // so the flag is read once per screen.
        if (mTask.isShowFirstNum()) {
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);
            mBinding.diff.setVisibility(View.VISIBLE);
            mBinding.quantityR1st.setVisibility(View.VISIBLE);
        }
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
     * A non-empty name string shows the executors table; null or empty hides it, which callers use
     * to clear it between products.
     */
    void updateFirstRunExecutors(String firstRunExecutors) {
        if (!TextUtils.isEmpty(firstRunExecutors)) {
            mBinding.table2.setVisibility(View.VISIBLE);
            mBinding.firstRunExecutors.setText(firstRunExecutors);
        } else {
            mBinding.table2.setVisibility(View.GONE);
            mBinding.firstRunExecutors.setText("");
        }
    }

    void updateForm(SecondRunProductDetail product) {
        // Stored before the null check, so passing null also clears the current product before
        // falling back to resetForm.
        mProduct = product;
        if (product != null) {
            if (TextUtils.isEmpty(product.getLocation())) {
                mBinding.location.setText("");
            } else {
                // A non-empty location gets a fixed symbol prefix; an empty one leaves the line
                // blank.
                mBinding.location.setText("\uD83D\uDDC4" + product.getLocation());
            }
            mBinding.productNo.setText(product.getId());
            mBinding.productArea.setText(product.getArea());
            mBinding.vendorName.setText(product.getFactory());
            mBinding.productName.setText(product.getName() + "  " + product.getSpec());
            mBinding.productUnit.setText(product.getUnit());

            resetGeneralStock();
            // Blind tasks show "-" instead of the expected stock.
            if (mTask.isBlind()) {
                mBinding.stock.setText("-");
            } else {
                mBinding.stock.setText(NumberUtil.trimZero(product.getDueQty()));
            }
            // The text is cleared between setLazy(true) and setLazy(false), the same pattern
            // resetForm uses, and then the field is enabled and focused for a new count.
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();

            if (mTask.isShowFirstNum()) {
                mBinding.quantityR1st.setText(NumberUtil.trimZero(product.getQuantityR1st()));
                // Derive the difference from the first-run count when none was supplied
                if (product.getQuantityDiff() == 0) {
                    // Example: a first-run count of 8 against a due quantity of 10 gives -2, which
                    // is written back into the product object.
                    product.setQuantityDiff(product.getQuantityR1st() - product.getDueQty());
                }
                mBinding.diff.setText(NumberUtil.trimZero(product.getQuantityDiff()));
                // The difference is coloured by Consts.diffColor using its value.
                mBinding.diff.setTextColor(Consts.diffColor(product.getQuantityDiff()));
            }
        } else {
            resetForm();
        }
    }

    /**
     * Clears every field and disables quantity entry, so nothing can be sent until a product
     * loads; first-run fields show "--" when that mode is on.
     */
    void resetForm() {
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

        if (mTask.isShowFirstNum()) {
            mBinding.diff.setText("--");
            mBinding.quantityR1st.setText("--");
            mBinding.diff.setTextColor(Consts.diffColor(0));
        }
    }

    /**
     * Shared by initViews, updateForm and resetForm: the batch shows "-", and the stock shows "-"
     * for blind tasks or is left empty otherwise.
     */
    void resetGeneralStock() {
        mBinding.batchNo.setText("-");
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
        getMenuInflater().inflate(R.menu.store_partial_second_run_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home closes the keyboard and finishes the screen in either focus state.
        if (id == android.R.id.home) {
            if (mBinding.quantity.hasFocus()) {
                KeyboardUtil.close(mBinding.quantity, this);
            } else {
                KeyboardUtil.close(mBinding.quantity, this);
            }
            finish();
            return true;
        }
        // The add item falls through to the superclass and returns its result.
        if (id == R.id.add) {
            clickAdd();
        }
        return super.onOptionsItemSelected(item);
    }

    void clickAdd() {
        Intent intent = new Intent(this, StorePartial_SecondRunAddActivity.class);
        startActivityForResult(intent, RequestCode.AddItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result that carries a data intent triggers a refetch; a cancel leaves the
        // current product on screen.
        if (requestCode == RequestCode.AddItem && resultCode == RESULT_OK) {
            if (data != null) {
                queryNext();
            }
        }
    }

    /**
     * Checks the displayed product number and the typed quantity.
     */
    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    boolean canSubmit(String prodNoOrCode, String quantityText) {
        return Codes.isValidProdIdOrCode(prodNoOrCode) && Codes.isValidQuantity(quantityText);
    }

    void clickSubmit() {
        // Submits only while the general stock block is visible and both checks pass; otherwise it
        // refocuses the field and plays a click, keeping the typed text.
        if (mBinding.generalStock.getVisibility() == View.VISIBLE && canSubmit()) {
            // 通用盘点模式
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
     * Builds the record from the user id, the child task, the displayed product number and no
     * batch stock. A blank field falls back to the current product's stored quantity. Unless
     * skipCheck is set, a quantity that Codes flags as implausible goes to a confirmation dialog
     * first.
     */
    void submit(boolean skipCheck) {
        InventoryExecutionItem item = new InventoryExecutionItem();
        item.setExecutorId(Global.getUserId(this));
        item.setChildTaskId(mChildTask.getId());
        item.setProdId(mBinding.productNo.getText().toString());
        item.setBatchStock(null);
        String quantity = mBinding.quantity.getText().toString();
        if (TextUtils.isEmpty(quantity)) {
            item.setQuantity(mProduct.getQuantity());
        } else {
            item.setQuantity(Double.parseDouble(quantity));
        }
        if (skipCheck || !Codes.incredibleQuantity(quantity)) {
            goSubmit(item);
        } else {
            alertIncredibleQuantity(quantity);
        }

    }

    /**
     * Input stays disabled until the reply arrives, so the send key cannot upload the same count
     * twice; onSubmitFailed enables it again.
     */
    void goSubmit(InventoryExecutionItem item) {
        mBinding.quantity.setEnabled(false);
        new SubmitStockAsyncTask().execute(item);
    }

    void alertIncredibleQuantity(String quantityInput) {
        String msg = quantityInput;
        // Example: "6912345" (starts with 69, length 7) takes the first message; "12345678" takes
        // the second; "123456789" (nine characters, no 69 prefix) takes the third.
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
                    // Cancelling clears the field and sends nothing.
                    dialog.dismiss();
                    mBinding.quantity.setText("");
                })
                .setPositiveButton("✔就是这个数", (dialog, which) -> {
                    // Confirming rebuilds the record from the field and sends it without the
                    // plausibility check.
                    dialog.dismiss();
                    submit(true);
                })
                .create().show();
    }

    void onSubmitFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setTitle("提交复盘库存失败").setMessage(resp.getErrorMsg()).create().show();
        mBinding.quantity.setEnabled(true);
    }

    /**
     * Marks the result as OK, clears the form and fetches the next product; the screen stays open.
     */
    void onSubmitOk() {
        setResult(RESULT_OK, mOutput);
        mBinding.quantity.setEnabled(false);
        updateFirstRunExecutors(null);
        resetForm();
        queryNext();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for every action, so the default editor handling is consumed even when the
        // action is not send.
        if (v == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
            clickSubmit();
        }
        return true;
    }

    /**
     * The task holds the activity, so onPostExecute returns early if the activity is finishing or
     * destroyed before it touches views.
     */
    @SuppressLint("StaticFieldLeak")
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... items) {
            // Runs off the main thread and uploads only the first item passed.
            return CentralService.getInstance().putProductStock(items[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if(StorePartial_SecondRunItemActivity.this.isFinishing() || StorePartial_SecondRunItemActivity.this.isDestroyed()){
                return;
            }
            if (resp.isSuccess()) {
                onSubmitOk();
            } else {
                onSubmitFailed(resp);
            }
        }
    }

    /**
     * Shows the loader unless it is already up, clears the form, and asks the server for the next
     * product for this user and task number.
     */
    void queryNext() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }
        updateFirstRunExecutors(null);
        resetForm();

        CreateTaskParams params = new CreateTaskParams();
        UserModel user = Global.getUser(this);
        params.setCreatorId(user.getUserId());
        params.setUserName(user.getUserName());
        params.setRealName(user.getName());
        params.setTaskId(Global.getStoreTaskNo(this));
        new QueryNextProductAsyncTask().execute(params);
    }

    @SuppressLint("StaticFieldLeak")
    private class QueryNextProductAsyncTask extends AsyncTask<CreateTaskParams, Void, ResponseEntity<SecondRunProductDetail>> {
        @Override
        protected ResponseEntity<SecondRunProductDetail> doInBackground(CreateTaskParams... params) {
            return CentralService.getInstance().takeSecondRunProduct(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<SecondRunProductDetail> resp) {
            if(StorePartial_SecondRunItemActivity.this.isFinishing() || StorePartial_SecondRunItemActivity.this.isDestroyed()){
                return;
            }
            onQueryNextResp(resp);
        }
    }

    /**
     * Dismisses the loader in both branches. Success with data fills the form and opens the
     * keyboard; any other outcome clears the form and shows the error text, cut to 500 characters,
     * in the product name field.
     */
    void onQueryNextResp(ResponseEntity<SecondRunProductDetail> resp) {
        dismissProgress();
        if (resp.isSuccess() && resp.getData() != null) {
            updateForm(resp.getData());
            updateFirstRunExecutors(resp.getData().getFirstRunExecutors());
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            updateForm(null);
            updateFirstRunExecutors(null);
            mBinding.productName.setText(StringUtil.truncate(resp.getErrorMsg(), 500));
        }
    }
}
