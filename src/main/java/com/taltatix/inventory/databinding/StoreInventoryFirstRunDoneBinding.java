/*
 * Gives typed access to the ten child views of the store_inventory_first_run_done layout, whose
 * root is a RelativeLayout. Its fields and lookup order match StoreInventoryFirstRunTodoBinding
 * exactly; the two differ only in the layout resource they inflate. inflate builds the layout, and
 * bind finds each child by ID. bind returns an instance only when all ten exist and otherwise
 * throws with the first missing ID.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;

public final class StoreInventoryFirstRunDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned straight from the lookup, so another view class under columns_scroll makes bind throw
   * ClassCastException rather than report a missing view.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView dueQuantity;

  @NonNull
  public final TextView factory;

  @NonNull
  public final View hr;

  /**
   * Compared with StoreInventoryDifferenceReportBinding, this layout adds location and has no
   * batch_no, unit or second-run fields.
   */
  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout movableColumns;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView spec;

  private StoreInventoryFirstRunDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView dueQuantity,
      @NonNull TextView factory, @NonNull View hr, @NonNull TextView location,
      @NonNull LinearLayout movableColumns, @NonNull TextView productArea,
      @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView spec) {
    this.rootView = rootView;
    this.columnsScroll = columnsScroll;
    this.dueQuantity = dueQuantity;
    this.factory = factory;
    this.hr = hr;
    this.location = location;
    this.movableColumns = movableColumns;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.spec = spec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInventoryFirstRunDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInventoryFirstRunDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back for bind.
    // addView attaches it afterwards when asked, and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.store_inventory_first_run_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInventoryFirstRunDoneBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID for the error below.
    int id;
    missingId: {
      // Checks follow the ID names alphabetically. If columns_scroll is present but due_quantity
      // is not, id stays R.id.due_quantity and the remaining eight lookups are skipped.
      id = R.id.columns_scroll;
      ColumnsHorizontalScrollView columnsScroll = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll == null) {
        break missingId;
      }

      id = R.id.due_quantity;
      TextView dueQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dueQuantity == null) {
        break missingId;
      }

      id = R.id.factory;
      TextView factory = ViewBindings.findChildViewById(rootView, id);
      if (factory == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.movable_columns;
      LinearLayout movableColumns = ViewBindings.findChildViewById(rootView, id);
      if (movableColumns == null) {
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

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout and throws ClassCastException otherwise, even though
      // every child was found.
      return new StoreInventoryFirstRunDoneBinding((RelativeLayout) rootView, columnsScroll,
          dueQuantity, factory, hr, location, movableColumns, productArea, productName, productNo,
          spec);
    }
    // The resource name, such as com.taltatix.inventory:id/location, makes the failing ID readable
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
