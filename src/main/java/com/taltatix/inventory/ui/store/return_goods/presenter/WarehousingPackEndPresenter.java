/*
 * Fetches the list of ended packs for a token on a background AsyncTask and delivers it to an
 * IPackEndCallback. On success the callback gets the list; otherwise onCancel gets the response's
 * error message. The result handler runs on the main thread, called from onPostExecute.
 */
package com.taltatix.inventory.ui.store.return_goods.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackEndEntity;

import java.util.List;

public class WarehousingPackEndPresenter {
    private Context mContext;
    private IPackEndCallback callback;

    public WarehousingPackEndPresenter(Context mContext, IPackEndCallback callback) {
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }

    public void getPackEndList(String Token) {
        // A fresh task is created on each call because an AsyncTask instance can be executed only
        // once; repeated calls run independently.
        new getPackEndListAsyncTask().execute(Token);
    }


    void onWarehousingListResp(ResponseEntity<List<WarehousingPackEndEntity>> resp) {
        if (resp.isSuccess()) {
            // resp.getData() is passed through unchanged, so the callback receives exactly the
            // list the service put in the response.
            callback.onPackEndSucess(resp.getData());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }

    public interface IPackEndCallback {
        void onPackEndSucess(List<WarehousingPackEndEntity> result);

        void onCancel(String message);
    }

    private class getPackEndListAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehousingPackEndEntity>>> {
        @Override
        protected ResponseEntity<List<WarehousingPackEndEntity>> doInBackground(String... params) {
            // The token is the only request argument, taken from params[0].
            return CentralService.getInstance().getPackEndList(params[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehousingPackEndEntity>> data) {
            onWarehousingListResp(data);
        }
    }
}
