package com.taltatix.inventory.ui.warehouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taltatix.inventory.AppTestCase;
import com.taltatix.inventory.R;
import com.taltatix.inventory.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Signs in as the warehouse clerk and opens the task list from the main grid. */
public abstract class WarehouseTestCase extends AppTestCase {

    /** Lets posted and delayed work run while background tasks talk to the stand-in. */
    public static void until(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean() && !busy();
        });
    }

    public static boolean busy() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog && dialog.isShowing();
    }

    protected Warehouse_TaskListActivity openTasks() {
        MainActivity main = startAs("wh01", "wh1234");
        main.findViewById(R.id.cell_warehouse_inventory).performClick();
        Warehouse_TaskListActivity list = follow(main, Warehouse_TaskListActivity.class);
        until(() -> rows(list, R.id.rcv).getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the task's row in the list and opens the screen that the list starts for it. */
    protected <T extends Activity> T openTask(Warehouse_TaskListActivity list, String taskNo, Class<T> screen) {
        int calls = server.calls.size();
        row(list, R.id.rcv, textOf(list, taskNo)).performClick();
        until(() -> server.calls.size() > calls);
        return follow(list, screen);
    }

    public static RecyclerView rows(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The row of the list whose text holds the given text (its position). */
    public static int textOf(Activity activity, String text) {
        RecyclerView rv = rows(activity, R.id.rcv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text(rv.findViewHolderForAdapterPosition(i).itemView).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    public static View row(Activity activity, int id, int position) {
        return rows(activity, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /** All the text shown in a view and its children. */
    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(text(group.getChildAt(i))).append('|');
            }
        }
        return text.toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** Types the text as a scanner would (all at once into the empty field). */
    public static void scan(Activity activity, int id, String code) {
        EditText edit = activity.findViewById(id);
        edit.setText("");
        edit.setText(code);
    }

    /** Types a quantity key by key and presses the keyboard's action key (Send, or Done). */
    public static void send(Activity activity, int id, String quantity) {
        EditText edit = activity.findViewById(id);
        edit.setText("");
        for (char key : quantity.toCharArray()) {
            edit.append(String.valueOf(key));
        }
        edit.onEditorAction(edit.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    /** Sends the quantity, which the stand-in refuses slowly, and leaves the screen by Up at once: the refusal shows on no screen. */
    protected void sendAndLeaveBeforeTheRefusal(Activity screen, String quantity) {
        leaveBeforeTheRefusal(screen, "StorageTakeStock/putR2Quantity", () -> send(screen, R.id.quantity, quantity));
    }

    protected JSONObject count(int round, String childTask, String location, String batchNo) {
        for (Object c : server.data.list("warehouseCounts")) {
            JSONObject count = (JSONObject) c;
            if (count.getIntValue("round") == round && childTask.equals(count.getString("childTask"))
                    && location.equals(count.getString("glNo")) && java.util.Objects.equals(batchNo, count.getString("batchNo"))) {
                return count;
            }
        }
        return null;
    }

    protected JSONObject child(String childId) {
        return server.data.find("warehouseChildTasks", "SUB_TASK_ID", childId);
    }

    /** Picks an item of the list dialog that shows last (products, batches). */
    public static void pick(int position) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
    }

    /** Clicks a button of the alert dialog that shows last. */
    public static void press(int which) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        until(() -> true);
    }

    public static String message() {
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    /** Waits until the stand-in has answered the endpoint once more. */
    protected void awaitCall(Runnable action, String endpoint) {
        long before = server.calls.stream().filter(endpoint::equals).count();
        action.run();
        until(() -> server.calls.stream().filter(endpoint::equals).count() > before);
        for (int i = 0; i < 5; i++) {
            until(() -> true);
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        until(() -> true);
    }
}
