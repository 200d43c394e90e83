/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout, so
 * callers read fields instead of searching the view tree. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up all fifteen required children by id in a fixed
 * order and builds the instance only when every lookup succeeds. The first id that is not found
 * stops construction with a NullPointerException naming that resource. Because of this, every
 * field of a constructed instance is final and non-null.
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

public final class ActivityStoreFinanceSelectiveFirstRunItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to RelativeLayout only
   * after all lookups succeed, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNo;

  @NonNull
  public final TextView batchNoColumn;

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
   * The view with id quantity must be an InventoryQuantityInput or a subclass, otherwise the
   * assignment in bind fails with ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantityColumn;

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
   * Private, so bind is the only way to get an instance, and the non-null guarantee on the fields
   * rests entirely on bind's checks.
   */
  private ActivityStoreFinanceSelectiveFirstRunItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn,
      @NonNull LinearLayout generalStock, @NonNull TextView location,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productUnit, @NonNull InventoryQuantityInput quantity,
      @NonNull TextView quantityColumn, @NonNull TextView stock, @NonNull TextView stockColumn,
      @NonNull TableLayout table, @NonNull LinearLayout tableHeader,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.batchNoColumn = batchNoColumn;
    this.generalStock = generalStock;
    this.location = location;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.productUnit = productUnit;
    this.quantity = quantity;
    this.quantityColumn = quantityColumn;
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
  public static ActivityStoreFinanceSelectiveFirstRunItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params against, so the
    // layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreFinanceSelectiveFirstRunItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent, while a
    // non-null parent still supplies the layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_store_finance_selective__first_run_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreFinanceSelectiveFirstRunItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the view that was not found.
    missingId: {
      // Example: if the layout lacks product_no, the lookups from batch_no through product_name
      // succeed, the block exits with id equal to R.id.product_no, and no later lookups run.
      id = R.id.batch_no;
      // findChildViewById searches beneath rootView, so the root itself never matches one of these
      // ids.
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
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

      return new ActivityStoreFinanceSelectiveFirstRunItemBinding((RelativeLayout) rootView,
          batchNo, batchNoColumn, generalStock, location, productArea, productName, productNo,
          productUnit, quantity, quantityColumn, stock, stockColumn, table, tableHeader,
          vendorName);
    }
    // getResourceName returns the package:type/entry form, so a missing product_no gives a message
    // ending in ":id/product_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
