/*
 * Binds the activity_distribution_driver_reverse_task layout, which needs no child views, so the
 * binding holds only its RelativeLayout root. inflate builds the tree and bind wraps the root.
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

public final class ActivityDistributionDriverReverseTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityDistributionDriverReverseTaskBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionDriverReverseTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionDriverReverseTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the view by hand, so the returned view is the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_distribution_driver_reverse_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionDriverReverseTaskBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is the only null handling. A root that is not a
    // RelativeLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDistributionDriverReverseTaskBinding((RelativeLayout) rootView);
  }
}
