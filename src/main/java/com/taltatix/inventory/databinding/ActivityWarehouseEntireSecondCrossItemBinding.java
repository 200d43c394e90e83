/*
 * Holds typed references to the views of the activity_warehouse_entire__second_cross_item layout,
 * so callers reach them as fields instead of looking each one up by id. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up every required child by id in a
 * fixed order and passes them all to the private constructor. If any lookup fails, bind throws
 * instead of returning a partly filled object, so any binding a caller receives has every field
 * set. The root of the layout must itself be a ScrollView.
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
 * Immutable once built: every field is final and is set only by the private constructor, which
 * only bind calls.
 */
public final class ActivityWarehouseEntireSecondCrossItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts whatever view it is given to ScrollView, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is the child view bind found under the id of the matching snake-case name,
   * for example batchNo from R.id.batch_no. bind throws before construction when any lookup fails,
   * so none of these fields is ever null.
   */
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
   * Typed as InventoryQuantityInput rather than a platform widget, so the view under R.id.quantity
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantity1;

  @NonNull
  public final TextView quantity1Column;

  @NonNull
  public final TextView quantity2;

  @NonNull
  public final TextView quantity2Column;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final TextView remain;

  @NonNull
  public final TableRow remainRow;

  @NonNull
  public final LinearLayout scanBox;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by an id lookup, so it
   * has no missing-view check of its own.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchRow;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TableLayout tableRight;

  @NonNull
  public final TextView vendorName;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * references are stored as given with no further checks.
   */
  private ActivityWarehouseEntireSecondCrossItemBinding(@NonNull ScrollView rootView,
      @NonNull TextView add, @NonNull TextView batchNo, @NonNull TextView batchNoColumn,
      @NonNull TextView clearText, @NonNull TextView expires, @NonNull LinearLayout generalStock,
      @NonNull TextView locationNo, @NonNull EditText locationScanEdit,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productUnit, @NonNull InventoryQuantityInput quantity,
      @NonNull TextView quantity1, @NonNull TextView quantity1Column, @NonNull TextView quantity2,
      @NonNull TextView quantity2Column, @NonNull TextView quantityColumn, @NonNull TextView remain,
      @NonNull TableRow remainRow, @NonNull LinearLayout scanBox, @NonNull ScrollView scrollView,
      @NonNull LinearLayout searchRow, @NonNull TableLayout table,
      @NonNull LinearLayout tableHeader, @NonNull TableLayout tableRight,
      @NonNull TextView vendorName) {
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
    this.quantity1 = quantity1;
    this.quantity1Column = quantity1Column;
    this.quantity2 = quantity2;
    this.quantity2Column = quantity2Column;
    this.quantityColumn = quantityColumn;
    this.remain = remain;
    this.remainRow = remainRow;
    this.scanBox = scanBox;
    this.scrollView = scrollView;
    this.searchRow = searchRow;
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

  @NonNull
  public static ActivityWarehouseEntireSecondCrossItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseEntireSecondCrossItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_warehouse_entire__second_cross_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseEntireSecondCrossItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed; the block cannot fall through, because it ends in a
    // return.
    missingId: {
      // id is set before each lookup so that, on a break, it names the first view that was not
      // found.
      id = R.id.add;
      // findChildViewById returns null when no descendant has this id; its generic return type
      // makes the assignment a cast, so a view of another class under this id throws
      // ClassCastException instead of taking the missing path.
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

      id = R.id.quantity1;
      TextView quantity1 = ViewBindings.findChildViewById(rootView, id);
      if (quantity1 == null) {
        break missingId;
      }

      id = R.id.quantity1_column;
      TextView quantity1Column = ViewBindings.findChildViewById(rootView, id);
      if (quantity1Column == null) {
        break missingId;
      }

      id = R.id.quantity2;
      TextView quantity2 = ViewBindings.findChildViewById(rootView, id);
      if (quantity2 == null) {
        break missingId;
      }

      id = R.id.quantity2_column;
      TextView quantity2Column = ViewBindings.findChildViewById(rootView, id);
      if (quantity2Column == null) {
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

      // Not looked up by id, because this is the root itself, so no null check follows; a root
      // that is not a ScrollView throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.search_row;
      LinearLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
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

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter and is also passed as scrollView, so both fields hold the same object.
      return new ActivityWarehouseEntireSecondCrossItemBinding((ScrollView) rootView, add, batchNo,
          batchNoColumn, clearText, expires, generalStock, locationNo, locationScanEdit,
          productArea, productName, productNo, productUnit, quantity, quantity1, quantity1Column,
          quantity2, quantity2Column, quantityColumn, remain, remainRow, scanBox, scrollView,
          searchRow, table, tableHeader, tableRight, vendorName);
    }
    // For example, if R.id.batch_no is absent, id still equals R.id.batch_no here, and
    // getResourceName returns its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so the message names only that one, even when later
    // ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
