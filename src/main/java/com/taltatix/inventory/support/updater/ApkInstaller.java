/*
 * Helpers that prompt for and launch installation of an update APK. confirmAutoUpdate shows a
 * dialog that cannot be cancelled. Its positive button runs a caller-supplied action, and Updater
 * passes its installApk for this. Its neutral button shows the same dialog again after a delay
 * that grows with each postponement. The install overloads give the package installer an
 * ACTION_VIEW intent with read permission granted on the URI, either as given or built through the
 * FileProvider authority. acquireDownload either installs an APK already in the app's download
 * directory or enqueues a DownloadManager request and installs when the completion broadcast
 * arrives.
 */
package com.taltatix.inventory.support.updater;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.taltatix.inventory.R;
import com.taltatix.inventory.model.AppVersionResponse;

import java.io.File;
import java.util.function.Function;

/**
 * 安装Apk的辅助方法。
 */
public class ApkInstaller {
    public static final String TAG = "ApkInstaller";
    /**
     * FileProvider的授权名称。
     */
    public static final String AUTHORITY = "com.taltatix.inventory.fileprovider";

    /**
     * 确认自动更新。
     * <br>在确认之前，将先打开提示窗口指定接下来操作行为
     *
     * @param context 上下文
     * @param version 新版本信息
     * @param action 点击的更新确认后的操作
     */
    public static void confirmAutoUpdate(Context context, AppVersionResponse version, Function<Context, Boolean> action){

        // The title is empty unless the update is required. Because the dialog cannot be
        // cancelled, the user must pick one of the two buttons.
        new AlertDialog.Builder(context)
                .setTitle(version.isRequired() ? "版本太旧，必须升级" : "")
                .setMessage(String.format("新版本%s已下载完成。更新内容：\r\n%s",
                        version.getVersion(),
                        version.getDesc()))
                .setCancelable(false)
                .setNeutralButton(delayTitle(), (o, which) -> {
                    // delay() is read before delayTick is incremented, so successive postponements
                    // wait 2, 5, 10, 10… minutes. For example, the first press reads tick 0, waits
                    // 2 minutes, and leaves the tick at 1.
                    long minutes = delay();
                    ++delayTick;
                    // The Handler binds to the looper of the thread running the click listener, so
                    // the prompt is shown again on that thread. Example: 2 minutes gives 2*60*1000
                    // = 120000 ms.
                    new Handler().postDelayed(() -> confirmAutoUpdate(context, version, action),
                            minutes * 60l * 1000l);
                })
                .setPositiveButton("立即安装更新", (dialog, which) -> {
                    // The Boolean returned by the action is ignored.
                    if(action != null)
                        action.apply(context);
                })
                .create().show();
    }

    /**
     * This counter is static, so the number of postponements is shared by every dialog in the
     * process and carries over between prompts.
     */
    static int delayTick;

    /**
     * The labels follow delay(): tick 0, 1 and 2 show 2, 5 and 10 minutes. From tick 3 on, the
     * label reads "下次再说" while delay() still waits 10 minutes.
     */
    static String delayTitle(){
        switch(delayTick){
        case 0:
            return "2分钟后";
        case 1:
            return "5分钟后";
        case 2:
            return "10分钟后";
        }
        return "下次再说";
    }

    static long delay(){
        switch(delayTick){
        case 0:
            return 2;
        case 1:
            return 5;
        }
        return 10;
    }

    /**
     * 安装下载的APK，调用该方法的前提是在配置文件清单中定义了用于下载文件的提供者
     *
     * @param context 上下文
     * @param fileUri 下载的APK文件的URI地址
     * @return {@code true} - 安装动作成功。
     */
    public static boolean install(Context context, Uri fileUri){
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the one
        // Updater passes.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // Returns false when the activity cannot be started; the exception is printed, not thrown.
        try{
            context.startActivity(intent);
            return true;
        }
        catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 安装下载的APK，调用该方法的前提是在配置文件清单中定义了用于下载文件的提供者
     *
     * @param context 上下文
     * @param filePath 下载的APK文件路径
     * @return {@code true} - 安装动作成功。
     */
    public static boolean install(Context context, @NonNull String filePath){
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // This call is outside the try, so if FileProvider rejects the file for AUTHORITY, its
        // IllegalArgumentException reaches the caller instead of producing false.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try{
            context.startActivity(intent);
            return true;
        }
        catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 后台下载指定的app并在下载完成后打开安装界面；若本地已存在同名安装文件，则直接安装。
     *
     * @param context        调用该Helper类的上下文
     * @param appDownloadUrl 下载地址
     * @param authority      本地已存在安装文件时使用的FileProvider授权名称
     * @param packageName    下载完成后使用的FileProvider授权名称
     * @return {@code true} - 已开始安装或下载。
     */
    private boolean acquireDownload(Context context, String appDownloadUrl, String authority,
                            String packageName){
        // This local TAG hides the class constant of the same name for the rest of the method.
        final String TAG = this.getClass().toString() + "//acquireDownload()";
        Log.i(TAG, "Download requested");
        // The file name is everything after the last '/' in the URL, e.g. ".../apk/x.apk" becomes
        // "x.apk". The same name is used both for the existence check and for the download
        // destination.
        String appName = appDownloadUrl.substring(appDownloadUrl.lastIndexOf('/') + 1);
        File appFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                appName);
        if(appFile.exists()){ // 如果存在本地apk安装文件，则利用已经下载好的文件，不再重新下载
            // An existing file is shared through the authority argument, while a finished download
            // is shared through packageName.
            Uri fileUri = FileProvider.getUriForFile(context, authority, appFile);

            Log.d(TAG, "File exists");
            Log.d(TAG, fileUri.toString());

            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(fileUri, "application/vnd.android.package-archive");
            context.startActivity(install);
            return true;
        }
        else{
            Log.d(TAG, "Download file");
            DownloadManager.Request req = new DownloadManager.Request(Uri.parse(appDownloadUrl));
            req.setTitle(context.getResources().getString(R.string.app_name)); //设置下载中通知栏的提示。
            req.setVisibleInDownloadsUi(true);//设置可以在下载的UI界面显示本次的下载记录
            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE); //下载进行中在通知栏显示。

            // 下载目录: 应用外部私有目录下的Download子目录，文件名取自下载地址
            req.setDestinationUri(Uri.fromFile(new File(context.getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS), appName))); // 设置下载到私有目录，应用卸载的时候会随着卸载。

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(
                    Context.DOWNLOAD_SERVICE);
            if(downloadManager == null) return false;
            // This ID is captured by the receiver below, which needs it to find this download
            // among all completions.
            final Long requestID = downloadManager.enqueue(req);

            // The receiver hears every download completion in the system, so it queries by
            // requestID to find this request's own status.
            context.registerReceiver(new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent){
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(requestID);
                    Cursor c = downloadManager.query(query);
                    // The installer opens only when the download succeeded; failed or other
                    // downloads are ignored.
                    if(c.moveToFirst() && DownloadManager.STATUS_SUCCESSFUL == c.getInt(c.getColumnIndex(
                            DownloadManager.COLUMN_STATUS))){
                        String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        if(uriString == null)
                            return;
                        // The File is rebuilt from the name in COLUMN_LOCAL_URI inside the same
                        // directory the request targeted.
                        String appName = uriString.substring(uriString.lastIndexOf('/') + 1);
                        File appFile = new File(context.getExternalFilesDir(
                                Environment.DIRECTORY_DOWNLOADS), appName);
                        Uri fileUri = FileProvider.getUriForFile(context, packageName, appFile);
                        Log.i(getClass().toString() + "//acquireDownload()", fileUri.toString());
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        install.setDataAndType(fileUri, "application/vnd.android.package-archive");
                        context.startActivity(install);
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        return true;
    }
}
