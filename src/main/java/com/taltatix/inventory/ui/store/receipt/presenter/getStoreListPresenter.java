/*
 * Runs three receipt lookups against CentralService off the main thread and returns the results
 * through one callback interface. Each public method starts a new AsyncTask. Its doInBackground
 * makes the blocking call, and its onPostExecute, which runs on the UI thread, passes the response
 * to a matching handler. Each handler calls the success method with the payload when isSuccess()
 * is true, and calls onCancel with the error message otherwise, so a caller gets one callback per
 * request. Requests are independent and may overlap; nothing here orders or cancels them.
 */
package com.taltatix.inventory.ui.store.receipt.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReciviceListMessageEntity;

import java.util.List;

public class getStoreListPresenter {
    private Context mContext;
    private getStoreListPresenter.IStoreListListCallback callback;

    public getStoreListPresenter(Context context, getStoreListPresenter.IStoreListListCallback callback) {
        // Keeps the application context rather than the caller's, so a presenter that outlives an
        // Activity does not hold that Activity.
        this.mContext = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * The five strings are passed by position, so their order here must match the parameter order
     * of CentralService.getStoreList.
     */
    public void getStoreListMessage(String store_code, String surplusStockInMark, String refId, String modal, String txtCode) {
        new StoreListAsyncTask().execute(store_code, surplusStockInMark, refId, modal, txtCode);
    }

    //获取扫码详情
    public void ScanCodeDetailt(String ID, String modal) {
        new ScanCodeDetailtAsyncTask().execute(ID, modal);
    }

    //获取差异数据
    public void GetReceiveDiffData(String Id, String ReordTime) {
        new GetReceiveDiffDataAsyncTask().execute(Id, ReordTime);
    }

    // -----------------------------------------------------------------------------
    // 回调
    // -----------------------------------------------------------------------------
    public interface IStoreListListCallback {
        void onStoreList(List<ReciviceListMessageEntity> payloadEntities);

        void onScanCodeDetail(ReciviceListMessageEntity payloadEntities);//获取扫码详情

        void onGetReceiveDiffData(List<ReciviceListMessageEntity> payloadEntities);//获取差异数据

        void onCancel(String msg);
    }

    // -----------------------------------------------------------------------------
    // 异步任务
    // -----------------------------------------------------------------------------

    private class StoreListAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<ReciviceListMessageEntity>>> {

        @Override
        protected ResponseEntity<List<ReciviceListMessageEntity>> doInBackground(String... strings) {
            // Runs on a worker thread; strings[0] to strings[4] are the five values from
            // getStoreListMessage, in the same order.
            return CentralService.getInstance().getStoreList(strings[0], strings[1], strings[2], strings[3], strings[4]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<ReciviceListMessageEntity>> resp) {
            // onPostExecute runs on the UI thread, so the callback methods reached from here may
            // touch views.
            onStoreListListResp(resp);
        }
    }

    //获取扫码详情
    private class ScanCodeDetailtAsyncTask extends AsyncTask<String, Void, ResponseEntity<ReciviceListMessageEntity>> {

        @Override
        protected ResponseEntity<ReciviceListMessageEntity> doInBackground(String... strings) {
            return CentralService.getInstance().ScanCodedDetail(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<ReciviceListMessageEntity> resp) {
            onScanCodeDetailtResp(resp);
        }
    }

    //获取差异数据
    private class GetReceiveDiffDataAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<ReciviceListMessageEntity>>> {

        @Override
        protected ResponseEntity<List<ReciviceListMessageEntity>> doInBackground(String... strings) {
            return CentralService.getInstance().GetReceiveDiffData(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<ReciviceListMessageEntity>> resp) {
            onGetReceiveDiffDataResp(resp);
        }
    }


    // -----------------------------------------------------------------------------
    // Network Response of Store List
    // -----------------------------------------------------------------------------
    void onStoreListListResp(ResponseEntity<List<ReciviceListMessageEntity>> resp) {
        // Success delivers the list through onStoreList, and failure goes to the shared onCancel,
        // so onCancel alone does not tell the caller which of the three requests failed.
        if (resp.isSuccess()) {
            callback.onStoreList(resp.getData());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }

    //获取扫码详情
    void onScanCodeDetailtResp(ResponseEntity<ReciviceListMessageEntity> resp) {
        if (resp.isSuccess()) {
            callback.onScanCodeDetail(resp.getData());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }

    //获取差异数据
    void onGetReceiveDiffDataResp(ResponseEntity<List<ReciviceListMessageEntity>> resp) {
        if (resp.isSuccess()) {
            callback.onGetReceiveDiffData(resp.getData());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }
}
