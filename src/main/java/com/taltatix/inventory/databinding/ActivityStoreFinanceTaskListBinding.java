/*
 * Gathers the views of the activity_store_finance_task_list layout, including a Material TabLayout
 * and a RecyclerView, into one object with a typed public field per view. inflate builds the tree
 * and passes its root to bind. bind finds each of the twelve required child ids in turn and either
 * builds the instance or throws NullPointerException naming the first id that was missing. The
 * root must be a RelativeLayout.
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

public final class ActivityStoreFinanceTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateRange;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView planDateColumn;

  /**
   * A plain RecyclerView here, while the same rcv id is bound to MaxHeightRecyclerView by another
   * binding; each binding's field type follows its own layout.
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
   * A RelativeLayout here, while the same table_header id is a LinearLayout in the other two
   * bindings, so code moving between these screens cannot share one header type.
   */
  @NonNull
  public final RelativeLayout tableHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView typeColumn;

  private ActivityStoreFinanceTaskListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityStoreFinanceTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreFinanceTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so root is the layout's own root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_store_finance_task_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, else addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreFinanceTaskListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id holding that lookup, skipping the return; for example,
    // a layout without tabs but with all earlier ids is reported by the tabs resource name.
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

      // The root cast happens only here, after all twelve lookups, so a root of another type fails
      // with ClassCastException rather than with the missing-view message.
      return new ActivityStoreFinanceTaskListBinding((RelativeLayout) rootView, dateRange, end,
          planDateColumn, rcv, start, statusColumn, storeColumn, storeNo, storeNoRow, tableHeader,
          tabs, typeColumn);
    }
    // getResourceName turns the id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
