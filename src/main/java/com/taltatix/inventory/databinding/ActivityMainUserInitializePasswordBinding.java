/*
 * Binds the initialize-password screen, which has a new password and a confirmation but no
 * old-password row: inflate loads R.layout.activity_main_user_initialize_password, and bind
 * resolves five children by ID before constructing the binding. An instance exists only if every
 * lookup succeeded, so its public fields are never null.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityMainUserInitializePasswordBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, which is the same View object passed to bind, only
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final TableRow rowConfirm;

  @NonNull
  public final TableRow rowNew;

  private ActivityMainUserInitializePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmPassword, @NonNull Button okButton, @NonNull EditText password,
      @NonNull TableRow rowConfirm, @NonNull TableRow rowNew) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.okButton = okButton;
    this.password = password;
    this.rowConfirm = rowConfirm;
    this.rowNew = rowNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view comes back detached and without LayoutParams taken
   * from a parent.
   */
  @NonNull
  public static ActivityMainUserInitializePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned View equal to the layout root, which bind
   * needs for its cast. Attaching is done separately by addView when attachToParent is true, so a
   * null parent must not be given in that case.
   */
  @NonNull
  public static ActivityMainUserInitializePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_user_initialize_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null when any of the five children is absent; only the first
   * missing ID in lookup order is reported.
   */
  @NonNull
  public static ActivityMainUserInitializePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.row_confirm;
      TableRow rowConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rowConfirm == null) {
        break missingId;
      }

      id = R.id.row_new;
      TableRow rowNew = ViewBindings.findChildViewById(rootView, id);
      if (rowNew == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views, so the constructor receives no nulls.
      return new ActivityMainUserInitializePasswordBinding((ConstraintLayout) rootView,
          confirmPassword, okButton, password, rowConfirm, rowNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
