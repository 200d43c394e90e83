/*
 * Binds the views of the activity_store_finance_selective__second_run layout to typed, non-null
 * fields, so callers can reach them without doing their own id lookups. A caller gets an instance
 * from one of the inflate overloads, which inflate the layout and pass its root to bind, or calls
 * bind directly on a root it already holds. bind resolves 34 ids in a fixed order. It then either
 * builds the instance through the private constructor or throws an exception naming the first id
 * it could not find. The root must be a RelativeLayout, and getRoot returns that same root.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class ActivityStoreFinanceSelectiveSecondRunBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, and it is
   * typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The header columns come in pairs: each TextView such as diffColumn has a twin ending in Bg
   * that is bound from a separate id. In the same way, columnsBg and columnsBgScroll sit beside
   * columnsScroll. bind requires every one of them, so none of these fields is ever null.
   */
  @NonNull
  public final LinearLayout columnsBg;

  @NonNull
  public final ColumnsHorizontalScrollView columnsBgScroll;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView diffColumn;

  @NonNull
  public final TextView diffColumnBg;

  @NonNull
  public final TextView dueQuantityColumn;

  @NonNull
  public final TextView dueQuantityColumnBg;

  @NonNull
  public final TextView factoryColumn;

  @NonNull
  public final TextView factoryColumnBg;

  @NonNull
  public final TextView locationColumn;

  @NonNull
  public final TextView locationColumnBg;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productAreaBg;

  @NonNull
  public final TextView productNameColumn;

  @NonNull
  public final TextView productNameColumnBg;

  @NonNull
  public final TextView productNoColumn;

  @NonNull
  public final TextView productNoColumnBg;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final TextView quantityColumnBg;

  /**
   * rcv is the only RecyclerView bound here, and it is handed out as found: this class sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView specColumn;

  @NonNull
  public final TextView specColumnBg;

  /**
   * startSecondRun and submitButton are plain Buttons, and this class attaches no click handling
   * to them.
   */
  @NonNull
  public final Button startSecondRun;

  @NonNull
  public final TextView store;

  @NonNull
  public final TableRow storeRow;

  @NonNull
  public final Button submitButton;

  /**
   * submitButtonPanel and the two scroll views use the app's own view classes. The layout must
   * declare those exact classes under these ids, or the typed assignments in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final FloatingPanel submitButtonPanel;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final RelativeLayout tableHeader;

  /**
   * tabs is a Material TabLayout, which this class only locates; it adds no tabs.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView taskNo;

  @NonNull
  public final TableRow taskNoRow;

  @NonNull
  public final TextView unitColumn;

  @NonNull
  public final TextView unitColumnBg;

  /**
   * The constructor is private, so instances come only from bind, which calls it after every
   * lookup has returned non-null. The arguments are stored as given, with no further checks.
   */
  private ActivityStoreFinanceSelectiveSecondRunBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout columnsBg, @NonNull ColumnsHorizontalScrollView columnsBgScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView diffColumn,
      @NonNull TextView diffColumnBg, @NonNull TextView dueQuantityColumn,
      @NonNull TextView dueQuantityColumnBg, @NonNull TextView factoryColumn,
      @NonNull TextView factoryColumnBg, @NonNull TextView locationColumn,
      @NonNull TextView locationColumnBg, @NonNull TextView productArea,
      @NonNull TextView productAreaBg, @NonNull TextView productNameColumn,
      @NonNull TextView productNameColumnBg, @NonNull TextView productNoColumn,
      @NonNull TextView productNoColumnBg, @NonNull TextView quantityColumn,
      @NonNull TextView quantityColumnBg, @NonNull RecyclerView rcv, @NonNull TextView specColumn,
      @NonNull TextView specColumnBg, @NonNull Button startSecondRun, @NonNull TextView store,
      @NonNull TableRow storeRow, @NonNull Button submitButton,
      @NonNull FloatingPanel submitButtonPanel, @NonNull TableLayout table,
      @NonNull RelativeLayout tableHeader, @NonNull TabLayout tabs, @NonNull TextView taskNo,
      @NonNull TableRow taskNoRow, @NonNull TextView unitColumn, @NonNull TextView unitColumnBg) {
    this.rootView = rootView;
    this.columnsBg = columnsBg;
    this.columnsBgScroll = columnsBgScroll;
    this.columnsScroll = columnsScroll;
    this.diffColumn = diffColumn;
    this.diffColumnBg = diffColumnBg;
    this.dueQuantityColumn = dueQuantityColumn;
    this.dueQuantityColumnBg = dueQuantityColumnBg;
    this.factoryColumn = factoryColumn;
    this.factoryColumnBg = factoryColumnBg;
    this.locationColumn = locationColumn;
    this.locationColumnBg = locationColumnBg;
    this.productArea = productArea;
    this.productAreaBg = productAreaBg;
    this.productNameColumn = productNameColumn;
    this.productNameColumnBg = productNameColumnBg;
    this.productNoColumn = productNoColumn;
    this.productNoColumnBg = productNoColumnBg;
    this.quantityColumn = quantityColumn;
    this.quantityColumnBg = quantityColumnBg;
    this.rcv = rcv;
    this.specColumn = specColumn;
    this.specColumnBg = specColumnBg;
    this.startSecondRun = startSecondRun;
    this.store = store;
    this.storeRow = storeRow;
    this.submitButton = submitButton;
    this.submitButtonPanel = submitButtonPanel;
    this.table = table;
    this.tableHeader = tableHeader;
    this.tabs = tabs;
    this.taskNo = taskNo;
    this.taskNoRow = taskNoRow;
    this.unitColumn = unitColumn;
    this.unitColumnBg = unitColumnBg;
  }

  /**
   * Returns the same root that was passed to bind, which is the view a caller places on screen or
   * adds to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With no parent, the root's layout
   * parameters from the XML are not applied.
   */
  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so that the root's layout parameters are resolved against
   * it, and always with attachToParent false. It then adds the root itself when asked. This keeps
   * the returned view as the inflated layout rather than the parent, which is what bind needs.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_finance_selective__second_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in the order the fields are declared, and
   * builds the binding from them. For example, if diff_column is found but diff_column_bg is not,
   * id still holds R.id.diff_column_bg when the block is left, so the exception names that
   * resource. Views later in the order are never looked up.
   */
  @NonNull
  public static ActivityStoreFinanceSelectiveSecondRunBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // This block can only be left in two ways: by the return at its end or by a break. Reaching
    // the lines after the block therefore always means some view was missing.
    missingId: {
      // id is assigned before each lookup, not after, so it already names the view being searched
      // for when a break fires.
      id = R.id.columns_bg;
      // findChildViewById searches the views below rootView and yields null when no view carries
      // the id. The result is cast to the declared type at this assignment.
      LinearLayout columnsBg = ViewBindings.findChildViewById(rootView, id);
      if (columnsBg == null) {
        break missingId;
      }

      id = R.id.columns_bg_scroll;
      ColumnsHorizontalScrollView columnsBgScroll = ViewBindings.findChildViewById(rootView, id);
      if (columnsBgScroll == null) {
        break missingId;
      }

      id = R.id.columns_scroll;
      ColumnsHorizontalScrollView columnsScroll = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll == null) {
        break missingId;
      }

      id = R.id.diff_column;
      TextView diffColumn = ViewBindings.findChildViewById(rootView, id);
      if (diffColumn == null) {
        break missingId;
      }

      id = R.id.diff_column_bg;
      TextView diffColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (diffColumnBg == null) {
        break missingId;
      }

      id = R.id.due_quantity_column;
      TextView dueQuantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (dueQuantityColumn == null) {
        break missingId;
      }

      id = R.id.due_quantity_column_bg;
      TextView dueQuantityColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (dueQuantityColumnBg == null) {
        break missingId;
      }

      id = R.id.factory_column;
      TextView factoryColumn = ViewBindings.findChildViewById(rootView, id);
      if (factoryColumn == null) {
        break missingId;
      }

      id = R.id.factory_column_bg;
      TextView factoryColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (factoryColumnBg == null) {
        break missingId;
      }

      id = R.id.location_column;
      TextView locationColumn = ViewBindings.findChildViewById(rootView, id);
      if (locationColumn == null) {
        break missingId;
      }

      id = R.id.location_column_bg;
      TextView locationColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (locationColumnBg == null) {
        break missingId;
      }

      id = R.id.product_area;
      TextView productArea = ViewBindings.findChildViewById(rootView, id);
      if (productArea == null) {
        break missingId;
      }

      id = R.id.product_area_bg;
      TextView productAreaBg = ViewBindings.findChildViewById(rootView, id);
      if (productAreaBg == null) {
        break missingId;
      }

      id = R.id.product_name_column;
      TextView productNameColumn = ViewBindings.findChildViewById(rootView, id);
      if (productNameColumn == null) {
        break missingId;
      }

      id = R.id.product_name_column_bg;
      TextView productNameColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (productNameColumnBg == null) {
        break missingId;
      }

      id = R.id.product_no_column;
      TextView productNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (productNoColumn == null) {
        break missingId;
      }

      id = R.id.product_no_column_bg;
      TextView productNoColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (productNoColumnBg == null) {
        break missingId;
      }

      id = R.id.quantity_column;
      TextView quantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (quantityColumn == null) {
        break missingId;
      }

      id = R.id.quantity_column_bg;
      TextView quantityColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (quantityColumnBg == null) {
        break missingId;
      }

      // rcv comes after the column pairs and before the button and table views, matching the
      // declared field order. Reordering these checks would only change which id gets reported
      // when several views are missing.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.spec_column;
      TextView specColumn = ViewBindings.findChildViewById(rootView, id);
      if (specColumn == null) {
        break missingId;
      }

      id = R.id.spec_column_bg;
      TextView specColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (specColumnBg == null) {
        break missingId;
      }

      id = R.id.start_second_run;
      Button startSecondRun = ViewBindings.findChildViewById(rootView, id);
      if (startSecondRun == null) {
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

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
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

      id = R.id.unit_column;
      TextView unitColumn = ViewBindings.findChildViewById(rootView, id);
      if (unitColumn == null) {
        break missingId;
      }

      id = R.id.unit_column_bg;
      TextView unitColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (unitColumnBg == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. A root of any other class
      // throws ClassCastException here, even after every lookup has passed.
      return new ActivityStoreFinanceSelectiveSecondRunBinding((RelativeLayout) rootView, columnsBg,
          columnsBgScroll, columnsScroll, diffColumn, diffColumnBg, dueQuantityColumn,
          dueQuantityColumnBg, factoryColumn, factoryColumnBg, locationColumn, locationColumnBg,
          productArea, productAreaBg, productNameColumn, productNameColumnBg, productNoColumn,
          productNoColumnBg, quantityColumn, quantityColumnBg, rcv, specColumn, specColumnBg,
          startSecondRun, store, storeRow, submitButton, submitButtonPanel, table, tableHeader,
          tabs, taskNo, taskNoRow, unitColumn, unitColumnBg);
    }
    // Turns the numeric id back into its resource name, in the package:type/entry form, so the
    // message says which view is missing rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with holes in it;
    // nothing in this class catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
