/*
 * Binds the views of the activity_wise_login_by_face layout to typed, non-null public fields so
 * callers can reach them without calling findViewById. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up 22 child IDs in a fixed order and builds an
 * instance only when every one is present. If any lookup fails, it throws a NullPointerException
 * naming the first missing ID. After construction, the fields and the root never change.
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
import com.taltatix.inventory.wise.view.FaceRecognitionTextureView;
import com.taltatix.inventory.wise.view.ViewSelectorLayout;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate. Every
 * field is therefore known to be non-null.
 */
public final class ActivityWiseLoginByFaceBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout, and is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView envelope;

  @NonNull
  public final TextView errorConnection;

  @NonNull
  public final TextView errorMessage;

  /**
   * The lookup for face_view assigns to this application type. If the layout puts a different view
   * class under that ID, bind fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final FaceRecognitionTextureView faceView;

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

  /**
   * Typed as plain View, so callers get only the View API here, such as click listeners, unless
   * they cast.
   */
  @NonNull
  public final View okButton;

  @NonNull
  public final ImageView outputImage;

  @NonNull
  public final RelativeLayout picturePlaceholder;

  @NonNull
  public final TextView recognizedUser;

  @NonNull
  public final LinearLayout resultCropping;

  @NonNull
  public final RelativeLayout resultError;

  @NonNull
  public final FrameLayout resultLayer;

  @NonNull
  public final LinearLayout resultRecognized;

  @NonNull
  public final RelativeLayout resultRequireConnection;

  @NonNull
  public final RelativeLayout resultRequirePermission;

  @NonNull
  public final ViewSelectorLayout resultSelector;

  @NonNull
  public final RelativeLayout resultUnrecognized;

  @NonNull
  public final LinearLayout resultUploading;

  private ActivityWiseLoginByFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView envelope, @NonNull TextView errorConnection,
      @NonNull TextView errorMessage, @NonNull FaceRecognitionTextureView faceView,
      @NonNull RelativeLayout mask, @NonNull View maskAbove, @NonNull View maskBelow,
      @NonNull View maskLeft, @NonNull View maskRight, @NonNull View okButton,
      @NonNull ImageView outputImage, @NonNull RelativeLayout picturePlaceholder,
      @NonNull TextView recognizedUser, @NonNull LinearLayout resultCropping,
      @NonNull RelativeLayout resultError, @NonNull FrameLayout resultLayer,
      @NonNull LinearLayout resultRecognized, @NonNull RelativeLayout resultRequireConnection,
      @NonNull RelativeLayout resultRequirePermission, @NonNull ViewSelectorLayout resultSelector,
      @NonNull RelativeLayout resultUnrecognized, @NonNull LinearLayout resultUploading) {
    this.rootView = rootView;
    this.envelope = envelope;
    this.errorConnection = errorConnection;
    this.errorMessage = errorMessage;
    this.faceView = faceView;
    this.mask = mask;
    this.maskAbove = maskAbove;
    this.maskBelow = maskBelow;
    this.maskLeft = maskLeft;
    this.maskRight = maskRight;
    this.okButton = okButton;
    this.outputImage = outputImage;
    this.picturePlaceholder = picturePlaceholder;
    this.recognizedUser = recognizedUser;
    this.resultCropping = resultCropping;
    this.resultError = resultError;
    this.resultLayer = resultLayer;
    this.resultRecognized = resultRecognized;
    this.resultRequireConnection = resultRequireConnection;
    this.resultRequirePermission = resultRequirePermission;
    this.resultSelector = resultSelector;
    this.resultUnrecognized = resultUnrecognized;
    this.resultUploading = resultUploading;
  }

  /**
   * Returns the same RelativeLayout on every call. This is the view a caller passes to
   * setContentView or adds to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a container to resolve its layout parameters
   * against, and nothing gets attached.
   */
  @NonNull
  public static ActivityWiseLoginByFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. With a null parent the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityWiseLoginByFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets LayoutInflater build LayoutParams that suit parent without
    // adding the view. Attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_wise_login_by_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID still throws even though the view is already in
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent. For
   * example, if error_message and mask were both missing, the exception would name error_message,
   * since it is checked earlier.
   */
  @NonNull
  public static ActivityWiseLoginByFaceBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID that was not found.
    int id;
    // A break from any null check skips the return and lands on the error lines after the block.
    // The constructor is reached only when all 22 lookups succeed.
    missingId: {
      id = R.id.envelope;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when no
      // view has the ID.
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

      id = R.id.face_view;
      FaceRecognitionTextureView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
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

      // This lookup and the ones for result_recognized and result_unrecognized are what let this
      // binding reject a layout that lacks them.
      id = R.id.recognized_user;
      TextView recognizedUser = ViewBindings.findChildViewById(rootView, id);
      if (recognizedUser == null) {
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

      id = R.id.result_recognized;
      LinearLayout resultRecognized = ViewBindings.findChildViewById(rootView, id);
      if (resultRecognized == null) {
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

      id = R.id.result_unrecognized;
      RelativeLayout resultUnrecognized = ViewBindings.findChildViewById(rootView, id);
      if (resultUnrecognized == null) {
        break missingId;
      }

      id = R.id.result_uploading;
      LinearLayout resultUploading = ViewBindings.findChildViewById(rootView, id);
      if (resultUploading == null) {
        break missingId;
      }

      // The cast requires the root of the bound view to be a RelativeLayout. Binding a view from
      // another layout whose root is a different class throws a ClassCastException here.
      return new ActivityWiseLoginByFaceBinding((RelativeLayout) rootView, envelope,
          errorConnection, errorMessage, faceView, mask, maskAbove, maskBelow, maskLeft, maskRight,
          okButton, outputImage, picturePlaceholder, recognizedUser, resultCropping, resultError,
          resultLayer, resultRecognized, resultRequireConnection, resultRequirePermission,
          resultSelector, resultUnrecognized, resultUploading);
    }
    // getResourceName turns the integer ID back into its package:type/entry name, so the message
    // ends in id/ plus the layout's own ID string.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through both inflate overloads to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
