/*
 * Binds the view tree of the layout activity_store_shift__second_run to typed public fields, so
 * callers reach each view without doing their own lookups. A caller either inflates the layout
 * through one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind resolves every required id beneath that root and hands the results to the
 * private constructor, so an instance exists only after all of the views were found. The fields
 * are final and set once, which ties a binding to the one inflated tree it was built from;
 * inflating the layout again needs a new binding.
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

/**
 * Implements ViewBinding, whose only method getRoot returns the inflated root. The constructor is
 * private, so the static inflate and bind methods are the only way to obtain an instance.
 */
public final class ActivityStoreShiftSecondRunBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root it receives to RelativeLayout,
   * so the layout's top element must be a RelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout columnsBg;

  @NonNull
  public final ColumnsHorizontalScrollView columnsBgScroll;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView diffColumn;

  /**
   * Every column TextView in this class has a twin with the Bg suffix under its own id, and the
   * same holds for the two scroll views. Both members of a pair are required, so removing either
   * one from the layout makes bind throw.
   */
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

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView specColumn;

  @NonNull
  public final TextView specColumnBg;

  @NonNull
  public final Button startSecondRun;

  @NonNull
  public final TextView store;

  @NonNull
  public final TableRow storeRow;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FloatingPanel submitButtonPanel;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final RelativeLayout tableHeader;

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
   * Only stores its arguments. They arrive in the same order, sorted by id name, in which bind
   * looks the views up. Many neighbouring parameters share the type TextView, so swapping two
   * arguments still compiles and silently binds the wrong view to a field. Adding a view means
   * adding a field, a parameter, an assignment, a lookup in bind and an argument, all in matching
   * positions.
   */
  private ActivityStoreShiftSecondRunBinding(@NonNull RelativeLayout rootView,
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
   * Returns the same object that bind received as its root, typed as RelativeLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no container to turn them
   * into LayoutParams, and the returned root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityStoreShiftSecondRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreShiftSecondRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when attachToParent is true. The parent still
    // supplies LayoutParams for the root, but inflate returns the layout's own root rather than
    // the parent, and that root is what bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_store_shift__second_run, parent, false);
    // The root is attached by hand after inflating. When attachToParent is true the parent must be
    // non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing view is therefore reported only after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. The lookups run in a fixed order and stop at the first
   * absent id, so only that one id is reported even when several views are missing.
   */
  @NonNull
  public static ActivityStoreShiftSecondRunBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. It is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // A labeled block works as a single exit for failures. Each failed lookup breaks out of it to
    // the error path below, and success leaves through the return at the end of the block, never
    // reaching that path.
    missingId: {
      id = R.id.columns_bg;
      // findChildViewById is generic, so the declared type of the local sets the expected view
      // class. If the layout gives this id a view of a different class, the assignment throws
      // ClassCastException instead of the missing-view error.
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

      // Reached only when every lookup has succeeded. The RelativeLayout cast is checked last, so
      // a root of another class fails here only after all the child lookups have passed.
      return new ActivityStoreShiftSecondRunBinding((RelativeLayout) rootView, columnsBg,
          columnsBgScroll, columnsScroll, diffColumn, diffColumnBg, dueQuantityColumn,
          dueQuantityColumnBg, factoryColumn, factoryColumnBg, locationColumn, locationColumnBg,
          productArea, productAreaBg, productNameColumn, productNameColumnBg, productNoColumn,
          productNoColumnBg, quantityColumn, quantityColumnBg, rcv, specColumn, specColumnBg,
          startSecondRun, store, storeRow, submitButton, submitButtonPanel, table, tableHeader,
          tabs, taskNo, taskNoRow, unitColumn, unitColumnBg);
    }
    // Converts the numeric id into its full resource name in the form package:type/entry, so the
    // message names the missing entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull result of bind, and so of both
    // inflate methods, true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
