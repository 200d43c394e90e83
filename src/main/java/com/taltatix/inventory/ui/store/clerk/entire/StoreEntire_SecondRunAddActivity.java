/*
 * Lets the user look up one product by id or code, shows its details, and submits it to be added
 * to the second-run list of the current store task. A search starts from the search button, after
 * the keyword passes Codes.isValidProdIdOrCode, or from the scan helper while the edit has focus.
 * Either way mProduct is cleared, submit is disabled, and QueryProductAsyncTask calls
 * addableSecondRunProduct; the first product returned fills the form and enables submit. Submit
 * sends that product's id through AddReferenceStockAsyncTask. On success the activity returns the
 * product as JSON with RESULT_OK and finishes.
 */
package com.taltatix.inventory.ui.store.clerk.entire;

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
import com.taltatix.inventory.databinding.ActivityStoreEntireSecondRunAddBinding;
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

public class StoreEntire_SecondRunAddActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "StoreEntire_SecondRunAddActivity";


    // -------- view ---------------------------------
    ActivityStoreEntireSecondRunAddBinding mBinding;

    // -------- data ---------------------------------
    StoreInventoryTaskBasicModel mTask = null;
    StoreChildTask mChildTask = null;
    /**
     * Product from the last successful search, or null. The submit button is enabled only while
     * this is non-null, which is what lets clickSubmit dereference it without a check.
     */
    PosProductInfo mProduct;

    // -------- temp --------------------------------
    ProgressDialog mProgressDialog = null;
    /**
     * Result intent. It is filled only in onAddOk, just before finishing.
     */
    Intent mOutput = new Intent();


    // ==============================  life cycle =====================================================


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStoreEntireSecondRunAddBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The task and child task come from Global. mTask must be non-null by the time clickSubmit
        // runs, because its number goes into the add request.
        mTask = Global.getStoreTask(this);
        mChildTask = Global.getStoreChildTask(this);
        initViews();
        // mProduct is still null here, so submit starts disabled.
        updateSubmitAction();
    }

    // ============================== view =====================================================

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mBinding.submitButton.setOnClickListener(this);
        mBinding.searchButton.setOnClickListener(this);

        // Scanned keys are searched only while the edit has focus, and they go straight to search
        // without the Codes validation that clickSearch applies.
        StoreScanEditHelper.init(mBinding.searchEdit, (key, hasFocus) -> {
            if (hasFocus) {
                mProduct = null;
                updateSubmitAction();
                search(key);
            }
        });
    }


    /**
     * Nulls the field after dismissing, so the next search shows a fresh dialog and a second call
     * does nothing.
     */
    void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        KeyboardUtil.close(mBinding.searchEdit, this);
        super.onDestroy();
    }

    /**
     * Stores the product and syncs the submit button first. A non-null product fills the fields
     * and clears the search text so the next scan starts empty; null clears the fields instead.
     */
    void updateForm(PosProductInfo product) {
        mProduct = product;
        updateSubmitAction();

        if (product != null) {
            mBinding.searchEdit.setText("");

            if (TextUtils.isEmpty(product.getLocation())) {
                mBinding.location.setText("");
            } else {
                // The cabinet icon is prefixed only when a location exists, so an empty location
                // shows nothing at all.
                mBinding.location.setText("🗄" + product.getLocation());
            }

            mBinding.productNo.setText(product.getId());
            mBinding.productArea.setText(product.getArea());
            mBinding.vendorName.setText(product.getFactory());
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
        if (item.getItemId() == android.R.id.home) {
            if (mBinding.searchEdit.hasFocus()) {
                KeyboardUtil.close(mBinding.searchEdit, this);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        if (v == mBinding.searchButton) {
            clickSearch();
        } else if (v == mBinding.submitButton) {
            clickSubmit();
        }
    }

    // ============================== search =====================================================


    void clickSearch() {
        // Drops the previous product before anything else, so submit cannot send a stale product
        // while a lookup runs or after rejected input.
        mProduct = null;
        updateSubmitAction();

        String keyword = mBinding.searchEdit.getText().toString().trim();

        if (Codes.isValidProdIdOrCode(keyword)) {
            search(keyword);
        } else {
            StoreScanEditHelper.onNotSupported(mBinding.searchEdit);
        }
    }


    void search(String keyword) {
        // A dialog is created only if none is showing, so back-to-back searches share one dialog.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(this, R.string.message_refreshing);
        }

        // Clears the old details before the request so they don't stay visible while the lookup
        // runs.
        resetForm();

        AddProductParams params = new AddProductParams();
        params.setCreatorId(Global.getUserId(this));
        params.setProdIdOrCode(keyword);
        params.setTaskId(Global.getStoreTaskNo(this));
        new QueryProductAsyncTask().execute(params);
    }


    /**
     * Runs addableSecondRunProduct off the main thread. The result is dropped if the activity is
     * finishing or destroyed, in which case onDestroy has already dismissed the dialog.
     */
    private class QueryProductAsyncTask extends AsyncTask<AddProductParams, Void, ResponseEntity<List<PosProductInfo>>> {
        @Override
        protected ResponseEntity<List<PosProductInfo>> doInBackground(AddProductParams... prms) {
            return CentralService.getInstance().addableSecondRunProduct(prms[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<PosProductInfo>> resp) {
            if (StoreEntire_SecondRunAddActivity.this.isFinishing() || StoreEntire_SecondRunAddActivity.this.isDestroyed()) {
                return;
            }
            onRespSearch(resp);
        }
    }


    /**
     * A successful response with a null or empty list changes nothing further, so the form stays
     * cleared and submit stays disabled. For a list, only element 0 is used. On failure, the
     * product-name field shows the typed keyword and, on the next line, the server error cut to
     * 500 characters.
     */
    void onRespSearch(ResponseEntity<List<PosProductInfo>> resp) {
        dismissProgress();

        if (resp.isSuccess()) {
            if (resp.getData() == null || resp.getData().isEmpty()) {

            } else {
                updateForm(resp.getData().get(0));
            }
        } else {
            updateForm(null);
            String keyword = mBinding.searchEdit.getText().toString();
            mBinding.productName.setText(keyword + "\r\n" + StringUtil.truncate(resp.getErrorMsg(), 500));
            StoreScanEditHelper.onSearchFailed(mBinding.searchEdit);
        }
    }


    // ========================= submit =================================================================

    void updateSubmitAction() {
        mBinding.submitButton.setEnabled(mProduct != null);
    }

    /**
     * Requires mProduct to be non-null, which holds because the button is enabled only then.
     */
    void clickSubmit() {
        AddProductParams params = new AddProductParams();
        params.setCreatorId(Global.getUserId(this));
        params.setProdIdOrCode(mProduct.getId());
        params.setTaskId(mTask.getNo());

        goAdd(params);
    }

    void goAdd(AddProductParams params) {
        // Submit is disabled during the request to prevent duplicate adds. It is re-enabled only
        // on failure, through updateSubmitAction.
        mBinding.submitButton.setEnabled(false);
        new AddReferenceStockAsyncTask().execute(params);
    }

    private class AddReferenceStockAsyncTask extends AsyncTask<AddProductParams, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(AddProductParams... params) {
            return CentralService.getInstance().addSecondRunProduct(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> resp) {
            if (StoreEntire_SecondRunAddActivity.this.isFinishing() || StoreEntire_SecondRunAddActivity.this.isDestroyed()) {
                return;
            }
            if (resp.isSuccess()) {
                onAddOk();
            } else {
                onAddFailed(resp);
            }
        }
    }

    /**
     * Shows the server message and re-enables submit for the same product, so the user can retry
     * without searching again.
     */
    void onAddFailed(ResponseEntity<String> resp) {
        new AlertDialog.Builder(this)
                .setMessage(resp.getErrorMsg())
                .create().show();

        updateSubmitAction();
    }

    void onAddOk() {
        // The extra "Product" carries mProduct serialized by fastjson.
        // StoreEntire_SecondRunBatchNoActivity only checks that data is non-null and then fetches
        // its next product.
        setResult(RESULT_OK, mOutput.putExtra("Product", JSON.toJSONString(mProduct)));
        finish();
    }
}
