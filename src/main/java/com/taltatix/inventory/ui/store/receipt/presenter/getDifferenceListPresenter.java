/*
 * Handles the difference report flow for a container. It fetches reportable differences, fetches
 * and adds newly found ones, submits a reason for a single goods line, and submits the whole
 * report. Each public method starts an AsyncTask that calls CentralService off the main thread. In
 * onPostExecute the task passes the response to a handler, which calls a callback method on
 * success or onCancel with a message on failure. The reason submission keeps its remark and goods
 * code in fields so that its reply can say which line it was for.
 */
package com.taltatix.inventory.ui.store.receipt.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionSecendDetailListEntity;
import com.taltatix.inventory.ui.store.receipt.entity.ReceiptCommitAllReqEntity;

import java.util.List;

public class getDifferenceListPresenter {
    private Context mContext;
    private IStoreListListCallback callback;

    public getDifferenceListPresenter(Context mContext, IStoreListListCallback callback) {
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }

    /**
     * The result goes through onGetInspectReportDiffDataResp, which also treats a successful but
     * empty reply as a cancel.
     */
    public void GetInspectReportDiffData(String containNo, String recId) {
        new GetInspectReportDiffDataAsyncTask().execute(containNo, recId);
    }

    public void GetNewlyAddInspectReportDiffData(String containNo, String cRecId) {
        new GetNewlyAddInspectReportDiffAsyncTask().execute(containNo, cRecId);
    }

    /**
     * The list is passed as the single varargs element, so the task reads it as params[0].
     */
    public void NewlyAddInspectReportDiffData(List<ReceiptCommitAllReqEntity> dat) {
        new NewlyAddInspectReportDiffDataAsyncTask().execute(dat);
    }

    public void SubmitInspectReportDiffData(String userId, String containNo) {
        new SubmitInspectReportDiffAsyncTask().execute(userId, containNo);
    }

    /**
     * Written by SubmitInspectReportDiffReasonData and read when its reply arrives. Overlapping
     * reason submissions overwrite both fields, so an earlier reply carries the latest remark and
     * goods code.
     */
    private String DiffRemark;
    private String GoodsCode;

    public void SubmitInspectReportDiffReasonData(String userId, String containNo,
                                                  String goodCode, String recId,
                                                  String info, String reason,
                                                  String Phont, String PanelNo,
                                                  String ReportId) {
        // Saved before the task starts so the success callback can echo the reason and goods code
        // alongside the reply data.
        DiffRemark = reason;
        GoodsCode = goodCode;
        // The nine arguments keep this order as params[0..8] for SubmitInspectReportDiff. Phont,
        // PanelNo and ReportId are only forwarded.
        new SubmitInspectReportDiffDataAsyncTask().execute(userId, containNo,
                goodCode, recId, info, reason, Phont, PanelNo, ReportId);
    }

    /**
     * A successful reply counts as data only when it has at least one item. For example, a success
     * whose getItems() is null or has size 0 goes to onCancel with a fixed message, and
     * onGetInspectReportDiffDatat is not called.
     */
    void onGetInspectReportDiffDataResp(ResponseEntity<InspectionDetailListEntity> values) {
        if (values.isSuccess()) {
            if (values.getData() != null && values.getData().getItems() != null
                    && values.getData().getItems().size() > 0) {
                callback.onGetInspectReportDiffDatat(values.getData());
            }else {
                // Fixed user-facing text saying there is no difference data to report yet. It goes
                // through the same onCancel as real server errors.
                callback.onCancel("暂无可上报差异数据");
            }
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    /**
     * The list is forwarded as returned, with no empty check, unlike the report data handler
     * above.
     */
    void onGetNewlyAddInspectReportDiffResp(ResponseEntity<List<InspectionSecendDetailListEntity>> values) {
        if (values.isSuccess()) {
            callback.onGetNewlyAddInspectReportDiffData(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    void onGNewlyAddInspectReportDiffDataResp(ResponseEntity<String> values) {
        if (values.isSuccess()) {
            callback.onNewlyAddInspectReportDiffData(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    /**
     * On success the callback gets the reply together with the DiffRemark and GoodsCode saved by
     * the most recent reason submission.
     */
    void ononSubmitInspectReportDiffReasonRespResp(ResponseEntity<String> values) {
        if (values.isSuccess()) {
            callback.onSubmitInspectReportDiffReason(values.getData(), DiffRemark, GoodsCode);
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    void onSubmitInspectReportDiffDataResp(ResponseEntity<String> values) {
        if (values.isSuccess()) {
            callback.onSubmitInspectReportDiffData(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg());
        }
    }

    private class GetInspectReportDiffDataAsyncTask extends AsyncTask<String, Void, ResponseEntity<InspectionDetailListEntity>> {
        @Override
        protected ResponseEntity<InspectionDetailListEntity> doInBackground(String... params) {
            return CentralService.getInstance().GetInspectReportDiffData(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<InspectionDetailListEntity> values) {
            onGetInspectReportDiffDataResp(values);
        }
    }

    private class GetNewlyAddInspectReportDiffAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<InspectionSecendDetailListEntity>>> {
        @Override
        protected ResponseEntity<List<InspectionSecendDetailListEntity>> doInBackground(String... params) {
            return CentralService.getInstance().GetNewlyAddInspectReportDiffData(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<InspectionSecendDetailListEntity>> values) {
            onGetNewlyAddInspectReportDiffResp(values);
        }
    }

    private class NewlyAddInspectReportDiffDataAsyncTask extends AsyncTask<List<ReceiptCommitAllReqEntity>, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(List<ReceiptCommitAllReqEntity>... params) {
            return CentralService.getInstance().NewlyAddInspectReportDiffData(params[0]);
        }
        @Override
        protected void onPostExecute(ResponseEntity<String> values) {
            onGNewlyAddInspectReportDiffDataResp(values);
        }
    }
    /**
     * This task sends the per-line reason request through SubmitInspectReportDiff and reports
     * through ononSubmitInspectReportDiffReasonRespResp.
     */
    private class SubmitInspectReportDiffDataAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            return CentralService.getInstance().SubmitInspectReportDiff(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8]);
        }
        @Override
        protected void onPostExecute(ResponseEntity<String> values) {
            ononSubmitInspectReportDiffReasonRespResp(values);
        }
    }

    /**
     * Sends only userId and containNo to SubmitInspectReportDiffData, with no goods code.
     */
    private class SubmitInspectReportDiffAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            return CentralService.getInstance().SubmitInspectReportDiffData(params[0], params[1]);
        }
        @Override
        protected void onPostExecute(ResponseEntity<String> values) {
            onSubmitInspectReportDiffDataResp(values);
        }
    }

    /**
     * onCancel carries both server errors and the empty-list message, with nothing to tell them
     * apart.
     */
    public interface IStoreListListCallback {
        void onGetInspectReportDiffDatat(InspectionDetailListEntity values);

        void onGetNewlyAddInspectReportDiffData(List<InspectionSecendDetailListEntity> values);

        void onNewlyAddInspectReportDiffData(String values);

        void onSubmitInspectReportDiffData(String values);

        void onSubmitInspectReportDiffReason(String values, String DiffRemark, String GoodsCode);

        void onCancel(String message);

    }
}
