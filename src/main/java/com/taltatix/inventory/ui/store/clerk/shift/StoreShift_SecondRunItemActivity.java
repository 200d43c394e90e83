/*
 * Drives the second-run count screen for a store shift. It asks the central service for the next
 * second-run product, shows it, takes a quantity from the clerk, posts that quantity back and then
 * asks for the next product. The task and child task are read from Global at creation, and
 * mProduct holds the product on screen. Each query runs on QueryNextProductAsyncTask and each
 * submission on SubmitStockAsyncTask; their results come back on the main thread to
 * onQueryNextResp, onSubmitOk or onSubmitFailed. A successful submit records RESULT_OK and loops
 * into queryNext, as does returning from the add screen with data.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreShiftSecondRunItemBinding;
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
 * Listens for editor actions on the quantity field so that the keyboard's send key submits the
 * count.
 */
public class StoreShift_SecondRunItemActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    private static final String TAG = "StoreShift_SecondRunItemActivity";
    ActivityStoreShiftSecondRunItemBinding mBinding;

    /**
     * The current store task. Its blind and show-first-run flags decide whether expected stock,
     * first-run quantity and difference are displayed.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;
    /**
     * Set by each updateForm call and null after a failed query. When the input is empty, submit
     * falls back to this product's quantity.
     */
    SecondRunProductDetail mProduct;

    /**
     * Created on the main thread, so any work posted through it runs on the UI thread.
     */
    Handler mHandler = new Handler();
    /**
     * Loading dialog owned by queryNext. Null means none is showing, which lets queryNext avoid
     * opening a second one.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * Result intent handed back with RESULT_OK after a successful submit; no extras are added to
     * it.
     */
    Intent mOutput = new Intent();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreShiftSecondRunItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);
        initViews();

        // Deferred by 10 ms so the first query starts after onCreate has returned and the layout
        // is in place.
        mHandler.postDelayed(this::queryNext, 10);
    }

    /**
     * The first-run and difference columns stay hidden unless the task asks to show first-run
     * numbers.
     */
    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        resetGeneralStock();

        mBinding.quantity.setOnEditorActionListener(this);

        if (mTask.isShowFirstNum()) {
            mBinding.diffColumn.setVisibility(View.VISIBLE);
            mBinding.quantityR1stColumn.setVisibility(View.VISIBLE);

            mBinding.diff.setVisibility(View.VISIBLE);
            mBinding.quantityR1st.setVisibility(View.VISIBLE);
        }
    }

    void dismissProgress() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close( mBinding.quantity, this);
        super.onDestroy();
    }

    /**
     * The second table is shown only when there is first-run executor text; null or empty text
     * hides it and clears the field.
     */
    void updateFirstRunExecutors(String fistRunExecutor) {
        if (!TextUtils.isEmpty(fistRunExecutor)) {
            mBinding.table2.setVisibility(View.VISIBLE);
            mBinding.firstRunExecutors.setText(fistRunExecutor);
        } else {
            mBinding.table2.setVisibility(View.GONE);
            mBinding.firstRunExecutors.setText("");
        }
    }

    /**
     * Fills the form from one product. A null product clears the form instead, through resetForm,
     * and disables the quantity input.
     */
    void updateForm(SecondRunProductDetail product) {
        mProduct = product;

        if (product != null) {
            if (TextUtils.isEmpty(product.getLocation())) {
                mBinding.location.setText("");
            } else {
                // The location gets a fixed symbol prefix only when it is present, so an empty
                // location leaves the field blank.
                mBinding.location.setText("\uD83D\uDDC4" + product.getLocation());
            }
            mBinding.productNo.setText(product.getId());
            mBinding.productArea.setText(product.getArea());
            mBinding.vendorName.setText(product.getFactory());
            mBinding.productName.setText(product.getName() + "  " + product.getSpec());
            mBinding.productUnit.setText(product.getUnit());
            // The stock reset comes before the stock text is filled, because resetGeneralStock
            // overwrites both stock and quantity.
            resetGeneralStock();
            if (mTask.isBlind()) {
                mBinding.stock.setText("-");
            } else {
                mBinding.stock.setText(NumberUtil.trimZero(product.getDueQty()));
            }

            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);
            mBinding.quantity.setEnabled(true);
            mBinding.quantity.readyForInput();

            if (mTask.isShowFirstNum()) {
                mBinding.quantityR1st.setText(NumberUtil.trimZero(product.getQuantityR1st()));
                // A zero difference is recomputed as first-run quantity minus due quantity and
                // written back into the product. For example, a first run of 8 against a due of 10
                // gives -2.
                if (product.getQuantityDiff() == 0) {
                    product.setQuantityDiff(product.getQuantityR1st() - product.getDueQty());
                }
                mBinding.diff.setText(NumberUtil.trimZero(product.getQuantityDiff()));
                mBinding.diff.setTextColor(Consts.diffColor(product.getQuantityDiff()));
            }
        } else {
            resetForm();
        }
    }

    /**
     * Blanks every product field and disables quantity input, so nothing can be typed while no
     * product is loaded.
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
            mBinding.diff.setTextColor(Consts.diffColor(0D));
        }
    }

    /**
     * Blind tasks show "-" for stock so the expected quantity stays hidden. This method also makes
     * the stock section visible, which clickSubmit requires.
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
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.store_shift_second_run_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The keyboard is closed before finishing, so it does not stay open over the previous
        // screen.
        if (item.getItemId() == android.R.id.home) { // back button
            if (mBinding.quantity.hasFocus()) {
                KeyboardUtil.close(mBinding.quantity, this);
            } else {
                KeyboardUtil.close(mBinding.quantity, this);
            }
            finish();
            return true;
        } else if (item.getItemId() == R.id.add) { // New
            clickAdd();
        }
        return super.onOptionsItemSelected(item);
    }

    void clickAdd() {
        startActivityForResult(new Intent(this, StoreShift_SecondRunAddActivity.class), RequestCode.AddItem);
    }

    /**
     * Holds request codes as constants; the annotation type serves only as a namespace.
     */
    private @interface RequestCode {
        int AddItem = 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The next product is queried only when the add screen returns success with data; a cancel
        // leaves the current form untouched.
        if (requestCode == RequestCode.AddItem && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                queryNext();
            }
        }
    }

    boolean canSubmit() {
        return canSubmit(mBinding.productNo.getText().toString(), mBinding.quantity.getText().toString());
    }

    /**
     * Both the product number and the raw quantity must pass the Codes checks; if either fails,
     * submission is blocked.
     */
    boolean canSubmit(String prodId, String qtyRaw) {
        if (!Codes.isValidProdIdOrCode(prodId) || !Codes.isValidQuantity(qtyRaw)) {
            return false;
        }
        return true;
    }

    void clickSubmit() {
        // Submits only when the stock section is visible and the input passes canSubmit. Otherwise
        // focus returns to the quantity field and a click sound signals the rejection.
        if (mBinding.generalStock.getVisibility() == View.VISIBLE && canSubmit()) {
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
     * confirmedIncredible is true only when this is re-entered from the confirmation dialog, which
     * skips the plausibility check on that second pass.
     */
    void submit(boolean confirmedIncredible) {
        InventoryExecutionItem conf = new InventoryExecutionItem();

        conf.setExecutorId(Global.getUserId(this));
        conf.setChildTaskId(mChildTask.getId());

        conf.setProdId(mBinding.productNo.getText().toString());
        conf.setBatchStock(null);

        String quantity = mBinding.quantity.getText().toString();

        // An empty input falls back to the quantity already held by mProduct.
        if (TextUtils.isEmpty(quantity)) {
            conf.setQuantity(mProduct.getQuantity());
        } else {
            double d = Double.parseDouble(quantity);
            conf.setQuantity(d);
        }

        // The check runs on the raw text after the item is built. When it trips, nothing is sent,
        // and the dialog decides whether submit runs again with true.
        if (!confirmedIncredible && Codes.incredibleQuantity(quantity)) {
            alertIncredibleQuantity(quantity);
            return;
        }

        goSubmit(conf);
    }

    /**
     * Disables the input so the same count cannot be sent twice while the request runs;
     * onSubmitFailed re-enables it.
     */
    void goSubmit(InventoryExecutionItem conf) {
        // prepare for submission
        mBinding.quantity.setEnabled(false);

        new SubmitStockAsyncTask().execute(conf);
    }

    void alertIncredibleQuantity(String rawInput) {
        String msg;

        // Picks the message. Text that starts with 69 and is longer than five characters (e.g.
        // 6901234), or any text longer than eight characters (e.g. 123456789), gets the
        // barcode-or-code wording. Other text of up to eight characters (e.g. 12345) gets the
        // code-only wording.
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
                    // Rejecting clears the input for re-entry without submitting anything.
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
     * Shows the server's error text and re-enables input so the clerk can retry; the current
     * product stays on the form.
     */
    void onSubmitFailed(ResponseEntity<String> res) {
        new AlertDialog.Builder(this)
                .setTitle("提交复盘库存失败")
                .setMessage(res.getErrorMsg())
                .create()
                .show();

        mBinding.quantity.setEnabled(true);
    }

    void onSubmitOk() {
        // RESULT_OK is set on every success, so the caller sees that something changed even if the
        // clerk leaves later.
        setResult(Activity.RESULT_OK, mOutput);

        mBinding.quantity.setEnabled(false);

        updateFirstRunExecutors(null);
        resetForm();
        queryNext();
    }

    // keyboard
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v == mBinding.quantity && actionId == EditorInfo.IME_ACTION_SEND) {
            clickSubmit();
        }

        // Returning true consumes every editor action, including actions other than send.
        return true;
    }

    void queryNext() {
        // Reuses an open loading dialog rather than opening another when queryNext runs again
        // before the last response arrives.
        if (mProgressDialog == null)
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);

        updateFirstRunExecutors(null);
        resetForm();

        // The request identifies the user by id, user name and real name, plus the task number
        // stored in Global.
        CreateTaskParams param = new CreateTaskParams();
        UserModel user = Global.getUser(this);
        param.setCreatorId(user.getUserId());
        param.setUserName(user.getUserName());
        param.setRealName(user.getName());
        param.setTaskId(Global.getStoreTaskNo(this));

        new QueryNextProductAsyncTask().execute(param);
    }

    void onQueryNextResp(ResponseEntity<SecondRunProductDetail> res) {
        dismissProgress();

        // Success needs both the success flag and non-null data. Otherwise the form is emptied and
        // the error text, capped at 500 characters, is shown in the product name field.
        if (res.isSuccess() && res.getData() != null) {
            updateForm(res.getData());
            updateFirstRunExecutors(res.getData().getFirstRunExecutors());

            // The keyboard opens only when a product has been loaded.
            KeyboardUtil.open(this, mBinding.quantity);
        } else {
            updateForm(null);
            updateFirstRunExecutors(null);

            mBinding.productName.setText(StringUtil.truncate(res.getErrorMsg(), 500));
        }
    }

    // THREADS
    // thread to query the next product
    private class QueryNextProductAsyncTask extends AsyncTask<CreateTaskParams, Void, ResponseEntity<SecondRunProductDetail>> {
        @Override
        protected ResponseEntity<SecondRunProductDetail> doInBackground(CreateTaskParams... params) {
            return CentralService.getInstance().takeSecondRunProduct(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<SecondRunProductDetail> res) {
            // Drops the result if the activity is finishing or destroyed, so no view is touched
            // after it has gone.
            if(StoreShift_SecondRunItemActivity.this.isFinishing() || StoreShift_SecondRunItemActivity.this.isDestroyed()){
                return;
            }
            onQueryNextResp(res);
        }
    }

    // thread to submit stock
    private class SubmitStockAsyncTask extends AsyncTask<InventoryExecutionItem, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(InventoryExecutionItem... params) {
            // This is the same putProductStock call the modify screen uses to send a counted
            // quantity.
            return CentralService.getInstance().putProductStock(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> res) {
            if(StoreShift_SecondRunItemActivity.this.isFinishing() || StoreShift_SecondRunItemActivity.this.isDestroyed()){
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
