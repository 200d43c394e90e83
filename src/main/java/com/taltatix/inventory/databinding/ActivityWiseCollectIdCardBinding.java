/*
 * Binds the activity_wise_collect_id_card layout to typed view references. inflate builds the view
 * tree from the layout resource, can attach it to a parent, and hands the root to bind. bind looks
 * up twenty required child views by id and passes them, with the root, to the private constructor.
 * The object holds only final references into that live tree, so reading a field gives the view
 * itself and not a copy of its state. If any required id is absent, no binding is built and bind
 * throws.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.wise.view.CollectPictureTextureView;
import com.taltatix.inventory.wise.view.ViewSelectorLayout;

public final class ActivityWiseCollectIdCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as RelativeLayout because bind casts the
   * root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field here is final and set once by the constructor to a view found under the
   * root. None can be null, because bind refuses to build the object when any lookup fails.
   */
  @NonNull
  public final ImageView envelope;

  @NonNull
  public final TextView errorConnection;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout mask;

  @NonNull
  public final View maskAbove;

  @NonNull
  public final View maskBelow;

  @NonNull
  public final View maskLeft;

  @NonNull
  public final View maskRight;

  @NonNull
  public final View okButton;

  @NonNull
  public final ImageView outputImage;

  @NonNull
  public final RelativeLayout picturePlaceholder;

  /**
   * The lookup result is cast to this custom class when it is assigned in bind. A view with id
   * picture_view of another class fails there with ClassCastException.
   */
  @NonNull
  public final CollectPictureTextureView pictureView;

  @NonNull
  public final LinearLayout resultCropping;

  @NonNull
  public final RelativeLayout resultError;

  @NonNull
  public final FrameLayout resultLayer;

  @NonNull
  public final RelativeLayout resultRequireConnection;

  @NonNull
  public final RelativeLayout resultRequirePermission;

  @NonNull
  public final ViewSelectorLayout resultSelector;

  @NonNull
  public final LinearLayout resultUploaded;

  @NonNull
  public final LinearLayout resultUploading;

  /**
   * Private, so instances come only from bind, after all twenty lookups have succeeded.
   */
  private ActivityWiseCollectIdCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView envelope, @NonNull TextView errorConnection,
      @NonNull TextView errorMessage, @NonNull RelativeLayout mask, @NonNull View maskAbove,
      @NonNull View maskBelow, @NonNull View maskLeft, @NonNull View maskRight,
      @NonNull View okButton, @NonNull ImageView outputImage,
      @NonNull RelativeLayout picturePlaceholder, @NonNull CollectPictureTextureView pictureView,
      @NonNull LinearLayout resultCropping, @NonNull RelativeLayout resultError,
      @NonNull FrameLayout resultLayer, @NonNull RelativeLayout resultRequireConnection,
      @NonNull RelativeLayout resultRequirePermission, @NonNull ViewSelectorLayout resultSelector,
      @NonNull LinearLayout resultUploaded, @NonNull LinearLayout resultUploading) {
    this.rootView = rootView;
    this.envelope = envelope;
    this.errorConnection = errorConnection;
    this.errorMessage = errorMessage;
    this.mask = mask;
    this.maskAbove = maskAbove;
    this.maskBelow = maskBelow;
    this.maskLeft = maskLeft;
    this.maskRight = maskRight;
    this.okButton = okButton;
    this.outputImage = outputImage;
    this.picturePlaceholder = picturePlaceholder;
    this.pictureView = pictureView;
    this.resultCropping = resultCropping;
    this.resultError = resultError;
    this.resultLayer = resultLayer;
    this.resultRequireConnection = resultRequireConnection;
    this.resultRequirePermission = resultRequirePermission;
    this.resultSelector = resultSelector;
    this.resultUploaded = resultUploaded;
    this.resultUploading = resultUploading;
  }

  /**
   * Returns the same root view that was handed to bind, not one of the looked-up children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The inflater has no parent to build layout params from, so
   * the root's own layout params from the XML are dropped, and the caller must add the returned
   * root to a hierarchy itself.
   */
  @NonNull
  public static ActivityWiseCollectIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWiseCollectIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false. With true, inflate would return the parent, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_wise_collect_id_card, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has the required ids, such as a root inflated elsewhere from
   * the same layout. The root must be a RelativeLayout, or the final cast fails.
   */
  @NonNull
  public static ActivityWiseCollectIdCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The success path returns from inside this labeled block, so control reaches the code after
    // it only through a break. When that happens, id still holds the id whose lookup returned
    // null.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one id is reported.
      // For example, if both mask_left and ok_button are absent, the break happens with id equal
      // to R.id.mask_left, and ok_button is never looked up.
      id = R.id.envelope;
      ImageView envelope = ViewBindings.findChildViewById(rootView, id);
      if (envelope == null) {
        break missingId;
      }

      id = R.id.error_connection;
      TextView errorConnection = ViewBindings.findChildViewById(rootView, id);
      if (errorConnection == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.mask;
      RelativeLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.mask_above;
      View maskAbove = ViewBindings.findChildViewById(rootView, id);
      if (maskAbove == null) {
        break missingId;
      }

      id = R.id.mask_below;
      View maskBelow = ViewBindings.findChildViewById(rootView, id);
      if (maskBelow == null) {
        break missingId;
      }

      id = R.id.mask_left;
      View maskLeft = ViewBindings.findChildViewById(rootView, id);
      if (maskLeft == null) {
        break missingId;
      }

      id = R.id.mask_right;
      View maskRight = ViewBindings.findChildViewById(rootView, id);
      if (maskRight == null) {
        break missingId;
      }

      id = R.id.ok_button;
      View okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.output_image;
      ImageView outputImage = ViewBindings.findChildViewById(rootView, id);
      if (outputImage == null) {
        break missingId;
      }

      id = R.id.picture_placeholder;
      RelativeLayout picturePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (picturePlaceholder == null) {
        break missingId;
      }

      id = R.id.picture_view;
      CollectPictureTextureView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.result_cropping;
      LinearLayout resultCropping = ViewBindings.findChildViewById(rootView, id);
      if (resultCropping == null) {
        break missingId;
      }

      id = R.id.result_error;
      RelativeLayout resultError = ViewBindings.findChildViewById(rootView, id);
      if (resultError == null) {
        break missingId;
      }

      id = R.id.result_layer;
      FrameLayout resultLayer = ViewBindings.findChildViewById(rootView, id);
      if (resultLayer == null) {
        break missingId;
      }

      id = R.id.result_require_connection;
      RelativeLayout resultRequireConnection = ViewBindings.findChildViewById(rootView, id);
      if (resultRequireConnection == null) {
        break missingId;
      }

      id = R.id.result_require_permission;
      RelativeLayout resultRequirePermission = ViewBindings.findChildViewById(rootView, id);
      if (resultRequirePermission == null) {
        break missingId;
      }

      id = R.id.result_selector;
      ViewSelectorLayout resultSelector = ViewBindings.findChildViewById(rootView, id);
      if (resultSelector == null) {
        break missingId;
      }

      id = R.id.result_uploaded;
      LinearLayout resultUploaded = ViewBindings.findChildViewById(rootView, id);
      if (resultUploaded == null) {
        break missingId;
      }

      id = R.id.result_uploading;
      LinearLayout resultUploading = ViewBindings.findChildViewById(rootView, id);
      if (resultUploading == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all twenty children were found. A root of
      // another class therefore gets past every lookup and then fails here with
      // ClassCastException.
      return new ActivityWiseCollectIdCardBinding((RelativeLayout) rootView, envelope,
          errorConnection, errorMessage, mask, maskAbove, maskBelow, maskLeft, maskRight, okButton,
          outputImage, picturePlaceholder, pictureView, resultCropping, resultError, resultLayer,
          resultRequireConnection, resultRequirePermission, resultSelector, resultUploaded,
          resultUploading);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the missing view. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on bind's return value; callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
