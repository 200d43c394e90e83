/*
 * Wraps the full-screen diff report batch-number layout, whose RelativeLayout root is the only
 * view it exposes. inflate builds the tree detached, may add it to a parent, and bind stores the
 * root as it is.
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

public final class ActivityStoreInventoryFullScreenDiffReportBatchNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityStoreInventoryFullScreenDiffReportBatchNoBinding(
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInventoryFullScreenDiffReportBatchNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInventoryFullScreenDiffReportBatchNoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view. A given parent only shapes
    // its layout params, and attachToParent true needs that parent non-null.
    View root = inflater.inflate(R.layout.activity_store_inventory__full_screen_diff_report_batch_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInventoryFullScreenDiffReportBatchNoBinding bind(
      @NonNull View rootView) {
    // With no children to look up, this check is the only guard on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException at this cast.
    return new ActivityStoreInventoryFullScreenDiffReportBatchNoBinding((RelativeLayout) rootView);
  }
}
