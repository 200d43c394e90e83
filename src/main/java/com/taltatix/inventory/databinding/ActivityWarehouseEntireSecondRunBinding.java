/*
 * Turns one layout resource into an object holding typed, final references to its root and to 36
 * views found inside it by ID. Callers start at either inflate overload, which inflates the layout
 * and hands the root to bind. bind looks up every ID in a fixed order and only then calls the
 * private constructor, so a built instance never holds a null view. If any lookup fails, bind
 * throws a NullPointerException naming that ID, and no instance is made. The object keeps no
 * mutable state; every field is assigned once.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.FloatingPanel;

// 绑定 activity_warehouse_entire__second_run.xml
public final class ActivityWarehouseEntireSecondRunBinding implements ViewBinding {
    /**
     * Root of the inflated layout: the same object given to bind, cast to RelativeLayout there,
     * and reachable from outside only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Each public view below was checked non-null in bind before construction, so callers can use
     * them without null checks. Most come in pairs: a view and a second one of the same type whose
     * ID adds the _bg suffix, for example diff_column and diff_column_bg.
     */
    public final TextView aisleNo;
    public final TableRow aisleNoRow;
    public final TextView batchExpiresColumn;
    public final TextView batchExpiresColumnBg;
    public final TextView batchNoColumn;
    public final TextView batchNoColumnBg;
    public final LinearLayout columnsBg;
    public final ColumnsHorizontalScrollView columnsBgScroll;
    public final ColumnsHorizontalScrollView columnsScroll;
    public final TextView diffColumn;
    public final TextView diffColumnBg;
    public final TextView dueQuantityColumn;
    public final TextView dueQuantityColumnBg;
    public final TextView factoryColumn;
    public final TextView factoryColumnBg;
    public final TextView locationNoColumn;
    public final TextView locationNoColumnBg;
    public final TextView productArea;
    public final TextView productAreaBg;
    public final TextView productNameColumn;
    public final TextView productNameColumnBg;
    public final TextView productNoColumn;
    public final TextView productNoColumnBg;
    public final TextView quantityColumn;
    public final TextView quantityColumnBg;
    public final RecyclerView rcv;
    public final TextView specColumn;
    public final TextView specColumnBg;
    public final Button startSecondRun;
    public final Button submitButton;
    public final FloatingPanel submitButtonPanel;
    public final TableLayout table;
    public final RelativeLayout tableHeader;
    public final TabLayout tabs;
    public final TextView unitColumn;
    public final TextView unitColumnBg;

    /**
     * Private, so the only way to get an instance is through bind. Most parameters are TextView,
     * so two swapped arguments in the call from bind would still compile and leave fields pointing
     * at the wrong views.
     */
    private ActivityWarehouseEntireSecondRunBinding(
            RelativeLayout rootView,
            TextView aisleNo,
            TableRow aisleNoRow,
            TextView batchExpiresColumn,
            TextView batchExpiresColumnBg,
            TextView batchNoColumn,
            TextView batchNoColumnBg,
            LinearLayout columnsBg,
            ColumnsHorizontalScrollView columnsBgScroll,
            ColumnsHorizontalScrollView columnsScroll,
            TextView diffColumn,
            TextView diffColumnBg,
            TextView dueQuantityColumn,
            TextView dueQuantityColumnBg,
            TextView factoryColumn,
            TextView factoryColumnBg,
            TextView locationNoColumn,
            TextView locationNoColumnBg,
            TextView productArea,
            TextView productAreaBg,
            TextView productNameColumn,
            TextView productNameColumnBg,
            TextView productNoColumn,
            TextView productNoColumnBg,
            TextView quantityColumn,
            TextView quantityColumnBg,
            RecyclerView rcv,
            TextView specColumn,
            TextView specColumnBg,
            Button startSecondRun,
            Button submitButton,
            FloatingPanel submitButtonPanel,
            TableLayout table,
            RelativeLayout tableHeader,
            TabLayout tabs,
            TextView unitColumn,
            TextView unitColumnBg) {
        // Plain assignments with no checks; non-null values are guaranteed by bind, the only
        // caller.
        this.rootView = rootView;
        this.aisleNo = aisleNo;
        this.aisleNoRow = aisleNoRow;
        this.batchExpiresColumn = batchExpiresColumn;
        this.batchExpiresColumnBg = batchExpiresColumnBg;
        this.batchNoColumn = batchNoColumn;
        this.batchNoColumnBg = batchNoColumnBg;
        this.columnsBg = columnsBg;
        this.columnsBgScroll = columnsBgScroll;
        this.columnsScroll = columnsScroll;
        this.diffColumn = diffColumn;
        this.diffColumnBg = diffColumnBg;
        this.dueQuantityColumn = dueQuantityColumn;
        this.dueQuantityColumnBg = dueQuantityColumnBg;
        this.factoryColumn = factoryColumn;
        this.factoryColumnBg = factoryColumnBg;
        this.locationNoColumn = locationNoColumn;
        this.locationNoColumnBg = locationNoColumnBg;
        this.productArea = productArea;
        this.productAreaBg = productAreaBg;
        this.productNameColumn = productNameColumn;
        this.productNameColumnBg = productNameColumnBg;
        this.productNoColumn = productNoColumn;
        this.productNoColumnBg = productNoColumnBg;
        this.quantityColumn = quantityColumn;
        this.quantityColumnBg = quantityColumnBg;
        this.rcv = rcv;
        this.specColumn = specColumn;
        this.specColumnBg = specColumnBg;
        this.startSecondRun = startSecondRun;
        this.submitButton = submitButton;
        this.submitButtonPanel = submitButtonPanel;
        this.table = table;
        this.tableHeader = tableHeader;
        this.tabs = tabs;
        this.unitColumn = unitColumn;
        this.unitColumnBg = unitColumnBg;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
     * concrete root type without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attaching. The returned root
     * is detached, and with no parent the inflater has nothing to build the root's layout params
     * from.
     */
    public static ActivityWarehouseEntireSecondRunBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
     * a NullPointerException. A null parent with attachToParent false is allowed and matches the
     * one-argument overload.
     */
    public static ActivityWarehouseEntireSecondRunBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when the caller wants attaching: with true,
        // LayoutInflater would return parent instead of the layout root, and bind needs the layout
        // root. Passing parent still lets the inflater create layout params that fit it.
        View root = inflater.inflate(R.layout.activity_warehouse_entire__second_run, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflating, which gives the same end result as
            // attachToRoot true while keeping root in hand for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all 36 IDs. ViewBindings.findChildViewById searches
     * below rootView, not rootView itself, and returns null when an ID is absent. Lookups run in
     * the order below and stop at the first miss. If the layout lacked diff_column, the nine
     * lookups from aisle_no through columns_scroll would succeed, the tenth would break out, and
     * the exception would name diff_column.
     */
    public static ActivityWarehouseEntireSecondRunBinding bind(View rootView) {
        // Declared outside the labelled block so that after a break it still holds the ID of the
        // lookup that failed, which the exception message reports.
        int id;
        // The block can only be left by the return at its end or by a break. Every break skips the
        // constructor call and lands on the throw below.
        missingId: {
            // Each step sets id first and then searches for it, so id always names the view just
            // searched when a break happens.
            id = R.id.aisle_no;
            TextView aisleNo = ViewBindings.findChildViewById(rootView, id);
            if (aisleNo == null) {
                break missingId;
            }

            // The row is looked up on its own, not through aisle_no. The order of IDs here only
            // decides which missing ID gets reported: if both were absent, aisle_no would be
            // named.
            id = R.id.aisle_no_row;
            TableRow aisleNoRow = ViewBindings.findChildViewById(rootView, id);
            if (aisleNoRow == null) {
                break missingId;
            }

            id = R.id.batch_expires_column;
            TextView batchExpiresColumn = ViewBindings.findChildViewById(rootView, id);
            if (batchExpiresColumn == null) {
                break missingId;
            }

            id = R.id.batch_expires_column_bg;
            TextView batchExpiresColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (batchExpiresColumnBg == null) {
                break missingId;
            }

            id = R.id.batch_no_column;
            TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
            if (batchNoColumn == null) {
                break missingId;
            }

            id = R.id.batch_no_column_bg;
            TextView batchNoColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (batchNoColumnBg == null) {
                break missingId;
            }

            id = R.id.columns_bg;
            LinearLayout columnsBg = ViewBindings.findChildViewById(rootView, id);
            if (columnsBg == null) {
                break missingId;
            }

            id = R.id.columns_bg_scroll;
            ColumnsHorizontalScrollView columnsBgScroll = ViewBindings.findChildViewById(rootView, id);
            if (columnsBgScroll == null) {
                break missingId;
            }

            id = R.id.columns_scroll;
            ColumnsHorizontalScrollView columnsScroll = ViewBindings.findChildViewById(rootView, id);
            if (columnsScroll == null) {
                break missingId;
            }

            id = R.id.diff_column;
            TextView diffColumn = ViewBindings.findChildViewById(rootView, id);
            if (diffColumn == null) {
                break missingId;
            }

            id = R.id.diff_column_bg;
            TextView diffColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (diffColumnBg == null) {
                break missingId;
            }

            id = R.id.due_quantity_column;
            TextView dueQuantityColumn = ViewBindings.findChildViewById(rootView, id);
            if (dueQuantityColumn == null) {
                break missingId;
            }

            id = R.id.due_quantity_column_bg;
            TextView dueQuantityColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (dueQuantityColumnBg == null) {
                break missingId;
            }

            id = R.id.factory_column;
            TextView factoryColumn = ViewBindings.findChildViewById(rootView, id);
            if (factoryColumn == null) {
                break missingId;
            }

            id = R.id.factory_column_bg;
            TextView factoryColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (factoryColumnBg == null) {
                break missingId;
            }

            id = R.id.location_no_column;
            TextView locationNoColumn = ViewBindings.findChildViewById(rootView, id);
            if (locationNoColumn == null) {
                break missingId;
            }

            id = R.id.location_no_column_bg;
            TextView locationNoColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (locationNoColumnBg == null) {
                break missingId;
            }

            id = R.id.product_area;
            TextView productArea = ViewBindings.findChildViewById(rootView, id);
            if (productArea == null) {
                break missingId;
            }

            id = R.id.product_area_bg;
            TextView productAreaBg = ViewBindings.findChildViewById(rootView, id);
            if (productAreaBg == null) {
                break missingId;
            }

            id = R.id.product_name_column;
            TextView productNameColumn = ViewBindings.findChildViewById(rootView, id);
            if (productNameColumn == null) {
                break missingId;
            }

            id = R.id.product_name_column_bg;
            TextView productNameColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (productNameColumnBg == null) {
                break missingId;
            }

            id = R.id.product_no_column;
            TextView productNoColumn = ViewBindings.findChildViewById(rootView, id);
            if (productNoColumn == null) {
                break missingId;
            }

            id = R.id.product_no_column_bg;
            TextView productNoColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (productNoColumnBg == null) {
                break missingId;
            }

            id = R.id.quantity_column;
            TextView quantityColumn = ViewBindings.findChildViewById(rootView, id);
            if (quantityColumn == null) {
                break missingId;
            }

            id = R.id.quantity_column_bg;
            TextView quantityColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (quantityColumnBg == null) {
                break missingId;
            }

            // R.id.rcv is also used by the other binding in this package. There is no clash,
            // because each bind searches only below its own rootView.
            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.spec_column;
            TextView specColumn = ViewBindings.findChildViewById(rootView, id);
            if (specColumn == null) {
                break missingId;
            }

            id = R.id.spec_column_bg;
            TextView specColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (specColumnBg == null) {
                break missingId;
            }

            id = R.id.start_second_run;
            Button startSecondRun = ViewBindings.findChildViewById(rootView, id);
            if (startSecondRun == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.submit_button_panel;
            FloatingPanel submitButtonPanel = ViewBindings.findChildViewById(rootView, id);
            if (submitButtonPanel == null) {
                break missingId;
            }

            id = R.id.table;
            TableLayout table = ViewBindings.findChildViewById(rootView, id);
            if (table == null) {
                break missingId;
            }

            id = R.id.table_header;
            RelativeLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
            if (tableHeader == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.unit_column;
            TextView unitColumn = ViewBindings.findChildViewById(rootView, id);
            if (unitColumn == null) {
                break missingId;
            }

            id = R.id.unit_column_bg;
            TextView unitColumnBg = ViewBindings.findChildViewById(rootView, id);
            if (unitColumnBg == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout; any other type fails here with a
            // ClassCastException even when all views were found. The argument order must match the
            // constructor's parameter list.
            return new ActivityWarehouseEntireSecondRunBinding(
                    (RelativeLayout) rootView,
                    aisleNo,
                    aisleNoRow,
                    batchExpiresColumn,
                    batchExpiresColumnBg,
                    batchNoColumn,
                    batchNoColumnBg,
                    columnsBg,
                    columnsBgScroll,
                    columnsScroll,
                    diffColumn,
                    diffColumnBg,
                    dueQuantityColumn,
                    dueQuantityColumnBg,
                    factoryColumn,
                    factoryColumnBg,
                    locationNoColumn,
                    locationNoColumnBg,
                    productArea,
                    productAreaBg,
                    productNameColumn,
                    productNameColumnBg,
                    productNoColumn,
                    productNoColumnBg,
                    quantityColumn,
                    quantityColumnBg,
                    rcv,
                    specColumn,
                    specColumnBg,
                    startSecondRun,
                    submitButton,
                    submitButtonPanel,
                    table,
                    tableHeader,
                    tabs,
                    unitColumn,
                    unitColumnBg);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name, so the message ends with a name such as <package>:id/diff_column rather
        // than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
