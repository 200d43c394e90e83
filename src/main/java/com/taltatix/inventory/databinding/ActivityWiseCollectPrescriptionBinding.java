/*
 * Ties the activity_wise_collect_prescription layout to fourteen typed child references plus its
 * RelativeLayout root. inflate creates the tree, optionally adds it to a parent, and passes the
 * root to bind. bind finds each required child by id and feeds them to the private constructor. A
 * missing id stops construction and raises an exception naming that id, so any binding that exists
 * has every field filled.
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

public final class ActivityWiseCollectPrescriptionBinding implements ViewBinding {
  /**
   * Readable only through getRoot; its RelativeLayout type follows from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are assigned exactly once by the constructor and refer to the live views
   * found in the root's subtree.
   */
  @NonNull
  public final TextView errorConnection;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView handwrittenPrescription;

  @NonNull
  public final ImageView outputImage;

  @NonNull
  public final RelativeLayout picturePlaceholder;

  /**
   * bind assigns the generic lookup result to this field; a view with id picture_view that is not
   * a CollectPictureTextureView causes ClassCastException there.
   */
  @NonNull
  public final CollectPictureTextureView pictureView;

  @NonNull
  public final TextView printedPrescription;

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
   * Only bind calls this, so every argument is a non-null lookup result.
   */
  private ActivityWiseCollectPrescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorConnection, @NonNull TextView errorMessage,
      @NonNull TextView handwrittenPrescription, @NonNull ImageView outputImage,
      @NonNull RelativeLayout picturePlaceholder, @NonNull CollectPictureTextureView pictureView,
      @NonNull TextView printedPrescription, @NonNull RelativeLayout resultError,
      @NonNull FrameLayout resultLayer, @NonNull RelativeLayout resultRequireConnection,
      @NonNull RelativeLayout resultRequirePermission, @NonNull ViewSelectorLayout resultSelector,
      @NonNull LinearLayout resultUploaded, @NonNull LinearLayout resultUploading) {
    this.rootView = rootView;
    this.errorConnection = errorConnection;
    this.errorMessage = errorMessage;
    this.handwrittenPrescription = handwrittenPrescription;
    this.outputImage = outputImage;
    this.picturePlaceholder = picturePlaceholder;
    this.pictureView = pictureView;
    this.printedPrescription = printedPrescription;
    this.resultError = resultError;
    this.resultLayer = resultLayer;
    this.resultRequireConnection = resultRequireConnection;
    this.resultRequirePermission = resultRequirePermission;
    this.resultSelector = resultSelector;
    this.resultUploaded = resultUploaded;
    this.resultUploading = resultUploading;
  }

  /**
   * Hands back the root the binding was created from.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root keeps no parent-derived layout params and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityWiseCollectPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWiseCollectPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the new root rather
    // than the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_wise_collect_prescription, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout whose subtree contains all fourteen ids.
   */
  @NonNull
  public static ActivityWiseCollectPrescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id left on the failing id. Falling
    // past the block happens only on failure, since success returns inside it.
    missingId: {
      // Checks run top to bottom and stop at the first miss. If handwritten_prescription and
      // result_error are both absent, only R.id.handwritten_prescription is reported.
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

      id = R.id.handwritten_prescription;
      TextView handwrittenPrescription = ViewBindings.findChildViewById(rootView, id);
      if (handwrittenPrescription == null) {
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

      id = R.id.printed_prescription;
      TextView printedPrescription = ViewBindings.findChildViewById(rootView, id);
      if (printedPrescription == null) {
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

      // The root cast happens last, after every child lookup has succeeded; a root of the wrong
      // class fails here with ClassCastException.
      return new ActivityWiseCollectPrescriptionBinding((RelativeLayout) rootView, errorConnection,
          errorMessage, handwrittenPrescription, outputImage, picturePlaceholder, pictureView,
          printedPrescription, resultError, resultLayer, resultRequireConnection,
          resultRequirePermission, resultSelector, resultUploaded, resultUploading);
    }
    // Converts the failing numeric id into its package:id/entry name for the message; an id
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
