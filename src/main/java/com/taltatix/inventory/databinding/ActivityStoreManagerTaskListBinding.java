/*
 * Gives typed access to the store-manager task list views: the tab strip, the date range and
 * store-number rows, the column header texts and the RecyclerView rcv. inflate builds the tree
 * from R.layout.activity_store_manager_task_list and passes its root to bind. bind resolves twelve
 * child IDs in alphabetical order of their names and throws NullPointerException naming the first
 * one not found. The resulting object keeps no state beyond these references, and getRoot returns
 * the RelativeLayout root.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;

public final class ActivityStoreManagerTaskListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot and typed as RelativeLayout because
   * bind casts to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateRange;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView planDateColumn;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView statusColumn;

  @NonNull
  public final TextView storeColumn;

  @NonNull
  public final TextView storeNo;

  @NonNull
  public final LinearLayout storeNoRow;

  @NonNull
  public final RelativeLayout tableHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView typeColumn;

  /**
   * Thirteen references arrive here only from bind, each already checked against null, so every
   * public field can be used without null checks once an instance exists.
   */
  private ActivityStoreManagerTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateRange, @NonNull TextView end, @NonNull TextView planDateColumn,
      @NonNull RecyclerView rcv, @NonNull TextView start, @NonNull TextView statusColumn,
      @NonNull TextView storeColumn, @NonNull TextView storeNo, @NonNull LinearLayout storeNoRow,
      @NonNull RelativeLayout tableHeader, @NonNull TabLayout tabs, @NonNull TextView typeColumn) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.end = end;
    this.planDateColumn = planDateColumn;
    this.rcv = rcv;
    this.start = start;
    this.statusColumn = statusColumn;
    this.storeColumn = storeColumn;
    this.storeNo = storeNo;
    this.storeNoRow = storeNoRow;
    this.tableHeader = tableHeader;
    this.tabs = tabs;
    this.typeColumn = typeColumn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreManagerTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes, so a caller that adds
    // this root to a container later has to supply layout parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManagerTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here. Attaching happens separately
    // through addView, and only when requested.
    View root = inflater.inflate(R.layout.activity_store_manager_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreManagerTaskListBinding bind(@NonNull View rootView) {
    // id is declared outside the block so its last value survives the break and can be turned into
    // a resource name afterwards.
    int id;
    missingId: {
      // Each step sets id first and then looks the view up. A null result breaks out at once,
      // leaving later views unchecked, so only the first absent ID in this order is reported.
      id = R.id.date_range;
      LinearLayout dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.plan_date_column;
      TextView planDateColumn = ViewBindings.findChildViewById(rootView, id);
      if (planDateColumn == null) {
        break missingId;
      }

      id = R.id.rcv;
      // findChildViewById is generic and takes its type from this assignment. A view of another
      // class under R.id.rcv therefore throws ClassCastException here instead of taking the
      // missing-view path.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.status_column;
      TextView statusColumn = ViewBindings.findChildViewById(rootView, id);
      if (statusColumn == null) {
        break missingId;
      }

      id = R.id.store_column;
      TextView storeColumn = ViewBindings.findChildViewById(rootView, id);
      if (storeColumn == null) {
        break missingId;
      }

      id = R.id.store_no;
      TextView storeNo = ViewBindings.findChildViewById(rootView, id);
      if (storeNo == null) {
        break missingId;
      }

      id = R.id.store_no_row;
      LinearLayout storeNoRow = ViewBindings.findChildViewById(rootView, id);
      if (storeNoRow == null) {
        break missingId;
      }

      id = R.id.table_header;
      RelativeLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      // findChildViewById searches the subtree below rootView only, so a tabs view belonging to
      // another layout on screen is never picked up.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.type_column;
      TextView typeColumn = ViewBindings.findChildViewById(rootView, id);
      if (typeColumn == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Most of these arguments
      // are TextViews, so swapping two would still compile but would wire fields to the wrong
      // views.
      return new ActivityStoreManagerTaskListBinding((RelativeLayout) rootView, dateRange, end,
          planDateColumn, rcv, start, statusColumn, storeColumn, storeNo, storeNoRow, tableHeader,
          tabs, typeColumn);
    }
    // For an absent status column, the message reads "Missing required view with ID: " followed by
    // a name ending in id/status_column.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
