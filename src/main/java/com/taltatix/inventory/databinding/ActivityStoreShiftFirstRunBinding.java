/*
 * Holds typed references to the views of the activity_store_shift__first_run layout: a TableLayout
 * with two TableRows, a TabLayout, two buttons, a FloatingPanel and column views that mostly come
 * in pairs. Both inflate methods build the tree and pass its root to bind, which can also be
 * called on a root inflated elsewhere. bind finds every required view in a fixed order and builds
 * the binding through the private constructor, or throws naming the first view it cannot find.
 * Fields never change after construction, and the class sets no text, listeners or adapters on any
 * view.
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

public final class ActivityStoreShiftFirstRunBinding implements ViewBinding {
  /**
   * This is the view handed to bind, exposed only through getRoot. bind casts it to
   * RelativeLayout, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields ending in 2 mirror their unsuffixed partners in name and type, such as rcv2 beside rcv
   * and columnsScroll2 beside columnsScroll. bind requires both members of every pair, so dropping
   * either id from the layout makes bind throw.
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

  /**
   * infoTable, storeRow and taskNoRow are each found by their own id. bind checks only that each
   * exists under the root, not that the rows sit inside the table.
   */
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
   * Neither rcv nor rcv2 receives an adapter or layout manager here, and a RecyclerView displays
   * no rows until a caller attaches both.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcv2;

  @NonNull
  public final TextView specColumn;

  @NonNull
  public final TextView specColumn2;

  /**
   * startFirstRun and submitButton are plain Buttons found by id. This class attaches no click
   * listeners, so any action on them must be set by the caller.
   */
  @NonNull
  public final Button startFirstRun;

  @NonNull
  public final TextView store;

  @NonNull
  public final TableRow storeRow;

  @NonNull
  public final Button submitButton;

  /**
   * submitButtonPanel is assigned as a FloatingPanel, so the assignment in bind fails with
   * ClassCastException if the view with id submit_button_panel has another type.
   */
  @NonNull
  public final FloatingPanel submitButtonPanel;

  /**
   * tabDone and tabTodo are found through the camel-case ids tabDone and tabTodo, unlike the
   * snake-case ids of the other views. Editing the layout must keep these exact ids or bind
   * throws.
   */
  @NonNull
  public final RelativeLayout tabDone;

  @NonNull
  public final RelativeLayout tabTodo;

  @NonNull
  public final RelativeLayout tableHeader;

  @NonNull
  public final RelativeLayout tableHeaderDone;

  /**
   * This class adds no tabs to tabs and links it to no other view. Any switching between content
   * such as tabTodo and tabDone happens outside this binding.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView taskNo;

  @NonNull
  public final TableRow taskNoRow;

  /**
   * The constructor is private, so only bind creates instances, after every argument has passed
   * its null check. The parameter order must match bind's call exactly. Many parameters share the
   * TextView or RelativeLayout type, so swapping two of them would compile and silently bind the
   * wrong views.
   */
  private ActivityStoreShiftFirstRunBinding(@NonNull RelativeLayout rootView,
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

  /**
   * The return type is narrowed from View to RelativeLayout, so callers need no cast. It returns
   * the exact view passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach. LayoutInflater then ignores the root element's
   * layout attributes when building params, so the caller supplies params when it later adds the
   * root to a container.
   */
  @NonNull
  public static ActivityStoreShiftFirstRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is always passed to the inflater so that layout params for the root come from the
   * layout's attributes. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityStoreShiftFirstRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself. With true,
    // the inflater would return parent, and bind would look up views under, and cast, the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_store_shift__first_run, parent, false);
    // The root is added to parent only after inflation, as its last child, so the value passed to
    // bind stays the layout root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in this fixed order, so only the earliest missing view is reported. For
   * example, if columns_scroll and tabs are both absent, the exception names columns_scroll.
   */
  @NonNull
  public static ActivityStoreShiftFirstRunBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.columns_scroll;
      // ViewBindings.findChildViewById searches only below rootView, through its children and
      // their descendants, and returns null when the id is absent. The result is cast to the
      // local's type on assignment.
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

      // The cast to RelativeLayout runs only after all lookups succeed, and it throws
      // ClassCastException if the root is another view type.
      return new ActivityStoreShiftFirstRunBinding((RelativeLayout) rootView, columnsScroll,
          columnsScroll2, factoryColumn, factoryColumn2, firstRunQuantityColumn,
          firstRunQuantityColumn2, infoTable, locationColumn, locationColumn2, productAreaColumn,
          productAreaColumn2, productNameColumn, productNameColumn2, productNoColumn,
          productNoColumn2, rcv, rcv2, specColumn, specColumn2, startFirstRun, store, storeRow,
          submitButton, submitButtonPanel, tabDone, tabTodo, tableHeader, tableHeaderDone, tabs,
          taskNo, taskNoRow);
    }
    // getResourceName returns "package:type/entry", e.g. "com.taltatix.inventory:id/task_no_row"
    // when task_no_row is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail at once with its resource name in the message, instead of a
    // null field surfacing later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
