/*
 * Gives typed access to the fourteen child views of the store_inventory_difference_report layout,
 * whose root is a RelativeLayout. Those children are product text fields, quantity and difference
 * fields, a ColumnsHorizontalScrollView and a LinearLayout. inflate builds the layout and hands
 * its root to bind, which looks up every child by ID. bind returns a new instance when all are
 * present and otherwise throws naming the first absent ID. Instances come only from bind, so none
 * has a missing view.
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

public final class StoreInventoryDifferenceReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNo;

  /**
   * The lookup assigns straight into this custom class, so a different view class under
   * columns_scroll makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView dueQuantity;

  @NonNull
  public final TextView factory;

  @NonNull
  public final View hr;

  /**
   * Typed as LinearLayout, so any LinearLayout subclass under movable_columns also satisfies bind.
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
  public final TextView secondDiff;

  @NonNull
  public final TextView secondRunQuantity;

  @NonNull
  public final TextView secondSalesQuantity;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView unit;

  private StoreInventoryDifferenceReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull ColumnsHorizontalScrollView columnsScroll,
      @NonNull TextView dueQuantity, @NonNull TextView factory, @NonNull View hr,
      @NonNull LinearLayout movableColumns, @NonNull TextView productArea,
      @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView secondDiff,
      @NonNull TextView secondRunQuantity, @NonNull TextView secondSalesQuantity,
      @NonNull TextView spec, @NonNull TextView unit) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.columnsScroll = columnsScroll;
    this.dueQuantity = dueQuantity;
    this.factory = factory;
    this.hr = hr;
    this.movableColumns = movableColumns;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.secondDiff = secondDiff;
    this.secondRunQuantity = secondRunQuantity;
    this.secondSalesQuantity = secondSalesQuantity;
    this.spec = spec;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInventoryDifferenceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInventoryDifferenceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, not the parent; the
    // parent only supplies LayoutParams. addView attaches it by hand when asked, and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.store_inventory_difference_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInventoryDifferenceReportBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, which decides which ID is reported when
      // several are absent. With both second_diff and unit missing, the block breaks at
      // second_diff and unit is never checked.
      id = R.id.batch_no;
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      // A view of another class under this ID fails here with ClassCastException, before any of
      // the later IDs are checked.
      id = R.id.columns_scroll;
      ColumnsHorizontalScrollView columnsScroll = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll == null) {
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

      id = R.id.second_diff;
      TextView secondDiff = ViewBindings.findChildViewById(rootView, id);
      if (secondDiff == null) {
        break missingId;
      }

      id = R.id.second_run_quantity;
      TextView secondRunQuantity = ViewBindings.findChildViewById(rootView, id);
      if (secondRunQuantity == null) {
        break missingId;
      }

      id = R.id.second_sales_quantity;
      TextView secondSalesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (secondSalesQuantity == null) {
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

      // Reached only once all fourteen lookups return views; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new StoreInventoryDifferenceReportBinding((RelativeLayout) rootView, batchNo,
          columnsScroll, dueQuantity, factory, hr, movableColumns, productArea, productName,
          productNo, secondDiff, secondRunQuantity, secondSalesQuantity, spec, unit);
    }
    // getResourceName gives the package:type/entry form, so a missing unit view is reported as
    // com.taltatix.inventory:id/unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
