/*
 * Wraps the full-screen diff report layout, a RelativeLayout root with no child fields. Both
 * inflate overloads end in bind, which only null-checks and casts the root before storing it.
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

public final class ActivityStoreInventoryFullScreenDiffReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityStoreInventoryFullScreenDiffReportBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInventoryFullScreenDiffReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInventoryFullScreenDiffReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_store_inventory__full_screen_diff_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInventoryFullScreenDiffReportBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since null casts to any reference type,
    // and would be stored in the @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityStoreInventoryFullScreenDiffReportBinding((RelativeLayout) rootView);
  }
}
