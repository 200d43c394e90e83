/*
 * Holds typed references to the views of the activity_warehouse_partial__first_scan layout, whose
 * root is a ScrollView. The static inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and hands them all to the private
 * constructor. Every field is final, so a binding stays tied to the one view tree it was built
 * from. If any lookup comes back null, bind stops at that ID and throws a NullPointerException
 * naming it, so a partly bound instance is never returned.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * ViewBinding 绑定类。
 *
 * <p>该文件由 ViewBinding 机制自动生成，用于将 XML layout 中标识了 ID 的 View 映射为强类型字段，
 * 方便在 Activity/Fragment 中直接访问视图对象，避免大量 findViewById 与强转操作。</p>
 */
public final class ActivityWarehousePartialFirstScanBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot; it is the same object as the
   * public scrollView field.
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
  public final RelativeLayout emptyLocation;

  @NonNull
  public final TextView expires;

  @NonNull
  public final LinearLayout generalStock;

  @NonNull
  public final TextView locationNo;

  /**
   * 库位扫描输入框：用于扫描/手输库位码。
   */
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
   * Typed as the app's own InventoryQuantityInput, so the layout must declare that class under the
   * quantity ID; any other view class there makes the assignment in bind fail with a
   * ClassCastException rather than the missing-view error.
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
   * Refers to the root ScrollView itself; bind fills it by casting the root, not by searching for
   * a child with this ID.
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
  public final Button submitEmpty;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TableLayout tableRight;

  @NonNull
  public final TextView vendorName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivityWarehousePartialFirstScanBinding(@NonNull ScrollView rootView,
      @NonNull TextView add, @NonNull TextView batchNo, @NonNull TextView batchNoColumn,
      @NonNull TextView clearText, @NonNull RelativeLayout emptyLocation, @NonNull TextView expires,
      @NonNull LinearLayout generalStock, @NonNull TextView locationNo,
      @NonNull EditText locationScanEdit, @NonNull TextView productArea,
      @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView productUnit,
      @NonNull InventoryQuantityInput quantity, @NonNull TextView quantityColumn,
      @NonNull TextView remain, @NonNull TableRow remainRow, @NonNull LinearLayout scanBox,
      @NonNull ScrollView scrollView, @NonNull LinearLayout searchRow, @NonNull TextView stock,
      @NonNull TextView stockColumn, @NonNull Button submitEmpty, @NonNull TableLayout table,
      @NonNull LinearLayout tableHeader, @NonNull TableLayout tableRight,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.add = add;
    this.batchNo = batchNo;
    this.batchNoColumn = batchNoColumn;
    this.clearText = clearText;
    this.emptyLocation = emptyLocation;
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
    this.submitEmpty = submitEmpty;
    this.table = table;
    this.tableHeader = tableHeader;
    this.tableRight = tableRight;
    this.vendorName = vendorName;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ScrollView, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's layout parameters are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityWarehousePartialFirstScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousePartialFirstScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false and attaches by hand below, so the call
    // returns the layout root rather than the parent. The parent is still passed so that
    // LayoutInflater can build root layout parameters suited to that container.
    View root = inflater.inflate(R.layout.activity_warehouse_partial__first_scan, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehousePartialFirstScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID just searched, so the
    // code after the block can report exactly which view was absent. A full run returns from
    // inside the block and never reaches the throw. Because lookups follow this fixed order, a
    // layout missing both add and vendor_name reports only add.
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the view that failed.
      id = R.id.add;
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

      id = R.id.empty_location;
      RelativeLayout emptyLocation = ViewBindings.findChildViewById(rootView, id);
      if (emptyLocation == null) {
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

      // Taken by cast, without a lookup and without updating id. A root that is not a ScrollView
      // therefore throws ClassCastException here instead of the missing-view NullPointerException.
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

      id = R.id.submit_empty;
      Button submitEmpty = ViewBindings.findChildViewById(rootView, id);
      if (submitEmpty == null) {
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

      // The root is cast again for the rootView parameter, so rootView and scrollView end up as
      // the same object.
      return new ActivityWarehousePartialFirstScanBinding((ScrollView) rootView, add, batchNo,
          batchNoColumn, clearText, emptyLocation, expires, generalStock, locationNo,
          locationScanEdit, productArea, productName, productNo, productUnit, quantity,
          quantityColumn, remain, remainRow, scanBox, scrollView, searchRow, stock, stockColumn,
          submitEmpty, table, tableHeader, tableRight, vendorName);
    }
    // Reached only through a break. It turns the numeric id into its full resource name in the
    // package:type/entry form, such as one ending in id/vendor_name, so the message names the
    // layout ID and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
