/*
 * Sends one box-sealing print job over a WebSocket and reports the outcome on the main thread.
 * print builds a payload of the container number and the store's number and name, then creates a
 * client and connects asynchronously. When the socket opens, onOpen sends the payload wrapped in a
 * PrintMessageModel and closes at once. The resulting onClose runs the ok callback unless onError
 * ran first. Each client instance carries exactly one job.
 */
package com.taltatix.inventory.ui.distribution.reverse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.BuildConfig;
import com.taltatix.inventory.model.UserFunctions;
import com.taltatix.inventory.remote.print.PrintMessageModel;
import com.taltatix.inventory.setting.Global;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class PrintWebSocket extends WebSocketClient {
    public static final String TAG="封箱打印";
    String mPayloadJson;
    Runnable mOkCallback = null;
    ErrorCallBack mErrorCallback = null;
    boolean mError = false;

    public static void print(Context context, String containerNo, String printUrl, Runnable okCallback, ErrorCallBack errorCallback){
        //构建封箱打印数据包
        UserFunctions.StoreFunction store = Global.getUserFunctions(context).getStore();
        Map<String, Object> payload = new HashMap<>();
        payload.put("ContainerNo", containerNo);
        payload.put("StoreNo", store.getStoreNo());
        payload.put("StoreName", store.getStoreName());
        // printUrl must be non-null. Any URL not starting with "ws:" is replaced by the
        // build-configured print socket URL.
        if(!printUrl.startsWith("ws:")) {
            printUrl = BuildConfig.PRINT_WEB_SOCKET_URL;
        }
        PrintWebSocket client = new PrintWebSocket(URI.create(printUrl));
        client.mPayloadJson = JSON.toJSONString(payload);
        client.mOkCallback = okCallback;
        client.mErrorCallback = errorCallback;
        client.connect();
    }
    /**
     * Log text is the socket URI, followed by the message on an indented new line when one is
     * given.
     */
    String logMsg(String msg){
        if(TextUtils.isEmpty(msg)) return getURI().toString();
        return getURI().toString()  + "\r\n\t" + msg;
    }
    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.d(TAG, logMsg(handshakedata.getHttpStatusMessage()));
        PrintMessageModel message = new PrintMessageModel();
        message.setJson(mPayloadJson);
        // The payload is already JSON text, set as a field of the message, so it is serialised a
        // second time inside the outer JSON.
        send(JSON.toJSONString(message));
        // Closing straight after sending leads to onClose, which is where success is reported.
        close();
    }

    @Override
    public void onMessage(String message) {
        Log.d(TAG, logMsg(message));
        close();
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.d(TAG, logMsg("Close for "+reason));
        // onError sets mError, so an error reported before the close suppresses the ok callback.
        // The callbacks run on the UI thread, since callers show dialogs and finish there.
        if(!mError){
            if(mOkCallback!=null) new Handler(Looper.getMainLooper()).post(mOkCallback);
        }
    }

    @Override
    public void onError(Exception ex) {
        // Set before the error callback is posted, so a following onClose skips the ok callback.
        mError=true;
        Log.e(TAG, logMsg(""), ex);
        if(mErrorCallback!=null) new Handler(Looper.getMainLooper()).post(() -> mErrorCallback.onError(ex.getLocalizedMessage()));
    }

    public interface ErrorCallBack {
        void onError(String message);
    }

    public PrintWebSocket(URI serverUri) {
        super(serverUri);
    }
}
