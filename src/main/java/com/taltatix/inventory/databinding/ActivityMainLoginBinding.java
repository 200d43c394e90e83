/*
 * Inflates the activity_main_login layout and resolves its fourteen required views into typed,
 * non-null fields held alongside the RelativeLayout root. Both inflate methods hand the new tree
 * to bind, which looks the ids up in a fixed order. It calls the private constructor only when
 * every id is found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityMainLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass under this id satisfies the lookup; okButton is
   * the only field that requires a Button.
   */
  @NonNull
  public final TextView changePasswordButton;

  @NonNull
  public final TextView dropdownArrow;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final TextView latestVersion;

  /**
   * An EditText here, so a view under R.id.login that is not an EditText makes bind fail with
   * ClassCastException, even though the main binding accepts any TextView for the same id name.
   */
  @NonNull
  public final EditText login;

  @NonNull
  public final TextView loginByFace;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final TableRow rowChangePassword;

  /**
   * A RelativeLayout while rowChangePassword, rowPassword and rowUser are TableRow views, so the
   * layout must use that class for this id.
   */
  @NonNull
  public final RelativeLayout rowFace;

  @NonNull
  public final TableRow rowPassword;

  @NonNull
  public final TableRow rowUser;

  @NonNull
  public final TableLayout updatesAvailable;

  @NonNull
  public final TextView version;

  /**
   * Private, so only bind constructs an instance. bind passes the views by position, so field,
   * parameter and argument order must stay aligned.
   */
  private ActivityMainLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changePasswordButton, @NonNull TextView dropdownArrow,
      @NonNull TextView forgotPasswordButton, @NonNull TextView latestVersion,
      @NonNull EditText login, @NonNull TextView loginByFace, @NonNull Button okButton,
      @NonNull EditText password, @NonNull TableRow rowChangePassword,
      @NonNull RelativeLayout rowFace, @NonNull TableRow rowPassword, @NonNull TableRow rowUser,
      @NonNull TableLayout updatesAvailable, @NonNull TextView version) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.dropdownArrow = dropdownArrow;
    this.forgotPasswordButton = forgotPasswordButton;
    this.latestVersion = latestVersion;
    this.login = login;
    this.loginByFace = loginByFace;
    this.okButton = okButton;
    this.password = password;
    this.rowChangePassword = rowChangePassword;
    this.rowFace = rowFace;
    this.rowPassword = rowPassword;
    this.rowUser = rowUser;
    this.updatesAvailable = updatesAvailable;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. Attaching below needs
    // a non-null parent and happens before bind, so a failing bind can leave the root already
    // added.
    View root = inflater.inflate(R.layout.activity_main_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id set to the id that failed; the return at the end
    // of the block is the only normal exit.
    missingId: {
      id = R.id.change_password_button;
      TextView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.dropdown_arrow;
      TextView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      TextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.latest_version;
      TextView latestVersion = ViewBindings.findChildViewById(rootView, id);
      if (latestVersion == null) {
        break missingId;
      }

      id = R.id.login;
      EditText login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_by_face;
      TextView loginByFace = ViewBindings.findChildViewById(rootView, id);
      if (loginByFace == null) {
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

      id = R.id.row_change_password;
      TableRow rowChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rowChangePassword == null) {
        break missingId;
      }

      id = R.id.row_face;
      RelativeLayout rowFace = ViewBindings.findChildViewById(rootView, id);
      if (rowFace == null) {
        break missingId;
      }

      id = R.id.row_password;
      TableRow rowPassword = ViewBindings.findChildViewById(rootView, id);
      if (rowPassword == null) {
        break missingId;
      }

      id = R.id.row_user;
      TableRow rowUser = ViewBindings.findChildViewById(rootView, id);
      if (rowUser == null) {
        break missingId;
      }

      id = R.id.updates_available;
      TableLayout updatesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (updatesAvailable == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a RelativeLayout; the
      // arguments follow constructor order.
      return new ActivityMainLoginBinding((RelativeLayout) rootView, changePasswordButton,
          dropdownArrow, forgotPasswordButton, latestVersion, login, loginByFace, okButton,
          password, rowChangePassword, rowFace, rowPassword, rowUser, updatesAvailable, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, for example change_password_button
    // even if later ids are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
