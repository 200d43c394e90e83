/*
 * Guards quantity entry, where a value is suspicious only if it could be a code, and the user must
 * confirm it before the follow-up action runs. The per-view check either shows a confirm dialog or
 * runs the runnable at once. The varargs form checks views in order and stops at the first
 * suspicious one. Confirming runs the runnable; retrying selects the text and readies the view for
 * input.
 */
package com.taltatix.inventory.ui.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.taltatix.inventory.ui.view.InventoryQuantityInput;

public class QuantityChecker {

    /**
     * Each view is checked with a null runnable, so confirming that view's dialog runs nothing,
     * and the remaining views and this runnable are left unrun.
     */
    public static void check(Context context, Runnable runnable, InventoryQuantityInput... views) {
        for (InventoryQuantityInput view : views) {
            if (!check(context, view, null)) {
                return;
            }
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    // Returns a warning when the quantity looks like a scanned code, otherwise null.
    public static String check(InventoryQuantityInput view) {
        String value = view.getText().toString();
        String message = null;
        int length;
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        length = value.length();
        // Only lengths equal to the view's max length, 7 or 13 are suspicious, and any decimal
        // point rules a value out; e.g. "1234567" is flagged but "123.456" is not.
        if ((length != view.getMaxLength()
                && length != 7
                && length != 13)
                || value.indexOf('.') >= 0) {
            return null;
        }

        message = String.format("“%s”", value);
        // The prefix test comes first, so a 13-digit value starting with 69 gets the barcode
        // wording, while other values of 8 or fewer characters get the product-code wording.
        if (value.startsWith("69")) {
            message += "看起来像是条码或编码";
        } else if (length <= 8) {
            message += "看起来像商品编码";
        } else {
            message += "看起来像是条码或编码";
        }
        return message;
    }

    public static boolean check(Context context, InventoryQuantityInput view, Runnable runnable) {
        String message;
        message = check(view);
        if (message != null) {
            alert(context, view, message, runnable);
            return false;
        } else if (runnable != null) {
            runnable.run();
        }
        return true;
    }

    private static void alert(Context context, InventoryQuantityInput view, String message, Runnable runnable) {
        new AlertDialog.Builder(context)
                .setTitle("数字可疑，请确认")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(message)
                .setNegativeButton("×错了重输",
                        (dialog, which) -> {
                            dialog.dismiss();
                            view.selectAll();
                            view.readyForInput();
                        })
                .setPositiveButton("✔就是这个数",
                        (dialog, which) -> {
                            dialog.dismiss();
                            if (runnable != null) {
                                runnable.run();
                            }
                        })
                .create()
                .show();
    }

}
