/*
 * Drives the pack detail screen: it fetches pack contents, saves a pack and seals a pack through
 * CentralService on AsyncTasks, and sends a seal print job over a WebSocket. Each AsyncTask result
 * is routed on the main thread through a response handler, which calls either a success method on
 * IPackDetailCallback or onCancel with the error message. Printing takes a separate path.
 * PackSealingPrint builds a JSON payload from the store settings. The nested PrintWebSocket sends
 * that payload once the connection opens, then closes, and turns the close or error event into the
 * print success or failure callback.
 */
package com.taltatix.inventory.ui.store.return_goods.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.BuildConfig;
import com.taltatix.inventory.model.UserFunctions;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;
import com.taltatix.inventory.remote.print.PrintMessageModel;
import com.taltatix.inventory.setting.Global;
import com.taltatix.inventory.ui.store.return_goods.entity.PackSealResult;
import com.taltatix.inventory.ui.store.return_goods.entity.WarehousingPackDetailEntity;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WarehousingPackDetailContentPresenter {
    private Context mContext;
    private IPackDetailCallback callback;

    public WarehousingPackDetailContentPresenter(Context mContext, IPackDetailCallback callback) {
        // Only the application context is kept, so the presenter holds no reference to an
        // Activity.
        this.mContext = mContext.getApplicationContext();
        this.callback = callback;
    }

    public void getPackDetailContent(String Token, String PickTaskCodes) {
        new getPackDetailContentAsyncTask().execute(Token, PickTaskCodes);
    }


    public void PackSaveMessage(String Token, String DeptId, String PackCode, String StaffCode, String StaffName, String POCode, String StoreNo, String StoreName) {
        new packSaveMessageAsyncTask().execute(Token, DeptId, PackCode, StaffCode, StaffName, POCode, StoreNo, StoreName);
    }

    public void PackSealingMessage(String DeptId, String Token, String PackCodes) {
        // The arguments are reordered here: the task receives the token, the pack codes, then the
        // department id, which is the order PackSealingContent takes them in.
        new packSealingMessageAsyncTask().execute(Token, PackCodes, DeptId);
    }


    public void PackSealingPrint(final Context context, String url, String Json) {
        // The store number and name come from the current user's store function settings in Global
        // and are read on the calling thread.
        UserFunctions.StoreFunction storeFunction = Global.getUserFunctions(context).getStore();

        Map<String, String> map = new HashMap<>();
        // The url argument is sent as the container number in the payload, not used as an address.
        map.put("ContainerNo", url);
        map.put("StoreNo", storeFunction.getStoreNo());
        map.put("StoreName", storeFunction.getStoreName());
        String t = BuildConfig.PRINT_WEB_SOCKET_URL;
        // The Json argument picks the socket address: a value starting with "ws:" is used as is,
        // and any other value falls back to the build's PRINT_WEB_SOCKET_URL.
        if (!Json.startsWith("ws:")) {
            t = BuildConfig.PRINT_WEB_SOCKET_URL;
        } else
            t = Json;
        final PrintWebSocket printWebSocket = new PrintWebSocket(URI.create(t));
        // The payload and both callbacks are set before connect, so onOpen finds them in place
        // when the handshake completes.
        printWebSocket.mPayloadJson = JSON.toJSONString(map);
        printWebSocket.mOkCallback = () -> callback.onPackSealingPrintSucess();
        printWebSocket.mErrorCallback = () -> callback.onPackSealingPrintFailure("打印失败");
        // connect returns at once, and the listener methods below run later on the WebSocket
        // client's own thread, not on the main thread.
        printWebSocket.connect();
    }


    void onWarehousingListResp(ResponseEntity<List<WarehousingPackDetailEntity>> resp) {
        if (resp.isSuccess()) {
            callback.onPackDetailSucess(resp.getData());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }


    void onPackSaveMessageResp(ResponseEntity<String> resp) {
        if (resp.isSuccess()) {
            callback.onSavePackSucess(resp.getData(), resp.getErrorMsg());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }


    void onPackSealingMessageResp(ResponseEntity<String> resp) {
        if (resp.isSuccess()) {
            callback.onSealingPackSucess(resp.getData(), resp.getErrorMsg());
        } else {
            callback.onCancel(resp.getErrorMsg());
        }
    }

    public interface IPackDetailCallback {
        void onPackDetailSucess(List<WarehousingPackDetailEntity> result);

        void onSavePackSucess(String ContainerNo, String PrintName);

        void onSealingPackSucess(String ContainerNo, String PrintName);

        void onCancel(String message);

        void onSealingPackSuccess(PackSealResult packSealResult);

        void onSealingPackFailure(String message);

        void onPackSealingPrintSucess();

        void onPackSealingPrintFailure(String message);
    }

    private class getPackDetailContentAsyncTask extends AsyncTask<String, Void, ResponseEntity<List<WarehousingPackDetailEntity>>> {
        @Override
        protected ResponseEntity<List<WarehousingPackDetailEntity>> doInBackground(String... params) {
            return CentralService.getInstance().PackDetailContent(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<List<WarehousingPackDetailEntity>> data) {
            onWarehousingListResp(data);
        }
    }


    private class packSaveMessageAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            return CentralService.getInstance().SavePackMessage(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> data) {
            onPackSaveMessageResp(data);
        }
    }


    private class packSealingMessageAsyncTask extends AsyncTask<String, Void, ResponseEntity<String>> {
        @Override
        protected ResponseEntity<String> doInBackground(String... params) {
            return CentralService.getInstance().PackSealingContent(params[0], params[1], params[2]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<String> data) {
            onPackSealingMessageResp(data);
        }
    }


    /**
     * A single-use client: one connection sends one payload, then reports success or failure
     * through the two Runnables.
     */
    private static class PrintWebSocket extends WebSocketClient {
        static final String TAG = "封箱打印";

        Runnable mOkCallback = null;
        Runnable mErrorCallback = null;

        String mPayloadJson;

        /**
         * Set by onError so that the onClose following an error does not also report success.
         */
        boolean mError = false;

        /**
         * Builds log text from the server URI and adds the message on a new indented line only
         * when the message is not empty; for example, "abc" gives the URI + "\r\n\t" + "abc".
         */
        String logMsg(String msgToAppend) {
            String logMsg;

            if (TextUtils.isEmpty(msgToAppend)) {
                logMsg = this.getURI().toString();
            } else {
                logMsg = this.getURI().toString() + "\r\n\t" + msgToAppend;
            }

            return logMsg;
        }

        public PrintWebSocket(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            Log.d(TAG, logMsg(serverHandshake.getHttpStatusMessage()));
            PrintMessageModel msg = new PrintMessageModel();
            msg.setJson(this.mPayloadJson);
            // The map JSON is placed in a PrintMessageModel and serialized again, so it travels as
            // the json value inside the outer message.
            this.send(JSON.toJSONString(msg));
            // Closes right after sending without waiting for a reply; the onClose this triggers is
            // what reports success.
            this.close();
        }

        @Override
        public void onMessage(String s) {
            Log.d(TAG, logMsg(s));

            // A reply from the print server is only logged, and it ends the connection.
            this.close();
        }

        @Override
        public void onClose(int i, String s, boolean b) {
            Log.d(TAG, logMsg("Close for " + s));

            // Success is reported on any close that no error came before, whatever the close code
            // or reason.
            if (!mError) {
                if (mOkCallback != null) {
                    mOkCallback.run();
                }
            }
        }

        @Override
        public void onError(Exception e) {
            // The flag is set before the error callback runs, so a later onClose skips
            // mOkCallback.
            mError = true;
            Log.e(TAG, logMsg(""), e);

            if (mErrorCallback != null) {
                mErrorCallback.run();
            }
        }
    }


}
