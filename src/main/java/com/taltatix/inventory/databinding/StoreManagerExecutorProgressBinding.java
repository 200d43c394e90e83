/*
 * Binds the three child views of the store_manager_executor_progress layout, whose root is a
 * RelativeLayout, to final fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind checks executor, hr and status in that order and throws on the first one absent, so a
 * returned binding has all three set.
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

public final class StoreManagerExecutorProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView executor;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView status;

  private StoreManagerExecutorProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView executor, @NonNull View hr, @NonNull TextView status) {
    this.rootView = rootView;
    this.executor = executor;
    this.hr = hr;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreManagerExecutorProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreManagerExecutorProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment is left to the addView below, so
    // root is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.store_manager_executor_progress, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreManagerExecutorProgressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.executor;
      TextView executor = ViewBindings.findChildViewById(rootView, id);
      if (executor == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new StoreManagerExecutorProgressBinding((RelativeLayout) rootView, executor, hr,
          status);
    }
    // If status alone is absent, id still holds R.id.status and the message names that resource;
    // the executor and hr views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
