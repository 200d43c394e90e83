/*
 * Loads two kinds of receipt difference detail from the central service in background tasks and
 * delivers them to a callback on the main thread. GetReceivingDetail yields an
 * InspectionDetailListEntity and GetReceiveDiffDetailData yields a DifferenceDetailEntity. Each
 * task's onPostExecute passes the response to a handler that forwards the data on success or the
 * error message on failure. No state is kept between calls, so several requests may run at once
 * without affecting each other.
 */
package com.taltatix.inventory.ui.store.receipt.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.receipt.entity.DifferenceDetailEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;

public class GetDifferenceDetailPresenter {
    private Context mContext;
    private IGetReceivingDetailCallback callback;

    /**
     * Only the application context is kept, so no Activity is held by the presenter after the
     * screen is gone.
     */
    public GetDifferenceDetailPresenter(Context mContext, IGetReceivingDetailCallback callback) {
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }

    /**
     * The task behind this calls GetInspectReportDiffData, passing id and abnormal as its two
     * arguments in that order.
     */
    public void GetReceivingDetail(String id, String abnormal) {
        new GetReceivingDetailAsyncTask().execute(id, abnormal);
    }

    public void GetReceiveDiffDetailData(String goodId) {
        new GetReceiveDiffDetailDataAsyncTask().execute(goodId);
    }

    /**
     * On success the data object is passed through unchanged. On failure only getErrorMsg()
     * reaches onCancel, which both requests share.
     */
    void onGetReceivingDetailtResp(ResponseEntity<InspectionDetailListEntity> values) {
        if (values.isSuccess()) {
            callback.onGetReceivingDetail(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    void onGetReceiveDiffDetailDataResp(ResponseEntity<DifferenceDetailEntity> values) {
        if (values.isSuccess()) {
            callback.onGetReceiveDiffDetailData(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    private class GetReceivingDetailAsyncTask extends AsyncTask<String, Void, ResponseEntity<InspectionDetailListEntity>> {
        @Override
        protected ResponseEntity<InspectionDetailListEntity> doInBackground(String... params) {
            return CentralService.getInstance().GetInspectReportDiffData(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<InspectionDetailListEntity> values) {
            onGetReceivingDetailtResp(values);
        }
    }

    /**
     * Takes a single parameter, so only params[0] is read and any extra execute argument is
     * ignored.
     */
    private class GetReceiveDiffDetailDataAsyncTask extends AsyncTask<String, Void, ResponseEntity<DifferenceDetailEntity>> {
        @Override
        protected ResponseEntity<DifferenceDetailEntity> doInBackground(String... params) {
            return CentralService.getInstance().GetReceiveDiffDetailData(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<DifferenceDetailEntity> values) {
            onGetReceiveDiffDetailDataResp(values);
        }
    }

    public interface IGetReceivingDetailCallback {
        void onGetReceivingDetail(InspectionDetailListEntity values);

        void onGetReceiveDiffDetailData(DifferenceDetailEntity values);

        void onCancel(String message);
    }
}
