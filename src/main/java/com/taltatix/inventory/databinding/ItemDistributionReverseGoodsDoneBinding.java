/*
 * Holds typed references to a layout's RelativeLayout root and twelve views under it, so the
 * caller can fill that layout in without repeated lookups. Two of the views are app-specific
 * types, and one, hr, is a plain View. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each ID in turn, throws on the first one it cannot find, and otherwise
 * hands all references to the private constructor. The fields are final, so each binding belongs
 * to exactly one inflated hierarchy.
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
import com.taltatix.inventory.ui.view.InventoryQuantityInput;

public final class ItemDistributionReverseGoodsDoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchExpires;

  @NonNull
  public final TextView batchNo;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final InventoryQuantityInput editQuantity;

  @NonNull
  public final TextView factory;

  /**
   * Typed only as View, so any view class with the hr ID passes the lookup, and callers get only
   * View methods through this field.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final LinearLayout movableColumns;

  @NonNull
  public final TextView packageQuantity;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView spec;

  /**
   * Called only from bind, once all twelve lookups have returned non-null views.
   */
  private ItemDistributionReverseGoodsDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchExpires, @NonNull TextView batchNo,
      @NonNull ColumnsHorizontalScrollView columnsScroll,
      @NonNull InventoryQuantityInput editQuantity, @NonNull TextView factory, @NonNull View hr,
      @NonNull LinearLayout movableColumns, @NonNull TextView packageQuantity,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView spec) {
    this.rootView = rootView;
    this.batchExpires = batchExpires;
    this.batchNo = batchNo;
    this.columnsScroll = columnsScroll;
    this.editQuantity = editQuantity;
    this.factory = factory;
    this.hr = hr;
    this.movableColumns = movableColumns;
    this.packageQuantity = packageQuantity;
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
  public static ItemDistributionReverseGoodsDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributionReverseGoodsDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false so that the returned view is the root itself,
    // which bind needs. Attaching, when asked for, happens through addView on the next lines, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_distribution_reverse_goods_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributionReverseGoodsDoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before searching, so leaving the block early keeps the ID of
    // the first view not found, in this listing order.
    missingId: {
      id = R.id.batch_expires;
      TextView batchExpires = ViewBindings.findChildViewById(rootView, id);
      if (batchExpires == null) {
        break missingId;
      }

      id = R.id.batch_no;
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.columns_scroll;
      // findChildViewById returns whatever type the variable asks for. If the view under
      // columns_scroll is not a ColumnsHorizontalScrollView, the assignment throws
      // ClassCastException instead of taking the missing-ID path. The same holds for edit_quantity
      // and InventoryQuantityInput.
      ColumnsHorizontalScrollView columnsScroll = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll == null) {
        break missingId;
      }

      id = R.id.edit_quantity;
      InventoryQuantityInput editQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editQuantity == null) {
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

      id = R.id.movable_columns;
      LinearLayout movableColumns = ViewBindings.findChildViewById(rootView, id);
      if (movableColumns == null) {
        break missingId;
      }

      id = R.id.package_quantity;
      TextView packageQuantity = ViewBindings.findChildViewById(rootView, id);
      if (packageQuantity == null) {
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

      // Fails with ClassCastException if rootView is not a RelativeLayout, even when every child
      // ID was found.
      return new ItemDistributionReverseGoodsDoneBinding((RelativeLayout) rootView, batchExpires,
          batchNo, columnsScroll, editQuantity, factory, hr, movableColumns, packageQuantity,
          productArea, productName, productNo, spec);
    }
    // For example, if edit_quantity is absent, id still holds R.id.edit_quantity, so the exception
    // message ends in a resource name such as package:id/edit_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
