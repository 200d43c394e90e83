/*
 * Holds typed references to a layout's RelativeLayout root and five TextViews under it, so the
 * caller can set their text without its own lookups. Either inflate overload inflates the layout
 * and calls bind. bind resolves each ID in order and passes all five views to the private
 * constructor, or throws a NullPointerException naming the first ID it did not find. The fields
 * are final, so the binding stays tied to one inflated hierarchy.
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

public final class ItemDistributionReverseTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView warehouse;

  /**
   * Only reached from bind with all five views found, so no field is null.
   */
  private ItemDistributionReverseTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView no, @NonNull TextView operator, @NonNull TextView status,
      @NonNull TextView type, @NonNull TextView warehouse) {
    this.rootView = rootView;
    this.no = no;
    this.operator = operator;
    this.status = status;
    this.type = type;
    this.warehouse = warehouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistributionReverseTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributionReverseTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the root, not the parent. If attachToParent is
    // true, a non-null parent is required for the addView below.
    View root = inflater.inflate(R.layout.item_distribution_reverse_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributionReverseTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the first missing
    // view; later IDs are not checked.
    missingId: {
      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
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

      id = R.id.warehouse;
      TextView warehouse = ViewBindings.findChildViewById(rootView, id);
      if (warehouse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemDistributionReverseTaskListBinding((RelativeLayout) rootView, no, operator,
          status, type, warehouse);
    }
    // For example, if warehouse is the only absent view, the four earlier lookups pass, id holds
    // R.id.warehouse, and the message ends in a resource name such as package:id/warehouse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
