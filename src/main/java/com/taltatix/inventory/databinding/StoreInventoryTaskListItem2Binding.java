/*
 * Binds the nine required views of the store_inventory_task_list_item2 layout to public final
 * fields. Instances come only from bind, either directly on a root the caller already has or
 * through inflate, which creates the layout first. bind fills the fields only after confirming
 * that every id is present under the root. If one is not, it throws instead of returning a partly
 * filled binding.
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

public final class StoreInventoryTaskListItem2Binding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which already returns it as a RelativeLayout.
   */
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

  /**
   * Unlike the other children, this field is typed as RelativeLayout, so the view found under the
   * id right must be that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView taskProperties;

  @NonNull
  public final TextView type;

  private StoreInventoryTaskListItem2Binding(@NonNull RelativeLayout rootView, @NonNull View hr,
      @NonNull TextView name, @NonNull TextView no, @NonNull TextView planDate,
      @NonNull RelativeLayout right, @NonNull TextView status, @NonNull TextView store,
      @NonNull TextView taskProperties, @NonNull TextView type) {
    this.rootView = rootView;
    this.hr = hr;
    this.name = name;
    this.no = no;
    this.planDate = planDate;
    this.right = right;
    this.status = status;
    this.store = store;
    this.taskProperties = taskProperties;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInventoryTaskListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a container, and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInventoryTaskListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that the inflated root, not the parent, is returned and
    // bound. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.store_inventory_task_list_item2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order, hr through type, and the first absent one is the only
   * one reported.
   */
  @NonNull
  public static StoreInventoryTaskListItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the labeled block know which one failed.
      // For example, if hr, name and no are present but plan_date is not, the exception names
      // plan_date.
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

      id = R.id.task_properties;
      TextView taskProperties = ViewBindings.findChildViewById(rootView, id);
      if (taskProperties == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root must itself be a RelativeLayout or this
      // cast throws.
      return new StoreInventoryTaskListItem2Binding((RelativeLayout) rootView, hr, name, no,
          planDate, right, status, store, taskProperties, type);
    }
    // getResourceName gives the package:type/entry form, such as package:id/plan_date, which is
    // appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
