/*
 * Binds the activity_wise_attendance_by_face layout to typed references: inflate builds the view
 * tree and passes its root to bind, which resolves thirty-three required child views by id and
 * stores them, with the root, in one object whose fields never change. Besides platform widgets,
 * the tree must contain app-specific views, one FaceRecognitionTextureView and two
 * ViewSelectorLayout instances, and the typed lookups in bind check their classes. Any missing id
 * stops binding with a NullPointerException that names it. Callers use getRoot and the public
 * final fields, and the class keeps no other state.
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

public final class ActivityWiseAttendanceByFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields follow the alphabetical order of their id names. The constructor's parameters and
   * bind's lookups use the same order, so adding or removing an id means editing all three places
   * in step.
   */
  @NonNull
  public final TextView attendance;

  /**
   * Typed as the app's own ViewSelectorLayout, so the layout must declare this id with that class
   * or a subclass.
   */
  @NonNull
  public final ViewSelectorLayout attendanceSelector;

  @NonNull
  public final TextView attendanceTime;

  @NonNull
  public final ImageView envelope;

  @NonNull
  public final TextView errorAttendance;

  @NonNull
  public final TextView errorConnection;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorUnrecognized;

  @NonNull
  public final ImageView errorUnrecognizedIcon;

  /**
   * This binding only holds the reference to this app-defined FaceRecognitionTextureView. Its
   * behaviour lives in that class, not here.
   */
  @NonNull
  public final FaceRecognitionTextureView faceView;

  @NonNull
  public final RelativeLayout mask;

  /**
   * The four mask fields are plain View, so only View methods such as setVisibility or
   * getLayoutParams can be used on them without a cast.
   */
  @NonNull
  public final View maskAbove;

  @NonNull
  public final View maskBelow;

  @NonNull
  public final View maskLeft;

  @NonNull
  public final View maskRight;

  /**
   * okButton is plain View as well: a click listener can be set directly, but any widget-specific
   * method needs a cast.
   */
  @NonNull
  public final View okButton;

  @NonNull
  public final ImageView outputImage;

  @NonNull
  public final TextView pdaTime;

  @NonNull
  public final LinearLayout pdaTimeRow;

  @NonNull
  public final RelativeLayout picturePlaceholder;

  @NonNull
  public final TextView recognizedUser;

  @NonNull
  public final LinearLayout recordTimeRow;

  @NonNull
  public final LinearLayout resultAttendanceOk;

  @NonNull
  public final LinearLayout resultCropping;

  @NonNull
  public final RelativeLayout resultError;

  @NonNull
  public final FrameLayout resultLayer;

  @NonNull
  public final LinearLayout resultRecognized;

  @NonNull
  public final LinearLayout resultRecognizing;

  @NonNull
  public final RelativeLayout resultRequireConnection;

  @NonNull
  public final RelativeLayout resultRequirePermission;

  @NonNull
  public final LinearLayout resultRequireStoreSetting;

  /**
   * The second ViewSelectorLayout in this layout; it is bound under its own id, separate from
   * attendanceSelector.
   */
  @NonNull
  public final ViewSelectorLayout resultSelector;

  @NonNull
  public final RelativeLayout resultUnrecognized;

  /**
   * Private and positional. Many parameters share a type, with eight TextViews, seven
   * LinearLayouts and six RelativeLayouts, so arguments swapped within one type still compile and
   * silently bind the wrong view to a field.
   */
  private ActivityWiseAttendanceByFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attendance, @NonNull ViewSelectorLayout attendanceSelector,
      @NonNull TextView attendanceTime, @NonNull ImageView envelope,
      @NonNull TextView errorAttendance, @NonNull TextView errorConnection,
      @NonNull TextView errorMessage, @NonNull TextView errorUnrecognized,
      @NonNull ImageView errorUnrecognizedIcon, @NonNull FaceRecognitionTextureView faceView,
      @NonNull RelativeLayout mask, @NonNull View maskAbove, @NonNull View maskBelow,
      @NonNull View maskLeft, @NonNull View maskRight, @NonNull View okButton,
      @NonNull ImageView outputImage, @NonNull TextView pdaTime, @NonNull LinearLayout pdaTimeRow,
      @NonNull RelativeLayout picturePlaceholder, @NonNull TextView recognizedUser,
      @NonNull LinearLayout recordTimeRow, @NonNull LinearLayout resultAttendanceOk,
      @NonNull LinearLayout resultCropping, @NonNull RelativeLayout resultError,
      @NonNull FrameLayout resultLayer, @NonNull LinearLayout resultRecognized,
      @NonNull LinearLayout resultRecognizing, @NonNull RelativeLayout resultRequireConnection,
      @NonNull RelativeLayout resultRequirePermission,
      @NonNull LinearLayout resultRequireStoreSetting,
      @NonNull ViewSelectorLayout resultSelector,
      @NonNull RelativeLayout resultUnrecognized) {
    // Each field is assigned exactly once here. Being final, none can be rebound later, though the
    // views they point to stay mutable.
    this.rootView = rootView;
    this.attendance = attendance;
    this.attendanceSelector = attendanceSelector;
    this.attendanceTime = attendanceTime;
    this.envelope = envelope;
    this.errorAttendance = errorAttendance;
    this.errorConnection = errorConnection;
    this.errorMessage = errorMessage;
    this.errorUnrecognized = errorUnrecognized;
    this.errorUnrecognizedIcon = errorUnrecognizedIcon;
    this.faceView = faceView;
    this.mask = mask;
    this.maskAbove = maskAbove;
    this.maskBelow = maskBelow;
    this.maskLeft = maskLeft;
    this.maskRight = maskRight;
    this.okButton = okButton;
    this.outputImage = outputImage;
    this.pdaTime = pdaTime;
    this.pdaTimeRow = pdaTimeRow;
    this.picturePlaceholder = picturePlaceholder;
    this.recognizedUser = recognizedUser;
    this.recordTimeRow = recordTimeRow;
    this.resultAttendanceOk = resultAttendanceOk;
    this.resultCropping = resultCropping;
    this.resultError = resultError;
    this.resultLayer = resultLayer;
    this.resultRecognized = resultRecognized;
    this.resultRecognizing = resultRecognizing;
    this.resultRequireConnection = resultRequireConnection;
    this.resultRequirePermission = resultRequirePermission;
    this.resultRequireStoreSetting = resultRequireStoreSetting;
    this.resultSelector = resultSelector;
    this.resultUnrecognized = resultUnrecognized;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, typed more narrowly than the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityWiseAttendanceByFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWiseAttendanceByFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the root's layout params;
    // any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_wise_attendance_by_face, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent despite the
      // @Nullable annotation, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWiseAttendanceByFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names: with both mask_left and result_error
      // absent, the exception reports mask_left, because it is checked first.
      id = R.id.attendance;
      TextView attendance = ViewBindings.findChildViewById(rootView, id);
      if (attendance == null) {
        break missingId;
      }

      id = R.id.attendance_selector;
      // The typed lookup casts to ViewSelectorLayout here, so a view with this id but of another
      // class throws ClassCastException instead of being reported as missing.
      ViewSelectorLayout attendanceSelector = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSelector == null) {
        break missingId;
      }

      id = R.id.attendance_time;
      TextView attendanceTime = ViewBindings.findChildViewById(rootView, id);
      if (attendanceTime == null) {
        break missingId;
      }

      id = R.id.envelope;
      ImageView envelope = ViewBindings.findChildViewById(rootView, id);
      if (envelope == null) {
        break missingId;
      }

      id = R.id.error_attendance;
      TextView errorAttendance = ViewBindings.findChildViewById(rootView, id);
      if (errorAttendance == null) {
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

      id = R.id.error_unrecognized;
      TextView errorUnrecognized = ViewBindings.findChildViewById(rootView, id);
      if (errorUnrecognized == null) {
        break missingId;
      }

      id = R.id.error_unrecognized_icon;
      ImageView errorUnrecognizedIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorUnrecognizedIcon == null) {
        break missingId;
      }

      id = R.id.face_view;
      // The same cast rule applies to FaceRecognitionTextureView: the id must exist and the view
      // must be of that class.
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

      id = R.id.pda_time;
      TextView pdaTime = ViewBindings.findChildViewById(rootView, id);
      if (pdaTime == null) {
        break missingId;
      }

      id = R.id.pda_time_row;
      LinearLayout pdaTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (pdaTimeRow == null) {
        break missingId;
      }

      id = R.id.picture_placeholder;
      RelativeLayout picturePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (picturePlaceholder == null) {
        break missingId;
      }

      id = R.id.recognized_user;
      TextView recognizedUser = ViewBindings.findChildViewById(rootView, id);
      if (recognizedUser == null) {
        break missingId;
      }

      id = R.id.record_time_row;
      LinearLayout recordTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeRow == null) {
        break missingId;
      }

      id = R.id.result_attendance_ok;
      LinearLayout resultAttendanceOk = ViewBindings.findChildViewById(rootView, id);
      if (resultAttendanceOk == null) {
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
      // resultLayer is the only FrameLayout in this binding, so only this id has to carry that
      // class in the layout.
      FrameLayout resultLayer = ViewBindings.findChildViewById(rootView, id);
      if (resultLayer == null) {
        break missingId;
      }

      id = R.id.result_recognized;
      LinearLayout resultRecognized = ViewBindings.findChildViewById(rootView, id);
      if (resultRecognized == null) {
        break missingId;
      }

      id = R.id.result_recognizing;
      LinearLayout resultRecognizing = ViewBindings.findChildViewById(rootView, id);
      if (resultRecognizing == null) {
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

      id = R.id.result_require_store_setting;
      LinearLayout resultRequireStoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (resultRequireStoreSetting == null) {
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

      // Arguments must match the constructor's parameter order exactly. The cast needs a
      // RelativeLayout root and throws ClassCastException for any other root type.
      return new ActivityWiseAttendanceByFaceBinding((RelativeLayout) rootView, attendance,
          attendanceSelector, attendanceTime, envelope, errorAttendance, errorConnection,
          errorMessage, errorUnrecognized, errorUnrecognizedIcon, faceView, mask, maskAbove,
          maskBelow, maskLeft, maskRight, okButton, outputImage, pdaTime, pdaTimeRow,
          picturePlaceholder, recognizedUser, recordTimeRow, resultAttendanceOk, resultCropping,
          resultError, resultLayer, resultRecognized, resultRecognizing, resultRequireConnection,
          resultRequirePermission, resultRequireStoreSetting, resultSelector, resultUnrecognized);
    }
    // Converts the numeric id left by the block into its resource name, so the message shows
    // something like id/mask_left rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it, and a missing view ends binding without a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
