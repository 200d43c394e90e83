/*
 * Wraps the inflated activity_distribution_receipt_task_list layout and exposes only its root
 * RelativeLayout through getRoot. Both inflate overloads end in bind, which throws
 * NullPointerException for a null view and casts it, so a root of another type fails with
 * ClassCastException.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.taltatix.inventory.R;

/**
 * Distribution: receipt task list.
 */
public final class ActivityDistributionReceiptTaskListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private ActivityDistributionReceiptTaskListBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDistributionReceiptTaskListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDistributionReceiptTaskListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params, then added by hand when asked. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_distribution_receipt_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDistributionReceiptTaskListBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDistributionReceiptTaskListBinding((RelativeLayout) rootView);
  }
}
