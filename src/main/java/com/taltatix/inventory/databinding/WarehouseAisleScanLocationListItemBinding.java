/*
 * Binds the warehouse_aisle_scan_location_list_item layout, a RelativeLayout with the views hr and
 * no, to final fields. It has the same shape as the aisle list item binding but is tied to its own
 * layout resource. Inflation goes through bind, which requires both children and throws on the
 * first one absent.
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

public final class WarehouseAisleScanLocationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView no;

  private WarehouseAisleScanLocationListItemBinding(@NonNull RelativeLayout rootView,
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
  public static WarehouseAisleScanLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseAisleScanLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root and bind searches
    // below it. addView follows only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.warehouse_aisle_scan_location_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseAisleScanLocationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the descendants of rootView, so hr must be inside the root, not the root
      // itself.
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

      return new WarehouseAisleScanLocationListItemBinding((RelativeLayout) rootView, hr, no);
    }
    // getResourceName maps the failing ID to its resource name for the message; a missing no
    // yields a name ending in id/no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
