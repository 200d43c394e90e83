/*
 * Both open variants end in open(Context, View), and both close variants end in close(View,
 * Context). Each looks up the InputMethodManager from the given context and does nothing when the
 * system returns none.
 */
package com.taltatix.inventory.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for a view.
 */
public class KeyboardUtil {

    public static void open(View view) {
        open(view.getContext(), view);
    }

    /**
     * Focuses the view and shows the soft keyboard for it. When the window cannot take the
     * keyboard yet (e.g. still in onCreate), it tries once more after the view is laid out.
     */
    public static void open(Context context, final View view) {
        final InputMethodManager imm = inputMethodManager(context);
        if (imm == null) {
            return;
        }
        view.requestFocus();
        // showSoftInput returns false when the keyboard could not be shown. The retry is posted to
        // the view's queue, runs once, and its result is not checked.
        if (!imm.showSoftInput(view, 0)) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.requestFocus();
                    imm.showSoftInput(view, 0);
                }
            });
        }
    }

    public static void close(View view) {
        close(view, view.getContext());
    }

    /**
     * Hides the soft keyboard of the window the view is in.
     */
    public static void close(View view, Context context) {
        InputMethodManager imm = inputMethodManager(context);
        if (imm == null) {
            return;
        }
        // getWindowToken is null while the view is not attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
