/*
 * Builds, shows and dismisses a loading dialog held in mDialog. LoadingDialogShow creates a new
 * dialog whenever none is showing. LoadingDialogDismiss closes the dialog and clears mDialog, so
 * the next show starts fresh. Each instance tracks only its own dialog.
 */
package com.taltatix.inventory.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.taltatix.inventory.databinding.PluginLoadingDialogBinding;

/**
 * One "loading" dialog per instance: showing again while it is up does nothing, and dismissing
 * when nothing is shown is allowed. Back and outside touches do not close it.
 */
public class LoadingUtils {

    private Dialog mDialog;

    public void LoadingDialogShow(Context context) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        // A finishing activity gets no dialog, so nothing is put up over a screen that is closing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        PluginLoadingDialogBinding binding = PluginLoadingDialogBinding.inflate(LayoutInflater.from(context));
        binding.tipTextView.setText("加载中，请稍候…");
        // The image turns round while the dialog is up.
        RotateAnimation rotation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The pivot is 0.5 of the image's own size, so the image spins about its centre at one
        // turn per second. The linear interpolator keeps the speed even.
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        binding.img.startAnimation(rotation);

        mDialog = new Dialog(context);
        // The title feature has to be requested before setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setContentView(binding.dialogView);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.show();
    }

    public void LoadingDialogDismiss() {
        if (mDialog == null) {
            return;
        }
        try {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The activity's window is already gone.
        }
        mDialog = null;
    }
}
