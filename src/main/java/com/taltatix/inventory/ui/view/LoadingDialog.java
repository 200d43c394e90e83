/*
 * Static helpers that build and show ProgressDialogs and a simple AlertDialog. Each ProgressDialog
 * is returned so the caller can change or dismiss it.
 */
package com.taltatix.inventory.ui.view;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.taltatix.inventory.R;

public class LoadingDialog {



    /**
     * The same string resource is used for both the title and the message.
     */
    public static void showBackSoon(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.back_soon)
                .setMessage(R.string.back_soon)
                .create().show();
    }

    public static ProgressDialog showProgress(Context context, String message) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(message);
        // The dialog is not cancelable, so the back key and outside touches cannot close it, and
        // the caller must dismiss the returned dialog.
        pd.setCancelable(false);
        pd.create();
        pd.show();
        return pd;
    }

    public static ProgressDialog showProgress(Context context, int resId) {
        ProgressDialog pd = new ProgressDialog(context);
        String message = context.getString(resId);
        pd.setMessage(message);
        pd.setCancelable(false);
        pd.create();
        pd.show();
        return pd;
    }

    /**
     * Shown with no message and the default cancelable setting.
     */
    public static ProgressDialog showCounting(Context context) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.create();
        pd.show();
        return pd;
    }

    /**
     * Returned unshown with default settings, so the caller must configure it and call show().
     */
    public static ProgressDialog cancellable(Context context) {
        return new ProgressDialog(context);
    }
}
