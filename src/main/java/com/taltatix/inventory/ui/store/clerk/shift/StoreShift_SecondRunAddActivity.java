/*
 * Lets a clerk look up one product by id or code and add it to the current store task's second
 * run. A search starts from the scan field's confirm or from the search button. It shows a
 * progress dialog, clears the form and queries the central service on a background task. The first
 * match is kept in mProduct and displayed, which enables submit. Submit sends that product's id
 * with the task number on a second background task. On success the activity finishes with
 * RESULT_OK and the product as JSON under "Product"; on failure it shows the server's error and
 * re-enables submit.
 */
package com.taltatix.inventory.ui.store.clerk.shift;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityStoreShiftSecondRunAddBinding;
import com.taltatix.inventory.model.PosProductInfo;
import com.taltatix.inventory.model.StoreChildTask;
import com.taltatix.inventory.model.StoreInventoryTaskBasicModel;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.pos.model.AddProductParams;
import com.taltatix.inventory.setting.Codes;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.StoreScanEditHelper;
import com.taltatix.inventory.ui.view.LoadingDialog;
import com.taltatix.inventory.util.KeyboardUtil;
import com.taltatix.inventory.util.StringUtil;

import java.util.List;
import java.util.Objects;

public class StoreShift_SecondRunAddActivity extends AppCompatActivity implements View.OnClickListener {

    static final private String TAG = "StoreShift_SecondRunAddActivity";
    /**
     * Loaded from Global in onCreate; its number is the task id sent with the add request in
     * clickSubmit.
     */
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;
    ActivityStoreShiftSecondRunAddBinding mBinding;
    ProgressDialog mProgressDialog = null;
    /**
     * Product from the last successful search; a non-null value is what enables the submit button,
     * and it is cleared before each confirmed scan.
     */
    PosProductInfo mProduct;
    /**
     * Result intent returned to the caller only by onAddOk.
     */
    Intent mOutput = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreShiftSecondRunAddBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);

        initViews();
        // mProduct is still null here, so submit starts disabled until a search finds something.
        updateSubmitAction();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.submitButton.setOnClickListener(this);
        mBinding.searchButton.setOnClickListener(this);

        // Runs a search only when the helper reports the text as confirmed, and passes the text
        // without the Codes check that clickSearch applies; submit is disabled first so the old
        // product cannot be sent while the new query runs.
        StoreScanEditHelper.init(mBinding.searchEdit, (text, confirmed) -> {
            if (confirmed) {
                mProduct = null;
                updateSubmitAction();
                search(text);
            }
        });
    }

    /**
     * Can be called when no dialog is showing; nulling the field lets the next search create a
     * fresh dialog instead of reusing a dismissed one.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so a dialog still showing does not outlive the activity window.
        dismissProgress();
        KeyboardUtil.close(mBinding.searchEdit, this);
        super.onDestroy();
    }

    /**
     * A non-null product fills the fields and empties the search box so the next scan starts
     * blank; null clears the fields through resetForm.
     */
    void updateForm(PosProductInfo product) {
        mProduct = product;
        updateSubmitAction();

        if(product != null) {
            mBinding.searchEdit.setText("");
            if(TextUtils.isEmpty(product.getLocation())) {
                mBinding.location.setText("");
            } else {
                // A non-empty location is shown behind a fixed symbol prefix; an empty one leaves
                // the field blank.
                mBinding.location.setText("\uD83D\uDDC4" + product.getLocation());
            }
            mBinding.productNo.setText(product.getId());
            mBinding.productArea.setText(product.getArea());
            mBinding.vendorName.setText(product.getFactory());
            // Name and spec are joined by two spaces, e.g. name "Tablet" with spec "10mg" shows
            // "Tablet  10mg".
            mBinding.productName.setText(product.getName() + "  " + product.getSpec());
            mBinding.productUnit.setText(product.getUnit());

            KeyboardUtil.close(mBinding.searchEdit, this);
        } else {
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
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            // The keyboard is closed only when the search field holds focus before leaving.
            if(mBinding.searchEdit.hasFocus()) {
                KeyboardUtil.close(mBinding.searchEdit, this);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if(v == mBinding.searchButton) {
            clickSearch();
        } else if(v == mBinding.submitButton) {
            clickSubmit();
        }
    }

    /**
     * The trimmed text must pass Codes.isValidProdIdOrCode; otherwise the helper's not-supported
     * feedback runs and no request is sent.
     */
    void clickSearch() {
        mProduct = null;

        String prodIdOrCode = mBinding.searchEdit.getText().toString().trim();
        if(Codes.isValidProdIdOrCode(prodIdOrCode)) {
            search(prodIdOrCode);
        } else {
            StoreScanEditHelper.onNotSupported(mBinding.searchEdit);
        }
    }

    void search(String prodIdOrCode) {
        // An already showing dialog is reused, so overlapping searches do not stack dialogs.
        if(mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        resetForm();

        AddProductParams params = new AddProductParams();
        params.setCreatorId(Global.getUserId(this));
        params.setProdIdOrCode(prodIdOrCode);
        // The task id here comes from Global.getStoreTaskNo, while clickSubmit uses mTask.getNo().
        params.setTaskId(Global.getStoreTaskNo(this));

        new QueryProductAsyncTask().execute(params);
    }

    /**
     * Only the first product in the list is used. A successful response with a null or empty list
     * leaves the form as search cleared it, with submit still disabled.
     */
    void onRespSearch(ResponseEntity<List<PosProductInfo>> resp) {
        dismissProgress();

        if(resp.isSuccess()) {
            if(resp.getData() != null && !resp.getData().isEmpty()) {
                updateForm(resp.getData().get(0));
            }
        } else {
            updateForm(null);
            String searchQuote = mBinding.searchEdit.getText().toString();
            // On failure the product name field shows the searched text, a line break, then the
            // error message passed through StringUtil.truncate with a limit of 500.
            mBinding.productName.setText(searchQuote + "\r\n" + StringUtil.truncate(resp.getErrorMsg(), 500));
            StoreScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }

    void updateSubmitAction() {
        mBinding.submitButton.setEnabled(mProduct != null);
    }

    void clickSubmit() {
        // the product may have been cleared by a new search while the button stayed enabled
        if(mProduct == null) {
            return;
        }
        AddProductParams param = new AddProductParams();
        param.setCreatorId(Global.getUserId(this));
        param.setProdIdOrCode(mProduct.getId());
        param.setTaskId(mTask.getNo());

        goAdd(param);
    }

    /**
     * Submit is disabled while the add request is pending so repeated taps cannot send it twice;
     * onAddFailed turns it back on.
     */
    void goAdd(AddProductParams param) {
        mBinding.submitButton.setEnabled(false);

        new AddReferenceStockAsyncTask().execute(param);
    }

    void onAddFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .create().show();

        // Re-enables submit only if mProduct is still set.
        updateSubmitAction();
    }

    void onAddOk() {
        // The product is serialized with fastjson under the key "Product"; the caller receives a
        // non-null data intent together with RESULT_OK.
        setResult(RESULT_OK, mOutput.putExtra("Product", JSON.toJSONString(mProduct)));
        finish();
    }

    /**
     * The lookup runs off the main thread, and onPostExecute runs on it. A result arriving after
     * the activity is finishing or destroyed is dropped so no views are touched after teardown.
     */
    private class QueryProductAsyncTask extends AsyncTask<AddProductParams, Void, ResponseEntity<List<PosProductInfo>>> {
        @Override
        protected ResponseEntity<List<PosProductInfo>>
        doInBackground(AddProductParams... models) {
            return CentralService.getInstance().addableSecondRunProduct(models[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<PosProductInfo>> resp) {
            if(StoreShift_SecondRunAddActivity.this.isFinishing() || StoreShift_SecondRunAddActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(resp);
        }
    }

    /**
     * Same pattern as the lookup task; the response's isSuccess flag chooses between finishing
     * with the result and showing the error.
     */
    private class AddReferenceStockAsyncTask extends AsyncTask<AddProductParams, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(AddProductParams... models) {
            return CentralService.getInstance().addSecondRunProduct(models[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if(StoreShift_SecondRunAddActivity.this.isFinishing() || StoreShift_SecondRunAddActivity.this.isDestroyed()) {
                return;
            }
            if(resp.isSuccess()) {
                onAddOk();
            } else {
                onAddFailed(resp);
            }
        }
    }
}
