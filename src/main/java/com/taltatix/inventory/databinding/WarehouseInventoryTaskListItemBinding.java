/*
 * Binds one list-row layout: the root plus five child views, one plain View and four TextViews,
 * exposed as final fields so callers look each up only once. Both inflate overloads build the view
 * tree from the layout resource and pass it to bind, which also serves a view that was inflated
 * elsewhere. bind finds the children in a fixed order and creates the instance only when all five
 * exist; otherwise it throws, naming the first missing ID.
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

/**
 * Instances come only from bind, so any instance holds a complete set of child views.
 */
public final class WarehouseInventoryTaskListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View hr;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type;

  private WarehouseInventoryTaskListItemBinding(@NonNull RelativeLayout rootView, @NonNull View hr,
      @NonNull TextView name, @NonNull TextView planDate, @NonNull TextView status,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.hr = hr;
    this.name = name;
    this.planDate = planDate;
    this.status = status;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseInventoryTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseInventoryTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attaching is
    // done by the addView below instead; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.warehouse_inventory_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseInventoryTaskListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found. If
    // both name and type are absent, the message names name, because it is checked first.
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and it runs only after every
      // child was found.
      return new WarehouseInventoryTaskListItemBinding((RelativeLayout) rootView, hr, name,
          planDate, status, type);
    }
    // getResourceName turns the numeric ID back into a name of the form package:id/entry, for
    // example one ending in id/plan_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
