/*
 * Static helpers for the store screens' Robolectric tests. row lays a RecyclerView out and returns
 * a bound row, and count reads its adapter's size. open finds the intent started for a given
 * activity class and builds that activity. alert and press reach the AndroidX alert dialog showing
 * last.
 */
package com.taltatix.inventory.ui.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.inventory.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Helpers for the store screens' tests: list rows and the dialogs the screens show. */
public final class StoreScreens {
    private StoreScreens() {
    }

    /** Lays the list out as the screen would and returns the row's view. */
    public static View row(RecyclerView rcv, int position) {
        // An exact 1080 by 4000 layout binds the rows that fit; a position outside that gets no
        // holder and raises AssertionError.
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
        // Returns 0 while no adapter is set, so a wait on the count can poll before the list is
        // built.
        return rcv.getAdapter() == null ? 0 : rcv.getAdapter().getItemCount();
    }

    /** Waits until the screen is started (passing over others, such as permission requests), then builds it as the system would. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        // A one-element array lets the lambda keep the found intent; intents for other classes are
        // taken off the queue and dropped, and the loop stops at the first match.
        Intent[] found = {null};
        AppTestCase.waitUntil(() -> {
            for (Intent intent; found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** The alert dialog showing last. */
    public static AlertDialog alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when the latest dialog is a platform dialog, is missing or has been dismissed.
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
