package com.taltatix.inventory.ui.store.clerk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the store clerk's tests: the task lists, rows, tabs, dialogs and the stand-in's tasks. */
public abstract class StoreClerkTestCase extends AppTestCase {

    /** Signs in as the clerk, clicks the grid cell and waits for the task list to load. */
    protected <T extends Activity> T openList(int cell, Class<T> screen) {
        MainActivity main = startAs("clerk01", "store123");
        main.findViewById(cell).performClick();
        T list = follow(main, screen);
        waitUntil(() -> !busy(list));
        return list;
    }

    /** The row of the recycler view (laid out first), or fails. */
    protected static View row(RecyclerView rcv, int position) {
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rcv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** The position of the row whose text view of that id shows the text. */
    protected static int rowOf(RecyclerView rcv, int textId, String text) {
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) {
            if (text.contentEquals(((TextView) row(rcv, i).findViewById(textId)).getText())) return i;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The first-run quantity that a done row shows for the product. */
    protected static String firstRunQuantity(RecyclerView done, String productNo) {
        return ((TextView) row(done, rowOf(done, R.id.product_no, productNo)).findViewById(R.id.first_run_quantity)).getText().toString();
    }

    protected static void selectTab(TabLayout tabs, int index) {
        tabs.getTabAt(index).select();
    }

    /** Presses a button of the latest alert dialog. */
    protected static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static void pressOk() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /** On an add screen: a product is found, then a scan that the stand-in answers with none leaves nothing to submit. */
    protected void scanFindingNothing(Activity add) {
        ((TextView) add.findViewById(R.id.search_edit)).setText("6901234567891");
        waitIdle(add);
        server.on("pos/AddReference", body -> new java.util.ArrayList<>());
        ((TextView) add.findViewById(R.id.search_edit)).setText("6901234567892");
        waitIdle(add);
        org.junit.Assert.assertFalse(add.findViewById(R.id.submit_button).isEnabled());
    }

    /** On a first-run scan screen: finds a product, sends a count that the stand-in refuses slowly and leaves by Up at once. */
    protected void leaveWhileTheCountIsRefused(Activity scan, String code) {
        ((TextView) scan.findViewById(R.id.search_edit)).setText(code);
        waitIdle(scan);
        leaveBeforeTheRefusal(scan, "pos/subPrimaryDetail", () -> send(scan.findViewById(R.id.quantity), "7"));
    }

    /** On a recount add screen: finds a product, adds it while the stand-in refuses slowly and leaves by Up at once. */
    protected void addAndLeaveBeforeTheRefusal(Activity add) {
        ((TextView) add.findViewById(R.id.search_edit)).setText("6901234567891");
        waitIdle(add);
        leaveBeforeTheRefusal(add, "pos/AddReference", () -> add.findViewById(R.id.submit_button).performClick());
    }

    /** Types a quantity key by key and sends it from the keyboard. */
    protected static void send(TextView field, String text) {
        field.setText("");
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Whether a request is under way: a progress dialog shows. */
    protected static boolean busy(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof android.app.ProgressDialog && dialog.isShowing();
    }

    protected JSONObject task(String taskNo) {
        return server.data.find("storeTasks", "tasK_NO", taskNo);
    }

    /** The quantity that the stand-in keeps for the product in that run, or null. */
    protected Double count(String taskNo, String prodId, int stage) {
        Double sum = null;
        for (Object o : task(taskNo).getJSONArray("counts") == null ? new com.alibaba.fastjson.JSONArray() : task(taskNo).getJSONArray("counts")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("stage") == stage && c.getString("prodId").equals(prodId)) {
                sum = (sum == null ? 0 : sum) + c.getDoubleValue("quantity");
            }
        }
        return sum;
    }

    protected static void waitIdle(Activity activity) {
        waitUntil(() -> !busy(activity));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
