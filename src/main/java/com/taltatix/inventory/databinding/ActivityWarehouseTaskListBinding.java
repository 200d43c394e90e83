/*
 * Gives typed, final references to the views of the warehouse task list layout: a date range with
 * start and end text, a warehouse number row, a header of column titles and a RecyclerView. Both
 * inflate overloads build the layout and pass its root to bind. Bind either constructs the binding
 * from views that were all found or throws naming the first absent id, so a binding never holds a
 * null field.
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

import com.taltatix.inventory.R;

public final class ActivityWarehouseTaskListBinding implements ViewBinding {
  /**
   * Bind casts the incoming view to RelativeLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateRange;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView nameColumn;

  @NonNull
  public final TextView planDateColumn;

  /**
   * Only the reference is kept; no adapter or layout manager is set here, so the list stays empty
   * until the caller supplies both.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView statusColumn;

  @NonNull
  public final RelativeLayout tableHeader;

  @NonNull
  public final TextView typeColumn;

  @NonNull
  public final TextView warehouseNo;

  @NonNull
  public final LinearLayout warehouseNoRow;

  private ActivityWarehouseTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateRange, @NonNull TextView end, @NonNull TextView nameColumn,
      @NonNull TextView planDateColumn, @NonNull RecyclerView rcv, @NonNull TextView start,
      @NonNull TextView statusColumn, @NonNull RelativeLayout tableHeader,
      @NonNull TextView typeColumn, @NonNull TextView warehouseNo,
      @NonNull LinearLayout warehouseNoRow) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.end = end;
    this.nameColumn = nameColumn;
    this.planDateColumn = planDateColumn;
    this.rcv = rcv;
    this.start = start;
    this.statusColumn = statusColumn;
    this.tableHeader = tableHeader;
    this.typeColumn = typeColumn;
    this.warehouseNo = warehouseNo;
    this.warehouseNoRow = warehouseNoRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size LayoutParams for the root; the actual
    // adding happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_warehouse__task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.date_range;
      // A null result means no view under rootView has this id; a view with the id but of a
      // different class throws ClassCastException on this assignment instead.
      LinearLayout dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.name_column;
      TextView nameColumn = ViewBindings.findChildViewById(rootView, id);
      if (nameColumn == null) {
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

      id = R.id.table_header;
      RelativeLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.type_column;
      TextView typeColumn = ViewBindings.findChildViewById(rootView, id);
      if (typeColumn == null) {
        break missingId;
      }

      id = R.id.warehouse_no;
      TextView warehouseNo = ViewBindings.findChildViewById(rootView, id);
      if (warehouseNo == null) {
        break missingId;
      }

      id = R.id.warehouse_no_row;
      LinearLayout warehouseNoRow = ViewBindings.findChildViewById(rootView, id);
      if (warehouseNoRow == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; start and end are both
      // TextView, so swapping them would compile but bind each field to the other's view.
      return new ActivityWarehouseTaskListBinding((RelativeLayout) rootView, dateRange, end,
          nameColumn, planDateColumn, rcv, start, statusColumn, tableHeader, typeColumn,
          warehouseNo, warehouseNoRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the failed id, as returned by getResourceName,
    // for example ending in id/rcv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
