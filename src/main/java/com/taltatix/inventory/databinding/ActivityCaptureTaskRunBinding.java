/*
 * Binds the views of the activity_capture_task_run layout to typed fields, so callers reach each
 * view without repeated lookups. inflate builds a new view tree from that layout and hands its
 * root to bind. bind can also be called directly on a tree inflated elsewhere. bind finds every
 * required child by ID in a fixed order, stops at the first one that is missing and reports it by
 * resource name; otherwise it builds the object through the private constructor. All fields are
 * final and set once, so an instance stays tied to the tree it was bound to.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. After bind returns,
 * every public field holds a non-null view, because bind checked each one before construction.
 */
public final class ActivityCaptureTaskRunBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by ID like every other public field here. Many views come in a plain and a
   * 2-suffixed form, such as columnsScroll and columnsScroll2, rcv and rcv2, or productNoColumn
   * and productNoColumn2, and each is a separate view with its own ID.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll2;

  @NonNull
  public final TextView factoryColumn;

  @NonNull
  public final TextView factoryColumn2;

  /**
   * This field and firstRunExpiryColumn2, firstRunProductDateColumn2 and firstRunQtyColumn2 exist
   * only with the 2 suffix, so the suffixed set has more columns than the plain one.
   */
  @NonNull
  public final TextView firstRunBatchColumn2;

  @NonNull
  public final TextView firstRunExpiryColumn2;

  @NonNull
  public final TextView firstRunProductDateColumn2;

  @NonNull
  public final TextView firstRunQtyColumn2;

  @NonNull
  public final TextView firstRunQuantity2Column;

  @NonNull
  public final TextView firstRunQuantity2Column2;

  @NonNull
  public final TextView firstRunQuantityColumn;

  @NonNull
  public final TextView firstRunQuantityColumn2;

  @NonNull
  public final TableLayout infoTable;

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

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcv2;

  @NonNull
  public final TextView specColumn;

  @NonNull
  public final TextView specColumn2;

  @NonNull
  public final Button startRun;

  @NonNull
  public final TextView store;

  /**
   * store and taskNo each come with their own TableRow, looked up separately from the TextView
   * inside it, so the row and its text are distinct references.
   */
  @NonNull
  public final TableRow storeRow;

  @NonNull
  public final Button submitButton;

  /**
   * A FloatingPanel from this app's ui.view package. bind only checks that it exists and does not
   * configure it.
   */
  @NonNull
  public final FloatingPanel submitButtonPanel;

  @NonNull
  public final RelativeLayout tabDone;

  @NonNull
  public final RelativeLayout tabTodo;

  /**
   * tableHeader and tableHeaderDone, like tabTodo and tabDone, are separate RelativeLayouts. Each
   * must be present for bind to succeed.
   */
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
   * Private, so instances come only from bind, which has already null-checked every argument. It
   * stores references and does no lookups of its own.
   */
  private ActivityCaptureTaskRunBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnsHorizontalScrollView columnsScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll2, @NonNull TextView factoryColumn,
      @NonNull TextView factoryColumn2, @NonNull TextView firstRunBatchColumn2,
      @NonNull TextView firstRunExpiryColumn2, @NonNull TextView firstRunProductDateColumn2,
      @NonNull TextView firstRunQtyColumn2, @NonNull TextView firstRunQuantity2Column,
      @NonNull TextView firstRunQuantity2Column2, @NonNull TextView firstRunQuantityColumn,
      @NonNull TextView firstRunQuantityColumn2, @NonNull TableLayout infoTable,
      @NonNull TextView productAreaColumn, @NonNull TextView productAreaColumn2,
      @NonNull TextView productNameColumn, @NonNull TextView productNameColumn2,
      @NonNull TextView productNoColumn, @NonNull TextView productNoColumn2,
      @NonNull RecyclerView rcv, @NonNull RecyclerView rcv2, @NonNull TextView specColumn,
      @NonNull TextView specColumn2, @NonNull Button startRun, @NonNull TextView store,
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
    this.firstRunBatchColumn2 = firstRunBatchColumn2;
    this.firstRunExpiryColumn2 = firstRunExpiryColumn2;
    this.firstRunProductDateColumn2 = firstRunProductDateColumn2;
    this.firstRunQtyColumn2 = firstRunQtyColumn2;
    this.firstRunQuantity2Column = firstRunQuantity2Column;
    this.firstRunQuantity2Column2 = firstRunQuantity2Column2;
    this.firstRunQuantityColumn = firstRunQuantityColumn;
    this.firstRunQuantityColumn2 = firstRunQuantityColumn2;
    this.infoTable = infoTable;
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
    this.startRun = startRun;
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
   * Returns RelativeLayout rather than View, which the interface allows as a covariant return.
   * Callers can therefore use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root, so layout_ attributes on the root element have no effect until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ActivityCaptureTaskRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates a new view tree on each call and returns a fresh binding for it. If attachToParent is
   * true, parent must not be null, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityCaptureTaskRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params. The inflater
    // then returns the inflated root rather than the parent, and root stays the layout's own
    // RelativeLayout for bind.
    View root = inflater.inflate(R.layout.activity_capture_task_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout containing every required ID. Otherwise it
   * throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityCaptureTaskRunBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code below the block needs to name it.
    int id;
    // Lookups run in the order written, and the block is left at the first null. When several
    // views are absent, only the first one in this order is reported, and later IDs are never
    // looked up.
    missingId: {
      id = R.id.columns_scroll;
      // findChildViewById searches only below rootView, never rootView itself, and returns null
      // when rootView is not a ViewGroup. In that case bind fails here, naming columns_scroll. A
      // view with the right ID but a different class throws ClassCastException at this assignment
      // instead of breaking.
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

      id = R.id.first_run_batch_column2;
      TextView firstRunBatchColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (firstRunBatchColumn2 == null) {
        break missingId;
      }

      id = R.id.first_run_expiry_column2;
      TextView firstRunExpiryColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (firstRunExpiryColumn2 == null) {
        break missingId;
      }

      id = R.id.first_run_product_date_column2;
      TextView firstRunProductDateColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (firstRunProductDateColumn2 == null) {
        break missingId;
      }

      id = R.id.first_run_qty_column2;
      TextView firstRunQtyColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (firstRunQtyColumn2 == null) {
        break missingId;
      }

      id = R.id.first_run_quantity2_column;
      TextView firstRunQuantity2Column = ViewBindings.findChildViewById(rootView, id);
      if (firstRunQuantity2Column == null) {
        break missingId;
      }

      id = R.id.first_run_quantity2_column2;
      TextView firstRunQuantity2Column2 = ViewBindings.findChildViewById(rootView, id);
      if (firstRunQuantity2Column2 == null) {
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

      id = R.id.start_run;
      Button startRun = ViewBindings.findChildViewById(rootView, id);
      if (startRun == null) {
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

      // Reached only when all thirty-five lookups succeeded. Arguments must follow the
      // constructor's parameter order; many are TextViews, so swapping two would still compile but
      // bind the wrong views. A root that is a ViewGroup other than RelativeLayout passes every
      // lookup and then throws ClassCastException at this cast.
      return new ActivityCaptureTaskRunBinding((RelativeLayout) rootView, columnsScroll,
          columnsScroll2, factoryColumn, factoryColumn2, firstRunBatchColumn2,
          firstRunExpiryColumn2, firstRunProductDateColumn2, firstRunQtyColumn2,
          firstRunQuantity2Column, firstRunQuantity2Column2, firstRunQuantityColumn,
          firstRunQuantityColumn2, infoTable, productAreaColumn, productAreaColumn2,
          productNameColumn, productNameColumn2, productNoColumn, productNoColumn2, rcv, rcv2,
          specColumn, specColumn2, startRun, store, storeRow, submitButton, submitButtonPanel,
          tabDone, tabTodo, tableHeader, tableHeaderDone, tabs, taskNo, taskNoRow);
    }
    // Reached only through a break. getResourceName gives "package:type/entry", for example
    // "com.taltatix.inventory:id/columns_scroll" when columns_scroll is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a Resources or state exception, with the full
    // resource name appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
