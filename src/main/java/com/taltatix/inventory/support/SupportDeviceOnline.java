/*
 * Downloads the list of supported serials over HTTP on an AsyncTask and passes the response body
 * to a caller-supplied Callback. checkOnline fills the task's fields and starts it. doInBackground
 * connects, and only on HTTP 200 does it hand the stream, the context and the serial to the
 * callback, on the worker thread.
 */
package com.taltatix.inventory.support;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在线检测设备是否支持
 */
public class SupportDeviceOnline {
    private static final String TAG = "SupportDeviceOnline";

    SupportDeviceOnline() {}

    /**
     * 触发在线检测
     *
     * @return 已触发
     */
    public static boolean checkOnline(Context ctx, final String sn, Callback callback) {
        // A fresh task is created per call because an AsyncTask can execute only once. The fields
        // must be set before execute, since doInBackground reads them, and true is returned
        // whatever the download later does.
        DownloadAsyncTask checkOnlineAsyncTask = new DownloadAsyncTask();
        checkOnlineAsyncTask.callback = callback;
        checkOnlineAsyncTask.context = ctx;
        checkOnlineAsyncTask.sn = sn;
        checkOnlineAsyncTask.execute();
        return true;
    }

    /**
     * 下载已支持设备列表文件
     */
    public static class DownloadAsyncTask extends AsyncTask<Object, Void, Void> {

        Context context;
        String sn;
        Callback callback;

        DownloadAsyncTask() {}

        @Override
        public Void doInBackground(Object... idkCancelParameterWantToUse) { // AsnycTask中不用弹出对话框，直接在doInBackground中触发回调
            try {
                URL url;
                url = new URL("http://203.0.113.10/sn/supported-sn.txt");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET"); // 默认就是GET
                // Waits up to 20 s to connect and 120 s per read before throwing, which lands in
                // the catch below.
                urlConnection.setConnectTimeout(20000);
                urlConnection.setReadTimeout(120000);
                urlConnection.setDoInput(true); // 需要从远程服务器收取数据
                urlConnection.setDoOutput(false); // 不需要向远程服务器上传数据
                urlConnection.setUseCaches(false); // 不使用缓存

                int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    if (callback != null) {
                        // The callback must read the stream before it returns, because disconnect
                        // follows right after.
                        callback.onReady(context, sn, urlConnection.getInputStream());
                    }
                }
                urlConnection.disconnect(); // 断开连接
            } catch (Exception e) {
                // On any exception, or on a reply other than 200, no callback runs and the
                // caller's state stays as it was.
                Log.e(TAG, "在线检查支持设备失败", e);
            }
            context = null; // 回收
            return null;
        }
    } // end class

    public interface Callback {
        void onReady(Context context, String sn, InputStream inputStream);
    }
}
