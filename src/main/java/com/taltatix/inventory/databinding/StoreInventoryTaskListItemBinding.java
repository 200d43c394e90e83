/*
 * Binds the five required views of the store_inventory_task_list_item layout: hr, planDate,
 * status, store and type. These are the same ids the task_list_item2 binding also requires.
 * inflate creates the layout and delegates to bind, and bind builds the instance only when all
 * five ids are found under the root.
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

public final class StoreInventoryTaskListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView type;

  /**
   * Reached only from bind once all five views are confirmed non-null.
   */
  private StoreInventoryTaskListItemBinding(@NonNull RelativeLayout rootView, @NonNull View hr,
      @NonNull TextView planDate, @NonNull TextView status, @NonNull TextView store,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.hr = hr;
    this.planDate = planDate;
    this.status = status;
    this.store = store;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInventoryTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInventoryTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root itself is bound, while parent, if given, still sets
    // its layout params.
    View root = inflater.inflate(R.layout.store_inventory_task_list_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in alphabetical order (hr, plan_date, status, store, type) and throws on the first
   * one that is absent.
   */
  @NonNull
  public static StoreInventoryTaskListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before each lookup so that the break leaves the failing id behind. For
      // example, a missing store, with hr, plan_date and status present, is reported as id/store.
      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout for this cast to succeed.
      return new StoreInventoryTaskListItemBinding((RelativeLayout) rootView, hr, planDate, status,
          store, type);
    }
    // Converts the failing numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
