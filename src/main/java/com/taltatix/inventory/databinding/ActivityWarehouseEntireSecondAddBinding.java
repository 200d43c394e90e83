/*
 * Binds the views of the activity_warehouse_entire__second_add layout to typed, final fields, so
 * callers use fields instead of id lookups. The inflate methods inflate the layout and feed its
 * root to bind, and callers with an existing hierarchy call bind themselves. bind resolves each
 * required id under the root and throws on the first one it cannot find. When every id resolves,
 * it passes all views to the private constructor, so no field of a returned binding is null. The
 * root has to be a ScrollView, because bind casts it and it serves both as getRoot() and as
 * scrollView.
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
 * Built only inside bind through the private constructor; the fields are final, so a binding stays
 * tied to the hierarchy it was created from.
 */
public final class ActivityWarehouseEntireSecondAddBinding implements ViewBinding {
  /**
   * Filled by casting the view handed to bind; scrollView refers to this same object.
   */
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
   * A project view type; bind casts the lookup result to it, so a view of another type under
   * R.id.quantity fails the assignment with a ClassCastException.
   */
  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final LinearLayout scanBox;

  /**
   * Comes from the root cast in bind, not from an id lookup, so it always equals rootView.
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
   * Performs no checks of its own; bind verifies every view before calling it and is its only
   * caller.
   */
  private ActivityWarehouseEntireSecondAddBinding(@NonNull ScrollView rootView,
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

  /**
   * Gives the outermost view of the layout, already typed as ScrollView by the cast in bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityWarehouseEntireSecondAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityWarehouseEntireSecondAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root, while attachToRoot
    // false keeps the returned view the layout root instead of the parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_warehouse_entire__second_add, parent, false);
    // Attachment is done here, separately from inflation, and before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because this runs after addView, a failed bind leaves the root already attached to the
    // parent.
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; lookups run in field-name order, and the first absent id
   * stops the search.
   */
  @NonNull
  public static ActivityWarehouseEntireSecondAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id lives outside the labelled block so that its last value is still available after break
    // and identifies the missing view; if only nav_pos is absent, the checks for batch_no through
    // nav_of pass and id equals R.id.nav_pos when the break happens.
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

      // Taken by casting the root instead of searching for it, so a non-ScrollView root fails here
      // with a ClassCastException rather than with the missing-view message.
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

      // Only reached when all lookups found their views, so every argument is non-null.
      return new ActivityWarehouseEntireSecondAddBinding((ScrollView) rootView, batchNo,
          batchNoColumn, clearText, expires, generalStock, layoutNav, locationNo, navOf, navPos,
          navTotal, next, prev, productArea, productName, productNo, productUnit, quantity,
          quantityColumn, scanBox, scrollView, searchEdit, searchRow, stock, stockColumn, table,
          tableHeader, vendorName);
    }
    // getResourceName yields the package:type/entry form, for example the package name followed by
    // :id/nav_pos.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in check order appears in the message; later ids are not checked,
    // so more may still be missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
