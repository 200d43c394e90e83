/*
 * Builds and holds typed references to the children of the popup_main_user_portrait layout, whose
 * root is a RelativeLayout. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child by id and constructs an instance only once every lookup succeeds, so a
 * caller never gets a binding with an unset view.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class PopupMainUserPortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button setFace;

  @NonNull
  public final TextView username;

  private PopupMainUserPortraitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barcode,
      @NonNull TextView name, @NonNull Button setFace, @NonNull TextView username) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.name = name;
    this.setFace = setFace;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainUserPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainUserPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout parameters for it; attaching happens
    // below.
    View root = inflater.inflate(R.layout.popup_main_user_portrait, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainUserPortraitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so after a break it names the view that was not found:
    // with barcode and name present but set_face absent, the message reports set_face.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.set_face;
      Button setFace = ViewBindings.findChildViewById(rootView, id);
      if (setFace == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new PopupMainUserPortraitBinding((RelativeLayout) rootView, barcode, name, setFace,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
