/*
 * Gives typed field access to the views of the activity_warehouse_entire__second_cross_modify
 * layout, built in the same way as the item binding. inflate builds the tree, bind finds each
 * required child by id in a fixed order, and the private constructor stores the results. Compared
 * with the item binding, it has no locationScanEdit, add, clearText, remain, remainRow, scanBox,
 * searchRow or tableRight views. Its root must likewise be a ScrollView.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * All fields are final and are filled only through bind, so a binding's references never change
 * after it is returned.
 */
public final class ActivityWarehouseEntireSecondCrossModifyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot; bind requires it to be a ScrollView and
   * fails with ClassCastException otherwise.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the descendant bind found under the matching id, for example productNo
   * from R.id.product_no. Construction happens only after all lookups succeed, so none of these
   * fields can be null.
   */
  @NonNull
  public final TextView batchNo;

  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final TextView expires;

  @NonNull
  public final LinearLayout generalStock;

  @NonNull
  public final TextView locationNo;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView productUnit;

  /**
   * The view under R.id.quantity must be an InventoryQuantityInput or a subclass, since the
   * assignment in bind casts to that type.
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

  /**
   * Holds the root itself, the same object as rootView, and is not found by id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView vendorName;

  /**
   * Only bind calls this, after every lookup has passed its null check.
   */
  private ActivityWarehouseEntireSecondCrossModifyBinding(@NonNull ScrollView rootView,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn, @NonNull TextView expires,
      @NonNull LinearLayout generalStock, @NonNull TextView locationNo,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productUnit, @NonNull InventoryQuantityInput quantity,
      @NonNull TextView quantity1, @NonNull TextView quantity1Column, @NonNull TextView quantity2,
      @NonNull TextView quantity2Column, @NonNull TextView quantityColumn,
      @NonNull ScrollView scrollView, @NonNull TableLayout table,
      @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.batchNoColumn = batchNoColumn;
    this.expires = expires;
    this.generalStock = generalStock;
    this.locationNo = locationNo;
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
    this.scrollView = scrollView;
    this.table = table;
    this.tableHeader = tableHeader;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseEntireSecondCrossModifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseEntireSecondCrossModifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's root, and a non-null parent still
    // decides its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_warehouse_entire__second_cross_modify, parent, false);
    // parent must not be null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseEntireSecondCrossModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the exception below; the block's final
    // statement is a return, so it cannot end any other way.
    missingId: {
      // Setting id before each lookup leaves it equal to the failing id when a break occurs.
      id = R.id.batch_no;
      // A null result means no descendant carries this id; a view of the wrong class under this id
      // throws ClassCastException at the assignment instead.
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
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

      // The root is cast rather than looked up, so there is no null check for it.
      ScrollView scrollView = (ScrollView) rootView;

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

      // Runs only when all lookups have succeeded; rootView and scrollView receive the same
      // object.
      return new ActivityWarehouseEntireSecondCrossModifyBinding((ScrollView) rootView, batchNo,
          batchNoColumn, expires, generalStock, locationNo, productArea, productName, productNo,
          productUnit, quantity, quantity1, quantity1Column, quantity2, quantity2Column,
          quantityColumn, scrollView, table, tableHeader, vendorName);
    }
    // For example, a missing R.id.vendor_name leaves id at that value, and getResourceName yields
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because no later lookups run after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
