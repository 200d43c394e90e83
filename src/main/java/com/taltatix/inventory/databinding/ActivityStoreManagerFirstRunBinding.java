/*
 * Binds the views of the store manager first-run layout to typed fields: a TableLayout, four
 * TableRows with four matching TextViews, a header with executor and status columns, and a
 * RecyclerView. inflate builds the tree from activity_store_manager__first_run and hands it to
 * bind. bind checks all thirteen child IDs in a fixed order and then either builds the binding or
 * throws, naming the first ID absent from the tree. Nothing is stored besides these view
 * references.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

/**
 * Constructed only by bind, so every public field refers to a view found under the same root.
 */
public final class ActivityStoreManagerFirstRunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView executorColumn;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView statusColumn;

  @NonNull
  public final TextView store;

  @NonNull
  public final TableRow storeRow;

  @NonNull
  public final RelativeLayout tableHeader;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TableRow taskNameRow;

  @NonNull
  public final TextView taskNo;

  @NonNull
  public final TableRow taskNoRow;

  @NonNull
  public final TextView taskProperties;

  @NonNull
  public final TableRow taskPropertiesRow;

  /**
   * The thirteen child views plus the root are stored in the order bind finds them. Adding a view
   * to the layout's bound set means extending this signature, the field list and bind together.
   */
  private ActivityStoreManagerFirstRunBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView executorColumn, @NonNull TableLayout infoTable,
      @NonNull RecyclerView rcv, @NonNull TextView statusColumn, @NonNull TextView store,
      @NonNull TableRow storeRow, @NonNull RelativeLayout tableHeader,
      @NonNull TextView taskName, @NonNull TableRow taskNameRow, @NonNull TextView taskNo,
      @NonNull TableRow taskNoRow, @NonNull TextView taskProperties,
      @NonNull TableRow taskPropertiesRow) {
    this.rootView = rootView;
    this.executorColumn = executorColumn;
    this.infoTable = infoTable;
    this.rcv = rcv;
    this.statusColumn = statusColumn;
    this.store = store;
    this.storeRow = storeRow;
    this.tableHeader = tableHeader;
    this.taskName = taskName;
    this.taskNameRow = taskNameRow;
    this.taskNo = taskNo;
    this.taskNoRow = taskNoRow;
    this.taskProperties = taskProperties;
    this.taskPropertiesRow = taskPropertiesRow;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument, the top of the bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attachment.
   */
  @NonNull
  public static ActivityStoreManagerFirstRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent must accompany it.
   */
  @NonNull
  public static ActivityStoreManagerFirstRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's layout parameters
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_store_manager__first_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException naming
   * the ID if any of the thirteen required views is absent.
   */
  @NonNull
  public static ActivityStoreManagerFirstRunBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each null check breaks to the code after this block, with id left at the failed lookup;
    // reaching the return means all thirteen were found. For instance, if the layout has the ten
    // views before task_no_row but lacks that row, the message names task_no_row and
    // task_properties is never looked up.
    missingId: {
      id = R.id.executor_column;
      TextView executorColumn = ViewBindings.findChildViewById(rootView, id);
      if (executorColumn == null) {
        break missingId;
      }

      id = R.id.info_table;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      // rcv, status_column and table_header are also looked up in the task list binding; each
      // binding searches only under its own root, so the shared IDs resolve to this layout's
      // views.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.status_column;
      TextView statusColumn = ViewBindings.findChildViewById(rootView, id);
      if (statusColumn == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.store_row;
      TableRow storeRow = ViewBindings.findChildViewById(rootView, id);
      if (storeRow == null) {
        break missingId;
      }

      id = R.id.table_header;
      RelativeLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_name_row;
      TableRow taskNameRow = ViewBindings.findChildViewById(rootView, id);
      if (taskNameRow == null) {
        break missingId;
      }

      id = R.id.task_no;
      TextView taskNo = ViewBindings.findChildViewById(rootView, id);
      if (taskNo == null) {
        break missingId;
      }

      id = R.id.task_no_row;
      TableRow taskNoRow = ViewBindings.findChildViewById(rootView, id);
      if (taskNoRow == null) {
        break missingId;
      }

      id = R.id.task_properties;
      TextView taskProperties = ViewBindings.findChildViewById(rootView, id);
      if (taskProperties == null) {
        break missingId;
      }

      id = R.id.task_properties_row;
      TableRow taskPropertiesRow = ViewBindings.findChildViewById(rootView, id);
      if (taskPropertiesRow == null) {
        break missingId;
      }

      return new ActivityStoreManagerFirstRunBinding((RelativeLayout) rootView, executorColumn,
          infoTable, rcv, statusColumn, store, storeRow, tableHeader, taskName, taskNameRow, taskNo,
          taskNoRow, taskProperties, taskPropertiesRow);
    }
    // The resource name, in package:id/entry form, is used because the raw integer ID would not
    // identify the view to someone reading the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
