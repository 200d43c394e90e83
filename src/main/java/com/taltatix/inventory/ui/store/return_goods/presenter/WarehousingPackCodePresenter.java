/*
 * Looks up a pack code and submits a stock return to the central service, each on its own
 * background AsyncTask. Each result reaches an IPackCodeCallback on the main thread. A public
 * method starts a task, doInBackground calls CentralService, and onPostExecute passes the
 * ResponseEntity to a handler that calls either the success method or onCancel with the error
 * message. The two operations share only the callback, so they can run at the same time and finish
 * in either order.
 */
package com.taltatix.inventory.ui.store.return_goods.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.model.PackCode;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;

public class WarehousingPackCodePresenter {
    private Context mContext;
    private IPackCodeCallback callback;

    public WarehousingPackCodePresenter(Context mContext, IPackCodeCallback callback) {
        // Only the application context is kept, so the presenter holds no reference to an Activity
        // that passed itself in.
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }

    public void getPackCode(String PackCode, String token, String deptId) {
        // The arguments reach doInBackground as params[0..2] in this order, which is the order
        // CentralService.getPackCode takes them in.
        new getPackCodeAsyncTask().execute(PackCode, token, deptId);
    }

    public void StockReturn(String token, String GoodsCode, String ContainerCode) {
        // A new task is built on each call because an AsyncTask instance can be executed only
        // once.
        new StockReturnAsyncTask().execute(token, GoodsCode, ContainerCode);
    }


    void onPackCodeResp(ResponseEntity<PackCode> resp) {
        if (resp.isSuccess()) {
            callback.onPackCodeSuccess(resp.getData());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }

    void onStockReturnAsyncTaskResp(ResponseEntity<String> resp) {
        if (resp.isSuccess()) {
            // The response data string goes in as the first argument, which the interface names
            // errorCode, and the response's error message goes in as the second.
            callback.onStockSucess(resp.getData(), resp.getErrorMsg());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }


    public interface IPackCodeCallback {
        void onPackCodeSuccess(PackCode packCode);

        void onStockSucess(String errorCode, String errorMsg);

        void onCancel(String message);
    }


    private class getPackCodeAsyncTask extends AsyncTask<String, Void, ResponseEntity<PackCode>> {
        @Override
        protected ResponseEntity<PackCode> doInBackground(String... params) {
            return CentralService.getInstance().getPackCode(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<PackCode> data) {
            onPackCodeResp(data);
        }
    }


    private class StockReturnAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            return CentralService.getInstance().returncomplete(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> data) {
            onStockReturnAsyncTaskResp(data);
        }
    }


}
