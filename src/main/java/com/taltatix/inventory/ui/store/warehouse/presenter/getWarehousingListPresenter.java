/*
 * Runs four remote requests for receiving store return boxes off the main thread, and reports each
 * outcome to one IWarehousingListCallback on the main thread. Each public method starts a new
 * AsyncTask whose doInBackground calls the CentralService singleton. Its onPostExecute hands the
 * ResponseEntity to a matching on...Resp method, which forwards the data on success or passes the
 * error message to onCancel. execute() queues tasks on AsyncTask's default serial executor, so
 * their background work runs one at a time in call order. Nothing is cached between requests.
 */
package com.taltatix.inventory.ui.store.warehouse.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.ui.store.receipt.entity.InspectionDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingDetailListEntity;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingListEntity;

import java.util.List;

public class getWarehousingListPresenter {
    private Context mContext;
    private IWarehousingListCallback callback;

    public getWarehousingListPresenter(Context context, IWarehousingListCallback callback) {
        // Keeps the application context rather than the caller's, so the presenter does not hold
        // on to an Activity that was passed in.
        mContext = context.getApplicationContext();
        this.callback = callback;
    }


    /**
     * Every finished request ends in one call here: either its own success method or onCancel with
     * the server's error message.
     */
    public interface IWarehousingListCallback {
        void onWarehousingList(List<WarehousingListEntity> containerList);

        /**
         * 取消
         */
        void onCancel(String msg);

        //扫描退货箱号
        void onDeliverSearchBoxByNo(InspectionDetailListEntity containerLists);

        //扫描商品
        void onReturnBoxGoods(List<WarehousingDetailListEntity> containerLists);

        //确认退货商品
        void ononReceiveReturnBoxtResp();
    }

    /**
     * 获取入库列表
     */
    public void getWarehousingListMessage(String area, String condition, String pageIndex, String pageSize) {
        // Arguments travel as a String varargs array, and their order must match the indexes read
        // in WarehousingListAsyncTask.
        new WarehousingListAsyncTask().execute(area, condition, pageIndex, pageSize);
    }

    /**
     * 确认退货商品
     */
    public void ReceiveReturnBox(String areas, String number, String id, String userId) {
        // Four arguments send the task down its short branch, which passes false, 0 and null for
        // the extra service fields.
        new ReceiveReturnBoxAsyncTask().execute(areas, number, id, userId);
    }

    /**
     * 确认退货商品
     */
    public void ReceiveReturnBox(String areas, String number, String id, String userId, double type, String mainBox) {
        // type is turned into text only to fit the String varargs and is parsed back in the task,
        // so 2.0 becomes "2.0" and then 2.0 again. Six arguments select the branch that passes
        // true.
        new ReceiveReturnBoxAsyncTask().execute(areas, number, id, userId, String.valueOf(type), mainBox);
    }

    //扫描商品
    public void ReturnBoxGoods(String number) {
        new ReturnBoxGoodsAsyncTask().execute(number);
    }

    //扫描退货箱号
    public void ReceiverSearchBoxByNo(String number) {
        new ReceiverSearchBoxByNoAsyncTask().execute(number);
    }

    /**
     * Called from onPostExecute, so it runs on the main thread and the callback may update views
     * directly.
     */
    void onWarehousingListResp(ResponseEntity<List<WarehousingListEntity>> res) {
        if (res.isSuccess()) {
            callback.onWarehousingList(res.getData());
        } else {
            callback.onCancel(res.getErrorMsg());
        }
    }

    void onReceiveReturnBoxtResp(ResponseEntity<String> res) {
        if (res.isSuccess()) {
            callback.ononReceiveReturnBoxtResp();
        } else {
            callback.onCancel(res.getErrorMsg());
        }
    }

    void onReturnBoxGoodsResp(ResponseEntity<List<WarehousingDetailListEntity>> res) {
        if (res.isSuccess()) {
            callback.onReturnBoxGoods(res.getData());
        } else {
            callback.onCancel(res.getErrorMsg());
        }
    }

    void onDeliverSearchBoxByNosResp(ResponseEntity<InspectionDetailListEntity> res) {
        if (res.isSuccess()) {
            callback.onDeliverSearchBoxByNo(res.getData());
        } else {
            callback.onCancel(res.getErrorMsg());
        }
    }

    private class ReceiveReturnBoxAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {

        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            ResponseEntity<String> respEntity;
            // Picks the service overload by argument count: fewer than six means the four-argument
            // ReceiveReturnBox was used.
            if (params.length < 6) {
                respEntity = CentralService.getInstance().ReceiveReturnBox(params[0], params[1], params[2],
                        params[3],false,0,null);
            } else {
                respEntity = CentralService.getInstance().ReceiveReturnBox(params[0], params[1], params[2],
                        params[3], true,Double.parseDouble(params[4]),params[5]);
            }
            return respEntity;
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> res) {
            // Success carries no data to the callback; only the fact that the call worked is
            // reported.
            onReceiveReturnBoxtResp(res);
        }
    }

    private class ReturnBoxGoodsAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehousingDetailListEntity>>> {

        @Override
        protected ResponseEntity<List<WarehousingDetailListEntity>> doInBackground(String... params) {

            // The scanned goods number is the only parameter.
            ResponseEntity<List<WarehousingDetailListEntity>> respEntity = CentralService.getInstance().
                    ReturnBoxGoods(params[0]);
            return respEntity;
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehousingDetailListEntity>> res) {
            onReturnBoxGoodsResp(res);
        }
    }

    private class ReceiverSearchBoxByNoAsyncTask extends AsyncTask<String, Void, ResponseEntity<InspectionDetailListEntity>> {

        @Override
        protected ResponseEntity<InspectionDetailListEntity> doInBackground(String... params) {

            // The scanned box number goes to ReceiverSearchBoxByNo, and the result reaches the
            // callback as onDeliverSearchBoxByNo.
            ResponseEntity<InspectionDetailListEntity> respEntity = CentralService.getInstance().
                    ReceiverSearchBoxByNo(params[0]);
            return respEntity;
        }

        @Override
        protected void onPostExecute(ResponseEntity<InspectionDetailListEntity> res) {
            onDeliverSearchBoxByNosResp(res);
        }
    }

    private class WarehousingListAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehousingListEntity>>> {

        @Override
        protected ResponseEntity<List<WarehousingListEntity>> doInBackground(String... params) {

            // The list is fetched by DeliverSearchBox with area, condition, pageIndex and pageSize
            // in that order.
            ResponseEntity<List<WarehousingListEntity>> respEntity = CentralService.getInstance().
                    DeliverSearchBox(params[0], params[1], params[2], params[3]);
            return respEntity;
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehousingListEntity>> res) {
            onWarehousingListResp(res);
        }
    }
}
