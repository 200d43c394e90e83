/*
 * Binds the activity_support layout, a RelativeLayout root with two TextViews, to typed fields.
 * inflate creates the tree and bind resolves both ids in order, throwing on the first one not
 * found. Otherwise bind returns an instance through the private constructor.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView onlineChecking;

  @NonNull
  public final TextView version;

  /**
   * Called only from bind, once both TextViews are found.
   */
  private ActivitySupportBinding(@NonNull RelativeLayout rootView, @NonNull TextView onlineChecking,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.onlineChecking = onlineChecking;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only supplies layout params. attachToParent
    // true needs a non-null parent, or the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it.
    int id;
    // online_checking is checked before version, so if both are missing the message names
    // online_checking. The return runs only when both lookups succeed.
    missingId: {
      id = R.id.online_checking;
      TextView onlineChecking = ViewBindings.findChildViewById(rootView, id);
      if (onlineChecking == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // were found.
      return new ActivitySupportBinding((RelativeLayout) rootView, onlineChecking, version);
    }
    // The id still holds the failed lookup's value, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
