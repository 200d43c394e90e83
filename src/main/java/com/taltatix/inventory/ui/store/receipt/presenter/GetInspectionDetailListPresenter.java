/*
 * Drives an inspection detail screen: loading the goods list, scanning or opening one goods line,
 * saving an inspection, reporting a difference, and one-key inspection of a batch. Each public
 * method launches a new AsyncTask that calls the matching CentralService method in doInBackground.
 * In onPostExecute, on the main thread, the task passes the ResponseEntity to an on...Resp
 * handler. Each handler forwards getData() to its own callback method on success and getErrorMsg()
 * to onCancel on failure. No per-request state is kept, so calls can overlap and replies arrive in
 * whatever order the tasks finish.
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

public class GetInspectionDetailListPresenter {
    private Context mContext;
    private IGetReceivingDetailCallback callback;


    /**
     * Only the application context is stored, so the presenter keeps no Activity reference alive.
     */
    public GetInspectionDetailListPresenter(Context mContext, IGetReceivingDetailCallback callback) {
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }


    /**
     * The four arguments become params[0..3] of InspectionDetailListAsyncTask and reach
     * GetInspectionDetailData in the same order.
     */
    public void InspectionDetailList(String id, String abnormal, String containNo, String recId) {
        new InspectionDetailListAsyncTask().execute(id, abnormal, containNo, recId);
    }

    public void OneKeyInspection(List<ReceiptCommitAllReqEntity> dat) {
        new OneKeyInspectionAsyncTask().execute(dat);
    }

    /**
     * The reply type is a list, so one scanned code can produce several detail entries for
     * onScanInspectionDetailGoodsCode.
     */
    public void ScanInspectionDetailGoodsCode(String goodsCode, String containNo, String recId, String abnormal, String userId) {
        new ScanInspectionDetailGoodsAsyncTask().execute(goodsCode, containNo, recId, abnormal, userId);
    }

    /**
     * Nine strings are passed by position, and InspectDetailGoodsAsyncTask reads params[0] to
     * params[8]. Adding or reordering an argument here must be mirrored there.
     */
    public void InspectDetailGoods(String info, String recId, String containNo, String goodsNo, String enterDateStr, String codes, String boxCodes, String abnormal, String userId) {
        new InspectDetailGoodsAsyncTask().execute(info, recId, containNo, goodsNo, enterDateStr, codes, boxCodes, abnormal, userId);
    }

    public void InspectReportDiff(String userId, String goodsNo, String diff, String reason) {
        new InspectReportDiffAsyncTask().execute(userId, goodsNo, diff, reason);
    }

    /**
     * Unlike the scan, this returns a single InspectionSecendDetailListEntity, which is delivered
     * to onClickInspectionDetailGoodsCode.
     */
    public void ClickInspectionDetail(String containNo, String goodsNo, String goodsStartTime, String recId) {
        new ClickInspectionDetailAsyncTask().execute(containNo, goodsNo, goodsStartTime, recId);
    }

    /**
     * Failure passes an empty type string, as every handler does except the list load.
     */
    void onInspectReportDiffResp(ResponseEntity<String> values) {
        if (values.isSuccess()) {
            callback.onInspectReportDiff(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg(), "");
        }
    }

    /**
     * Only a failed list load tags onCancel with "list". The callback can use this to tell it
     * apart from the other failures, which all pass "".
     */
    void onGetReceivingDetailtResp(ResponseEntity<InspectionDetailListEntity> values) {
        if (values.isSuccess()) {
            callback.onGetReceivingDetail(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg(), "list");
        }
    }

    void onOneKeyInspectionResp(ResponseEntity<String> values) {
        if (values.isSuccess()) {
            callback.onOneKeyInspection(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg(), "");
        }
    }

    void onScanInspectionDetailGoodsResp(ResponseEntity<List<InspectionSecendDetailListEntity>> values) {
        if (values.isSuccess()) {
            callback.onScanInspectionDetailGoodsCode(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg(), "");
        }
    }

    void onInspectDetailGoodsResp(ResponseEntity<String> values) {
        if (values.isSuccess()) {
            callback.onInspectDetailGoods(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg(), "");
        }
    }

    void onClickInspectionDetailResp(ResponseEntity<InspectionSecendDetailListEntity> values) {
        if (values.isSuccess()) {
            callback.onClickInspectionDetailGoodsCode(values.getData());
        } else {
            callback.onCancel(values.getErrorMsg(), "");
        }
    }

    /**
     * Sends the same four values given to InspectionDetailList. Its reply is handled by
     * onGetReceivingDetailtResp, the one handler that tags failures as "list".
     */
    private class InspectionDetailListAsyncTask extends AsyncTask<String, Void, ResponseEntity<InspectionDetailListEntity>> {
        @Override
        protected ResponseEntity<InspectionDetailListEntity> doInBackground(String... params) {
            return CentralService.getInstance().GetInspectionDetailData(params[0], params[1], params[2], params[3]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<InspectionDetailListEntity> values) {
            onGetReceivingDetailtResp(values);
        }
    }

    private class ClickInspectionDetailAsyncTask extends AsyncTask<String, Void, ResponseEntity<InspectionSecendDetailListEntity>> {
        @Override
        protected ResponseEntity<InspectionSecendDetailListEntity> doInBackground(String... params) {
            return CentralService.getInstance().ClickInspectionDetail(params[0], params[1], params[2], params[3]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<InspectionSecendDetailListEntity> values) {
            onClickInspectionDetailResp(values);
        }
    }

    /**
     * All nine parameters go straight to CentralService, and the reply data is a String handed to
     * onInspectDetailGoods.
     */
    private class InspectDetailGoodsAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            return CentralService.getInstance().InspectDetailGoods(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> values) {
            onInspectDetailGoodsResp(values);
        }
    }

    /**
     * Five parameters in the order given to ScanInspectionDetailGoodsCode: goodsCode, containNo,
     * recId, abnormal, userId.
     */
    private class ScanInspectionDetailGoodsAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<InspectionSecendDetailListEntity>>> {
        @Override
        protected ResponseEntity<List<InspectionSecendDetailListEntity>> doInBackground(String... params) {
            return CentralService.getInstance().ScanInspectionDetailGoodsCode(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<InspectionSecendDetailListEntity>> values) {
            onScanInspectionDetailGoodsResp(values);
        }
    }

    /**
     * Sends the same request as the one-key inspection in CommitScantPresenter, but a failure here
     * reaches the two-argument onCancel with an empty type.
     */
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

    private class InspectReportDiffAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            return CentralService.getInstance().InspectReportDiff(params[0], params[1], params[2], params[3]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> values) {
            onInspectReportDiffResp(values);
        }
    }

    /**
     * The second argument of onCancel is "list" when the detail list failed to load and "" for any
     * other request.
     */
    public interface IGetReceivingDetailCallback {
        void onGetReceivingDetail(InspectionDetailListEntity values);

        void onScanInspectionDetailGoodsCode(List<InspectionSecendDetailListEntity> values);

        void onClickInspectionDetailGoodsCode(InspectionSecendDetailListEntity values);

        void onInspectReportDiff(String values);

        void onInspectDetailGoods(String values);

        void onOneKeyInspection(String values);

        void onCancel(String message, String type);
    }
}
