/*
 * Binds the activity_support_log layout to typed fields: a RelativeLayout root holding a
 * RecyclerView and a Material Components TabLayout. inflate creates the tree and hands it to bind.
 * bind looks up rcv and then tabs, and builds the instance only when both exist.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;

public final class ActivitySupportLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, reached only from bind after both child views were found.
   */
  private ActivitySupportLogBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rcv,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the parent only lends layout params to the root. The addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_support_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportLogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it.
    int id;
    // rcv is looked up first, so with both views absent the exception names rcv.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The generic lookup casts to TabLayout on assignment, so an id on some other view type
      // throws ClassCastException here rather than the missing-view message.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The RelativeLayout cast is done last, after both children are found.
      return new ActivitySupportLogBinding((RelativeLayout) rootView, rcv, tabs);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
