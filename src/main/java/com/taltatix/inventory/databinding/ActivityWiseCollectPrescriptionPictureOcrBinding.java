/*
 * Wraps the activity_wise_collect_prescription_picture_ocr layout, holding only its RelativeLayout
 * root and no child references. inflate builds the tree and may attach it; bind validates and
 * casts the root.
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

public final class ActivityWiseCollectPrescriptionPictureOcrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityWiseCollectPrescriptionPictureOcrBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWiseCollectPrescriptionPictureOcrBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent makes addView throw NullPointerException.
   * Otherwise the parent is used only to build layout params.
   */
  @NonNull
  public static ActivityWiseCollectPrescriptionPictureOcrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wise_collect_prescription_picture_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWiseCollectPrescriptionPictureOcrBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RelativeLayout.
    return new ActivityWiseCollectPrescriptionPictureOcrBinding((RelativeLayout) rootView);
  }
}
