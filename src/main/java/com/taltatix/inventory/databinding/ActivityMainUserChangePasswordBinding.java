/*
 * Binds the change-password screen: inflate loads R.layout.activity_main_user_change_password and
 * passes its root to bind, which finds seven required children by ID and only then builds an
 * instance. Callers reach the old, new and confirm password EditTexts, their TableRows and the OK
 * button through final fields, and the whole tree through getRoot.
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

public final class ActivityMainUserChangePasswordBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout because bind casts its View argument to that type; a root of any
   * other type fails that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final TableRow rowConfirm;

  @NonNull
  public final TableRow rowNew;

  @NonNull
  public final TableRow rowOld;

  private ActivityMainUserChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmPassword, @NonNull Button okButton, @NonNull EditText oldPassword,
      @NonNull EditText password, @NonNull TableRow rowConfirm, @NonNull TableRow rowNew,
      @NonNull TableRow rowOld) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.okButton = okButton;
    this.oldPassword = oldPassword;
    this.password = password;
    this.rowConfirm = rowConfirm;
    this.rowNew = rowNew;
    this.rowOld = rowOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so any layout_* attributes
   * on the root element are dropped.
   */
  @NonNull
  public static ActivityMainUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that the inflater returns the layout's own root instead of
   * parent. The parent still shapes the LayoutParams, and addView attaches the root afterwards
   * only when asked, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMainUserChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_user_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null leaves the labelled block with id still set to
   * that child. For example, a layout lacking ok_button reports R.id.ok_button even if later views
   * are also absent.
   */
  @NonNull
  public static ActivityMainUserChangePasswordBinding bind(@NonNull View rootView) {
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

      id = R.id.old_password;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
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

      id = R.id.row_old;
      TableRow rowOld = ViewBindings.findChildViewById(rootView, id);
      if (rowOld == null) {
        break missingId;
      }

      return new ActivityMainUserChangePasswordBinding((ConstraintLayout) rootView,
          confirmPassword, okButton, oldPassword, password, rowConfirm, rowNew, rowOld);
    }
    // getResourceName gives the ID in package:type/entry form, so the NullPointerException message
    // names the absent view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
