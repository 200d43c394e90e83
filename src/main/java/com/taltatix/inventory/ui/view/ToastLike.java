/*
 * Builds each message from a view binding, puts it in a title-less dialog whose transparent window
 * is a share of the screen width, and shows it unless the activity is finishing. Transient
 * messages also start a main-looper timer that dismisses them. dismissQuietly makes a second
 * dismissal harmless, such as the timer firing after a tap has already closed the dialog.
 */
package com.taltatix.inventory.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.taltatix.inventory.databinding.DialogFailureBinding;
import com.taltatix.inventory.databinding.DialogFailureBlockBinding;
import com.taltatix.inventory.databinding.DialogSuccessBinding;
import com.taltatix.inventory.databinding.DialogTipBinding;

/**
 * Toast-like messages shown as small dialogs. tip, failure and success close by themselves (or
 * when tapped) and do not block the screen; failureBlock stays until the user taps it (or presses
 * Back). Each returns its dialog, so callers can react to its dismissal.
 */
public class ToastLike {

    private static final long TIP_MILLIS = 2000;
    private static final long SUCCESS_MILLIS = 2000;
    /**
     * Failures stay up longer than tips and successes: 3.5 seconds against 2.
     */
    private static final long FAILURE_MILLIS = 3500;

    public static Dialog tip(Context context, String tip) {
        DialogTipBinding binding = DialogTipBinding.inflate(LayoutInflater.from(context));
        binding.tip.setText(tip);
        return showTransient(context, binding.getRoot(), TIP_MILLIS);
    }

    public static Dialog success(Context context, String message) {
        DialogSuccessBinding binding = DialogSuccessBinding.inflate(LayoutInflater.from(context));
        binding.message.setText(message);
        return showTransient(context, binding.getRoot(), SUCCESS_MILLIS);
    }

    public static Dialog failure(Context context, String message) {
        DialogFailureBinding binding = DialogFailureBinding.inflate(LayoutInflater.from(context));
        binding.message.setText(message);
        return showTransient(context, binding.getRoot(), FAILURE_MILLIS);
    }

    /**
     * A failure the user must acknowledge by tapping it (or Back).
     */
    public static Dialog failureBlock(Context context, String title, String message) {
        final Dialog dialog = newDialog(context);
        DialogFailureBlockBinding binding = DialogFailureBlockBinding.inflate(LayoutInflater.from(context));
        binding.title.setText(title);
        // Null or empty text shows the placeholder, so the dialog never appears blank under its
        // title.
        binding.message.setText(TextUtils.isEmpty(message) ? "（无详细信息）" : message);
        binding.getRoot().setOnClickListener(v -> dismissQuietly(dialog));

        // Back still closes it, but touches outside are ignored, so only a tap on the view itself
        // or Back can dismiss it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(binding.getRoot());
        // Wider than the transient messages, 0.85 of the screen against 0.8; for example, a
        // 1080px-wide screen gives 918px.
        setWidth(context, dialog.getWindow(), 0.85f);
        showQuietly(context, dialog);
        // Returned even when showQuietly skipped showing it, so the caller may get a dialog that
        // never appeared.
        return dialog;
    }

    /**
     * Shows the view in a dialog that lets touches and keys through to the screen below and
     * closes itself after the given time, or at once when tapped.
     */
    private static Dialog showTransient(Context context, View view, long millis) {
        final Dialog dialog = newDialog(context);
        view.setOnClickListener(v -> dismissQuietly(dialog));

        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        setWidth(context, window, 0.8f);
        if (window != null) {
            // No dimming, so the screen behind keeps its normal look.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // NOT_FOCUSABLE lets key events go to the window behind, and NOT_TOUCH_MODAL passes
            // touches outside the dialog through, so the user can keep working while it shows.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        showQuietly(context, dialog);
        // The timer fires even if the user has already tapped the dialog away; dismissQuietly then
        // does nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> dismissQuietly(dialog), millis);
        return dialog;
    }

    private static Dialog newDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, which the callers only call after
        // this returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /** Makes the window as wide as the given share of the screen, without a frame of its own. */
    private static void setWidth(Context context, Window window, float share) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Example: a 1080px-wide screen at 0.8 gives 864px, and the height follows the content.
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * share),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void showQuietly(Context context, Dialog dialog) {
        // Showing a dialog for a finishing activity can fail with a window error, so it is
        // skipped; contexts that are not activities are always shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    private static void dismissQuietly(Dialog dialog) {
        // Skips a dialog that a tap, Back or the timer has already closed.
        if (!dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The activity's window is already gone.
        }
    }
}
