/*
 * Connects the views of the activity_warehouse_entire__first_scan layout to typed, final fields,
 * so callers can reach each widget without doing their own id lookups. A caller either uses one of
 * the inflate methods, which inflate the layout and pass its root to bind, or calls bind directly
 * on a hierarchy that is already inflated. bind looks up each required id under the root and
 * throws at the first one that is absent. Otherwise it hands every view to the private
 * constructor, so a returned instance never holds a null field. The root must be a ScrollView,
 * because bind casts it and exposes it both through getRoot() and as the scrollView field.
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
 * Instances come only from bind, since the constructor is private, and every reference is final,
 * so one binding always describes exactly one inflated hierarchy.
 */
public final class ActivityWarehouseEntireFirstScanBinding implements ViewBinding {
  /**
   * Set from the view given to bind by a cast, not by an id lookup; the public scrollView field
   * holds the same object.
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
   * A project view type rather than a framework widget; bind finds it by id like the others, so
   * the layout must declare that type under R.id.quantity, or the assignment in bind fails with a
   * ClassCastException.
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
   * Never searched for by id: it is the root itself, so it is always the same object as rootView.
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

  private ActivityWarehouseEntireFirstScanBinding(@NonNull ScrollView rootView, @NonNull TextView add,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn, @NonNull TextView clearText,
      @NonNull RelativeLayout emptyLocation, @NonNull TextView expires,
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
   * Returns the outermost view of the bound layout, typed as ScrollView because bind already cast
   * it to that type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Short form for inflating with no container: the parent is null and nothing is attached, so the
   * root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityWarehouseEntireFirstScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityWarehouseEntireFirstScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is always false. That way the inflater returns the layout's own root rather than the parent,
    // which is what bind needs, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_warehouse_entire__first_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Fails fast instead of returning a partial binding: ids are checked in field-name order, and
   * the first missing one ends the search.
   */
  @NonNull
  public static ActivityWarehouseEntireFirstScanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is declared outside the labelled block so that its last value survives the break and
    // names the view that was not found; if only remain_row is absent, id equals R.id.remain_row
    // at the break.
    missingId: {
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

      // The root is cast rather than looked up, so a root of any other type fails here with a
      // ClassCastException, not with the missing-view error below.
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

      // Reached only when every lookup succeeded, so no argument is null.
      return new ActivityWarehouseEntireFirstScanBinding((ScrollView) rootView, add, batchNo,
          batchNoColumn, clearText, emptyLocation, expires, generalStock, locationNo,
          locationScanEdit, productArea, productName, productNo, productUnit, quantity,
          quantityColumn, remain, remainRow, scanBox, scrollView, searchRow, stock, stockColumn,
          submitEmpty, table, tableHeader, tableRight, vendorName);
    }
    // getResourceName returns the full package:type/entry form, for example the package name
    // followed by :id/remain_row.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in check order is reported; later ids are never examined, so
    // adding one view back may expose the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
