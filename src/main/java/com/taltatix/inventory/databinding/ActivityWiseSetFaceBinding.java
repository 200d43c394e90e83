/*
 * Gives typed access to the 20 required views of the activity_wise_set_face layout. Inflating goes
 * through inflate, which then calls bind. bind searches for each ID in sequence and either returns
 * a fully populated instance or throws naming the first absent ID. The field set matches the
 * face-login binding, minus recognized_user, result_recognized and result_unrecognized, plus
 * result_uploaded.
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
 * Only bind can call the private constructor, so a caller never holds an instance with a missing
 * view.
 */
public final class ActivityWiseSetFaceBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It must be a RelativeLayout, or bind's cast fails.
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
   * The face_view lookup is assigned to this application type. A view of another class under that
   * ID causes a ClassCastException instead of a null result.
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
   * Declared as View, not a widget subclass, so only general View methods are available without a
   * cast.
   */
  @NonNull
  public final View okButton;

  @NonNull
  public final ImageView outputImage;

  @NonNull
  public final RelativeLayout picturePlaceholder;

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

  /**
   * Required by this layout alone among the bindings here. A layout without result_uploaded cannot
   * be bound by this class.
   */
  @NonNull
  public final LinearLayout resultUploaded;

  @NonNull
  public final LinearLayout resultUploading;

  /**
   * Assigns references unchanged. Non-nullness is guaranteed by bind, not checked here.
   */
  private ActivityWiseSetFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView envelope, @NonNull TextView errorConnection,
      @NonNull TextView errorMessage, @NonNull FaceRecognitionTextureView faceView,
      @NonNull RelativeLayout mask, @NonNull View maskAbove, @NonNull View maskBelow,
      @NonNull View maskLeft, @NonNull View maskRight, @NonNull View okButton,
      @NonNull ImageView outputImage, @NonNull RelativeLayout picturePlaceholder,
      @NonNull LinearLayout resultCropping, @NonNull RelativeLayout resultError,
      @NonNull FrameLayout resultLayer, @NonNull RelativeLayout resultRequireConnection,
      @NonNull RelativeLayout resultRequirePermission, @NonNull ViewSelectorLayout resultSelector,
      @NonNull LinearLayout resultUploaded, @NonNull LinearLayout resultUploading) {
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
   * The same instance is returned every time, for use with setContentView or a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityWiseSetFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent leads to a NullPointerException when the root is
   * added.
   */
  @NonNull
  public static ActivityWiseSetFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only as a source of suitable LayoutParams. The explicit addView below
    // does the attaching, if requested.
    View root = inflater.inflate(R.layout.activity_wise_set_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it may have been added to parent, so a binding failure leaves it
    // attached.
    return bind(root);
  }

  /**
   * Works through the 20 IDs in the order written and gives up at the first miss. For example, a
   * layout lacking only result_uploading passes 19 checks and then throws with that name.
   */
  @NonNull
  public static ActivityWiseSetFaceBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so the error path knows which ID failed.
    int id;
    // Any break jumps past the return to the exception lines. Falling through the whole block
    // means every view was found.
    missingId: {
      id = R.id.envelope;
      // findChildViewById looks below rootView for the ID and yields null when it is absent.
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

      // Casting rootView to RelativeLayout fails with a ClassCastException if the view passed to
      // bind has a different root class.
      return new ActivityWiseSetFaceBinding((RelativeLayout) rootView, envelope, errorConnection,
          errorMessage, faceView, mask, maskAbove, maskBelow, maskLeft, maskRight, okButton,
          outputImage, picturePlaceholder, resultCropping, resultError, resultLayer,
          resultRequireConnection, resultRequirePermission, resultSelector, resultUploaded,
          resultUploading);
    }
    // Converts the failed ID to its full resource name for the message. getResourceName itself
    // throws Resources.NotFoundException for an ID unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
