/*
 * Gives typed access to the root RelativeLayout of the
 * activity_distribution_driver_reverse_task_list layout and to nothing else, since no child views
 * are looked up. Both inflate overloads lead into bind, which rejects a null view and casts it to
 * RelativeLayout before wrapping it.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.taltatix.inventory.R;

/**
 * Distribution: driver reverse task list.
 */
public final class ActivityDistributionDriverReverseTaskListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private ActivityDistributionDriverReverseTaskListBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDistributionDriverReverseTaskListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDistributionDriverReverseTaskListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_distribution_driver_reverse_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDistributionDriverReverseTaskListBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDistributionDriverReverseTaskListBinding((RelativeLayout) rootView);
  }
}
