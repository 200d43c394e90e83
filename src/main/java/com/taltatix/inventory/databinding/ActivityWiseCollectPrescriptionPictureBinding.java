/*
 * Wraps the activity_wise_collect_prescription_picture layout, whose binding carries no child
 * references, only the RelativeLayout root. inflate creates the tree, can attach it, and bind
 * checks for null and casts the root.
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

public final class ActivityWiseCollectPrescriptionPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityWiseCollectPrescriptionPictureBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWiseCollectPrescriptionPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, or addView throws. The parent is passed to
   * inflate only for layout params.
   */
  @NonNull
  public static ActivityWiseCollectPrescriptionPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wise_collect_prescription_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWiseCollectPrescriptionPictureBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ActivityWiseCollectPrescriptionPictureBinding((RelativeLayout) rootView);
  }
}
