/*
 * Sends receipt commits for the store receipt screen to the central service off the UI thread and
 * reports each outcome through one callback. Each public method starts a new AsyncTask. Its
 * doInBackground calls CentralService, and its onPostExecute passes the ResponseEntity to a
 * matching on...Resp method on the main thread. That method calls the success callback with
 * getData(), or onCancel with getErrorMsg(). The only state shared between a request and its reply
 * is ContainerNo, which CommitCode writes and onCommitCodeResp reads.
 */
package com.taltatix.inventory.ui.store.receipt.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReceiptCommitAllReqEntity;

import java.util.List;

public class CommitScantPresenter {
    private Context mContext;
    private ICommitCodeCallback callback;

    /**
     * Only the application context is kept, so the presenter holds no reference to the Activity or
     * view that created it.
     */
    public CommitScantPresenter(Context mContext, ICommitCodeCallback callback) {
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }
    /**
     * CommitCode sets this and onCommitCodeResp reads it. If a second CommitCode starts before the
     * first finishes, it overwrites the value, so both replies report the later one.
     */
    private String ContainerNo;

    public void CommitCode(String id, String containerNo, String receiptType, String auth) {
        // The id argument, not containerNo, is stored here and later returned to onCommitCode as
        // containNo.
        ContainerNo = id;
        // The argument order here fixes params[0..3] in CommitCodeAsyncTask, so a change to one
        // must be made in the other.
        new CommitCodeAsyncTask().execute(id,containerNo,receiptType, auth);
    }

    public void OneKeyReceive(List<ReceiptCommitAllReqEntity> dat) {
        new OneKeyReceiveAsyncTask().execute(dat);
    }

    public void ScanCodeDetailt(String noScan, String auth, String containToGoods, String receId, String id, String userId) {
        new AbnormalReceiveAsyncTask().execute(noScan, auth,containToGoods, receId, id, userId);
    }

    public void OneKeyInspection(List<ReceiptCommitAllReqEntity> dat) {
        new OneKeyInspectionAsyncTask().execute(dat);
    }

    /**
     * Runs on the main thread from onPostExecute. A failure goes to onCancel, which all four
     * requests share.
     */
    void onCommitCodeResp(ResponseEntity<String> values) {
        if (values.isSuccess()) {
            callback.onCommitCode(values.getData(),ContainerNo);
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    void onOneKeyReceiveResp(ResponseEntity<String> values) {
        if (values.isSuccess()) {
            callback.onOneKeyReceive(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    void onOneKeyInspectionResp(ResponseEntity<String> values) {
        if (values.isSuccess()) {
            callback.onOneKeyInspection(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    void onAbnormalReceiveResp(ResponseEntity<String> values) {
        if (values.isSuccess()) {
            callback.onAbnormalReceive(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    /**
     * doInBackground returns the CentralService result as it is. onPostExecute then runs on the
     * main thread, so the callback may update views.
     */
    private class CommitCodeAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            return CentralService.getInstance().CommitCode(params[0], params[1], params[2], params[3]);
        }
        @Override
        protected void onPostExecute(ResponseEntity<String> values) {
            onCommitCodeResp(values);
        }
    }
    private class AbnormalReceiveAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            return CentralService.getInstance().AbnormalReceive(params[0], params[1], params[2], params[3], params[4], params[5]);
        }
        @Override
        protected void onPostExecute(ResponseEntity<String> values) {
            onAbnormalReceiveResp(values);
        }
    }
    private class OneKeyReceiveAsyncTask extends AsyncTask<List<ReceiptCommitAllReqEntity>, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(List<ReceiptCommitAllReqEntity>... params) {
            return CentralService.getInstance().OneKeyReceive(params[0]);
        }
        @Override
        protected void onPostExecute(ResponseEntity<String> values) {
            onOneKeyReceiveResp(values);
        }
    }
    private class OneKeyInspectionAsyncTask extends AsyncTask<List<ReceiptCommitAllReqEntity>, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(List<ReceiptCommitAllReqEntity>... params) {
            return CentralService.getInstance().OneKeyInspect(params[0]);
        }
        @Override
        protected void onPostExecute(ResponseEntity<String> values) {
            onOneKeyInspectionResp(values);
        }
    }

    /**
     * A single onCancel serves every request, so its message alone does not show which call
     * failed.
     */
    public interface ICommitCodeCallback {
        void onCommitCode(String values,String containNo);
        void onOneKeyReceive(String values);
        void onAbnormalReceive(String values);
        void onOneKeyInspection(String values);
        void onCancel(String message);
    }
}
