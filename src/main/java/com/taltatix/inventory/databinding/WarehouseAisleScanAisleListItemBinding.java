/*
 * Binds the warehouse_aisle_scan_aisle_list_item layout, a RelativeLayout holding the views hr and
 * no, to final fields. The inflate overloads inflate the layout and defer to bind, which finds
 * both children or throws naming the first one missing.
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

public final class WarehouseAisleScanAisleListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView no;

  private WarehouseAisleScanAisleListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View hr, @NonNull TextView no) {
    this.rootView = rootView;
    this.hr = hr;
    this.no = no;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseAisleScanAisleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseAisleScanAisleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so root is this layout's own root. Attachment, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.warehouse_aisle_scan_aisle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseAisleScanAisleListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // hr is checked before no, so if both are absent the error names hr.
      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; by this point both children have already
      // been found.
      return new WarehouseAisleScanAisleListItemBinding((RelativeLayout) rootView, hr, no);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
