/*
 * Holds typed references to the views of the warehouse first-add screen, so callers read fields
 * instead of searching the view tree. Both inflate methods build the tree from the layout and pass
 * its root to bind. bind looks up each named child by ID and calls the private constructor only
 * after all of them are found, so a finished binding never holds a null field. A missing view
 * makes bind throw a NullPointerException that names the ID. The root must be a ScrollView, and it
 * is reachable both through getRoot and through the scrollView field.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.InventoryQuantityInput;

/**
 * Implements ViewBinding so that code written against that interface can get the root view through
 * getRoot.
 */
public final class ActivityWarehousePartialFirstAddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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
  public final LinearLayout layoutNav;

  @NonNull
  public final TextView locationNo;

  @NonNull
  public final TextView navOf;

  @NonNull
  public final TextView navPos;

  @NonNull
  public final TextView navTotal;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView prev;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView productUnit;

  /**
   * Typed as InventoryQuantityInput, so the layout element with ID quantity must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final LinearLayout scanBox;

  /**
   * Taken from the root itself instead of looked up by ID, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ScrollView scrollView;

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
   * Private so that only bind creates instances, and only after every lookup has returned a view;
   * the arguments are stored unchanged.
   */
  private ActivityWarehousePartialFirstAddBinding(@NonNull ScrollView rootView,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn, @NonNull TextView clearText,
      @NonNull TextView expires, @NonNull LinearLayout generalStock,
      @NonNull LinearLayout layoutNav, @NonNull TextView locationNo, @NonNull TextView navOf,
      @NonNull TextView navPos, @NonNull TextView navTotal, @NonNull TextView next,
      @NonNull TextView prev, @NonNull TextView productArea, @NonNull TextView productName,
      @NonNull TextView productNo, @NonNull TextView productUnit,
      @NonNull InventoryQuantityInput quantity, @NonNull TextView quantityColumn,
      @NonNull LinearLayout scanBox, @NonNull ScrollView scrollView, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchRow, @NonNull TextView stock, @NonNull TextView stockColumn,
      @NonNull TableLayout table, @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.batchNoColumn = batchNoColumn;
    this.clearText = clearText;
    this.expires = expires;
    this.generalStock = generalStock;
    this.layoutNav = layoutNav;
    this.locationNo = locationNo;
    this.navOf = navOf;
    this.navPos = navPos;
    this.navTotal = navTotal;
    this.next = next;
    this.prev = prev;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.productUnit = productUnit;
    this.quantity = quantity;
    this.quantityColumn = quantityColumn;
    this.scanBox = scanBox;
    this.scrollView = scrollView;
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
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, which is the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityWarehousePartialFirstAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root element are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousePartialFirstAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the returned View is the layout's own
    // root rather than parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_warehouse_partial__first_add, parent, false);
    if (attachToParent) {
      // Attaches by hand; calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehousePartialFirstAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the ID just searched,
    // so the code after the block knows which view was absent. Example: if batch_no and
    // batch_no_column are found but clear_text is not, the block ends with id equal to
    // R.id.clear_text and the message names clear_text.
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

      id = R.id.layout_nav;
      LinearLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.location_no;
      TextView locationNo = ViewBindings.findChildViewById(rootView, id);
      if (locationNo == null) {
        break missingId;
      }

      id = R.id.nav_of;
      TextView navOf = ViewBindings.findChildViewById(rootView, id);
      if (navOf == null) {
        break missingId;
      }

      id = R.id.nav_pos;
      TextView navPos = ViewBindings.findChildViewById(rootView, id);
      if (navPos == null) {
        break missingId;
      }

      id = R.id.nav_total;
      TextView navTotal = ViewBindings.findChildViewById(rootView, id);
      if (navTotal == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      TextView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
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

      id = R.id.scan_box;
      LinearLayout scanBox = ViewBindings.findChildViewById(rootView, id);
      if (scanBox == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root. The cast runs before search_edit is
      // searched, so a root of another type throws ClassCastException here even when later IDs are
      // also missing.
      ScrollView scrollView = (ScrollView) rootView;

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

      id = R.id.vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in twice, once as rootView and
      // once as scrollView.
      return new ActivityWarehousePartialFirstAddBinding((ScrollView) rootView, batchNo,
          batchNoColumn, clearText, expires, generalStock, layoutNav, locationNo, navOf, navPos,
          navTotal, next, prev, productArea, productName, productNo, productUnit, quantity,
          quantityColumn, scanBox, scrollView, searchEdit, searchRow, stock, stockColumn, table,
          tableHeader, vendorName);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, so the
    // message is readable; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
