/*
 * Holds typed references to a layout's RelativeLayout root and twelve views under it, so the
 * caller can set their contents without searching the hierarchy again. The fields match
 * ItemDistributionReverseGoodsDoneBinding, except that a returnQuantity TextView takes the place
 * of the InventoryQuantityInput. Either inflate overload inflates the layout and calls bind, which
 * resolves every ID in order before the private constructor stores them. A failed lookup ends in a
 * NullPointerException naming the ID, so no binding is created with a missing view.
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

public final class ItemDistributionReverseGoodsTodoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to this type.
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
  public final TextView factory;

  /**
   * Declared as a plain View, so its layout element can be of any view class.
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
  public final TextView returnQuantity;

  @NonNull
  public final TextView spec;

  /**
   * Only bind calls this, and only with twelve non-null views found under rootView.
   */
  private ItemDistributionReverseGoodsTodoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchExpires, @NonNull TextView batchNo,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView factory,
      @NonNull View hr, @NonNull LinearLayout movableColumns, @NonNull TextView packageQuantity,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView returnQuantity, @NonNull TextView spec) {
    this.rootView = rootView;
    this.batchExpires = batchExpires;
    this.batchNo = batchNo;
    this.columnsScroll = columnsScroll;
    this.factory = factory;
    this.hr = hr;
    this.movableColumns = movableColumns;
    this.packageQuantity = packageQuantity;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.returnQuantity = returnQuantity;
    this.spec = spec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistributionReverseGoodsTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributionReverseGoodsTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the root itself. Attaching then happens through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_distribution_reverse_goods_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributionReverseGoodsTodoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so breaking out of the block leaves it naming the first
    // missing view. Views listed later are not checked once one is missing.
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
      // The generic lookup casts to the declared variable type, so a view of another class under
      // columns_scroll throws ClassCastException here rather than reaching the missing-ID message.
      ColumnsHorizontalScrollView columnsScroll = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll == null) {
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

      id = R.id.return_quantity;
      TextView returnQuantity = ViewBindings.findChildViewById(rootView, id);
      if (returnQuantity == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this cast throws ClassCastException after all lookups
      // have passed.
      return new ItemDistributionReverseGoodsTodoBinding((RelativeLayout) rootView, batchExpires,
          batchNo, columnsScroll, factory, hr, movableColumns, packageQuantity, productArea,
          productName, productNo, returnQuantity, spec);
    }
    // For example, if return_quantity is missing, id still holds R.id.return_quantity, and
    // getResourceName turns it into a resource name such as package:id/return_quantity for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
