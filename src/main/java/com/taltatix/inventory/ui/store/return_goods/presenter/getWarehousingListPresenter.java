/*
 * Loads one page of warehousing entries, filtered by department and search key, on a background
 * AsyncTask. The list goes to IWarehousingListCallback, or the error message goes to onCancel. The
 * paging values travel as strings in the order token, page number, page size, department id,
 * search key, which is the argument order of CentralService.getWarehousingList.
 */
package com.taltatix.inventory.ui.store.return_goods.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;

import java.util.List;

public class getWarehousingListPresenter {
    private Context mContext;
    private IWarehousingListCallback callback;

    public getWarehousingListPresenter(Context mContext, IWarehousingListCallback callback) {
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }

    public void getWarehousingListMessage(String Token, String PageNO, String PageSize, String DeptId, String SearchKey) {
        // The presenter keeps no page counter, so the caller supplies PageNO and PageSize as
        // strings on every call.
        new WarehousingListAsyncTask().execute(Token, PageNO, PageSize, DeptId, SearchKey);
    }


    void onWarehousingListResp(ResponseEntity<List<WarehousingListEntity>> resp) {
        if (resp.isSuccess()) {
            // The callback receives only this page's list; combining it with earlier pages is up
            // to the caller.
            callback.onWarehousingList(resp.getData());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }


    public interface IWarehousingListCallback {
        void onWarehousingList(List<WarehousingListEntity> result);

        void onCancel(String message);
    }


    private class WarehousingListAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehousingListEntity>>> {
        @Override
        protected ResponseEntity<List<WarehousingListEntity>> doInBackground(String... params) {
            // The five params are forwarded by position, so the order used in execute must match
            // the service's argument order.
            return CentralService.getInstance().getWarehousingList(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehousingListEntity>> data) {
            onWarehousingListResp(data);
        }
    }


}
