/*
 * Holds typed references to the views of activity_store_entire__first_tail, a RelativeLayout root
 * with product details, stock and batch columns and a quantity input. It carries the same ids as
 * the first-scan binding in this package, minus the scan box, search row, search field and search
 * button. Instances come from inflate, which inflates the layout and then binds it, or from bind
 * on an existing root. bind returns only when all fifteen ids are found and otherwise throws,
 * naming the first missing one.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityStoreEntireFirstTailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the inflated root to RelativeLayout.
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
   * App-specific input view from ui.view, looked up under R.id.quantity.
   */
  @NonNull
  public final InventoryQuantityInput quantity;

  @NonNull
  public final TextView quantityColumn;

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
   * Private; bind is the only caller and passes only views it found to be non-null.
   */
  private ActivityStoreEntireFirstTailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull TextView batchNoColumn,
      @NonNull LinearLayout generalStock, @NonNull TextView location,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productUnit, @NonNull InventoryQuantityInput quantity,
      @NonNull TextView quantityColumn, @NonNull TextView stock, @NonNull TextView stockColumn,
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
    this.stock = stock;
    this.stockColumn = stockColumn;
    this.table = table;
    this.tableHeader = tableHeader;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, which is the view to place in a window or a parent.
    return rootView;
  }

  @NonNull
  public static ActivityStoreEntireFirstTailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params from the XML root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreEntireFirstTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the parent is only used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_store_entire__first_tail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreEntireFirstTailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks out here to the throw; success returns from within the block, so the
    // throw runs only when a view is missing.
    missingId: {
      // batch_no is checked first, so it is the id reported if it and later ids are all absent.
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
      // another class under this id throws ClassCastException rather than being reported as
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

      // Throws ClassCastException if the root is not a RelativeLayout, and only after every lookup
      // has succeeded.
      return new ActivityStoreEntireFirstTailBinding((RelativeLayout) rootView, batchNo,
          batchNoColumn, generalStock, location, productArea, productName, productNo, productUnit,
          quantity, quantityColumn, stock, stockColumn, table, tableHeader, vendorName);
    }
    // getResourceName gives the package-qualified entry name; if the stock view is absent, for
    // example, the message ends with a name of the form package:id/stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
