/*
 * Binds the views of the activity_store_finance_selective__second_run_item layout to typed,
 * non-null fields, using the same inflate, bind and getRoot flow as
 * ActivityStoreFinanceSelectiveSecondRunBinding. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up 21 ids in declaration order and either builds the instance or
 * throws an exception naming the first missing id. Several ids, such as table, table_header,
 * product_area and diff_column, also appear in the screen layout, but here they are resolved
 * inside this item's root. In this layout, table_header is typed as LinearLayout rather than
 * RelativeLayout.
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

public final class ActivityStoreFinanceSelectiveSecondRunItemBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot; bind requires it to be a RelativeLayout.
   */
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
   * quantity is the only field of the app's own InventoryQuantityInput class. The layout must
   * declare that class under R.id.quantity, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantityColumn;

  /**
   * quantityR1st and quantityR1stColumn keep their ids' mixed case, so the R fields read
   * R.id.quantityR1st and R.id.quantityR1st_column.
   */
  @NonNull
  public final TextView quantityR1st;

  @NonNull
  public final TextView quantityR1stColumn;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView stockColumn;

  /**
   * table and table2 are separate TableLayouts under different ids, and bind requires both to be
   * present.
   */
  @NonNull
  public final TableLayout table;

  @NonNull
  public final TableLayout table2;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView vendorName;

  /**
   * Reachable only from bind, and only once all 21 lookups have succeeded, so every public field
   * is set to a non-null view.
   */
  private ActivityStoreFinanceSelectiveSecondRunItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn, @NonNull TextView diff,
      @NonNull TextView diffColumn, @NonNull TextView firstRunExecutors,
      @NonNull LinearLayout generalStock, @NonNull TextView location,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productUnit, @NonNull InventoryQuantityInput quantity,
      @NonNull TextView quantityColumn, @NonNull TextView quantityR1st,
      @NonNull TextView quantityR1stColumn, @NonNull TextView stock, @NonNull TextView stockColumn,
      @NonNull TableLayout table, @NonNull TableLayout table2, @NonNull LinearLayout tableHeader,
      @NonNull TextView vendorName) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied; the
   * three-argument form with a parent keeps them.
   */
  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards if asked, so bind
   * receives the item root and not the parent. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_finance_selective__second_run_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child of rootView in field order and stops at the first null. For example, a
   * layout lacking vendor_name passes every earlier lookup and then throws with that name, since
   * vendor_name is checked last.
   */
  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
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

      // R.id.table is the same id the screen binding looks up. Because the search here starts at
      // this item's root, it finds the item's own table, not the screen's.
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

      // Casts the root to RelativeLayout after all lookups pass; any other root class fails here
      // with ClassCastException.
      return new ActivityStoreFinanceSelectiveSecondRunItemBinding((RelativeLayout) rootView,
          batchNo, batchNoColumn, diff, diffColumn, firstRunExecutors, generalStock, location,
          productArea, productName, productNo, productUnit, quantity, quantityColumn, quantityR1st,
          quantityR1stColumn, stock, stockColumn, table, table2, tableHeader, vendorName);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view surface at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
