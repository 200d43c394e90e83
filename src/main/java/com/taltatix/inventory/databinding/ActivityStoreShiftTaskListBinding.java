/*
 * Binds the activity_store_shift_task_list layout, rooted in a RelativeLayout, to twelve public
 * views, among them a RecyclerView and a TabLayout from the Material Components library. Both
 * inflate overloads end in bind, which searches for each required id in turn, records the current
 * id before each search, and throws with that id's name at the first miss. Only a fully resolved
 * set of views reaches the private constructor, so no field of a returned binding is null.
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

/**
 * A view binding for a layout resource file.
 */
public final class ActivityStoreShiftTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateRange;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView planDateColumn;

  /**
   * A plain RecyclerView here, while the rcv id is a MaxHeightRecyclerView in
   * ActivityStoreShiftSecondRunModifyBatchNoBinding; each binding's field type follows its own
   * layout, not the shared id.
   */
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

  /**
   * Typed RelativeLayout, whereas table_header is a LinearLayout in the modify bindings; a view of
   * another class under this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout tableHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView typeColumn;

  /**
   * Invoked only by bind after all twelve lookups returned views.
   */
  private ActivityStoreShiftTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateRange, @NonNull TextView end, @NonNull TextView planDateColumn,
      @NonNull RecyclerView rcv, @NonNull TextView start, @NonNull TextView statusColumn,
      @NonNull TextView storeColumn, @NonNull TextView storeNo, @NonNull LinearLayout storeNoRow,
      @NonNull RelativeLayout tableHeader, @NonNull TabLayout tabs,
      @NonNull TextView typeColumn) {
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
  public static ActivityStoreShiftTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreShiftTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; passing false makes the inflater
    // return the layout root itself, which bind expects to be a RelativeLayout.
    View root = inflater.inflate(R.layout.activity_store_shift_task_list, parent, false);
    // Manual attach; a true flag needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreShiftTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first missing view in this sequence ends the search; for example, if tabs and
      // type_column are both absent, only tabs appears in the error.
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
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.type_column;
      TextView typeColumn = ViewBindings.findChildViewById(rootView, id);
      if (typeColumn == null) {
        break missingId;
      }

      // The root cast happens last, after every required view was found.
      return new ActivityStoreShiftTaskListBinding((RelativeLayout) rootView, dateRange, end,
          planDateColumn, rcv, start, statusColumn, storeColumn, storeNo, storeNoRow, tableHeader,
          tabs, typeColumn);
    }
    // Turns the id left by the break into its resource name, such as one ending in
    // id/store_no_row, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
