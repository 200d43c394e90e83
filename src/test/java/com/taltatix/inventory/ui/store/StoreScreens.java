package com.taltatix.inventory.ui.store;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/** Helpers for the store screens' tests: list rows and the dialogs the screens show. */
public final class StoreScreens {
    private StoreScreens() {
    }

    /** Lays the list out as the screen would and returns the row's view. */
    public static View row(RecyclerView rcv, int position) {
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rcv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    public static int count(RecyclerView rcv) {
        return rcv.getAdapter() == null ? 0 : rcv.getAdapter().getItemCount();
    }

    /** The alert dialog showing last. */
    public static AlertDialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            throw new AssertionError("no alert showing: " + dialog);
        }
        return (AlertDialog) dialog;
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the alert showing last. */
    public static void press(int button) {
        alert().getButton(button).performClick();
    }
}
