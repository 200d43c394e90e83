/*
 * Binds the views of the store_inventory_second_run_diff layout to typed fields so callers can
 * reach them without doing their own lookups. Either inflate builds the layout and passes its root
 * to bind, or a caller passes an already inflated root to bind directly. bind looks up all
 * thirteen required children by id and creates the instance only when every one is found. The
 * constructor is private and called only from bind, so every instance holds non-null views in
 * final fields that never change.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;

public final class StoreInventorySecondRunDiffBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView dueQuantity;

  @NonNull
  public final TextView factory;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout movableColumns;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView unit;

  /**
   * Only bind calls this, after every lookup has succeeded, so it just stores the views and checks
   * nothing itself.
   */
  private StoreInventorySecondRunDiffBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView diff,
      @NonNull TextView dueQuantity, @NonNull TextView factory, @NonNull View hr,
      @NonNull TextView location, @NonNull LinearLayout movableColumns,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView quantity, @NonNull TextView spec, @NonNull TextView unit) {
    this.rootView = rootView;
    this.columnsScroll = columnsScroll;
    this.diff = diff;
    this.dueQuantity = dueQuantity;
    this.factory = factory;
    this.hr = hr;
    this.location = location;
    this.movableColumns = movableColumns;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.quantity = quantity;
    this.spec = spec;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInventorySecondRunDiffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is left unattached and the caller has to add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInventorySecondRunDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is passed only so the root's layout
    // params are built for that parent. LayoutInflater would return the parent if it attached
    // here, so attaching is done separately below to keep the inflated root as what gets bound.
    View root = inflater.inflate(R.layout.store_inventory_second_run_diff, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the id names, from columns_scroll to unit, and the first
   * one not found ends the search. If several views are missing, only the alphabetically first is
   * reported.
   */
  @NonNull
  public static StoreInventorySecondRunDiffBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing id. For
      // example, if columns_scroll and diff are found but due_quantity is not, id equals
      // R.id.due_quantity at the throw.
      id = R.id.columns_scroll;
      ColumnsHorizontalScrollView columnsScroll = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll == null) {
        break missingId;
      }

      id = R.id.diff;
      TextView diff = ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.due_quantity;
      TextView dueQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dueQuantity == null) {
        break missingId;
      }

      id = R.id.factory;
      TextView factory = ViewBindings.findChildViewById(rootView, id);
      if (factory == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.movable_columns;
      LinearLayout movableColumns = ViewBindings.findChildViewById(rootView, id);
      if (movableColumns == null) {
        break missingId;
      }

      id = R.id.product_area;
      TextView productArea = ViewBindings.findChildViewById(rootView, id);
      if (productArea == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_no;
      TextView productNo = ViewBindings.findChildViewById(rootView, id);
      if (productNo == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast requires the layout's
      // top element to be a RelativeLayout; any other type throws ClassCastException here.
      return new StoreInventorySecondRunDiffBinding((RelativeLayout) rootView, columnsScroll, diff,
          dueQuantity, factory, hr, location, movableColumns, productArea, productName, productNo,
          quantity, spec, unit);
    }
    // Turns the numeric id into its full resource name, of the form package:id/due_quantity, so
    // the exception message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
