/*
 * Remembers login names entered on this device in a private preferences file, so a login screen
 * can list recent names and prefill the last one. Each name is a key whose long value is the time
 * it was last saved, while the LastName key holds the latest name as a string. save writes both
 * and trims the file once it grows past ten keys, using the oldest-first order from loadAll
 * through shrink.
 */
package com.taltatix.inventory.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LoginNames {

    private static final String TAG = "LoginNames";

    private static final String LoginNames = "LoginNames";
    /**
     * Key for the last-saved name; loadAll skips it because its value is a string, not a
     * timestamp.
     */
    private static final String LastName = "";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(LoginNames, Context.MODE_PRIVATE);
    }

    /**
     *
     * @param context
     * @return user names, latest saved first in order.
     */
    public static List<String> getAll(Context context) {
        final List<Map.Entry<String, Long>> entries = loadAll(context);
        final List<String> names = new ArrayList<>(entries.size());
        // Inserting at the front reverses the oldest-first order, so a at 100, c at 200 and b at
        // 300 become b, c, a.
        for (Map.Entry<String, Long> entry: entries)
            names.add(0, entry.getKey());
        return names;
    }

    static List<Map.Entry<String, Long>> loadAll(Context context) {
        final SharedPreferences preferences = get(context);
        final List<Map.Entry<String, Long>> entries = new ArrayList<>();

        for (final String key : preferences.getAll().keySet()) {
            if (!LastName.equals(key)) {
                // getValue reads the preference on each call; setValue changes nothing.
                entries.add(new Map.Entry<String, Long>() {
                    public String getKey() {
                        return key;
                    }
                    public Long getValue() {
                        return preferences.getLong(key, 0);
                    }
                    public Long setValue(Long value) {
                        return null;
                    }
                });
            }
        }

        // Ascending by saved time, so the oldest name comes first.
        Collections.sort(entries, (o1, o2) -> o1.getValue().compareTo(o2.getValue()));

        return entries;
    }

    public static String getLast(Context context) {
        return get(context).getString(LastName, "");
    }

    public static void save(Context context, String loginName) {
        final SharedPreferences preferences = get(context);

        // Empty names are never saved.
        if (TextUtils.isEmpty(loginName))
            return;

        final SharedPreferences.Editor editor = preferences.edit();

        editor.putString(LastName, loginName);
        editor.putLong(loginName, System.currentTimeMillis());

        // maintain size
        if (preferences.getAll().size() > 10) {
            // The size counts stored keys, including LastName, before this edit is applied; keys
            // chosen by shrink are removed in the same apply.
            final List<String> keys = shrink(context, 7);
            for (String key : keys) {
                editor.remove(key);
            }
        }

        editor.apply();
    }

    static List<String> shrink(Context context, int maxKeep) {
        final List<Map.Entry<String, Long>> entries = loadAll(context);
        // keep the most recently used names
        Collections.reverse(entries);
        final List<String> keysReduce = new ArrayList<>(maxKeep);
        // 15 days is 1,296,000,000 millis; the long literal makes the last multiplication long.
        final long some = System.currentTimeMillis() - 15*24*3600*1000L; // 15 days before
        int i = 0;
        for (Map.Entry<String, Long> entry : entries) {
            // Counting from the newest: with 12 names, positions 8 to 12 are dropped, plus any of
            // the first 7 older than 15 days.
            if (++i > maxKeep || entry.getValue() < some) {
                keysReduce.add(entry.getKey());
            }
        }

        return keysReduce;
    }

    public static void clear(Context context) {
        get(context).edit().clear().apply();
    }
}
