/*
 * Backs the last row of a batch-number list, where the clerk adds another batch number to a
 * product. Tapping the batch-number text shows a progress dialog and fetches candidate numbers
 * from the central service on a background task. The results are filtered against the numbers
 * already held in mStockBatch and offered in a single-choice dialog, and the chosen number goes to
 * the add listener. A "cort" variant runs the same flow through a second service call and flags
 * its choice. The submit button only forwards to the send listener. reset must run before a fetch,
 * because the tasks send mProdId and mChildTaskId and the dialogs are built on mContext.
 */
package com.taltatix.inventory.ui.store.clerk.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.databinding.StoreInventoryBatchNoItemTailBinding;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * ItemView的layout是{@link com.taltatix.inventory.databinding.StoreInventoryBatchNoItemTailBinding}
 */
public class StoreInventoryBatchNoTailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private static final String TAG = "StoreInventoryBatchNoTailViewHolder";

    StoreInventoryBatchNoItemTailBinding mBinding;
    boolean mLazy = true;
    /**
     * One loading dialog shared by both fetch kinds; while it is non-null, clickAddBatchNo reuses
     * it instead of stacking a second one.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * Batch numbers already present for the product, set by setStockBatch; null means nothing is
     * filtered out.
     */
    List<String> mStockBatch = null;
    /**
     * Filtered result of the latest fetch; the choice dialog's index points into this list.
     */
    List<String> mAvailable = new ArrayList<>();
    Context mContext;
    String mProdId;
    String mChildTaskId;

    public interface OnAddBatchNoListener {
        void onAddBatchNo(StoreInventoryBatchNoTailViewHolder holder, String batchNo, boolean isCort);
    }

    OnAddBatchNoListener mOnAddBatchNoListener;
    /**
     * Which fetch filled mAvailable; it is passed to the listener with the chosen number and then
     * set back to false.
     */
    boolean mAddingCortBatchNo;
    int mPosition;
    public interface OnClickSendListener {
        void onClickSend();
    }
    OnClickSendListener mOnClickSendListener;

    public StoreInventoryBatchNoTailViewHolder(StoreInventoryBatchNoItemTailBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
        mBinding.batchNo.setOnClickListener(this);
        mBinding.submit.setOnClickListener(this);
    }

    boolean isLazy() {
        return mLazy;
    }

    void setLazy(boolean lazy) {
        mLazy = lazy;
    }

    /**
     * Rebinds the row to a product and child task and restores the prompt text. It also runs when
     * a failure dialog is dismissed, which empties mAvailable.
     */
    void reset(Context context, String prodId, String childTaskId) {
        mContext = context;
        mProdId = prodId;
        mChildTaskId = childTaskId;

        mBinding.batchNo.setText(R.string.add_more_batch_no);
        mAvailable.clear();
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.submit) {
            if (mOnClickSendListener != null) mOnClickSendListener.onClickSend();
        } else if (v == mBinding.batchNo) {
            clickAddBatchNo(false);
        }
    }

    /**
     * The arguments go in the order store number, product id, child task id, matching params[0],
     * params[1] and params[2] in each task's doInBackground.
     */
    void clickAddBatchNo(boolean cort) {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.showProgress(itemView.getContext(), cort ? "正在刷新可用的分部批号" : "正在刷新可用的批号");
        }

        if (cort) {
            new GetCortBatchNoAsyncTask().execute(Global.getStoreNo(itemView.getContext()), mProdId, mChildTaskId);
        } else {
            new GetBatchNoAsyncTask().execute(Global.getStoreNo(itemView.getContext()), mProdId, mChildTaskId);
        }
    }

    void dismissProgress() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        // Clearing the field lets the next clickAddBatchNo create a fresh dialog.
        mProgressDialog = null;
    }

    private class GetBatchNoAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<String>>> {
        @Override
        protected ResponseEntity<List<String>> doInBackground(String... params) {
            return CentralService.getInstance().getBatchNos(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> response) {
            // Runs on the main thread; the progress dialog is closed first so it does not stay
            // above the error or choice dialog.
            dismissProgress();
            if (response.isSuccess()) {
                onGetBatchNoOk(response.getData());
            } else {
                onGetBatchNoFailed(response);
            }
        }
    }

    private class GetCortBatchNoAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<String>>> {
        @Override
        protected ResponseEntity<List<String>> doInBackground(String... params) {
            return CentralService.getInstance().getCortBatchNos(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<String>> response) {
            dismissProgress();
            if (response.isSuccess()) {
                onGetCortBatchNoOk(response.getData());
            } else {
                onGetCortBatchNoFailed(response);
            }
        }
    }

    /**
     * Shows the service's error message, and dismissing the dialog resets the row.
     */
    void onGetBatchNoFailed(ResponseEntity<List<String>> resp) {
        new AlertDialog.Builder(mContext)
                .setTitle("查询可用批号失败")
                .setOnDismissListener(dialog -> reset(mContext, mProdId, mChildTaskId))
                .setMessage(resp.getErrorMsg())
                .create().show();
    }

    /**
     * Null or empty data only changes the row text. Otherwise numbers already in stock are
     * dropped: data [A, B, C] with stock [B] leaves [A, C] for the dialog, and if every number is
     * dropped the same "no more" text is shown.
     */
    void onGetBatchNoOk(List<String> data) {
        if (data == null || data.isEmpty()) {
            mBinding.batchNo.setText(R.string.no_more_batch_no);
            return;
        }

        mAvailable.clear();
        for (String n : data) {
            if (mStockBatch != null && mStockBatch.contains(n)) continue;
            mAvailable.add(n);
        }

        if (mAvailable.isEmpty()) {
            mBinding.batchNo.setText(R.string.no_more_batch_no);
        } else {
            mAddingCortBatchNo = false;
            popupBatchNo();
        }
    }

    void onGetCortBatchNoFailed(ResponseEntity<List<String>> resp) {
        new AlertDialog.Builder(mContext)
                .setTitle("查询可用分部批号失败")
                .setOnDismissListener(dialog -> reset(mContext, mProdId, mChildTaskId))
                .setMessage(resp.getErrorMsg())
                .create().show();
    }

    /**
     * Same filtering as onGetBatchNoOk, but an empty result is reported with a long Toast instead
     * of changing the row text, and the cort flag is set before the popup.
     */
    void onGetCortBatchNoOk(List<String> data) {
        if (data == null || data.isEmpty()) {
            Toast.makeText(itemView.getContext(), R.string.no_more_cort_batch_no, Toast.LENGTH_LONG).show();
            return;
        }

        mAvailable.clear();
        for (String n : data) {
            if (mStockBatch != null && mStockBatch.contains(n)) continue;
            mAvailable.add(n);
        }

        if (mAvailable.isEmpty()) {
            Toast.makeText(itemView.getContext(), R.string.no_more_cort_batch_no, Toast.LENGTH_LONG).show();
        } else {
            mAddingCortBatchNo = true;
            popupBatchNo();
        }
    }

    public void setStockBatch(List<String> stockBatchList) {
        mStockBatch = stockBatchList;
    }

    /**
     * The list is copied into an array for the dialog, and nothing is preselected (-1). A tap adds
     * the item at that index and closes the dialog. The index check covers mAvailable having
     * shrunk after the dialog was built, for example by reset clearing it.
     */
    void popupBatchNo() {
        String[] items = new String[mAvailable.size()];
        mAvailable.toArray(items);
        new AlertDialog.Builder(mContext)
                .setTitle(mAddingCortBatchNo ? "添加分部批号" : "添加批号")
                .setSingleChoiceItems(items, -1, (dialog, which) -> {
                    if (which < mAvailable.size()) addBatchNo(mAvailable.get(which));
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * The listener is called without a null check, so it must be set before a choice can be made.
     */
    private void addBatchNo(String batchNo) {
        mBinding.batchNo.setText(R.string.add_more_batch_no);
        mOnAddBatchNoListener.onAddBatchNo(this, batchNo, mAddingCortBatchNo);
        mAddingCortBatchNo = false;
    }
}
