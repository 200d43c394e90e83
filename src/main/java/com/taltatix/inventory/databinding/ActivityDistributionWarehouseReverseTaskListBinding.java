/*
 * Binds the activity_distribution_warehouse_reverse_task_list layout without exposing any child
 * views: bind only checks and casts the root, and inflate creates the tree and passes it to bind.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltatix.inventory.R;

public final class ActivityDistributionWarehouseReverseTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityDistributionWarehouseReverseTaskListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionWarehouseReverseTaskListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionWarehouseReverseTaskListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_distribution_warehouse_reverse_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionWarehouseReverseTaskListBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, because a reference cast would let a
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so any RelativeLayout is accepted; a view of another type throws
    // ClassCastException.
    return new ActivityDistributionWarehouseReverseTaskListBinding((RelativeLayout) rootView);
  }
}
