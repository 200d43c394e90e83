/*
 * Loads the detail lines of ended warehousing entries for a key string from
 * getWarehousingEndDetailList on a background AsyncTask. The list goes to this class's own
 * IWarehousingDetailListCallback on success, or the error message goes to onCancel. The nested
 * interface has the same shape as the one in getWarehousingDetailListPresenter but is a separate
 * type, so a listener passed to this constructor must implement this one.
 */
package com.taltatix.inventory.ui.store.return_goods.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;

import java.util.List;

public class getWarehousingEndListPresenter {
    private Context mContext;
    private IWarehousingDetailListCallback callback;

    public getWarehousingEndListPresenter(Context mContext, IWarehousingDetailListCallback callback) {
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }

    public void getWarehousingListMessage(String Keys) {
        // Keys is the single request argument; each call runs a new task, and results may arrive
        // in any order.
        new WarehousingEndListAsyncTask().execute(Keys);
    }


    void onWarehousingEndListResp(ResponseEntity<List<WarehousingDetailListEntity>> resp) {
        if (resp.isSuccess()) {
            // The list from the response is handed over unchanged.
            callback.onWarehousingList(resp.getData());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }


    public interface IWarehousingDetailListCallback {
        void onWarehousingList(List<WarehousingDetailListEntity> result);

        void onCancel(String message);
    }


    private class WarehousingEndListAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehousingDetailListEntity>>> {
        @Override
        protected ResponseEntity<List<WarehousingDetailListEntity>> doInBackground(String... params) {
            // Only the endpoint differs from the detail list presenter; the entity type and
            // callback shape are the same.
            return CentralService.getInstance().getWarehousingEndDetailList(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehousingDetailListEntity>> data) {
            onWarehousingEndListResp(data);
        }
    }


}
