/*
 * Holds typed references to the views of one inflated layout whose root is a ScrollView. Callers
 * either call inflate, which inflates the layout, optionally attaches it to a parent and then
 * calls bind, or call bind on a root they inflated themselves. bind finds 24 descendant views by
 * ID and casts the root itself as the 25th. It stops at the first ID that is not found and throws
 * a NullPointerException naming that ID. Every field is final and set once in the private
 * constructor, so a binding never points at a different view later.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.InventoryQuantityInput;

public final class ActivityWarehousePartialSecondItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object in for scrollView as well, so both
   * fields refer to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView batchNo;

  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView expires;

  @NonNull
  public final LinearLayout generalStock;

  @NonNull
  public final TextView locationNo;

  @NonNull
  public final EditText locationScanEdit;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView productUnit;

  /**
   * A project view type rather than a platform widget, so the view with ID quantity in the layout
   * must be an InventoryQuantityInput or bind fails with a ClassCastException.
   */
  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final TextView remain;

  @NonNull
  public final TableRow remainRow;

  @NonNull
  public final LinearLayout scanBox;

  /**
   * Not found by ID: bind casts the root itself, so this is the outer ScrollView, not a nested
   * one.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchRow;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView stockColumn;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TableLayout tableRight;

  @NonNull
  public final TextView vendorName;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityWarehousePartialSecondItemBinding(@NonNull ScrollView rootView,
      @NonNull TextView add, @NonNull TextView batchNo, @NonNull TextView batchNoColumn,
      @NonNull TextView clearText, @NonNull TextView expires, @NonNull LinearLayout generalStock,
      @NonNull TextView locationNo, @NonNull EditText locationScanEdit,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productUnit, @NonNull InventoryQuantityInput quantity,
      @NonNull TextView quantityColumn, @NonNull TextView remain, @NonNull TableRow remainRow,
      @NonNull LinearLayout scanBox, @NonNull ScrollView scrollView,
      @NonNull LinearLayout searchRow, @NonNull TextView stock, @NonNull TextView stockColumn,
      @NonNull TableLayout table, @NonNull LinearLayout tableHeader,
      @NonNull TableLayout tableRight, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.add = add;
    this.batchNo = batchNo;
    this.batchNoColumn = batchNoColumn;
    this.clearText = clearText;
    this.expires = expires;
    this.generalStock = generalStock;
    this.locationNo = locationNo;
    this.locationScanEdit = locationScanEdit;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.productUnit = productUnit;
    this.quantity = quantity;
    this.quantityColumn = quantityColumn;
    this.remain = remain;
    this.remainRow = remainRow;
    this.scanBox = scanBox;
    this.scrollView = scrollView;
    this.searchRow = searchRow;
    this.stock = stock;
    this.stockColumn = stockColumn;
    this.table = table;
    this.tableHeader = tableHeader;
    this.tableRight = tableRight;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container, and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityWarehousePartialSecondItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when it is true, so the parent only supplies layout
   * parameters; attaching then happens through addView. When attachToParent is true, parent must
   * be non-null.
   */
  @NonNull
  public static ActivityWarehousePartialSecondItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse_partial__second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it sees the same root either way and looks views up under it,
    // not under parent.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView containing every required ID. Otherwise this throws, either a
   * ClassCastException for a wrong root type or a NullPointerException for a missing child.
   */
  @NonNull
  public static ActivityWarehousePartialSecondItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before the lookup. A null result breaks out of the labelled
    // block with id still holding the failing ID. The success path returns from inside the block,
    // so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.add;
      // ViewBindings.findChildViewById searches the descendants of rootView; the generic result is
      // cast to the variable's declared type.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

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

      id = R.id.clear_text;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.expires;
      TextView expires = ViewBindings.findChildViewById(rootView, id);
      if (expires == null) {
        break missingId;
      }

      id = R.id.general_stock;
      LinearLayout generalStock = ViewBindings.findChildViewById(rootView, id);
      if (generalStock == null) {
        break missingId;
      }

      id = R.id.location_no;
      TextView locationNo = ViewBindings.findChildViewById(rootView, id);
      if (locationNo == null) {
        break missingId;
      }

      id = R.id.location_scan_edit;
      EditText locationScanEdit = ViewBindings.findChildViewById(rootView, id);
      if (locationScanEdit == null) {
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

      id = R.id.remain;
      TextView remain = ViewBindings.findChildViewById(rootView, id);
      if (remain == null) {
        break missingId;
      }

      id = R.id.remain_row;
      TableRow remainRow = ViewBindings.findChildViewById(rootView, id);
      if (remainRow == null) {
        break missingId;
      }

      id = R.id.scan_box;
      LinearLayout scanBox = ViewBindings.findChildViewById(rootView, id);
      if (scanBox == null) {
        break missingId;
      }

      // The root is already known to be non-null, so no check is needed; the cast fails if the
      // layout's root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.search_row;
      LinearLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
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

      id = R.id.table_right;
      TableLayout tableRight = ViewBindings.findChildViewById(rootView, id);
      if (tableRight == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollView.
      return new ActivityWarehousePartialSecondItemBinding((ScrollView) rootView, add, batchNo,
          batchNoColumn, clearText, expires, generalStock, locationNo, locationScanEdit,
          productArea, productName, productNo, productUnit, quantity, quantityColumn, remain,
          remainRow, scanBox, scrollView, searchRow, stock, stockColumn, table, tableHeader,
          tableRight, vendorName);
    }
    // Turns the integer ID into its "package:type/entry" name, for example
    // com.taltatix.inventory:id/add when the add lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported. If both batch_no and vendor_name are
    // absent, the message names batch_no, because the lookups stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
