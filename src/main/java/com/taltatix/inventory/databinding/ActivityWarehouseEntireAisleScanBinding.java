/*
 * Wraps one inflated screen layout so its child views can be reached as typed fields instead of by
 * repeated id lookups. Callers start with either inflate overload, which builds the tree from
 * R.layout.activity_warehouse_entire__aisle_scan and hands its root to bind; bind can also be
 * called directly on a tree that already exists. bind resolves each child in a fixed order and
 * calls the private constructor only after all of them are found, so every instance holds eight
 * non-null children plus the RelativeLayout root that getRoot returns.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityWarehouseEntireAisleScanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout aisleScanBox;
    @NonNull
    public final EditText aisleSearchEdit;
    @NonNull
    public final LinearLayout aisleSearchRow;
    @NonNull
    public final TextView clearText;
    @NonNull
    public final TextView locationCount;
    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final RelativeLayout result;
    @NonNull
    public final Button startButton;
    /**
     * Holds the view passed to bind, cast to RelativeLayout; it is reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only way to get an instance; it stores the references and checks
     * nothing itself.
     */
    private ActivityWarehouseEntireAisleScanBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aisleScanBox, @NonNull EditText aisleSearchEdit, @NonNull LinearLayout aisleSearchRow, @NonNull TextView clearText, @NonNull TextView locationCount, @NonNull RecyclerView rcv, @NonNull RelativeLayout result, @NonNull Button startButton) {
        this.rootView = rootView;
        this.aisleScanBox = aisleScanBox;
        this.aisleSearchEdit = aisleSearchEdit;
        this.aisleSearchRow = aisleSearchRow;
        this.clearText = clearText;
        this.locationCount = locationCount;
        this.rcv = rcv;
        this.result = result;
        this.startButton = startButton;
    }

    // Looks up every required child; the first one missing is named in the exception.
    @NonNull
    public static ActivityWarehouseEntireAisleScanBinding bind(@NonNull View view) {
        // id is updated before each lookup, so when a lookup returns null and control falls out of
        // the nesting, id still holds the one that failed; if rcv is absent, for example, id
        // equals R.id.rcv at the throw.
        int id = R.id.aisle_scan_box;
        // The generic lookup result is cast to the local's type on assignment, so a child with
        // this id but another widget class throws ClassCastException here, not the missing-view
        // error.
        LinearLayout aisleScanBox = ViewBindings.findChildViewById(view, R.id.aisle_scan_box);
        if (aisleScanBox != null) {
            id = R.id.aisle_search_edit;
            EditText aisleSearchEdit = ViewBindings.findChildViewById(view, R.id.aisle_search_edit);
            if (aisleSearchEdit != null) {
                id = R.id.aisle_search_row;
                LinearLayout aisleSearchRow = ViewBindings.findChildViewById(view, R.id.aisle_search_row);
                if (aisleSearchRow != null) {
                    id = R.id.clear_text;
                    TextView clearText = ViewBindings.findChildViewById(view, R.id.clear_text);
                    if (clearText != null) {
                        id = R.id.location_count;
                        TextView locationCount = ViewBindings.findChildViewById(view, R.id.location_count);
                        if (locationCount != null) {
                            id = R.id.rcv;
                            RecyclerView rcv = ViewBindings.findChildViewById(view, R.id.rcv);
                            if (rcv != null) {
                                id = R.id.result;
                                RelativeLayout result = ViewBindings.findChildViewById(view, R.id.result);
                                if (result != null) {
                                    id = R.id.start_button;
                                    Button startButton = ViewBindings.findChildViewById(view, R.id.start_button);
                                    if (startButton != null) {
                                        // Reached only when all eight lookups succeed; a layout
                                        // whose top element is not a RelativeLayout fails this
                                        // cast.
                                        return new ActivityWarehouseEntireAisleScanBinding((RelativeLayout) view, aisleScanBox, aisleSearchEdit, aisleSearchRow, clearText, locationCount, rcv, result, startButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityWarehouseEntireAisleScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_* attributes get no LayoutParams, so whoever later
        // adds getRoot() to a container must supply them.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityWarehouseEntireAisleScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build fitting LayoutParams; attachment stays
        // false here and is done by hand below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_warehouse_entire__aisle_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after addView, so a missing child throws while the root is already attached to
        // parent.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
