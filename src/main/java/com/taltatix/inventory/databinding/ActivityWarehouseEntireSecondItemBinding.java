/*
 * Wraps one inflated layout whose root is a ScrollView and exposes its named child views as final
 * fields, so callers reach each widget without looking it up again. Control runs one way: inflate
 * builds the view tree from the layout resource and hands the root to bind, bind resolves each
 * child by ID, and the private constructor stores the results. bind throws as soon as one ID is
 * not found, so a binding that is returned holds only non-null references. Nothing is reassigned
 * after construction, so the fields stay tied to the tree passed to bind.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and it first checks
 * every reference.
 */
public final class ActivityWarehouseEntireSecondItemBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. It is the same object as scrollView and is what getRoot
   * returns.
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
   * InventoryQuantityInput is an app view type rather than a platform widget, so the view with ID
   * quantity must be that type or a subclass, or the assignment in bind throws ClassCastException.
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
   * Not found by an ID search: bind casts the root to fill it, so it refers to the same ScrollView
   * as rootView.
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
   * Only stores the references and checks none of them. It relies on bind having already rejected
   * any null.
   */
  private ActivityWarehouseEntireSecondItemBinding(@NonNull ScrollView rootView, @NonNull TextView add,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn, @NonNull TextView clearText,
      @NonNull TextView expires, @NonNull LinearLayout generalStock,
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

  /**
   * The return type is narrowed from View to ScrollView, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gets no container from which to derive layout params, and nothing
   * is attached; the caller decides where the root goes.
   */
  @NonNull
  public static ActivityWarehouseEntireSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseEntireSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit that container. Attach
    // is always false, so the call returns the layout's own root rather than the parent, and
    // attaching happens only below when it is asked for.
    View root = inflater.inflate(R.layout.activity_warehouse_entire__second_item, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it accepts any existing tree that contains the required IDs beneath a
   * ScrollView root.
   */
  @NonNull
  public static ActivityWarehouseEntireSecondItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID that failed.
    int id;
    // The labeled block gives all failures one exit: a missing view breaks out past the return to
    // the throw below. Lookups run in alphabetical order of ID name, so if both remain and table
    // are absent, the message names remain.
    missingId: {
      id = R.id.add;
      // findChildViewById searches only the descendants of rootView, never rootView itself.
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

      // The root cannot turn up in the descendant search, so it is cast instead of looked up, with
      // no null check. A root of any other type throws ClassCastException here, before the
      // remaining lookups run.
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

      // Reached only when every lookup succeeded. The root is cast again for the first argument,
      // so rootView and scrollView receive the same object.
      return new ActivityWarehouseEntireSecondItemBinding((ScrollView) rootView, add, batchNo,
          batchNoColumn, clearText, expires, generalStock, locationNo, locationScanEdit,
          productArea, productName, productNo, productUnit, quantity, quantityColumn, remain,
          remainRow, scanBox, scrollView, searchRow, stock, stockColumn, table, tableHeader,
          tableRight, vendorName);
    }
    // Turns the integer ID into its resource name, in package:type/entry form, for the message.
    // For example, a missing vendor_name shows up by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
