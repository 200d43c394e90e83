/*
 * Holds typed references to a layout's RelativeLayout root and five TextViews under it. inflate
 * passes the root to bind, which looks up the views in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first ID it could not find. The references are final
 * and set only by the private constructor.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ItemDistributionReverseGoodsPackagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView append;

  @NonNull
  public final TextView containerNo;

  @NonNull
  public final TextView print;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView returnNo;

  /**
   * Reached only from bind after all five lookups succeed, so no field is null.
   */
  private ItemDistributionReverseGoodsPackagesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView append, @NonNull TextView containerNo, @NonNull TextView print,
      @NonNull TextView quantity, @NonNull TextView returnNo) {
    this.rootView = rootView;
    this.append = append;
    this.containerNo = containerNo;
    this.print = print;
    this.quantity = quantity;
    this.returnNo = returnNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistributionReverseGoodsPackagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributionReverseGoodsPackagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the inflated root rather than the parent. When
    // attachToParent is true, the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_distribution_reverse_goods_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributionReverseGoodsPackagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID under test is stored before each lookup, so a break leaves id pointing at the missing
    // view. Checking stops at the first miss.
    missingId: {
      id = R.id.append;
      TextView append = ViewBindings.findChildViewById(rootView, id);
      if (append == null) {
        break missingId;
      }

      id = R.id.container_no;
      TextView containerNo = ViewBindings.findChildViewById(rootView, id);
      if (containerNo == null) {
        break missingId;
      }

      id = R.id.print;
      TextView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.return_no;
      TextView returnNo = ViewBindings.findChildViewById(rootView, id);
      if (returnNo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemDistributionReverseGoodsPackagesBinding((RelativeLayout) rootView, append,
          containerNo, print, quantity, returnNo);
    }
    // For example, if print and quantity are both absent, only print is reported, because its
    // lookup comes first and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
