/*
 * Holds two static helpers that act on a given activity: one sets the fullscreen window flag, and
 * one restarts the activity in place.
 */
package com.taltatix.inventory.util;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowManager;

public class ActivityUtil {

    /**
     * Hides the system status bar so the screen gets the full height. The window title (the
     * support action bar) is kept, because callers use getSupportActionBar() right after.
     */
    public static void initNoTitleBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Finishes the activity and starts it again with the same intent, without animation. A
     * pending result is forwarded to the new instance, so the original caller still receives it.
     */
    public static void finishAndRestart(Activity activity) {
        // Copying the intent keeps the action, data and extras of the current launch, so the new
        // instance starts from the same request.
        Intent intent = new Intent(activity.getIntent());
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();
        // Called right after startActivity and finish, so the zero animations replace both the
        // enter and the exit transition.
        activity.overridePendingTransition(0, 0);
    }
}
