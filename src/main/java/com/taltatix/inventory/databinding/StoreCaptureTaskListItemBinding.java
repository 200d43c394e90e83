/*
 * Builds and holds typed references to the seven children of the store_capture_task_list_item
 * layout, whose root is a RelativeLayout. One of those children is itself a RelativeLayout. The
 * inflate overloads create the tree and pass its root to bind, which finds each child by id in
 * order and constructs the binding only once all are present.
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

public final class StoreCaptureTaskListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView store;

  private StoreCaptureTaskListItemBinding(@NonNull RelativeLayout rootView, @NonNull View hr,
      @NonNull TextView name, @NonNull TextView no, @NonNull TextView planDate,
      @NonNull RelativeLayout right, @NonNull TextView status, @NonNull TextView store) {
    this.rootView = rootView;
    this.hr = hr;
    this.name = name;
    this.no = no;
    this.planDate = planDate;
    this.right = right;
    this.status = status;
    this.store = store;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCaptureTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCaptureTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the inflated root, which bind requires; parent,
    // when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.store_capture_task_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCaptureTaskListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves id on the lookup that failed: if hr, name and no are found but plan_date is
    // not, the message reports plan_date.
    missingId: {
      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.right;
      // Held as a RelativeLayout, so the view under this id must be one or the assignment throws
      // ClassCastException.
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      // Only reached once all seven children are found; the root itself must also be a
      // RelativeLayout for this cast.
      return new StoreCaptureTaskListItemBinding((RelativeLayout) rootView, hr, name, no, planDate,
          right, status, store);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
