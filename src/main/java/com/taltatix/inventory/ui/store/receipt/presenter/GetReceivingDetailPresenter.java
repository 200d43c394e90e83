/*
 * Fetches the receiving detail for one receipt list entry in the background and returns it to the
 * callback together with that entry. GetReceivingDetail stores the given ReciviceListMessageEntity
 * in info and starts the task. onGetReceivingDetailtResp reads info when the reply arrives on the
 * main thread.
 */
package com.taltatix.inventory.ui.store.receipt.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;

public class GetReceivingDetailPresenter {
    private Context mContext;
    private IGetReceivingDetailCallback callback;
    /**
     * Shared between a request and its reply. A second GetReceivingDetail before the first
     * completes replaces it, so the earlier reply is paired with the later item.
     */
    private ReciviceListMessageEntity info;

    public GetReceivingDetailPresenter(Context mContext, IGetReceivingDetailCallback callback) {
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }

    public void GetReceivingDetail(String id, String abnormal, ReciviceListMessageEntity item) {
        // Saved so the success callback can return the entry this detail was requested for
        // alongside the data.
        info = item;
        new GetReceivingDetailAsyncTask().execute(id, abnormal);
    }

    void onGetReceivingDetailtResp(ResponseEntity<InspectionDetailListEntity> values) {
        if (values.isSuccess()) {
            callback.onGetReceivingDetail(values.getData(),info);
        } else {
            // A failure passes only the message, so the stored entry is not handed back.
            callback.onCancel(values.getErrorMsg());
        }
    }

    private class GetReceivingDetailAsyncTask extends AsyncTask<String, Void, ResponseEntity<InspectionDetailListEntity>> {
        @Override
        protected ResponseEntity<InspectionDetailListEntity> doInBackground(String... params) {
            return CentralService.getInstance().GetReceivingDetailData(params[0], params[1]);
        }
        @Override
        protected void onPostExecute(ResponseEntity<InspectionDetailListEntity> values) {
            onGetReceivingDetailtResp(values);
        }
    }

    public interface IGetReceivingDetailCallback {
        void onGetReceivingDetail(InspectionDetailListEntity values,ReciviceListMessageEntity entity);
        void onCancel(String message);
    }
}
