/*
 * Holds typed references to a layout's RelativeLayout root, two TextViews and one
 * InventoryQuantityInput. inflate hands the root to bind, which finds the three views in order and
 * builds the binding, or throws a NullPointerException naming the first ID not found. The
 * references are final.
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
import com.taltatix.inventory.ui.view.InventoryQuantityInput;

public final class ItemDistributionReversePackagingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNo;

  @NonNull
  public final TextView expires;

  @NonNull
  public final InventoryQuantityInput quantity;

  /**
   * Called only by bind, once all three lookups have succeeded.
   */
  private ItemDistributionReversePackagingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull TextView expires,
      @NonNull InventoryQuantityInput quantity) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.expires = expires;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistributionReversePackagingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributionReversePackagingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed at false so the root comes back from inflate. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_distribution_reverse_packaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributionReversePackagingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each ID before its lookup lets a break keep the ID of the view that was not found.
    // Lookups stop at the first miss.
    missingId: {
      id = R.id.batch_no;
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.expires;
      TextView expires = ViewBindings.findChildViewById(rootView, id);
      if (expires == null) {
        break missingId;
      }

      id = R.id.quantity;
      // If the view under quantity is not an InventoryQuantityInput, this assignment throws
      // ClassCastException instead of taking the missing-ID path.
      InventoryQuantityInput quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      return new ItemDistributionReversePackagingBinding((RelativeLayout) rootView, batchNo,
          expires, quantity);
    }
    // For example, if expires is absent, id still holds R.id.expires, and the message carries its
    // resource name, such as package:id/expires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
