/*
 * Holds typed references to the views of the activity_warehouse_partial__second_add layout, whose
 * root is a ScrollView. Both inflate overloads inflate that layout and delegate to bind. bind
 * resolves each required child by ID in a fixed sequence and passes the results to the private
 * constructor in one call. The fields are final and set once, so each instance mirrors exactly one
 * view tree. If one child is absent, bind throws a NullPointerException that carries that child's
 * resource name instead of returning a binding with null fields.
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
 * ViewBinding 绑定类。
 *
 * <p>该文件由 ViewBinding 机制自动生成，用于将 XML layout 中标识了 ID 的 View 映射为强类型字段，
 * 方便在 Activity/Fragment 中直接访问视图对象，避免大量 findViewById 与强转操作。</p>
 */
public final class ActivityWarehousePartialSecondAddBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot; it is the same object as the public scrollView
   * field.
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

  /**
   * 导航区：上/下条 + 浏览指示。
   */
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
   * Declared with the app's InventoryQuantityInput class, so the layout must use that class under
   * the quantity ID; a different view class there fails in bind with a ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final LinearLayout scanBox;

  /**
   * Points at the root ScrollView itself, obtained in bind by a cast rather than by a child
   * lookup.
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
   * Private, so every instance is produced by bind after all of its lookups have succeeded.
   */
  private ActivityWarehousePartialSecondAddBinding(@NonNull ScrollView rootView,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn, @NonNull TextView clearText,
      @NonNull TextView expires, @NonNull LinearLayout generalStock,
      @NonNull LinearLayout layoutNav, @NonNull TextView locationNo, @NonNull TextView navOf,
      @NonNull TextView navPos, @NonNull TextView navTotal, @NonNull TextView next,
      @NonNull TextView prev, @NonNull TextView productArea, @NonNull TextView productName,
      @NonNull TextView productNo, @NonNull TextView productUnit,
      @NonNull InventoryQuantityInput quantity, @NonNull TextView quantityColumn,
      @NonNull LinearLayout scanBox, @NonNull ScrollView scrollView, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchRow, @NonNull TextView stock, @NonNull TextView stockColumn,
      @NonNull TableLayout table, @NonNull LinearLayout tableHeader,
      @NonNull TextView vendorName) {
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
   * Returns the root typed as ScrollView, a narrower type than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityWarehousePartialSecondAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousePartialSecondAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects.
    // The parent argument is still used to generate matching root layout parameters before the
    // manual attach below.
    View root = inflater.inflate(R.layout.activity_warehouse_partial__second_add, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent, addView is
    // invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehousePartialSecondAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that finds nothing breaks out of this block while id still holds the ID it
    // searched for, and the throw after the block uses that value. A successful pass returns from
    // inside the block. The lookup order decides which ID is reported: with both layout_nav and
    // search_edit absent, layout_nav is named because it is searched first.
    missingId: {
      // Assigning id before the lookup is what lets a later break identify the failing view.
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

      // No lookup is made and id is left unchanged here. A root that is not a ScrollView throws
      // ClassCastException at this point, before any later child is checked.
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

      // Casting rootView again for the first argument makes rootView and scrollView refer to the
      // same ScrollView.
      return new ActivityWarehousePartialSecondAddBinding((ScrollView) rootView, batchNo,
          batchNoColumn, clearText, expires, generalStock, layoutNav, locationNo, navOf, navPos,
          navTotal, next, prev, productArea, productName, productNo, productUnit, quantity,
          quantityColumn, scanBox, scrollView, searchEdit, searchRow, stock, stockColumn, table,
          tableHeader, vendorName);
    }
    // Runs only after a break. It converts id to a name of the form package:type/entry, for
    // example one ending in id/nav_total, so the exception message points at the layout entry and
    // not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
