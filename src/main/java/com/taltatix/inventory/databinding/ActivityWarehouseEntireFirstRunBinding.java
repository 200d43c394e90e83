/*
 * Exposes the children of the R.layout.activity_warehouse_entire__first_run tree as typed fields,
 * with its RelativeLayout root available from getRoot. It binds the same aisle, table, list, tab
 * and button ids as ActivityWarehouseEntireFirstCrossBinding, except that stage is absent and
 * submit_button_panel, an app-defined FloatingPanel, is added. Each inflate overload inflates the
 * tree and passes its root to bind, which resolves the eight ids in order and calls the private
 * constructor only once every one is found.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.FloatingPanel;

public final class ActivityWarehouseEntireFirstRunBinding implements ViewBinding {
    /**
     * Every public field is set only through the private constructor, which only bind calls, so
     * none is null on an instance.
     */
    @NonNull
    public final TextView aisleNo;
    @NonNull
    public final TableRow aisleNoRow;
    @NonNull
    public final TableLayout infoTable;
    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final Button startFirstRun;
    @NonNull
    public final Button submitButton;
    /**
     * Typed as the app's FloatingPanel, so the element with id submit_button_panel must be that
     * class or a subclass for bind to succeed.
     */
    @NonNull
    public final FloatingPanel submitButtonPanel;
    @NonNull
    public final TabLayout tabs;
    /**
     * Holds the view passed to bind, cast to RelativeLayout; it is reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ActivityWarehouseEntireFirstRunBinding(@NonNull RelativeLayout rootView, @NonNull TextView aisleNo, @NonNull TableRow aisleNoRow, @NonNull TableLayout infoTable, @NonNull RecyclerView rcv, @NonNull Button startFirstRun, @NonNull Button submitButton, @NonNull FloatingPanel submitButtonPanel, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.aisleNo = aisleNo;
        this.aisleNoRow = aisleNoRow;
        this.infoTable = infoTable;
        this.rcv = rcv;
        this.startFirstRun = startFirstRun;
        this.submitButton = submitButton;
        this.submitButtonPanel = submitButtonPanel;
        this.tabs = tabs;
    }

    // Looks up every required child; the first one missing is named in the exception.
    @NonNull
    public static ActivityWarehouseEntireFirstRunBinding bind(@NonNull View view) {
        // id is updated ahead of each lookup so the throw below names the first missing child; if
        // submit_button_panel, seventh in order, and tabs are both absent, the message names
        // submit_button_panel.
        int id = R.id.aisle_no;
        TextView aisleNo = ViewBindings.findChildViewById(view, R.id.aisle_no);
        if (aisleNo != null) {
            id = R.id.aisle_no_row;
            TableRow aisleNoRow = ViewBindings.findChildViewById(view, R.id.aisle_no_row);
            if (aisleNoRow != null) {
                id = R.id.info_table;
                TableLayout infoTable = ViewBindings.findChildViewById(view, R.id.info_table);
                if (infoTable != null) {
                    id = R.id.rcv;
                    RecyclerView rcv = ViewBindings.findChildViewById(view, R.id.rcv);
                    if (rcv != null) {
                        id = R.id.start_first_run;
                        Button startFirstRun = ViewBindings.findChildViewById(view, R.id.start_first_run);
                        if (startFirstRun != null) {
                            id = R.id.submit_button;
                            Button submitButton = ViewBindings.findChildViewById(view, R.id.submit_button);
                            if (submitButton != null) {
                                id = R.id.submit_button_panel;
                                // The lookup result is cast to FloatingPanel on assignment, so a
                                // different view class under this id throws ClassCastException
                                // rather than the missing-view error.
                                FloatingPanel submitButtonPanel = ViewBindings.findChildViewById(view, R.id.submit_button_panel);
                                if (submitButtonPanel != null) {
                                    id = R.id.tabs;
                                    TabLayout tabs = ViewBindings.findChildViewById(view, R.id.tabs);
                                    if (tabs != null) {
                                        // Reached only when all eight lookups succeed; a root that
                                        // is not a RelativeLayout fails this cast.
                                        return new ActivityWarehouseEntireFirstRunBinding((RelativeLayout) view, aisleNo, aisleNoRow, infoTable, rcv, startFirstRun, submitButton, submitButtonPanel, tabs);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName converts the failing int id into its package:type/entry name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWarehouseEntireFirstRunBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes get no LayoutParams until the caller
        // supplies them.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityWarehouseEntireFirstRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams for the root; attachment happens in addView
        // below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_warehouse_entire__first_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after addView, so a missing child throws with the root already attached to
        // parent.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
