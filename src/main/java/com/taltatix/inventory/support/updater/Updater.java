/*
 * Downloads an update APK through DownloadManager and asks to install it when it is done. The
 * download ID, version code, version and URL are kept in the "Updater" preferences, so a later
 * call can resume or reuse that download instead of enqueuing a new one. autoDownload first tries
 * resumeDownload, which checks the stored record against the requested version and the
 * DownloadManager status, and otherwise falls back to startNewDownload. On completion the
 * broadcast receiver calls onDownloaded, which shows ApkInstaller.confirmAutoUpdate with
 * installApk as the action. The static fields are shared by all instances, so the most recent
 * resume or start decides which download is installed.
 */
package com.taltatix.inventory.support.updater;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.taltatix.inventory.R;
import com.taltatix.inventory.model.AppVersionResponse;

/**
 * 后台更新新版本，并自动安装。
 */
public class Updater {
    public static final String TAG = "Updater";
    /**
     * Set by both resumeDownload and startNewDownload; the completion receiver and installApk read
     * it.
     */
    private static long mDownloadId;
    /**
     * Set by autoDownload. After a process restart it is null, and onDownloaded rebuilds it from
     * the preferences.
     */
    private static AppVersionResponse mNewVersion;

    public static void onFoundMandatoryUpdate(@NonNull Context context, AppVersionResponse version){
        // Each call uses a new instance, but all state lives in static fields and preferences.
        new Updater().autoDownload(context, version);
    }

    /**
     * 继续执行下载完成后的动作。
     * @param consumedDownloadId 已完成的下载ID
     */
    boolean onDownloaded(@NonNull Context context, long consumedDownloadId){
        // Values are restored only when the stored ID matches; otherwise the prompt gets an empty
        // response with code 0 and no version.
        if(mNewVersion == null){
            mNewVersion = new AppVersionResponse();
            SharedPreferences pref = getPref(context);
            if(pref.getLong("DownloadId", -1) == consumedDownloadId){
                mNewVersion.setCode(pref.getInt("VerCode", 0));
                mNewVersion.setVersion(pref.getString("Version", ""));
            }
        }
        // Always returns true, so the receiver unregisters after the first broadcast that matches.
        ApkInstaller.confirmAutoUpdate(context, mNewVersion, this::installApk);
        return true;
    }

    /**
     * 预留：清除系统通知栏中显示的下载状态信息，目前不做任何处理。
     */
    void clearNotification(){
    }

    /**
     * 按需下载APK并自动执行安装步骤。<br>
     * 下载过程中将会通知欄中显示状态信息。{@link #onDownloaded(Context, long)} 执行下载完成后的动作。
     *
     * @param context 调用该工具类的上下文
     * @param version 更新的目标版本信息
     */
     void autoDownload(@NonNull Context context, @NonNull AppVersionResponse version){
        mNewVersion = version;
        if(resumeDownload(context, version))
            return; // 正在下载，或已下载成功。

        startNewDownload(context, version);
    }

    /** 保存下载状态的本地存储。 */
    SharedPreferences getPref(@NonNull Context context){
        return context.getSharedPreferences("Updater", Context.MODE_PRIVATE);
    }

    /** 获取DownloadManager服务 */
    @NonNull
    DownloadManager getDownloadManager(@NonNull Context context){
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * 安装已下载的APK。
     */
    Boolean installApk(@NonNull Context context){
        DownloadManager downloadManager = getDownloadManager(context);
        // Installs whichever download mDownloadId last pointed to. The result of install is
        // ignored and TRUE is always returned.
        ApkInstaller.install(context, downloadManager.getUriForDownloadedFile(mDownloadId));
        clearNotification();
        return Boolean.TRUE;
    }

    /**
     * 继续之前的后台下载。<br>
     * 若下载仍在进行或已完成，则返回true；否则清除记录并返回false。
     *
     * @param context 上下文
     * @param version 要下载的版本
     */
    boolean resumeDownload(@NonNull Context context, @NonNull AppVersionResponse version){
        SharedPreferences pref = getPref(context);
        // A stored ID of 0 means no record exists.
        long downloadId = pref.getLong("DownloadId", 0);
        if(downloadId == 0)
            return false;

        // A missing key falls back to the requested value, so that field compares as equal.
        String ver = pref.getString("Version", version.getVersion());
        String appUrl = pref.getString("AppUrl", version.getApkUrl());
        // A different version or URL discards the whole record, and autoDownload then starts a new
        // download.
        if(!TextUtils.equals(ver, version.getVersion()) || !TextUtils.equals(appUrl,version.getApkUrl())){
            pref.edit().clear().apply();
            return false;
        }

        if(resumeDownload(context, downloadId, appUrl)){
            Toast.makeText(context, String.format("正在下载新版本%s：\r\n%s", version.getVersion(),
                    version.getApkUrl()), Toast.LENGTH_LONG).show();
            return true;
        }

        return false;
    }

    /**
     * @return true 下载仍在进行或已完成
     */
    @SuppressLint("Range")
    private boolean resumeDownload(@NonNull Context context, long downloadId, String url){
        // Assigned before the query so that, on success, installApk uses this ID.
        mDownloadId = downloadId;

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        DownloadManager downloadManager = getDownloadManager(context);
        // try-with-resources closes the cursor. No row means DownloadManager no longer knows this
        // ID, so the record is dropped.
        try(Cursor cursor = downloadManager.query(query)){
            if(!cursor.moveToNext()){
                getPref(context).edit().clear().apply();
                return false;
            }

            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
            // COLUMN_URI holds the source URL, so a download from another address is removed and
            // forgotten.
            if(!url.equals(uri)){
                downloadManager.remove(downloadId);
                getPref(context).edit().clear().apply();
                return false;
            }

            // Pending or running counts as in progress. Failed or paused downloads are removed so
            // a new one can start.
            switch(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))){
            case DownloadManager.STATUS_PENDING:
            case DownloadManager.STATUS_RUNNING:
                return true;
            case DownloadManager.STATUS_FAILED:
            case DownloadManager.STATUS_PAUSED:
                downloadManager.remove(downloadId);
                getPref(context).edit().clear().apply();
                return false;
            case DownloadManager.STATUS_SUCCESSFUL:
                break;
            default:
                getPref(context).edit().clear().apply();
                downloadManager.remove(downloadId);
                getPref(context).edit().clear().apply();
                return false;
            }
        }
        // A download already finished prompts at once, using mNewVersion set by autoDownload.
        ApkInstaller.confirmAutoUpdate(context, mNewVersion, this::installApk);
        return true;
    }

    /** 在后台开始新的下载 */
    void startNewDownload(@NonNull Context context, @NonNull AppVersionResponse version){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(version.getApkUrl()));
        // Version "2.4.270" gives "com.taltatix.inventory-2.4.270.apk" in the app's external
        // Download directory.
        String apkName = "com.taltatix.inventory-" + version.getVersion() + ".apk";
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, apkName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(context.getString(R.string.updater_downloader));
        request.setDescription(version.getDesc());
        request.setVisibleInDownloadsUi(true);
        request.setMimeType("application/vnd.android.package-archive");

        DownloadManager manager = getDownloadManager(context);
        BroadcastReceiver onComplete = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent){
                // A missing extra gives -1, and broadcasts for other downloads fail the ID
                // comparison, so neither triggers the prompt.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if((downloadId > 0) && (downloadId == mDownloadId) && onDownloaded(context, downloadId))
                    context.unregisterReceiver(this);
            }
        };
        // The receiver reads mDownloadId when a broadcast arrives, not when it is registered.
        context.registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        /*
         保存DownloadManager下载的ID；在后台安装新版本APP时需要用到ID。
         */
        mDownloadId = manager.enqueue(request);

        // The record lets resumeDownload and onDownloaded find this download after a restart.
        // apply writes it in the background.
        getPref(context).edit()
                .putLong("DownloadId", mDownloadId)
                .putInt("VerCode", version.getCode())
                .putString("Version", version.getVersion())
                .putString("AppUrl", version.getApkUrl())
                .apply();
    }
}
