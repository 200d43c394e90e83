/*
 * Binds the views of the store-manager signature layout to typed fields, so callers reach the
 * SignatureView, the OK and reset buttons and the date text without lookups. Either inflate
 * overload builds the tree from R.layout.activity_store_manager_signature and hands its root to
 * bind. bind finds each required child by ID and throws if any is absent. getRoot returns that
 * same root.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.SignatureView;

public final class ActivityStoreManagerSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SignatureView draw;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView signatureDate;

  private ActivityStoreManagerSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignatureView draw, @NonNull Button okButton, @NonNull Button resetButton,
      @NonNull TextView signatureDate) {
    // Fields are final and set only here. The private constructor means every instance comes from
    // bind, after all four views were found.
    this.rootView = rootView;
    this.draw = draw;
    this.okButton = okButton;
    this.resetButton = resetButton;
    this.signatureDate = signatureDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreManagerSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManagerSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards still lets a non-null parent supply layout
    // parameters during inflation. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_store_manager_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManagerSignatureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error code below. id then still
    // holds the ID that was being searched, for example R.id.reset_button when only that button is
    // absent.
    missingId: {
      id = R.id.draw;
      SignatureView draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.signature_date;
      TextView signatureDate = ViewBindings.findChildViewById(rootView, id);
      if (signatureDate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type ends in
      // ClassCastException here.
      return new ActivityStoreManagerSignatureBinding((ConstraintLayout) rootView, draw, okButton,
          resetButton, signatureDate);
    }
    // getResourceName turns the integer ID into a readable package:type/name string, so the
    // message ends in, for example, id/ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
