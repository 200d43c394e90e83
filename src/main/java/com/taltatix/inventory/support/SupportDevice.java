/*
 * Decides whether the app may run on this device by matching the serial from Support.sn against a
 * list holding one serial per line. isSupported reads a bundled asset list when a build flag and a
 * date gate allow it, and otherwise allows the device. pendOnlineCheck starts a download of a
 * second list and marks a check as pending. While that check is pending, or once it has found the
 * serial, isSupported returns true at once; if the downloaded list lacks the serial, onlineCheck
 * ends the process.
 */
package com.taltatix.inventory.support;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.taltatix.inventory.BuildConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

/**
 * 限制软件安装在特定设备上使用
 */
public class SupportDevice {
    private static final String TAG = "SupportDevice";

    @SupportStates
    static int mState;
    static boolean mPending;
    static boolean mOnlineSupported;

    @IntDef({STATE_UNKNOWN, STATE_SUPPORTED, STATE_CHECKING_ONLINE, STATE_UNSUPPORTED})
    public @interface SupportStates {}
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_SUPPORTED = 1;
    public static final int STATE_CHECKING_ONLINE = 2;
    public static final int STATE_UNSUPPORTED = 3;

    public static boolean isCheckingOnline() { return mPending; }

    /**
     * 系统基本设备支持
     *
     * @return true 支持。即允许运行
     */
    public static boolean isSupported(Context context) {
        if (mPending || mOnlineSupported) { // 在线更改支持状态
            return true;
        }
        // The deprecated Date constructor counts the year from 1900 and the month from zero, so 4
        // means the fifth month; the comparison is against local midnight of that day.
        if (BuildConfig.CHECK_SN && new Date().getTime() >= new Date(123, 4, 10).getTime()) { // 5月10日开启
            String sn = Support.sn();
            try (InputStream assets = context.getAssets().open("SupportDevices2")) {
                // 看是否在支持设置列表里
                return isSupported2(sn, new BufferedReader(new InputStreamReader(assets)));
            } catch (IOException e) {
                e.printStackTrace();
                // A missing or unreadable asset counts as unsupported.
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 在线检测是否支持
     */
    public static void pendOnlineCheck(Context context) {
        // checkOnline returns true as soon as the task is queued, so mPending is set before any
        // result arrives.
        mPending = SupportDeviceOnline.checkOnline(context.getApplicationContext(), Support.sn(),
                (ctx, sn, inputStream) -> onlineCheck(ctx, sn, inputStream));
    }

    static void onlineCheck(Context ctx, String sn, InputStream inputStream) {
        boolean isSupported = false;
        try {
            isSupported = isSupported2(sn, new BufferedReader(new InputStreamReader(inputStream)));
            if (isSupported) {
                // mOnlineSupported is set before mPending is cleared, so a concurrent isSupported
                // never sees both as false; this runs on the download's worker thread.
                SupportDevice.mOnlineSupported = true;
                SupportDevice.mPending = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!isSupported) {
            unsupported();
        }
    }

    /**
     * 看是否在支持设置列表里
     *
     * @return true 包含sn
     */
    static boolean isSupported2(String sn, BufferedReader bufferedReader) throws IOException {
        // Lines are compared whole and untrimmed, blank lines are skipped and the first match
        // wins. For example, the lines A1, blank, B2 with sn B2 return true at the third line, and
        // an empty stream returns false.
        String row = bufferedReader.readLine(); // 一行一个SN
        while (row != null) {
            if (!TextUtils.isEmpty(row)) { // 文件空白行省略
                if (row.equals(sn)) {
                    return true;
                }
            }
            row = bufferedReader.readLine();
        }
        return false;
    }

    public static final int API_25_i6310 = 25;
    public static final int API_26_DT40 = 26;
    public static final int API_28_DT40 = 28;

    public static void unsupported() { // 设备不支持，退出应用
        System.exit(10001);
    }
}
