/*
 * Collects typed references to the views of an inflated layout rooted at a RelativeLayout: column
 * TextViews with their Bg twins, two horizontal scroll containers, a list, tabs, task and store
 * rows and two buttons. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up 34 required ids in a fixed order and then calls the private constructor. Lookups stop
 * at the first absent id, and bind throws a NullPointerException naming it, so any instance that
 * exists has every field set.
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

public final class ActivityStoreEntireSecondRunBinding implements ViewBinding {
  /**
   * Unlike every other field, the root is not searched for by id. bind casts the view it was given
   * to RelativeLayout, which throws ClassCastException for another root type, and that happens
   * only after all 34 lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout columnsBg;

  /**
   * This and columnsScroll are two distinct instances of the same custom class under different
   * ids; this binding only stores them and does not connect their scrolling.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsBgScroll;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView diffColumn;

  /**
   * Ten column TextViews each have a twin whose name ends in Bg, found under its own id. bind
   * treats the twin as just as required, so removing either view of a pair from the layout makes
   * bind throw.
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

  /**
   * Declared as the plain RecyclerView, so any RecyclerView subclass under R.id.rcv in this layout
   * binds; ActivityStoreEntireSecondRunBatchNoBinding uses the same id but demands
   * MaxHeightRecyclerView.
   */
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

  /**
   * Must be the app's FloatingPanel or a subclass of it, otherwise the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final FloatingPanel submitButtonPanel;

  @NonNull
  public final TableLayout table;

  /**
   * A RelativeLayout here, while ActivityStoreEntireSecondRunBatchNoBinding reads
   * R.id.table_header as a LinearLayout. Each binding searches only the tree it was given, so the
   * shared id does not make the two collide.
   */
  @NonNull
  public final RelativeLayout tableHeader;

  /**
   * This is the Material Components TabLayout, so the layout must declare that class, or a
   * subclass, under R.id.tabs.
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
   * Private so that instances are created only by bind, after every lookup has been checked for
   * null; it stores each argument in the field of the same name.
   */
  private ActivityStoreEntireSecondRunBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout columnsBg, @NonNull ColumnsHorizontalScrollView columnsBgScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView diffColumn,
      @NonNull TextView diffColumnBg, @NonNull TextView dueQuantityColumn,
      @NonNull TextView dueQuantityColumnBg, @NonNull TextView factoryColumn,
      @NonNull TextView factoryColumnBg, @NonNull TextView locationColumn,
      @NonNull TextView locationColumnBg, @NonNull TextView productArea,
      @NonNull TextView productAreaBg, @NonNull TextView productNameColumn,
      @NonNull TextView productNameColumnBg, @NonNull TextView productNoColumn,
      @NonNull TextView productNoColumnBg, @NonNull TextView quantityColumn,
      @NonNull TextView quantityColumnBg, @NonNull RecyclerView rcv,
      @NonNull TextView specColumn, @NonNull TextView specColumnBg,
      @NonNull Button startSecondRun, @NonNull TextView store, @NonNull TableRow storeRow,
      @NonNull Button submitButton, @NonNull FloatingPanel submitButtonPanel,
      @NonNull TableLayout table, @NonNull RelativeLayout tableHeader, @NonNull TabLayout tabs,
      @NonNull TextView taskNo, @NonNull TableRow taskNoRow, @NonNull TextView unitColumn,
      @NonNull TextView unitColumnBg) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityStoreEntireSecondRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreEntireSecondRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here. The parent only supplies layout parameters for the
    // root, and addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_entire__second_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field names alphabetically, and only the first absent id is reported. For
   * example, if both store and tabs are missing, the checks pass through start_second_run and stop
   * at store with id set to R.id.store. The remaining checks are skipped and control reaches the
   * throw with that value.
   */
  @NonNull
  public static ActivityStoreEntireSecondRunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.columns_bg;
      // findChildViewById searches below the given root, so each id must belong to a descendant. A
      // lookup that finds nothing returns null and sends control out of the labeled block.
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

      // R.id.diff_column, like product_area, quantity_column, rcv, table and table_header, is also
      // used by ActivityStoreEntireSecondRunBatchNoBinding. The constant has the same value in
      // both, but each lookup runs only inside its own inflated tree.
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

      // Reached only when none of the 34 lookups was null; the RelativeLayout cast is the last
      // check that can still fail.
      return new ActivityStoreEntireSecondRunBinding((RelativeLayout) rootView, columnsBg,
          columnsBgScroll, columnsScroll, diffColumn, diffColumnBg, dueQuantityColumn,
          dueQuantityColumnBg, factoryColumn, factoryColumnBg, locationColumn, locationColumnBg,
          productArea, productAreaBg, productNameColumn, productNameColumnBg, productNoColumn,
          productNoColumnBg, quantityColumn, quantityColumnBg, rcv, specColumn, specColumnBg,
          startSecondRun, store, storeRow, submitButton, submitButtonPanel, table, tableHeader, tabs,
          taskNo, taskNoRow, unitColumn, unitColumnBg);
    }
    // id still holds the constant whose lookup failed. getResourceName expands it to the
    // package-qualified form package:id/entry, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
