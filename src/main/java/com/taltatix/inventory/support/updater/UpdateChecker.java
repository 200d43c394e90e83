/*
 * Asks the central service for a package's latest version on a background AsyncTask and reports
 * the result to callbacks held in static fields. start stores the callbacks and then executes the
 * task. onPostExecute calls onCheckResp, which either passes valid data to onCheckOk or runs the
 * no-update callback. onCheckOk fills in a missing code and the required flag through makeup,
 * compares the remote code with this build's code of 269, and clears both callbacks, so each start
 * serves one result. Calling start again before the result arrives overwrites the earlier
 * callbacks.
 */
package com.taltatix.inventory.support.updater;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.taltatix.inventory.R;
import com.taltatix.inventory.model.AppVersionResponse;
import com.taltatix.inventory.remote.central.CentralService;
import com.taltatix.inventory.remote.central.model.ResponseEntity;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 并不执行版本更新动作，只检查是否有新版本。
 */
public class UpdateChecker {
    private static final String TAG = "UpdateChecker";

    /**
     * The constants mark version-code ranges per major version. The V2 sub-bounds 221, 231 and 261
     * fall inside the V2 range of 200–2999.
     */
    @IntDef(
            flag = true, value = {
            VersionBounds.V1_LowerBound, VersionBounds.V1_UpperBound,
            VersionBounds.V2_LowerBound, VersionBounds.V2_UpperBound,
            VersionBounds.V2_1_LowerBound, VersionBounds.V2_2_LowerBound, VersionBounds.V2_3_LowerBound,
            VersionBounds.V3_LowerBound, VersionBounds.V3_UpperBound,
            VersionBounds.V4_LowerBound, VersionBounds.V4_UpperBound,
            VersionBounds.V5_LowerBound, VersionBounds.V5_UpperBound
    }
    )
    public @interface VersionBounds {
        int V1_LowerBound = 1;
        int V1_UpperBound = 199;
        int V2_LowerBound = 200;
        int V2_UpperBound = 2999;
        int V2_1_LowerBound = 221;
        int V2_2_LowerBound = 231;
        int V2_3_LowerBound = 261;
        int V3_LowerBound = 3000;
        int V3_UpperBound = 3999;
        int V4_LowerBound = 4000;
        int V4_UpperBound = 4999;
        int V5_LowerBound = 5000;
        int V5_UpperBound = 5999;
    }

    /** 后台任务，检查版本可用性。 */
    private static class CheckUpdatesAsyncTask extends AsyncTask<String, Void, ResponseEntity<AppVersionResponse>> {

        @Override
        protected ResponseEntity<AppVersionResponse> doInBackground(String... packageName){
            // Only the first argument is read, so execute must be given at least one package name.
            return CentralService.getInstance().getLatestVersion(packageName[0]);
        }

        @Override
        protected void onPostExecute(ResponseEntity<AppVersionResponse> result){
            // onPostExecute runs on the main thread, so callbacks reached through this path run
            // there.
            UpdateChecker.onCheckResp(result);
        }
    }

    public interface Callback {
        void onFoundUpdate(AppVersionResponse version);
    }

    static volatile Callback mCallback;
    static volatile Runnable mCallbackNoUpdate;

    /**
     * This also clears the no-update runnable, so for the next result only a found update is
     * reported.
     */
    public static void setCallback(Callback callback){
        mCallback = callback;
        mCallbackNoUpdate = null;
    }

    /**
     * 检查版本是否有更新
     *
     * @param callback  有更新时的回调
     * @param packageName 要检查的包名，不能为空
     */
    public static void start(@NonNull Callback callback, String packageName){
        mCallback = callback;
        mCallbackNoUpdate = null;
        new CheckUpdatesAsyncTask().execute(packageName);
    }

    /**
     * 检查版本是否有更新
     *
     * @param callback  有更新时的回调
     * @param callbackNoUpdate 若不需要提示，置空即可
     * @param packageName        要检查的包名，不能为空
     */
    public static void start(@NonNull Callback callback, Runnable callbackNoUpdate, String packageName){
        mCallback = callback;
        mCallbackNoUpdate = callbackNoUpdate;
        new CheckUpdatesAsyncTask().execute(packageName);
    }

    /**
     * @param remote 发现的更新版本
     * @return 更新提示用的消息字符串。
     */
    public static String message(@NonNull Context context, @NonNull AppVersionResponse remote){
        return String.format(Locale.getDefault(), "《%s》有新版本%s。\r\n请到应用市场更新。",
                context.getString(R.string.app_name),
                remote.getVersion());
    }

    /**
     * 在UI线程中显示。<br>
     * 一般有两种情况：<br>
     * &nbsp;&nbsp;1.上次已经更新到最新版本，本次不再提示；<br>
     * &nbsp;&nbsp;2.网络原因未取到可用版本。
     *
     * @see #start(Callback, Runnable, String)
     * @see #start(Callback, String)
     */
    public static void showNoUpdates(@NonNull Activity activity){
        // runOnUiThread lets this be called from any thread. The version text in the message is
        // fixed and matches the code 269 used for comparison.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle("已是最新版本")
                .setMessage("当前版本为：2.4.269")
                .setPositiveButton(R.string.i_known, null)
                .create()
                .show());
    }

    /** 解析接口返回的更新信息。 */
    @AnyThread
    static void onCheckResp(@NonNull ResponseEntity<AppVersionResponse> resp){
        // A failed response or null data is treated as no update. Only the no-update runnable is
        // used up here; mCallback stays set.
        if(resp.isSuccess() && (resp.getData() != null))
            onCheckOk(resp.getData());
        else if(mCallbackNoUpdate != null){
            mCallbackNoUpdate.run();
            mCallbackNoUpdate = null;
        }
        else
            Log.d(TAG, resp.getErrorMsg());
    }

    /** 有新版本时通知更新回调，否则执行无更新回调；之后清除两个回调。*/
    @AnyThread
    static void onCheckOk(@NonNull AppVersionResponse remote){
        makeup(remote);
        // 269 is the code of this build, and an equal or lower remote code counts as no update.
        // Example: version "2.4.270" with code 0 is parsed by makeup to 270, which is greater than
        // 269, so onFoundUpdate is called.
        if(remote.getCode() > 269){
            if(mCallback != null)
                mCallback.onFoundUpdate(remote);
        }
        else if(mCallbackNoUpdate != null){
            mCallbackNoUpdate.run();
        }
        mCallbackNoUpdate = null;
        mCallback = null;
    }

    /** 检查后台响应的结果，补充来自旧版本的信息。*/
    static void makeup(@NonNull AppVersionResponse remote){
        int code = remote.getCode();
        // A code of 0 is replaced by the third segment of the version string, e.g. "2.4.270"
        // becomes 270.
        if(code == 0){ // 旧版本
            code = parseVersionCode(remote.getVersion());
            remote.setCode(code);
        }
        // The required flag is changed only when the remote version is newer than this build.
        if(code <= 269) return;

        // 最低允许版本高于当前版本时，补充强制更新标识
        if(!remote.isRequired() && remote.getLowestAllowed() > 269)
            remote.setRequired(true);
    }

    /**
     * Sample with version 2.1.228 and lowest allowed 221. Its code is left unset, so makeup would
     * derive 228.
     */
    static AppVersionResponse testData(){
        AppVersionResponse test = new AppVersionResponse();
        test.setLowestAllowed(VersionBounds.V2_1_LowerBound);
        test.setVersion("2.1.228");
        test.setDesc("智慧门店2.1更新");
        test.setRequired(false);
        test.setApkUrl("http://203.0.113.10/p/app/apk/Inventory-release-20210108rc1.2-1.0.28.apk");
        return test;
    }

    /**
     * 版本字符串第三段的数字表示版本代码。
     *
     * @param version 版本号字符串，支持末尾有非数字字符
     * @return 第三段的数字版本代码，失败[<i>如果无数字</i>]时返回0。
     */
    static int parseVersionCode(String version){
        if(TextUtils.isEmpty(version)) return 0;

        // The named group sn is group 1. ".*" allows a suffix such as "-rc1", so "2.4.269-rc1"
        // gives 269, while "2.4" does not match and gives 0. A third segment too large for an int
        // makes parseInt throw NumberFormatException.
        Matcher matcher = Pattern.compile("^\\d+\\.\\d+\\.(?<sn>\\d+).*$").matcher(version);
        if(matcher.find())
            return Integer.parseInt(matcher.group(1));
        return 0;
    }

}
