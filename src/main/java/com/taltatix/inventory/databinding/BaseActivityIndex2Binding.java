/*
 * Binds the base_activity_index2 layout, whose LinearLayout root must contain a LinearLayout with
 * ID base_layout_view. With a single required view, bind does one lookup and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class BaseActivityIndex2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLayoutView;

  private BaseActivityIndex2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLayoutView) {
    this.rootView = rootView;
    this.baseLayoutView = baseLayoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityIndex2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static BaseActivityIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. The view is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.base_activity_index2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the larger bindings, this uses the constant ID directly and skips the labeled-block
   * pattern.
   */
  @NonNull
  public static BaseActivityIndex2Binding bind(@NonNull View rootView) {
    LinearLayout baseLayoutView = ViewBindings.findChildViewById(rootView, R.id.base_layout_view);
    if (baseLayoutView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.base_layout_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException if the root passed in is not a LinearLayout.
    return new BaseActivityIndex2Binding((LinearLayout) rootView, baseLayoutView);
  }
}
