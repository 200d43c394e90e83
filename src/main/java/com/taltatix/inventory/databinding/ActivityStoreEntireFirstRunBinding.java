/*
 * Binds the views of the activity_store_entire__first_run layout to typed final fields. The
 * inflate overloads inflate that layout, optionally attach it to a parent, and hand the root to
 * bind. bind looks up each required child by ID, stops at the first one it cannot find, and
 * otherwise passes every view to the private constructor. An instance exists only when all
 * thirty-one child views were found and the root is a RelativeLayout, and its fields stay tied to
 * that one view tree.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;
import com.taltatix.inventory.ui.view.FloatingPanel;

public final class ActivityStoreEntireFirstRunBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot. bind casts it to RelativeLayout, so a layout
   * whose top element is another type fails with ClassCastException rather than the missing-ID
   * exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Column views come in pairs, such as columnsScroll and columnsScroll2, and each is bound from
   * its own ID (columns_scroll and columns_scroll2). Removing or renaming one member of a pair in
   * the layout breaks bind even if the other member is still there.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll2;

  @NonNull
  public final TextView factoryColumn;

  @NonNull
  public final TextView factoryColumn2;

  @NonNull
  public final TextView firstRunQuantityColumn;

  @NonNull
  public final TextView firstRunQuantityColumn2;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TextView locationColumn;

  @NonNull
  public final TextView locationColumn2;

  @NonNull
  public final TextView productAreaColumn;

  @NonNull
  public final TextView productAreaColumn2;

  @NonNull
  public final TextView productNameColumn;

  @NonNull
  public final TextView productNameColumn2;

  @NonNull
  public final TextView productNoColumn;

  @NonNull
  public final TextView productNoColumn2;

  /**
   * rcv and rcv2 are separate RecyclerViews bound from the IDs rcv and rcv2. The binding sets no
   * adapter or layout manager on either, so each must be configured on its own.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcv2;

  @NonNull
  public final TextView specColumn;

  @NonNull
  public final TextView specColumn2;

  @NonNull
  public final Button startFirstRun;

  @NonNull
  public final TextView store;

  @NonNull
  public final TableRow storeRow;

  @NonNull
  public final Button submitButton;

  /**
   * findChildViewById returns whatever view holds the ID, so the element with ID
   * submit_button_panel must be a FloatingPanel or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FloatingPanel submitButtonPanel;

  @NonNull
  public final RelativeLayout tabDone;

  @NonNull
  public final RelativeLayout tabTodo;

  @NonNull
  public final RelativeLayout tableHeader;

  @NonNull
  public final RelativeLayout tableHeaderDone;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView taskNo;

  @NonNull
  public final TableRow taskNoRow;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It stores each
   * argument as-is, with no checks of its own.
   */
  private ActivityStoreEntireFirstRunBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnsHorizontalScrollView columnsScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll2, @NonNull TextView factoryColumn,
      @NonNull TextView factoryColumn2, @NonNull TextView firstRunQuantityColumn,
      @NonNull TextView firstRunQuantityColumn2, @NonNull TableLayout infoTable,
      @NonNull TextView locationColumn, @NonNull TextView locationColumn2,
      @NonNull TextView productAreaColumn, @NonNull TextView productAreaColumn2,
      @NonNull TextView productNameColumn, @NonNull TextView productNameColumn2,
      @NonNull TextView productNoColumn, @NonNull TextView productNoColumn2,
      @NonNull RecyclerView rcv, @NonNull RecyclerView rcv2, @NonNull TextView specColumn,
      @NonNull TextView specColumn2, @NonNull Button startFirstRun, @NonNull TextView store,
      @NonNull TableRow storeRow, @NonNull Button submitButton,
      @NonNull FloatingPanel submitButtonPanel, @NonNull RelativeLayout tabDone,
      @NonNull RelativeLayout tabTodo, @NonNull RelativeLayout tableHeader,
      @NonNull RelativeLayout tableHeaderDone, @NonNull TabLayout tabs, @NonNull TextView taskNo,
      @NonNull TableRow taskNoRow) {
    this.rootView = rootView;
    this.columnsScroll = columnsScroll;
    this.columnsScroll2 = columnsScroll2;
    this.factoryColumn = factoryColumn;
    this.factoryColumn2 = factoryColumn2;
    this.firstRunQuantityColumn = firstRunQuantityColumn;
    this.firstRunQuantityColumn2 = firstRunQuantityColumn2;
    this.infoTable = infoTable;
    this.locationColumn = locationColumn;
    this.locationColumn2 = locationColumn2;
    this.productAreaColumn = productAreaColumn;
    this.productAreaColumn2 = productAreaColumn2;
    this.productNameColumn = productNameColumn;
    this.productNameColumn2 = productNameColumn2;
    this.productNoColumn = productNoColumn;
    this.productNoColumn2 = productNoColumn2;
    this.rcv = rcv;
    this.rcv2 = rcv2;
    this.specColumn = specColumn;
    this.specColumn2 = specColumn2;
    this.startFirstRun = startFirstRun;
    this.store = store;
    this.storeRow = storeRow;
    this.submitButton = submitButton;
    this.submitButtonPanel = submitButtonPanel;
    this.tabDone = tabDone;
    this.tabTodo = tabTodo;
    this.tableHeader = tableHeader;
    this.tableHeaderDone = tableHeaderDone;
    this.tabs = tabs;
    this.taskNo = taskNo;
    this.taskNoRow = taskNoRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container, so layout_ attributes on the
   * root element are not applied.
   */
  @NonNull
  public static ActivityStoreEntireFirstRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. A
   * non-null parent with attachToParent false is still used to build the root's layout params.
   */
  @NonNull
  public static ActivityStoreEntireFirstRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned View as the inflated root.
    // With true, LayoutInflater would return the parent, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_store_entire__first_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing ID throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Searches for each required view under rootView in a fixed order, storing its ID in id before
   * each lookup. For example, if both factory_column2 and rcv were absent, the break happens at
   * factory_column2, and the message names only that ID.
   */
  @NonNull
  public static ActivityStoreEntireFirstRunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed null check breaks to the same throw below. Leaving the block by any other path
    // is impossible, because the block ends in a return.
    missingId: {
      id = R.id.columns_scroll;
      ColumnsHorizontalScrollView columnsScroll = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll == null) {
        break missingId;
      }

      id = R.id.columns_scroll2;
      ColumnsHorizontalScrollView columnsScroll2 = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll2 == null) {
        break missingId;
      }

      id = R.id.factory_column;
      TextView factoryColumn = ViewBindings.findChildViewById(rootView, id);
      if (factoryColumn == null) {
        break missingId;
      }

      id = R.id.factory_column2;
      TextView factoryColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (factoryColumn2 == null) {
        break missingId;
      }

      id = R.id.first_run_quantity_column;
      TextView firstRunQuantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (firstRunQuantityColumn == null) {
        break missingId;
      }

      id = R.id.first_run_quantity_column2;
      TextView firstRunQuantityColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (firstRunQuantityColumn2 == null) {
        break missingId;
      }

      id = R.id.info_table;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      id = R.id.location_column;
      TextView locationColumn = ViewBindings.findChildViewById(rootView, id);
      if (locationColumn == null) {
        break missingId;
      }

      id = R.id.location_column2;
      TextView locationColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (locationColumn2 == null) {
        break missingId;
      }

      id = R.id.product_area_column;
      TextView productAreaColumn = ViewBindings.findChildViewById(rootView, id);
      if (productAreaColumn == null) {
        break missingId;
      }

      id = R.id.product_area_column2;
      TextView productAreaColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (productAreaColumn2 == null) {
        break missingId;
      }

      id = R.id.product_name_column;
      TextView productNameColumn = ViewBindings.findChildViewById(rootView, id);
      if (productNameColumn == null) {
        break missingId;
      }

      id = R.id.product_name_column2;
      TextView productNameColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (productNameColumn2 == null) {
        break missingId;
      }

      id = R.id.product_no_column;
      TextView productNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (productNoColumn == null) {
        break missingId;
      }

      id = R.id.product_no_column2;
      TextView productNoColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (productNoColumn2 == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv2;
      RecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
        break missingId;
      }

      id = R.id.spec_column;
      TextView specColumn = ViewBindings.findChildViewById(rootView, id);
      if (specColumn == null) {
        break missingId;
      }

      id = R.id.spec_column2;
      TextView specColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (specColumn2 == null) {
        break missingId;
      }

      id = R.id.start_first_run;
      Button startFirstRun = ViewBindings.findChildViewById(rootView, id);
      if (startFirstRun == null) {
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

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_button_panel;
      FloatingPanel submitButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonPanel == null) {
        break missingId;
      }

      id = R.id.tabDone;
      RelativeLayout tabDone = ViewBindings.findChildViewById(rootView, id);
      if (tabDone == null) {
        break missingId;
      }

      id = R.id.tabTodo;
      RelativeLayout tabTodo = ViewBindings.findChildViewById(rootView, id);
      if (tabTodo == null) {
        break missingId;
      }

      id = R.id.table_header;
      RelativeLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.table_header_done;
      RelativeLayout tableHeaderDone = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderDone == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      // Reached only when all thirty-one lookups returned non-null. The cast of rootView happens
      // here, last, so a missing ID is reported before a wrong root type.
      return new ActivityStoreEntireFirstRunBinding((RelativeLayout) rootView, columnsScroll,
          columnsScroll2, factoryColumn, factoryColumn2, firstRunQuantityColumn,
          firstRunQuantityColumn2, infoTable, locationColumn, locationColumn2, productAreaColumn,
          productAreaColumn2, productNameColumn, productNameColumn2, productNoColumn,
          productNoColumn2, rcv, rcv2, specColumn, specColumn2, startFirstRun, store, storeRow,
          submitButton, submitButtonPanel, tabDone, tabTodo, tableHeader, tableHeaderDone, tabs,
          taskNo, taskNoRow);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout lacks an ID this binding requires. The exception surfaces at bind or
    // inflate time, not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
