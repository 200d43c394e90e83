/*
 * Runs a packing screen for one return order and one container. Scanning a code looks up matching
 * goods in the background and fills the form, using a batch-choice dialog when more than one line
 * matches. Entering a quantity saves it against the container. Sealing closes the container, picks
 * a print service and prints the container label, then returns a result saying whether the whole
 * return task is complete. mProgressDialog and mGoodsInfo are shared across these steps: each
 * async task ends by clearing the dialog, and the current goods line is what a quantity is saved
 * against.
 */
package com.taltatix.inventory.ui.distribution.reverse;

import static com.taltatix.inventory.ui.view.Form.clear;
import static com.taltatix.inventory.ui.view.Form.fill;
import static com.taltatix.inventory.ui.view.LoadingDialog.showProgress;
import static com.taltatix.inventory.ui.view.ToastLike.failure;
import static com.taltatix.inventory.ui.view.ToastLike.failureBlock;
import static com.taltatix.inventory.ui.view.ToastLike.success;
import static com.taltatix.inventory.ui.view.ToastLike.tip;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.ActivityDistributionReversePackagingBinding;
import com.taltatix.inventory.databinding.ItemDistributionReversePackagingBinding;
import com.taltatix.inventory.model_extensions.DtoHelper;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.common.StoreScanEditHelper;
import com.taltatix.inventory.ui.distribution.model.PackCompleteReqFilter;
import com.taltatix.inventory.ui.distribution.model.PackCompleteResponse;
import com.taltatix.inventory.ui.distribution.model.PackGoodsReqFilter;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseItemModel;
import com.taltatix.inventory.ui.distribution.model.ReturnWarehouseModel;
import com.taltatix.inventory.ui.view.Form;
import com.taltatix.inventory.util.KeyboardUtil;

import java.util.List;
import java.util.Objects;

public class ReversePackagingActivity extends AppCompatActivity {
    private static final String TAG = "ReversePackage";

    ActivityDistributionReversePackagingBinding mBinding;

    ListAdapter mAdapter;

    Handler mHandler = new Handler();

    ProgressDialog mProgressDialog = null;

    /**
     * mReturnNo is the first argument of every goods lookup; mContainerNo goes into every save and
     * seal request and is what gets printed.
     */
    String mReturnNo;
    String mContainerNo;
    /**
     * Backs ListAdapter; a null list is reported as zero rows.
     */
    List<ReturnWarehouseItemModel> mAllDetails;
    /**
     * Cached across seals: once a service is resolved or picked, printSealing reuses it without
     * asking again.
     */
    private String mPrintService;

    public static Intent newIntent(Context context, ReturnWarehouseModel order, String containerNo,String append) {
        return new Intent(context, ReversePackagingActivity.class)
                .putExtra("ReturnNo", order.getReturnNo())
                .putExtra("ContainerNo", containerNo).
                        putExtra("Append", append);
    }

    private ReversePackBatchDialog reversePackBatchDialog;
    /**
     * Runs when the user picks one of several matching batches and does what the single-match
     * branch of onSearchProductResp does. The focus and keyboard calls are posted 50 ms later so
     * they happen after the current UI event finishes.
     */
    private ReversePackBatchDialog.IBatchChoiceCallback mBatchCallBack = new ReversePackBatchDialog.IBatchChoiceCallback() {
        @Override
        public void onBatchChoiceSucess(ReturnWarehouseItemModel item) {
            mGoodsInfo = item;
            updateForm(mGoodsInfo);
            mHandler.postDelayed(() -> {
                mBinding.quantity.readyForInput();

                KeyboardUtil.open(mBinding.quantity);
            }, 50);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityDistributionReversePackagingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mReturnNo = getIntent().getStringExtra("ReturnNo");
        mContainerNo = getIntent().getStringExtra("ContainerNo");
        // An "Append" value of "1" hides the seal button; any other value shows it.
        if (getIntent().getStringExtra("Append").equals("1")) {
            mBinding.seal.setVisibility(View.GONE);
        } else {
            mBinding.seal.setVisibility(View.VISIBLE);
        }

        initViews();

        initListView();
    }

    void initViews() {
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Form.rowAsLabelFor(mBinding.scanEdit);
        // Only a confirmed scan value starts a lookup; values passed without confirm are ignored.
        StoreScanEditHelper.init(mBinding.scanEdit, (value, confirm) -> {
            if (confirm) {
                searchProduct(value);
            }
        });

        mBinding.seal.setOnClickListener(v -> clickSeal());

        // The save is posted 50 ms later while the keyboard closes at once, and both mGoodsInfo
        // and the typed text are read when the post runs, not when the key is pressed.
        mBinding.quantity.setOnEditorActionListener((tv, actionId, evt) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                mHandler.postDelayed(() -> clickSave(mGoodsInfo, tv.getText().toString().trim()), 50);
                KeyboardUtil.close(mBinding.quantity);
                return true;
            }
            return false;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The seal menu item runs the same path as the seal button; every case still falls through
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.seal:
                clickSeal();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Safe to call repeatedly; nulling the field is how saveItem and clickSeal tell that no dialog
     * is showing.
     */
    void dismissProgress() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    void searchProduct(String keyword) {
        // Replaces mProgressDialog without checking for an existing one, unlike saveItem and
        // clickSeal.
        mProgressDialog = showProgress(this, R.string.message_refreshing);

        new GetReturnGoodsInfoAsyncTask().execute(mReturnNo, keyword);
    }

    ReturnWarehouseItemModel mGoodsInfo;

    /**
     * Null or empty data clears the current item and the form, and an error appears only when the
     * call failed, so a successful empty lookup clears silently. Several matches open the batch
     * dialog and leave mGoodsInfo unchanged until a choice is made; a single match becomes current
     * at once.
     */
    void onSearchProductResp(ResponseEntity<List<ReturnWarehouseItemModel>> response) {
        dismissProgress();

        if (response.getData() == null || response.getData().isEmpty()) {
            mGoodsInfo = null;
            resetForm();

            KeyboardUtil.close(mBinding.quantity);

            if (!response.isSuccess()) {
                failure(this, response.getErrorMsg());
            }
        } else {
            if (response.getData().size() > 1) {
                reversePackBatchDialog = new ReversePackBatchDialog();
                reversePackBatchDialog.getReturnDialog(this, response.getData(), mBatchCallBack);
            } else {
                mGoodsInfo = response.getData().get(0);
                updateForm(mGoodsInfo);

                mBinding.scanEdit.setText("");

                mBinding.quantity.readyForInput();
                KeyboardUtil.open(mBinding.quantity);
            }
        }
    }

    /**
     * The quantity row shows the return quantity and what remains after what is already in
     * containers, e.g. returnQty 10 and containerCount 3.5 show "10.00   剩余：6.50".
     */
    void updateForm(ReturnWarehouseItemModel item) {
        fill(mBinding.productNo, item.getGoodsCode(),
                mBinding.productName, String.format("%s  %s", item.getPRO_NAME(), item.getPRO_SPEC()),
                mBinding.vendorName, item.getPRO_FACTORY(),
                mBinding.productArea, item.getPRO_ORIGIN(),
                mBinding.productUnit, item.getPRO_UNIT(),
                mBinding.productQty, String.format("%.2f   剩余：%.2f", item.getReturnQty(),
                        item.getReturnQty() - item.getContainerCount()),
                mBinding.batchNo, item.getBatchNo(),
                mBinding.expires, item.getExpiryDate()
        );
    }

    void resetForm() {
        clear(mBinding.productNo,
                mBinding.productName,
                mBinding.vendorName,
                mBinding.productArea,
                mBinding.productUnit,
                mBinding.productQty,
                mBinding.batchNo,
                mBinding.expires
        );
    }

    /**
     * Parse failures fall back to 0, and the !(qty > 0) test also rejects NaN, so "", "0", "-2"
     * and "NaN" all show the prompt while "3.5" goes on. A null model is only dropped after the
     * quantity check, without any message.
     */
    void clickSave(ReturnWarehouseItemModel model, String value) {
        double qty = 0;
        try {
            qty = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            // An empty value, or part of a number such as ".", counts as 0.
        }
        if (!(qty > 0)) {
            failure(this, "请输入装箱数量");
            return;
        }
        if (model == null) {
            return;
        }
        saveItem(model, qty);

    }

    /**
     * Reuses a progress dialog that is already showing. The request combines the item's return
     * number, goods code, batch and expiry with this screen's container and the signed-in user.
     */
    void saveItem(ReturnWarehouseItemModel model, double qty) {
        if (mProgressDialog == null) {
            mProgressDialog = showProgress(this, R.string.message_submitting);
        }

        PackGoodsReqFilter params = new PackGoodsReqFilter();
        params.setReturnNo(model.getReturnNo());
        params.setPackUserId(Global.getIntUserId(this));
        params.setPackUserName(Global.getUserName(this));
        params.setContainerNo(mContainerNo);
        params.setGoodsCode(model.getGoodsCode());
        params.setBatchNo(model.getBatchNo());
        params.setExpiryDate(model.getExpiryDate());
        params.setContainerCount(qty);

        new SaveAsyncTask().execute(params);
    }

    /**
     * A successful save clears the form but keeps mGoodsInfo, so sending another quantity saves
     * again for the same item.
     */
    void onSaveGoodsResp(ResponseEntity<String> response) {
        dismissProgress();

        if (response.isSuccess()) {
            success(this, "✔ 已成功保存");

            resetForm();
        } else {
            failureBlock(this, "❌ 保存打包数量失败", response.getErrorMsg());
        }
    }

    /**
     * The seal request carries only the user and the container, not the return number or any item.
     */
    void clickSeal() {
        if (mProgressDialog == null) {
            mProgressDialog = showProgress(this, R.string.message_submitting);
        }

        PackCompleteReqFilter params = new PackCompleteReqFilter();
        params.setPackUserId(Global.getIntUserId(this));
        params.setPackUserName(Global.getUserName(this));
        params.setContainerNo(mContainerNo);

        new SealAsyncTask().execute(params);
    }

    /**
     * Set from the seal response and sent back to the caller as the "Complete" extra.
     */
    boolean mTaskComplete = false;

    /**
     * On failure the screen stays open with no result set, so sealing can be retried; on success
     * the label is printed.
     */
    void onSealResp(ResponseEntity<PackCompleteResponse> response) {
        dismissProgress();

        if (!response.isSuccess()) {
            failureBlock(this, "❌ 封箱失败", response.getErrorMsg());

            return;
        }

        mTaskComplete = response.getData().isComplete();
        printSealing();
    }

    /**
     * Ends the screen 100 ms after the dialog closes, on a new Handler rather than mHandler.
     */
    private void onSealDialogDismissed(DialogInterface dialog) {
        new Handler().postDelayed(this::onSealed, 100);
    }

    /**
     * The print service is resolved in this order: cached value, then the one
     * PrintServiceChoicesDialog reports. If none is found, a notice is shown and the screen stays
     * open even though the container is already sealed. When more services exist, the user's
     * choice replaces the cached one before printing.
     */
    void printSealing() {
        if(mPrintService == null ){
            mPrintService = PrintServiceChoicesDialog.getPrintService();

        }
        if (mPrintService == null) {
            PrintServiceChoicesDialog.noPrintService(this).create().show();
            return;
        }

        if (PrintServiceChoicesDialog.hasMore()) {
            PrintServiceChoicesDialog.builder(this, (d, n) -> {
                d.dismiss();

                mPrintService = PrintServiceChoicesDialog.select(ReversePackagingActivity.this, n);

                doPrint();
            }).create().show();
        } else {
            doPrint();
        }
    }

    /**
     * Both outcomes end in onSealed: success calls it directly, and failure calls it once the user
     * dismisses the error, so the caller gets a result either way.
     */
    private void doPrint() {
        tip(this, "正在打印，请稍候");

        PrintWebSocket.print(this, mContainerNo, mPrintService,
                this::onSealed,
                msg -> {
                    failureBlock(ReversePackagingActivity.this, "打印失败，可以返回补打箱号", msg)
                            .setOnDismissListener(d -> onSealed());
                });
    }

    /**
     * Shows the same message as the failure path in doPrint but does not end the screen.
     */
    void onPrintError(String msg) {
        failureBlock(this, "打印失败，可以返回补打箱号", msg);
    }

    /**
     * Always reports RESULT_OK; the "Complete" extra carries what the seal response said.
     */
    void onSealed() {
        setResult(RESULT_OK, new Intent().putExtra("Complete", mTaskComplete));

        finish();
    }

    void initListView() {
    }

    /**
     * Each row has its own quantity box that saves against the row's bound item mData instead of
     * mGoodsInfo, with the same 50 ms post as the main quantity box.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemDistributionReversePackagingBinding mBinding;

        ReturnWarehouseItemModel mData;

        public ViewHolder(ItemDistributionReversePackagingBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
            Form.rowsAsLabelFor(mBinding.quantity);

            mBinding.quantity.setOnEditorActionListener((tv, actionId, evt) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    mHandler.postDelayed(() -> clickSave(mData, tv.getText().toString().trim()), 50);
                    KeyboardUtil.close(mBinding.quantity);
                    return true;
                }
                return false;
            });
        }

        void update(ReturnWarehouseItemModel model) {
            mData = model;

            Form.fill(mBinding.batchNo, mData.getBatchNo(),
                    mBinding.expires, DtoHelper.date(mData.getExpiryDate()));

            // Clears the quantity between setLazy(true) and setLazy(false) so a reused row starts
            // empty.
            mBinding.quantity.setLazy(true);
            mBinding.quantity.setText("");
            mBinding.quantity.setLazy(false);

            // The first row bound after mWillFocus is set takes focus and resets it, so only that
            // one row opens the keyboard.
            if (mWillFocus >= 0) {
                mWillFocus = -1;

                mBinding.quantity.readyForInput();
                KeyboardUtil.open(mBinding.quantity);
            }
        }
    }

    /**
     * -1 means no row is waiting for focus; any value of 0 or more makes the next bound row take
     * it.
     */
    int mWillFocus = -1;

    class ListAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemDistributionReversePackagingBinding
                    .inflate(ReversePackagingActivity.this.getLayoutInflater()));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows map one-to-one onto mAllDetails by position.
            holder.update(mAllDetails.get(position));
        }

        @Override
        public int getItemCount() {
            return mAllDetails == null ? 0 : mAllDetails.size();
        }
    }

    /**
     * doInBackground makes the network call off the main thread; onPostExecute hands the response
     * back on the main thread. The arguments are the return number and then the scanned keyword.
     */
    private class GetReturnGoodsInfoAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<ReturnWarehouseItemModel>>> {
        @Override
        protected ResponseEntity<List<ReturnWarehouseItemModel>> doInBackground(String... strings) {
            return CentralService.getInstance().getReturnGoodsInfo(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<ReturnWarehouseItemModel>> response) {
            onSearchProductResp(response);
        }
    }

    /**
     * Same pattern for saving one packed quantity; onSaveGoodsResp dismisses the dialog that
     * saveItem showed.
     */
    class SaveAsyncTask extends AsyncTask<PackGoodsReqFilter, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(PackGoodsReqFilter... params) {
            return CentralService.getInstance().savePackGoods(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> response) {
            onSaveGoodsResp(response);
        }
    }

    /**
     * Same pattern for sealing; onSealResp decides between showing the error and going on to
     * print.
     */
    class SealAsyncTask extends AsyncTask<PackCompleteReqFilter, Void, ResponseEntity<PackCompleteResponse>> {
        @Override
        protected ResponseEntity<PackCompleteResponse> doInBackground(PackCompleteReqFilter... params) {
            return CentralService.getInstance().packComplete(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<PackCompleteResponse> response) {
            onSealResp(response);
        }
    }
}
