/*
 * Saves arbitrary objects as fastjson strings in the private proc preferences file, keyed by name;
 * Global uses it for its session cache, and clear empties the whole file.
 */
package com.taltatix.inventory.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

public class ProcPref {

    private static final String Preferences = "proc";

    private static SharedPreferences preferences(Context activity) {
        return activity.getSharedPreferences(Preferences, Context.MODE_PRIVATE);
    }

    static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }

    /**
     * apply writes to disk in the background, but the shared preferences object is updated in
     * memory first, so a later get in this process sees the value.
     */
    public static <T> void set(Context context, String key, T obj) {
        preferences(context).edit().putString(key, JSON.toJSONString(obj)).apply();
    }

    /**
     * A missing or empty string gives null; otherwise fastjson parses into the given type, which
     * may be a generic subclass such as the executor map in Global.
     */
    public static <T> T get(Context context, String key, Type type) {
        String s = preferences(context).getString(key, null);
        return (TextUtils.isEmpty(s)) ? null : JSON.parseObject(s, type);
    }

    /**
     * Raw stored JSON, or null when the key is absent.
     */
    public static String get(Context context, String key) {
        return preferences(context).getString(key, null);
    }
}
