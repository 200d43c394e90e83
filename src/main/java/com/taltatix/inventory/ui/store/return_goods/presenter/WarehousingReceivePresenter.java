/*
 * Claims a return task on the central service and reports the result together with the
 * WarehousingListEntity it was started for. reviceTask stores the entity in a field. The
 * background task reads the entity's return number, store number and return reason to build the
 * request, and the result handler passes the same field back with the response data. Because the
 * field is shared, overlapping calls make every pending task read the entity from the latest call.
 */
package com.taltatix.inventory.ui.store.return_goods.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;

public class WarehousingReceivePresenter {

    private Context mContext;
    private IReviceCallback callback;
    /**
     * Set on each call and read later by both the background task and the result handler, so it
     * holds the entity of the most recent call.
     */
    private WarehousingListEntity info;

    public WarehousingReceivePresenter(Context mContext, IReviceCallback callback) {
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }


    public void reviceTask(WarehousingListEntity info, String Token, String TaskCode) {
        this.info = info;
        // The return number is read now and sent as params[0]; the token and task code follow in
        // that order.
        new ReceiveTaskAsyncTask().execute(info.getReturnNo(), Token, TaskCode);
    }


    void onWarehousingListResp(ResponseEntity<String> resp) {
        if (resp.isSuccess()) {
            // this.info is the entity stored by the call that started the task, unless a later
            // call has replaced it in the meantime.
            callback.onReceivegSucess(resp.getData(),this.info);
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }


    public interface IReviceCallback {
        void onReceivegSucess(String result,WarehousingListEntity data);

        void onCancel(String message);
    }

    private class ReceiveTaskAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            // The store number and return reason are read from the info field when the background
            // thread runs, not taken from params.
            return CentralService.getInstance().reviceTask(params[0], params[1],params[2],info.getStoreNo(),info.getReturnReason());
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> data) {
            onWarehousingListResp(data);
        }
    }


}
