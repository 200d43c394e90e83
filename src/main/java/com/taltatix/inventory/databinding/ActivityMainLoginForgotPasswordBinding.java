/*
 * Inflates the activity_main_login_forgot_password layout and resolves its seven required views
 * into typed, non-null fields under a ConstraintLayout root. Inflation and binding follow the same
 * path as the other two bindings: inflate builds the tree, and bind checks each id in order. bind
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityMainLoginForgotPasswordBinding implements ViewBinding {
  /**
   * Of the three bindings here, only this one narrows getRoot to ConstraintLayout, so bind needs a
   * ConstraintLayout at the top of the tree.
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
  public final TableRow rowUser;

  private ActivityMainLoginForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmPassword, @NonNull Button okButton, @NonNull EditText oldPassword,
      @NonNull EditText password, @NonNull TableRow rowConfirm, @NonNull TableRow rowNew,
      @NonNull TableRow rowUser) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.okButton = okButton;
    this.oldPassword = oldPassword;
    this.password = password;
    this.rowConfirm = rowConfirm;
    this.rowNew = rowNew;
    this.rowUser = rowUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLoginForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLoginForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the addView call below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main_login_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLoginForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaks out at the first null lookup with id holding the failing id. For example, it stops at
    // R.id.old_password if confirm_password and ok_button exist but old_password does not.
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

      id = R.id.row_user;
      TableRow rowUser = ViewBindings.findChildViewById(rootView, id);
      if (rowUser == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout; the arguments match
      // constructor order.
      return new ActivityMainLoginForgotPasswordBinding((ConstraintLayout) rootView,
          confirmPassword, okButton, oldPassword, password, rowConfirm, rowNew, rowUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from the line above is appended to the message, so the exception shows
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
