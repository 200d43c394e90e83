/*
 * Gives typed access to the views of the activity_store_partial__second_run_item layout. Each
 * inflate call creates a new view tree and passes its root to bind, which finds every required
 * child by ID in a fixed order and constructs the binding only when all of them are present. Each
 * inflated tree therefore gets its own binding, and the binding holds nothing but final references
 * to that tree's views.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.InventoryQuantityInput;

/**
 * Instances come only from bind, so every public field is a non-null view taken from beneath the
 * same root that getRoot returns.
 */
public final class ActivityStorePartialSecondRunItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNo;

  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView diffColumn;

  @NonNull
  public final TextView firstRunExecutors;

  @NonNull
  public final LinearLayout generalStock;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView productUnit;

  /**
   * The layout must declare this ID with InventoryQuantityInput or a subclass; the typed lookup in
   * bind throws ClassCastException for any other view class.
   */
  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final TextView quantityR1st;

  @NonNull
  public final TextView quantityR1stColumn;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView stockColumn;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TableLayout table2;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView vendorName;

  /**
   * Private, with parameters in the same order as the argument list in bind; fields and both lists
   * must change together when a view is added or removed.
   */
  private ActivityStorePartialSecondRunItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn, @NonNull TextView diff,
      @NonNull TextView diffColumn, @NonNull TextView firstRunExecutors,
      @NonNull LinearLayout generalStock, @NonNull TextView location,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productUnit, @NonNull InventoryQuantityInput quantity,
      @NonNull TextView quantityColumn, @NonNull TextView quantityR1st,
      @NonNull TextView quantityR1stColumn, @NonNull TextView stock,
      @NonNull TextView stockColumn, @NonNull TableLayout table, @NonNull TableLayout table2,
      @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.batchNoColumn = batchNoColumn;
    this.diff = diff;
    this.diffColumn = diffColumn;
    this.firstRunExecutors = firstRunExecutors;
    this.generalStock = generalStock;
    this.location = location;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.productUnit = productUnit;
    this.quantity = quantity;
    this.quantityColumn = quantityColumn;
    this.quantityR1st = quantityR1st;
    this.quantityR1stColumn = quantityR1stColumn;
    this.stock = stock;
    this.stockColumn = stockColumn;
    this.table = table;
    this.table2 = table2;
    this.tableHeader = tableHeader;
    this.vendorName = vendorName;
  }

  /**
   * Returns the root already cast to RelativeLayout by bind, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePartialSecondRunItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters are generated for the root and the caller must
    // provide them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePartialSecondRunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the returned root is always the
    // layout's own RelativeLayout and never the parent.
    View root = inflater.inflate(R.layout.activity_store_partial__second_run_item, parent, false);
    // A true attachToParent requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePartialSecondRunItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every failed check breaks to the error path after this block, so the constructor runs only
    // when no lookup returned null.
    missingId: {
      // Setting id before each lookup keeps the failing ID available after a break. For example,
      // if batch_no is found but batch_no_column is not, id holds R.id.batch_no_column when the
      // message is built.
      id = R.id.batch_no;
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
        break missingId;
      }

      id = R.id.diff;
      TextView diff = ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.diff_column;
      TextView diffColumn = ViewBindings.findChildViewById(rootView, id);
      if (diffColumn == null) {
        break missingId;
      }

      id = R.id.first_run_executors;
      TextView firstRunExecutors = ViewBindings.findChildViewById(rootView, id);
      if (firstRunExecutors == null) {
        break missingId;
      }

      id = R.id.general_stock;
      LinearLayout generalStock = ViewBindings.findChildViewById(rootView, id);
      if (generalStock == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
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

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.quantity;
      InventoryQuantityInput quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_column;
      TextView quantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (quantityColumn == null) {
        break missingId;
      }

      // This ID is looked up by its exact resource name, quantityR1st, so the layout must declare
      // it in that form.
      id = R.id.quantityR1st;
      TextView quantityR1st = ViewBindings.findChildViewById(rootView, id);
      if (quantityR1st == null) {
        break missingId;
      }

      id = R.id.quantityR1st_column;
      TextView quantityR1stColumn = ViewBindings.findChildViewById(rootView, id);
      if (quantityR1stColumn == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.stock_column;
      TextView stockColumn = ViewBindings.findChildViewById(rootView, id);
      if (stockColumn == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.table2;
      TableLayout table2 = ViewBindings.findChildViewById(rootView, id);
      if (table2 == null) {
        break missingId;
      }

      id = R.id.table_header;
      LinearLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only here, after every child has been found; a root of
      // another type fails with ClassCastException instead of the missing-view exception.
      return new ActivityStorePartialSecondRunItemBinding((RelativeLayout) rootView, batchNo,
          batchNoColumn, diff, diffColumn, firstRunExecutors, generalStock, location, productArea,
          productName, productNo, productUnit, quantity, quantityColumn, quantityR1st,
          quantityR1stColumn, stock, stockColumn, table, table2, tableHeader, vendorName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; the
    // NullPointerException that follows keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
