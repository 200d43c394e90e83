/*
 * Binds R.layout.activity_store_capture_task_list, whose root is a RelativeLayout: inflate loads
 * the layout and passes its root to bind, which resolves ten children by ID. It constructs the
 * binding only when each child is present. Callers then reach the RecyclerView rcv, the start, end
 * and storeNo TextViews, the column TextViews and three layout containers through final fields
 * rather than repeated lookups.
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

public final class ActivityStoreCaptureTaskListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot returns it so callers can attach
   * the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateRange;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView planDateColumn;

  /**
   * The only RecyclerView here. It needs an adapter and a layout manager from the caller before it
   * shows rows, and this class sets neither.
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
   * A RelativeLayout inside the root, distinct from rootView itself; bind finds it by
   * R.id.table_header, not by position.
   */
  @NonNull
  public final RelativeLayout tableHeader;

  private ActivityStoreCaptureTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateRange, @NonNull TextView end, @NonNull TextView planDateColumn,
      @NonNull RecyclerView rcv, @NonNull TextView start, @NonNull TextView statusColumn,
      @NonNull TextView storeColumn, @NonNull TextView storeNo, @NonNull LinearLayout storeNoRow,
      @NonNull RelativeLayout tableHeader) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with a null parent, no LayoutParams are built from the root element's
   * layout_* attributes.
   */
  @NonNull
  public static ActivityStoreCaptureTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the parent generate LayoutParams while the call
   * still returns the layout root. addView then attaches the root only when attachToParent is
   * true, in which case parent must not be null.
   */
  @NonNull
  public static ActivityStoreCaptureTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_capture_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs ten lookups in a fixed sequence, and the first that returns null exits the labelled
   * block. If both end and rcv are absent, the message names end, because end is checked at the
   * second step and rcv at the fourth.
   */
  @NonNull
  public static ActivityStoreCaptureTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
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

      // Reached only when all ten views were found, so every public field of the result is
      // non-null.
      return new ActivityStoreCaptureTaskListBinding((RelativeLayout) rootView, dateRange, end,
          planDateColumn, rcv, start, statusColumn, storeColumn, storeNo, storeNoRow, tableHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
