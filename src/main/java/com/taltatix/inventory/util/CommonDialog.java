/*
 * Builds one-message confirmation dialogs from a layout binding. The Builder collects a title, a
 * message, and optional texts and listeners for two buttons; create inflates a fresh dialog from
 * them and remembers it, and dialogCancel dismisses the remembered one. Each dialog keeps the
 * listeners that were set when it was created. create does not show the dialog, so the caller must
 * show it. Cancelling by Back or the close icon reaches the negative listener when one was set.
 */
package com.taltatix.inventory.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.taltatix.inventory.databinding.ItemDialogNormalLayoutBinding;

/**
 * A confirmation dialog with a title, a message and up to two buttons. Button clicks do not close
 * it: the listener decides, usually by calling {@link Builder#dialogCancel()}.
 */
public class CommonDialog extends Dialog {

    /**
     * Private, so dialogs of this class come only from the Builder.
     */
    private CommonDialog(Context context) {
        super(context);
    }

    /**
     * Reusable: each {@link #create()} builds a new dialog from the current settings, and
     * {@link #dialogCancel()} closes the last one created.
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;
        private String mNegativeText;
        private DialogInterface.OnClickListener mNegativeListener;
        /**
         * The last dialog created, replaced on each create and used only by dialogCancel.
         */
        private CommonDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public CommonDialog create() {
            // Only one dialog of this builder is up at a time.
            dialogCancel();

            final CommonDialog dialog = new CommonDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Outside taps do not cancel, so only Back or the close icon can take the cancel path
            // and, with it, the negative listener.
            dialog.setCanceledOnTouchOutside(false);

            ItemDialogNormalLayoutBinding binding =
                    ItemDialogNormalLayoutBinding.inflate(LayoutInflater.from(mContext));
            // An unset title or message shows as empty text.
            binding.tvDialogTitle.setText(mTitle == null ? "" : mTitle);
            binding.tvDialogMessage.setText(mMessage == null ? "" : mMessage);
            // A message longer than 12 lines scrolls inside the text view instead of growing the
            // dialog past the screen.
            binding.tvDialogMessage.setMaxLines(12);
            binding.tvDialogMessage.setMovementMethod(new ScrollingMovementMethod());
            // This dialog asks no count.
            binding.linDialogCount.setVisibility(View.GONE);
            // The close icon acts like Back.
            binding.ivDialogClose.setOnClickListener(v -> dialog.cancel());
            setUpButton(dialog, binding.btnDialogNegativeButton, mNegativeText, mNegativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            setUpButton(dialog, binding.btnDialogPositiveButton, mPositiveText, mPositiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            // With no buttons, the divider and the button row go too, leaving the close icon and
            // Back as the ways out.
            if (mNegativeText == null && mPositiveText == null) {
                binding.ivLine.setVisibility(View.GONE);
                binding.linDialogChoice.setVisibility(View.GONE);
            }

            // Back acts like the negative button when there is one.
            final DialogInterface.OnClickListener negative = mNegativeListener;
            if (negative != null) {
                // Back and the close icon then call the negative listener with BUTTON_NEGATIVE,
                // like a click on the negative button; without a negative listener, they only
                // close the dialog.
                dialog.setOnCancelListener(d -> negative.onClick(d, DialogInterface.BUTTON_NEGATIVE));
            }

            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background show instead of
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Takes 85% of the screen width, for example 918 pixels on a screen 1080 pixels
                // wide; the height follows the content.
                int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85f);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            mDialog = dialog;
            return dialog;
        }

        /**
         * Closes the last dialog created by this builder, if it is showing.
         */
        public void dialogCancel() {
            // Only a showing dialog is dismissed, so a call before any create, or a second call,
            // does nothing.
            if (mDialog != null && mDialog.isShowing()) {
                try {
                    mDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // The activity's window is already gone.
                }
            }
        }

        /**
         * Shows the button with the text, or hides it when there is none. Without a listener a
         * click just closes the dialog.
         */
        private static void setUpButton(final CommonDialog dialog, Button button, String text,
                                        final DialogInterface.OnClickListener listener, final int which) {
            // Only null hides the button; an empty string still shows it.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
