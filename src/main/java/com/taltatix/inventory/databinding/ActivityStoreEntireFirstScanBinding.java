/*
 * Holds typed references to the views of the activity_store_entire__first_scan layout: a
 * RelativeLayout root with product detail text, a search row and a quantity input. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and hand its root to bind,
 * or they call bind directly on a root they already inflated. bind looks up every required id
 * beneath the root and builds the instance only when all nineteen are found; otherwise it throws,
 * naming the first id it could not find. All fields are final, so the references never change for
 * the life of the binding.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityStoreEntireFirstScanBinding implements ViewBinding {
  /**
   * The layout's outermost view and the value getRoot returns; it is typed RelativeLayout because
   * bind casts the root to that type.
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
   * Custom quantity input from the app's ui.view package, looked up under R.id.quantity like the
   * plain widgets.
   */
  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final LinearLayout scanBox;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchEdit;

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
  public final TextView vendorName;

  /**
   * Private, so instances come only from bind, which passes each argument only after it was found
   * and is non-null.
   */
  private ActivityStoreEntireFirstScanBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn,
      @NonNull LinearLayout generalStock, @NonNull TextView location,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productUnit, @NonNull InventoryQuantityInput quantity,
      @NonNull TextView quantityColumn, @NonNull LinearLayout scanBox,
      @NonNull TextView searchButton, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchRow, @NonNull TextView stock, @NonNull TextView stockColumn,
      @NonNull TableLayout table, @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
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
    this.scanBox = scanBox;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchRow = searchRow;
    this.stock = stock;
    this.stockColumn = stockColumn;
    this.table = table;
    this.tableHeader = tableHeader;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was passed to bind; this is the view to attach to a window or a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityStoreEntireFirstScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout params are not resolved against any
    // container and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreEntireFirstScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; the parent only lets
    // the inflater build layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_store_entire__first_scan, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since this call goes through it.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreEntireFirstScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block and skips the
    // remaining lookups; the success path returns from inside the block and never reaches the
    // throw.
    missingId: {
      // Lookups run in this fixed order; if both batch_no and vendor_name were absent, only
      // batch_no would be reported.
      id = R.id.batch_no;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no view carries the id.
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
      // The generic lookup is cast to InventoryQuantityInput at this assignment, so a view of
      // another class under this id throws ClassCastException instead of being reported as
      // missing.
      InventoryQuantityInput quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_column;
      TextView quantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (quantityColumn == null) {
        break missingId;
      }

      id = R.id.scan_box;
      LinearLayout scanBox = ViewBindings.findChildViewById(rootView, id);
      if (scanBox == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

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

      // This is the last check; reaching the return below means all nineteen views were found.
      id = R.id.vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new ActivityStoreEntireFirstScanBinding((RelativeLayout) rootView, batchNo,
          batchNoColumn, generalStock, location, productArea, productName, productNo, productUnit,
          quantity, quantityColumn, scanBox, searchButton, searchEdit, searchRow, stock, stockColumn,
          table, tableHeader, vendorName);
    }
    // Reached only through a break, so id still holds the first missing view's id; getResourceName
    // turns it into a readable name of the form package:id/batch_no.
    String missingId = rootView.getResources().getResourceName(id);
    // It throws instead of returning null, so every caller can rely on bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
