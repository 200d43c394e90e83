/*
 * Binds the warehouse_inventory_second_run_diff layout, rooted in a RelativeLayout, to typed final
 * fields so callers can set a row's values directly. Either inflate overload inflates the layout
 * and passes its root to bind, and bind can also take a view tree inflated elsewhere. bind looks
 * up every required child in a fixed alphabetical order by ID, breaks out at the first one absent
 * and throws a NullPointerException naming it. When all are present it hands them to the private
 * constructor, so any binding that exists has every field non-null.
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

public final class WarehouseInventorySecondRunDiffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchExpires;

  @NonNull
  public final TextView batchNo;

  /**
   * Typed as ColumnsHorizontalScrollView, so bind requires the view with this ID to be that class
   * or a subclass; any other class fails the typed lookup with ClassCastException.
   */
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
  public final TextView locationNo;

  /**
   * Must be a LinearLayout or a subclass, by the same typed-lookup rule.
   */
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
   * Assigns without checks; only bind calls it, after every lookup has passed its null test.
   */
  private WarehouseInventorySecondRunDiffBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchExpires, @NonNull TextView batchNo,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView diff,
      @NonNull TextView dueQuantity, @NonNull TextView factory, @NonNull View hr,
      @NonNull TextView locationNo, @NonNull LinearLayout movableColumns,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView quantity, @NonNull TextView spec, @NonNull TextView unit) {
    this.rootView = rootView;
    this.batchExpires = batchExpires;
    this.batchNo = batchNo;
    this.columnsScroll = columnsScroll;
    this.diff = diff;
    this.dueQuantity = dueQuantity;
    this.factory = factory;
    this.hr = hr;
    this.locationNo = locationNo;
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

  /**
   * With no parent, the root's layout_ attributes get no layout parameters, and the view is left
   * detached for the caller to add.
   */
  @NonNull
  public static WarehouseInventorySecondRunDiffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseInventorySecondRunDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the return value as this layout's root, which
    // bind needs, while parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.warehouse_inventory_second_run_diff, parent, false);
    // Requires a non-null parent when true. addView happens before bind, so a missing child throws
    // with root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseInventorySecondRunDiffBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. With batch_expires present but
      // both diff and unit absent, id is R.id.diff at the break and the message names diff.
      id = R.id.batch_expires;
      TextView batchExpires = ViewBindings.findChildViewById(rootView, id);
      if (batchExpires == null) {
        break missingId;
      }

      id = R.id.batch_no;
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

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

      id = R.id.location_no;
      TextView locationNo = ViewBindings.findChildViewById(rootView, id);
      if (locationNo == null) {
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

      // Reached only after all lookups succeed; the cast then requires rootView to be a
      // RelativeLayout.
      return new WarehouseInventorySecondRunDiffBinding((RelativeLayout) rootView, batchExpires,
          batchNo, columnsScroll, diff, dueQuantity, factory, hr, locationNo, movableColumns,
          productArea, productName, productNo, quantity, spec, unit);
    }
    // The message comes from getResourceName, for example a name ending in id/location_no when
    // location_no is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
