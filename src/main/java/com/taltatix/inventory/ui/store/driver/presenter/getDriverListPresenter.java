/*
 * Runs four CentralService requests in the background and reports each result to one
 * IWarehousingListCallback. Each public method starts a new AsyncTask and passes its string
 * arguments in order. doInBackground reads them back by index for the service call. onPostExecute
 * runs on the main thread and hands the ResponseEntity to a matching handler. That handler calls
 * the request's success method with the response data, or onCancel with the error message.
 */
package com.taltatix.inventory.ui.store.driver.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;

import java.util.List;

public class getDriverListPresenter {

    private Context mContext;
    private IWarehousingListCallback callback;

    public getDriverListPresenter(Context mContext,
                                  IWarehousingListCallback callback) {
        // Only the application context is kept, so a context passed in from an activity is not
        // referenced here. The callback is kept exactly as passed.
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }

    /**
     * The order of these arguments matters, because the task reads params[0] to params[2] by
     * position and passes them straight to DeliverSearchBox.
     */
    public void getWarehousingListMessage(String UserLoginName, String Pageindex, String Pagesize) {
        new getDriverListPresenter.WarehousingListAsyncTask().execute(UserLoginName, Pageindex, Pagesize);
    }

    /**
     * All five strings are forwarded in order to PickReturnBox. On success the callback gets only
     * a completion signal and no data.
     */
    public void ReceiveReturnBox(String UserLoginName, String Pageindex, String Pagesize,
                                 String BoxNo, String LineName) {
        new getDriverListPresenter.ReceiveReturnBoxAsyncTask().execute(UserLoginName,
                Pageindex, Pagesize, BoxNo, LineName);
    }

    public void ReturnBoxGoods(String BoxNo) {
        new getDriverListPresenter.ReturnBoxGoodsAsyncTask().execute(BoxNo);
    }

    public void DeliverSearchBoxByNo(String BoxNo) {
        new getDriverListPresenter.DeliverSearchBoxByNoAsyncTask().execute(BoxNo);
    }

    /**
     * The generic types are String inputs, no progress reporting, and a response wrapper around
     * the entity list as the result.
     */
    private class WarehousingListAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehousingListEntity>>> {
        @Override
        protected ResponseEntity<List<WarehousingListEntity>> doInBackground(String... params) {
            return CentralService.getInstance().DeliverSearchBox(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(final ResponseEntity<List<WarehousingListEntity>> result) {
            // This runs on the main thread after the background call returns, so the callback can
            // update views directly.
            onWarehousingListResp(result);
        }
    }

    private class ReceiveReturnBoxAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            return CentralService.getInstance().PickReturnBox(params[0], params[1], params[2],
                    params[3], params[4]);
        }

        @Override
        protected void onPostExecute(final ResponseEntity<String> result) {
            onReceiveReturnBoxtResp(result);
        }
    }

    private class ReturnBoxGoodsAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehousingDetailListEntity>>> {
        @Override
        protected ResponseEntity<List<WarehousingDetailListEntity>> doInBackground(String... params) {
            return CentralService.getInstance().ReturnBoxGoods(params[0]);
        }

        @Override
        protected void onPostExecute(final ResponseEntity<List<WarehousingDetailListEntity>> result) {
            onReturnBoxGoodsResp(result);
        }
    }

    private class DeliverSearchBoxByNoAsyncTask extends AsyncTask<String, Void, ResponseEntity<InspectionDetailListEntity>> {
        @Override
        protected ResponseEntity<InspectionDetailListEntity> doInBackground(String... params) {
            return CentralService.getInstance().DeliverSearchBoxByNo(params[0]);
        }

        @Override
        protected void onPostExecute(final ResponseEntity<InspectionDetailListEntity> result) {
            onDeliverSearchBoxByNosResp(result);
        }
    }

    /**
     * The response is used without a null check, so the service call must return a ResponseEntity.
     * On success, whatever getData() holds, including null or an empty list, is passed on
     * unchanged.
     */
    void onWarehousingListResp(ResponseEntity<List<WarehousingListEntity>> receivingGoodsEntity) {
        if (receivingGoodsEntity.isSuccess()) {
            callback.onWarehousingList(receivingGoodsEntity.getData());
        } else {
            callback.onCancel(receivingGoodsEntity.getErrorMsg());
        }
    }

    /**
     * Only the success flag is read here; the String payload of the response is dropped.
     */
    void onReceiveReturnBoxtResp(ResponseEntity<String> stringResponseEntity) {
        if (stringResponseEntity.isSuccess()) {
            callback.ononReceiveReturnBoxtResp();
        } else {
            callback.onCancel(stringResponseEntity.getErrorMsg());
        }
    }

    void onReturnBoxGoodsResp(ResponseEntity<List<WarehousingDetailListEntity>> listResponseEntity) {
        if (listResponseEntity.isSuccess()) {
            callback.onReturnBoxGoods(listResponseEntity.getData());
        } else {
            callback.onCancel(listResponseEntity.getErrorMsg());
        }
    }

    void onDeliverSearchBoxByNosResp(ResponseEntity<InspectionDetailListEntity> tResponseEntity) {
        if (tResponseEntity.isSuccess()) {
            callback.onDeliverSearchBoxByNo(tResponseEntity.getData());
        } else {
            callback.onCancel(tResponseEntity.getErrorMsg());
        }
    }

    /**
     * For each request, exactly one of the success methods or onCancel is called, and always on
     * the main thread.
     */
    public interface IWarehousingListCallback {
        void onWarehousingList(List<WarehousingListEntity> list);

        void ononReceiveReturnBoxtResp();

        void onReturnBoxGoods(List<WarehousingDetailListEntity> list);

        void onDeliverSearchBoxByNo(InspectionDetailListEntity list);

        /**
         * All four requests share this failure path, so the message alone does not say which
         * request failed.
         */
        void onCancel(String message);
    }

}
