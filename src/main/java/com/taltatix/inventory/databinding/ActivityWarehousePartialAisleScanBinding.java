/*
 * Inflates one layout resource and holds final references to its root and 11 views found in it by
 * ID. It is built through the same inflate, bind and constructor chain as the other binding in
 * this package. bind fails on the first missing ID with a NullPointerException that names it, so a
 * built instance has no null views.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;

// 绑定 activity_warehouse_partial__aisle_scan.xml
public final class ActivityWarehousePartialAisleScanBinding implements ViewBinding {
    /**
     * Same object passed to bind, cast to RelativeLayout; returned by getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Non-null in any instance, since bind checks each before construction. tab1 and tab2 are
     * RelativeLayouts, separate from the TabLayout tabs.
     */
    public final LinearLayout aisleScanBox;
    public final EditText aisleSearchEdit;
    public final LinearLayout aisleSearchRow;
    public final TextView clearText;
    public final TextView locationCount;
    /**
     * Found by R.id.rcv, the same ID used by the other binding. There is no clash, because each
     * bind searches only below its own rootView.
     */
    public final RecyclerView rcv;
    public final RecyclerView rcvAisle;
    public final Button startButton;
    public final RelativeLayout tab1;
    public final RelativeLayout tab2;
    public final TabLayout tabs;

    /**
     * Only bind calls this; arguments are stored unchecked.
     */
    private ActivityWarehousePartialAisleScanBinding(
            RelativeLayout rootView,
            LinearLayout aisleScanBox,
            EditText aisleSearchEdit,
            LinearLayout aisleSearchRow,
            TextView clearText,
            TextView locationCount,
            RecyclerView rcv,
            RecyclerView rcvAisle,
            Button startButton,
            RelativeLayout tab1,
            RelativeLayout tab2,
            TabLayout tabs) {
        this.rootView = rootView;
        this.aisleScanBox = aisleScanBox;
        this.aisleSearchEdit = aisleSearchEdit;
        this.aisleSearchRow = aisleSearchRow;
        this.clearText = clearText;
        this.locationCount = locationCount;
        this.rcv = rcv;
        this.rcvAisle = rcvAisle;
        this.startButton = startButton;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tabs = tabs;
    }

    /**
     * Returns RelativeLayout instead of View, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach; the root is returned detached.
     */
    public static ActivityWarehousePartialAisleScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since parent.addView is then called on
     * it.
     */
    public static ActivityWarehousePartialAisleScanBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root rather than parent.
        // Attaching, if requested, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_warehouse_partial__aisle_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks IDs in order, and the first absent one ends the search. For example, if clear_text
     * were absent, aisle_scan_box, aisle_search_edit and aisle_search_row would be found, the
     * fourth lookup would break out, and the throw would name clear_text.
     */
    public static ActivityWarehousePartialAisleScanBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.aisle_scan_box;
            LinearLayout aisleScanBox = ViewBindings.findChildViewById(rootView, id);
            if (aisleScanBox == null) {
                break missingId;
            }

            id = R.id.aisle_search_edit;
            EditText aisleSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (aisleSearchEdit == null) {
                break missingId;
            }

            id = R.id.aisle_search_row;
            LinearLayout aisleSearchRow = ViewBindings.findChildViewById(rootView, id);
            if (aisleSearchRow == null) {
                break missingId;
            }

            id = R.id.clear_text;
            TextView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.location_count;
            TextView locationCount = ViewBindings.findChildViewById(rootView, id);
            if (locationCount == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.rcv_aisle;
            RecyclerView rcvAisle = ViewBindings.findChildViewById(rootView, id);
            if (rcvAisle == null) {
                break missingId;
            }

            id = R.id.start_button;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.tab1;
            RelativeLayout tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            RelativeLayout tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // Fails with a ClassCastException if rootView is not a RelativeLayout.
            return new ActivityWarehousePartialAisleScanBinding(
                    (RelativeLayout) rootView,
                    aisleScanBox,
                    aisleSearchEdit,
                    aisleSearchRow,
                    clearText,
                    locationCount,
                    rcv,
                    rcvAisle,
                    startButton,
                    tab1,
                    tab2,
                    tabs);
        }
        // Only reached by a break. id still holds the failed lookup, and its full resource name
        // goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
