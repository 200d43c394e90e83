/*
 * Persists each user's last store child task in shared preferences and reads it back.
 * setStoreChildTask writes all six fields, or clears the file for a null task or one with both ids
 * empty. loadStoreChildTask rebuilds the model and returns null unless both the task id and the
 * child task id are present. The uploaded count can be read or updated alone in the same file
 * without touching the other keys.
 */
package com.taltatix.inventory.ui.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltatix.inventory.model.LastStoreTaskModel;
import com.taltatix.inventory.setting.Global;

public class TaskPreferences {
    private static final String StoreTaskPreferences = "StoreTaskPreferences";

    // One preferences file per user.
    private static SharedPreferences getStoreChildTaskPreferences(Context context) {
        // The user id becomes the file-name suffix; e.g. user id 42 reads and writes the file
        // named StoreTaskPreferences.42.
        return context.getSharedPreferences(
                String.format("%s.%s", StoreTaskPreferences, Global.getUserId(context)),
                Context.MODE_PRIVATE);
    }

    public static LastStoreTaskModel loadStoreChildTask(Context context) {
        LastStoreTaskModel task;
        SharedPreferences prefs = getStoreChildTaskPreferences(context);
        if (prefs == null) {
            return null;
        }

        task = new LastStoreTaskModel();
        task.taskId = prefs.getString("TaskId", "");
        task.taskName = prefs.getString("TaskName", "");
        task.childTaskId = prefs.getString("ChildTaskId", "");
        task.planDate = prefs.getString("PlanDate", "");
        task.uploadedCount = prefs.getInt("UploadedCount", 0);
        task.taskType = prefs.getInt("TaskType", 0);

        // Missing keys default to empty strings, so a never-saved or cleared file yields null
        // rather than a blank model.
        if (TextUtils.isEmpty(task.taskId) || TextUtils.isEmpty(task.childTaskId)) {
            task = null;
        }
        return task;
    }

    public static void setStoreChildTask(Context context,
                                         LastStoreTaskModel task) {
        SharedPreferences.Editor prefsEditor = getStoreChildTaskPreferences(context).edit();

        // Writing needs only one non-empty id, while loading needs both.
        if (task != null &&
                (!TextUtils.isEmpty(task.taskId) || !TextUtils.isEmpty(task.childTaskId))) {
            prefsEditor
                    .putString("TaskId", task.taskId)
                    .putString("ChildTaskId", task.childTaskId)
                    .putString("TaskName", task.taskName)
                    .putString("PlanDate", task.planDate)
                    .putInt("TaskType", task.taskType)
                    .putInt("UploadedCount", task.uploadedCount);
        } else {
            // Clearing removes every key, including the uploaded count.
            prefsEditor.clear();
        }

        // apply returns before the data reaches disk, but later reads in the same process already
        // see the new values.
        prefsEditor.apply();
    }

    public static int getUploadedCount(Context context) {
        SharedPreferences prefs = getStoreChildTaskPreferences(context);
        if (prefs == null) {
            return 0;
        }

        return prefs.getInt("UploadedCount", 0);
    }

    public static void setUploadedCount(Context context,
                                        int count) {
        SharedPreferences prefs = getStoreChildTaskPreferences(context);
        if (prefs == null) {
            return;
        }
        // Only the count key changes; with no saved task this leaves a file holding just the
        // count, which loadStoreChildTask still reports as no task.
        prefs.edit()
                .putInt("UploadedCount", count)
                .apply();
    }
}
