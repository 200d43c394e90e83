/*
 * Binds a product-item row: a RelativeLayout root with four TextViews and a plain View divider
 * field, kept as final fields. The inflate overloads build the view tree from the layout resource
 * and delegate to bind, which is also the entry point for views inflated elsewhere. bind checks
 * the five IDs in order and creates the binding only if all are found; on the first missing one it
 * throws with that ID's resource name.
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

public final class WarehouseProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView factory;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numbering;

  @NonNull
  public final TextView spec;

  private WarehouseProductItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView factory,
      @NonNull View hr, @NonNull TextView name, @NonNull TextView numbering,
      @NonNull TextView spec) {
    this.rootView = rootView;
    this.factory = factory;
    this.hr = hr;
    this.name = name;
    this.numbering = numbering;
    this.spec = spec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.warehouse_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id naming that view. With factory and spec both missing,
    // only factory is reported, since factory is checked first.
    missingId: {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numbering;
      TextView numbering = ViewBindings.findChildViewById(rootView, id);
      if (numbering == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      // Runs only once all five children exist. The cast requires the layout root to be a
      // RelativeLayout.
      return new WarehouseProductItemBinding((RelativeLayout) rootView, factory, hr, name,
          numbering, spec);
    }
    // This resolves the numeric ID to a package:id/entry name, such as one ending in id/numbering,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
