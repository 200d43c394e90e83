/*
 * Gathers the views of the activity_store_finance_selective__second_run_modify layout into one
 * object with a typed public field per view, including a quantity input of the
 * InventoryQuantityInput class. The two inflate methods build the tree and hand its root to bind.
 * bind looks up all nineteen child ids in a fixed order and either constructs the instance or
 * throws NullPointerException naming the first missing id. The root itself must be a
 * RelativeLayout and is kept as the private rootView.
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
 * Several fields come in pairs such as batchNo and batchNoColumn that point at two distinct views
 * with different ids; both must exist in the layout for bind to succeed.
 */
public final class ActivityStoreFinanceSelectiveSecondRunModifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose RelativeLayout return type narrows the View
   * declared by ViewBinding.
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
   * Typed as InventoryQuantityInput, so the view with id quantity must be that class or a
   * subclass, or bind fails with ClassCastException.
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
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView vendorName;

  /**
   * Arguments are stored as given with no checks; bind is the only caller and has already rejected
   * nulls.
   */
  private ActivityStoreFinanceSelectiveSecondRunModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn, @NonNull TextView diff,
      @NonNull TextView diffColumn, @NonNull LinearLayout generalStock, @NonNull TextView location,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productUnit, @NonNull InventoryQuantityInput quantity,
      @NonNull TextView quantityColumn, @NonNull TextView quantityR1st,
      @NonNull TextView quantityR1stColumn, @NonNull TextView stock, @NonNull TextView stockColumn,
      @NonNull TableLayout table, @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.batchNoColumn = batchNoColumn;
    this.diff = diff;
    this.diffColumn = diffColumn;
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
    this.tableHeader = tableHeader;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunModifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the root layout parameters from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunModifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root even when attaching, because the parent is added to by hand below
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.activity_store_finance_selective__second_run_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation succeeds even if a required id is missing; only bind detects it.
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, as long as its root is a RelativeLayout containing all
   * required ids.
   */
  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order listed, so when several views are missing the exception names only
    // the first, for example batch_no even if vendor_name is also absent.
    missingId: {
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

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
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

      // Only this line casts the root, so a root that is not a RelativeLayout passes every lookup
      // and then fails here with ClassCastException. Arguments must match the constructor's order,
      // since most are TextViews and a swap would still compile.
      return new ActivityStoreFinanceSelectiveSecondRunModifyBinding((RelativeLayout) rootView,
          batchNo, batchNoColumn, diff, diffColumn, generalStock, location, productArea,
          productName, productNo, productUnit, quantity, quantityColumn, quantityR1st,
          quantityR1stColumn, stock, stockColumn, table, tableHeader, vendorName);
    }
    // Runs only after a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so a layout without a required view fails as soon as it is bound rather
    // than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
