/*
 * Binds the activity_distribution_reverse_task_list layout to typed view references. inflate
 * creates the tree and passes it to bind. bind finds fifteen descendant views by id in a fixed
 * order and hands them, with the root cast to RelativeLayout, to the private constructor. The
 * first id with no matching view stops binding with a NullPointerException naming that id, so a
 * returned binding never holds a null field.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Exposes its root as RelativeLayout through getRoot, narrowed from the View that ViewBinding
 * declares, because bind casts the root to that type.
 */
public final class ActivityDistributionReverseTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateRange;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView noColumn;

  @NonNull
  public final TextView operatorColumn;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final LinearLayout scanBox;

  @NonNull
  public final TextView searchButton;

  /**
   * Typed as EditText, so callers can read and change the entered text without casting.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchRow;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView statusColumn;

  /**
   * A RelativeLayout here, while the task layout's binding types its tableHeader as LinearLayout;
   * bind casts to RelativeLayout, so the two headers are not interchangeable.
   */
  @NonNull
  public final RelativeLayout tableHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView typeColumn;

  @NonNull
  public final TextView warehouseColumn;

  /**
   * Assigns each reference as bind supplied it, without checks; the fields are final and set only
   * here.
   */
  private ActivityDistributionReverseTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateRange, @NonNull TextView end, @NonNull TextView noColumn,
      @NonNull TextView operatorColumn, @NonNull RecyclerView rcv, @NonNull LinearLayout scanBox,
      @NonNull TextView searchButton, @NonNull EditText searchEdit, @NonNull LinearLayout searchRow,
      @NonNull TextView start, @NonNull TextView statusColumn,
      @NonNull RelativeLayout tableHeader, @NonNull TabLayout tabs, @NonNull TextView typeColumn,
      @NonNull TextView warehouseColumn) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.end = end;
    this.noColumn = noColumn;
    this.operatorColumn = operatorColumn;
    this.rcv = rcv;
    this.scanBox = scanBox;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchRow = searchRow;
    this.start = start;
    this.statusColumn = statusColumn;
    this.tableHeader = tableHeader;
    this.tabs = tabs;
    this.typeColumn = typeColumn;
    this.warehouseColumn = warehouseColumn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller places the returned root.
   */
  @NonNull
  public static ActivityDistributionReverseTaskListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the inflater can build layout params for the root, then adds the root
   * manually when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ActivityDistributionReverseTaskListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_distribution_reverse_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout has every id except R.id.search_edit, the first seven lookups succeed.
   * The eighth then breaks out with id set to R.id.search_edit, which the throw below reports by
   * its resource name.
   */
  @NonNull
  public static ActivityDistributionReverseTaskListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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

      id = R.id.no_column;
      TextView noColumn = ViewBindings.findChildViewById(rootView, id);
      if (noColumn == null) {
        break missingId;
      }

      id = R.id.operator_column;
      TextView operatorColumn = ViewBindings.findChildViewById(rootView, id);
      if (operatorColumn == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.scan_box;
      LinearLayout scanBox = ViewBindings.findChildViewById(rootView, id);
      if (scanBox == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edit;
      // A view with this id that is not an EditText fails the implicit cast with
      // ClassCastException instead of the missing-view message.
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_row;
      LinearLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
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

      id = R.id.warehouse_column;
      TextView warehouseColumn = ViewBindings.findChildViewById(rootView, id);
      if (warehouseColumn == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityDistributionReverseTaskListBinding((RelativeLayout) rootView, dateRange,
          end, noColumn, operatorColumn, rcv, scanBox, searchButton, searchEdit, searchRow, start,
          statusColumn, tableHeader, tabs, typeColumn, warehouseColumn);
    }
    // Reached only through a break, with id holding the first id that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
