/*
 * Binds a product-row layout with a RelativeLayout root and ten children, one plain View and nine
 * TextViews, exposed as final fields set once in the private constructor. inflate builds the view
 * tree from the layout resource and passes it to bind; bind can also be used directly on a view
 * inflated elsewhere. bind resolves the children in alphabetical field order and returns an
 * instance only when every one is present. Otherwise it throws a NullPointerException naming the
 * first absent ID, so a layout edit that removes or renames any of these IDs fails here rather
 * than on later use.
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

public final class WarehouseLocationProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchExpires;

  @NonNull
  public final TextView batchNo;

  @NonNull
  public final TextView checkMark;

  /**
   * Only hr is typed as plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final TextView manufacture;

  @NonNull
  public final TextView numbering;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView productSpec;

  /**
   * The parameter order matches the order in which bind looks the views up, and each argument is
   * stored as given.
   */
  private WarehouseLocationProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchExpires, @NonNull TextView batchNo, @NonNull TextView checkMark,
      @NonNull View hr, @NonNull TextView manufacture, @NonNull TextView numbering,
      @NonNull TextView productArea, @NonNull TextView productName, @NonNull TextView productNo,
      @NonNull TextView productSpec) {
    this.rootView = rootView;
    this.batchExpires = batchExpires;
    this.batchNo = batchNo;
    this.checkMark = checkMark;
    this.hr = hr;
    this.manufacture = manufacture;
    this.numbering = numbering;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.productSpec = productSpec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseLocationProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseLocationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens in the addView step, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.warehouse_location_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseLocationProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this block with id set to the ID that was missing. For example, if
    // product_no is absent, the eight earlier lookups succeed and the ninth breaks out, so the
    // message names product_no even if product_spec is missing too.
    missingId: {
      id = R.id.batch_expires;
      // The result type comes from the assignment target, so a view with this ID that is not a
      // TextView fails with a ClassCastException here, not with the missing-view message.
      TextView batchExpires = ViewBindings.findChildViewById(rootView, id);
      if (batchExpires == null) {
        break missingId;
      }

      id = R.id.batch_no;
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.check_mark;
      TextView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.manufacture;
      TextView manufacture = ViewBindings.findChildViewById(rootView, id);
      if (manufacture == null) {
        break missingId;
      }

      id = R.id.numbering;
      TextView numbering = ViewBindings.findChildViewById(rootView, id);
      if (numbering == null) {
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

      id = R.id.product_spec;
      TextView productSpec = ViewBindings.findChildViewById(rootView, id);
      if (productSpec == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast then needs the root itself to be a
      // RelativeLayout.
      return new WarehouseLocationProductBinding((RelativeLayout) rootView, batchExpires, batchNo,
          checkMark, hr, manufacture, numbering, productArea, productName, productNo, productSpec);
    }
    // The numeric ID is turned back into its package:id/entry name so the exception text points to
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
