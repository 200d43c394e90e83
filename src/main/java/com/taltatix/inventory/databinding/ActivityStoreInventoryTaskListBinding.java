/*
 * Binds the views of the store inventory task list layout to typed fields so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree and hand it to bind.
 * bind looks up each required child by ID in a fixed order. It then either passes all of them to
 * the private constructor or throws, naming the first ID it could not find. The resulting object
 * holds only references to views inside one tree and does no work after construction, and getRoot
 * exposes the top RelativeLayout.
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
 * Instances come only from bind, so every public field refers to a view that was found under the
 * same root.
 */
public final class ActivityStoreInventoryTaskListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that type.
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
   * Stores references only; no null checks are needed here because bind has already rejected any
   * missing view.
   */
  private ActivityStoreInventoryTaskListBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Convenience overload with no parent, so the inflated root takes no layout parameters from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityStoreInventoryTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityStoreInventoryTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root rather
    // than the parent, which is what bind needs. Parent is still passed so that its layout
    // parameters apply to the root.
    View root = inflater.inflate(R.layout.activity_store_inventory_task_list, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as attaching during inflation, while
      // still letting bind receive the child view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, because the constructor call
   * casts it.
   */
  @NonNull
  public static ActivityStoreInventoryTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the
    // exception, with id still holding the ID that failed. Only the first missing view in this
    // order is reported: if date_range exists but end does not, the lookups stop at end and the
    // message names that ID.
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

      return new ActivityStoreInventoryTaskListBinding((RelativeLayout) rootView, dateRange, end,
          planDateColumn, rcv, start, statusColumn, storeColumn, storeNo, storeNoRow, tableHeader,
          tabs, typeColumn);
    }
    // getResourceName gives the full name in package:type/entry form, such as the package followed
    // by ":id/end", which is readable where the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
