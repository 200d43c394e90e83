/*
 * Shared helpers for the store receipt tests: openReceipt signs in as the clerk, opens the receipt
 * screen from the main grid and returns once the first receiving list has loaded. Tests then drive
 * the UI through calls or waitFor, which check the server's call log and whether a loading dialog
 * shows, so assertions run only after an answer has reached the screen. The remaining helpers read
 * rows, texts and dialogs, or click them.
 */
package com.taltatix.inventory.ui.store.receipt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptIndexActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Opens the store receipt from the main grid as the store clerk, and waits for its requests. */
public abstract class ReceiptTestCase extends AppTestCase {

    /**
     * Waits for the first GetReceivingList call so the list and its counter are filled before a
     * test reads them.
     */
    protected ReceiptIndexActivity openReceipt() {
        MainActivity main = startAs("clerk01", "store123");
        main.findViewById(R.id.cell_receipt_goods).performClick();
        ReceiptIndexActivity index = follow(main, ReceiptIndexActivity.class);
        waitFor("StoreReceive/GetReceivingList", 1);
        return index;
    }

    /**
     * Counts exact matches of the endpoint in the call log, holding the log's lock while the
     * stream reads it.
     */
    protected int count(String endpoint) {
        synchronized (server.calls) {
            return (int) server.calls.stream().filter(endpoint::equals).count();
        }
    }

    /** Waits until the endpoint has been called that many times and no loading dialog shows. */
    protected void waitFor(String endpoint, int times) {
        // A call count alone can be reached before the reply is handled, so the hidden loading
        // dialog is also required; the 50 ms idle then runs UI work the reply posted to the main
        // looper.
        waitUntil(() -> count(endpoint) >= times && !loading());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the action and waits until it has called the endpoint once more and its answer is shown. */
    protected void calls(String endpoint, Runnable action) {
        // Counting first makes earlier calls not count: with GetReceivingList already called once,
        // this waits for a second call.
        int before = count(endpoint);
        action.run();
        waitFor(endpoint, before + 1);
    }

    /** Whether a LoadingUtils dialog shows. */
    protected static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The tipTextView check tells the loading dialog apart from other shown dialogs, such
            // as a confirm dialog, which must not block waiting.
            if (d.isShowing() && d.findViewById(R.id.tipTextView) != null) {
                return true;
            }
        }
        return false;
    }

    /** The row view of a list, as its adapter binds it. */
    protected static View row(ListView list, int position) {
        // Passing no convertView makes the adapter bind a fresh row for that position, so the view
        // reflects adapter data but is not the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    protected static void clickRow(ListView list, int position) {
        // The row id is passed as 0, so a listener that reads the id sees 0.
        list.performItemClick(row(list, position), position, 0);
    }

    protected static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView, which fails the test at that
        // lookup.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The latest dialog's view. */
    protected static View dialog() {
        // Reads the decor view of the most recent dialog; callers must wait until the dialog they
        // mean has become the latest.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Presses the positive button of the latest confirm dialog (CommonDialog). */
    protected static void confirm() {
        dialog().findViewById(R.id.btn_dialog_positiveButton).performClick();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
