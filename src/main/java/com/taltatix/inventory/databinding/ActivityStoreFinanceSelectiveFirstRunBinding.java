/*
 * Binds the activity_store_finance_selective__first_run layout, rooted at a RelativeLayout, to
 * typed fields for its info table rows, tab controls, two lists with their column headers, and two
 * buttons. inflate creates the tree and passes it to bind. bind resolves every id once, in the
 * order the fields are declared, and builds the binding only when all of them are found. A missing
 * id stops the lookups and raises NullPointerException naming it. The fields are final and set
 * once, so they keep pointing at the views found at bind time even if the hierarchy is later
 * rebuilt.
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

public final class ActivityStoreFinanceSelectiveFirstRunBinding implements ViewBinding {
  /**
   * Not looked up like the other fields: it is the view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TableRow categoryRow;

  /**
   * Typed as ColumnsHorizontalScrollView, so the element behind columns_scroll must be that class,
   * or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  /**
   * Bound from its own id, distinct from columnsScroll, so the two are separate view objects. The
   * same holds for every field ending in 2 and its unsuffixed partner, including rcv2 and rcv.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll2;

  @NonNull
  public final TextView dropdownArrow;

  @NonNull
  public final TextView factoryColumn;

  @NonNull
  public final TextView factoryColumn2;

  @NonNull
  public final TextView firstRunQuantityColumn;

  @NonNull
  public final TextView firstRunQuantityColumn2;

  /**
   * Declared as TableLayout. The rows storeRow, categoryRow and taskNoRow are bound as fields of
   * their own, so callers do not need to walk this table to reach them.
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
   * A plain RecyclerView here, unlike the MaxHeightRecyclerView type that the batch-number binding
   * uses for its own rcv id.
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

  /**
   * Like taskNoRow and categoryRow, this TableRow comes from its own id, separate from the
   * TextView bound beside it, so each must exist in the layout.
   */
  @NonNull
  public final TableRow storeRow;

  @NonNull
  public final Button submitButton;

  /**
   * Typed as FloatingPanel; bind requires the submit_button_panel element to be that class,
   * independently of finding submit_button.
   */
  @NonNull
  public final FloatingPanel submitButtonPanel;

  /**
   * tabDone and tabTodo are looked up as R.id.tabDone and R.id.tabTodo, in camel case unlike the
   * snake_case ids of the other fields, so renaming either in the layout must keep these
   * references in step.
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
   * A TabLayout from the Material Components library; bind requires it like any other view, so the
   * layout must keep the tabs id.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView taskNo;

  @NonNull
  public final TableRow taskNoRow;

  /**
   * Private and called only from bind, which passes each argument after its null check, so no
   * field is ever null.
   */
  private ActivityStoreFinanceSelectiveFirstRunBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView category, @NonNull TableRow categoryRow,
      @NonNull ColumnsHorizontalScrollView columnsScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll2, @NonNull TextView dropdownArrow,
      @NonNull TextView factoryColumn, @NonNull TextView factoryColumn2,
      @NonNull TextView firstRunQuantityColumn, @NonNull TextView firstRunQuantityColumn2,
      @NonNull TableLayout infoTable, @NonNull TextView locationColumn,
      @NonNull TextView locationColumn2, @NonNull TextView productAreaColumn,
      @NonNull TextView productAreaColumn2, @NonNull TextView productNameColumn,
      @NonNull TextView productNameColumn2, @NonNull TextView productNoColumn,
      @NonNull TextView productNoColumn2, @NonNull RecyclerView rcv, @NonNull RecyclerView rcv2,
      @NonNull TextView specColumn, @NonNull TextView specColumn2, @NonNull Button startFirstRun,
      @NonNull TextView store, @NonNull TableRow storeRow, @NonNull Button submitButton,
      @NonNull FloatingPanel submitButtonPanel, @NonNull RelativeLayout tabDone,
      @NonNull RelativeLayout tabTodo, @NonNull RelativeLayout tableHeader,
      @NonNull RelativeLayout tableHeaderDone, @NonNull TabLayout tabs, @NonNull TextView taskNo,
      @NonNull TableRow taskNoRow) {
    this.rootView = rootView;
    this.category = category;
    this.categoryRow = categoryRow;
    this.columnsScroll = columnsScroll;
    this.columnsScroll2 = columnsScroll2;
    this.dropdownArrow = dropdownArrow;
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
   * Returns the RelativeLayout given to bind, not a new wrapper around it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreFinanceSelectiveFirstRunBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreFinanceSelectiveFirstRunBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_store_finance_selective__first_run, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreFinanceSelectiveFirstRunBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first id that was absent.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw and skip the rest; on
    // success bind returns from inside it.
    missingId: {
      id = R.id.category;
      // findChildViewById searches only rootView's descendants and casts the match to the declared
      // type without a check, so a wrong widget class surfaces as ClassCastException on this
      // assignment.
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_row;
      TableRow categoryRow = ViewBindings.findChildViewById(rootView, id);
      if (categoryRow == null) {
        break missingId;
      }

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

      id = R.id.dropdown_arrow;
      TextView dropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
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
      // If rcv is missing, every earlier id, from category through product_no_column2, has already
      // matched; id then equals R.id.rcv, and the exception text ends with that id's resource
      // name, the package name followed by ':id/rcv'.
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

      // Reached only when every lookup above succeeded. The cast of the root to RelativeLayout
      // throws ClassCastException if the view passed in is of some other class.
      return new ActivityStoreFinanceSelectiveFirstRunBinding((RelativeLayout) rootView, category,
          categoryRow, columnsScroll, columnsScroll2, dropdownArrow, factoryColumn, factoryColumn2,
          firstRunQuantityColumn, firstRunQuantityColumn2, infoTable, locationColumn,
          locationColumn2, productAreaColumn, productAreaColumn2, productNameColumn,
          productNameColumn2, productNoColumn, productNoColumn2, rcv, rcv2, specColumn,
          specColumn2, startFirstRun, store, storeRow, submitButton, submitButtonPanel, tabDone,
          tabTodo, tableHeader, tableHeaderDone, tabs, taskNo, taskNoRow);
    }
    // Only reached through break missingId; getResourceName converts the int id into its readable
    // package:type/entry form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
