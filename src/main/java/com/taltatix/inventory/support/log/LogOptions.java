/*
 * Loads, caches and stores the logging settings as JSON under the "current" key of the private
 * "logOptions" preferences, and turns them into logging hooks at startup. All methods share the
 * static mSettings cache and lock on the class. The first getSettings or getPersistSettings call
 * therefore fixes the instance that every later caller sees and changes. onStartup reads the
 * settings to register exception and JSON logging and to start a silent cleanup, while setSettings
 * stores changes and hands them to CentralService.applyOptions.
 */
package com.taltatix.inventory.support.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taltatix.inventory.BuildConfig;
import com.taltatix.inventory.remote.central.CentralService;

public class LogOptions {
    private static final String LogOptionsPreferences = "logOptions";

    /**
     * Cached settings; once this is set, the stored JSON is not read again.
     */
    private static LogOptionsModel mSettings;

    public static synchronized void onStartup(Context context){
        LogOptionsModel settings = getSettings(context);
        Context appContext = context.getApplicationContext();
        // 监测异常注册
        if (settings.isStartupLogEnabled())
        {
            if (settings.isGeneralExceptionEnabled())
                new UncaughtExceptionLog(appContext);
            if (BuildConfig.LOG_DUMP_JSON || settings.isAcJsonEnabled())
                CentralService.createLogFileContext(appContext);
            if (settings.isAcExceptionEnabled())
                CentralService.createJsonExceptionLogFileContext(appContext);
        }
        else {
            if (BuildConfig.LOG_DUMP_JSON)
                CentralService.createLogFileContext(appContext);
        }
        // Cleanup at startup runs only for a positive cleanupDays. A default model with 0 never
        // triggers it here, even though cleanupThreadProc would fall back to 3 days.
        if (settings.getCleanupDays() > 0)
            LogFiles.cleanup(appContext, true, false);
    }

    public static synchronized LogOptionsModel getSettings(Context context) {
        if (mSettings != null)
            return mSettings;
        String jsonSettings = getSettingsPreferences(context).getString("current", null);
        if (!TextUtils.isEmpty(jsonSettings)) {
            mSettings = JSON.parseObject(jsonSettings, LogOptionsModel.class);
        }
        // Covers both a missing key and a parse that yields null; the default model has every
        // switch off and cleanupDays 0.
        if (mSettings == null)
            mSettings = new LogOptionsModel();
        return mSettings;
    }

    public static synchronized void setSettings(Context context, LogOptionsModel settings) {
        // Uses the returned value, which for a null argument is the cached settings rather than
        // null.
        settings = setPersistSettings(context, settings);
        CentralService.applyOptions(settings, context.getApplicationContext());
    }

    private static SharedPreferences getSettingsPreferences(Context context) {
        return context.getSharedPreferences(LogOptionsPreferences, Context.MODE_PRIVATE);
    }



    /**
     * Answers from the cache when it is present. Otherwise getPersistSettings loads and caches the
     * stored JSON first, so mSettings is set by the time it is read below.
     */
    public synchronized static boolean hasPersistSetting(Context context) {
        if (mSettings != null)
            return mSettings.isStartupLogEnabled();
        LogOptionsModel persistSettings = getPersistSettings(context);
        if (persistSettings == null)
            return false;
        return mSettings.isStartupLogEnabled();
    }

    public static synchronized LogOptionsModel getPersistSettings(Context context) {
        LogOptionsModel settings = mSettings;
        if (settings == null) {
            String current = getSettingsPreferences(context).getString("current", null);
            if (TextUtils.isEmpty(current))
                return null;
            return mSettings = JSON.parseObject(current, LogOptionsModel.class);
        }
        // A cached model with startup logging off counts as not persisted and yields null.
        if (!settings.isStartupLogEnabled())
            return null;
        return settings;
    }

    public synchronized static LogOptionsModel setPersistSettings(Context applicationContext,
                                                                  LogOptionsModel settings) {
        try {
            if (settings == null) {
                clearPersist(applicationContext);
                return getSettings(applicationContext);
            }
            // Only a model with startup logging on is written and made the cache. Otherwise the
            // whole preferences file is cleared while the cache keeps its old object, so the other
            // switches are persisted only while startup logging is enabled.
            if (settings.isStartupLogEnabled()) {
                mSettings = settings;
                getSettingsPreferences(applicationContext)
                        .edit()
                        .putString("current", JSON.toJSONString(mSettings))
                        .apply();
            } else {
                clearPersist(applicationContext);
            }
            return settings;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Clears every key in the "logOptions" file, not only "current".
     */
    synchronized static void clearPersist(Context context) {
        getSettingsPreferences(context).edit().clear().apply();
    }
}
