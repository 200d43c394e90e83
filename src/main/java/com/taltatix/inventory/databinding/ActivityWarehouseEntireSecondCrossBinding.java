/*
 * Holds typed references to the views of the warehouse second-cross screen layout, so callers can
 * use fields instead of repeated id lookups. The inflate overloads turn the layout resource into a
 * view tree and hand its root to bind. bind looks up every required child by id and then either
 * builds the holder or throws an exception naming the first id it could not find. The constructor
 * is private, so bind is the only way to get an instance, and every field is final and set once.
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

/**
 * Implementing ViewBinding lets code written against that interface call getRoot without knowing
 * this concrete type.
 */
public final class ActivityWarehouseEntireSecondCrossBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to RelativeLayout, so the
   * layout's outer element must be a RelativeLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aisleNo;

  @NonNull
  public final TableRow aisleNoRow;

  @NonNull
  public final TextView batchExpiresColumn;

  /**
   * Each column TextView has a matching view with a Bg suffix, and bind requires both of them.
   * Dropping either one from the layout makes bind throw.
   */
  @NonNull
  public final TextView batchExpiresColumnBg;

  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final TextView batchNoColumnBg;

  @NonNull
  public final LinearLayout columnsBg;

  /**
   * There are two ColumnsHorizontalScrollView fields, columnsBgScroll and columnsScroll. This
   * class only stores them; it adds no scroll listener or link between them.
   */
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
  public final TextView locationNoColumn;

  @NonNull
  public final TextView locationNoColumnBg;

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
   * Only the RecyclerView is stored here. No adapter or layout manager is set, so the caller must
   * supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView specColumn;

  @NonNull
  public final TextView specColumnBg;

  /**
   * Neither button gets a click listener in this class, so any behaviour must be attached by the
   * caller.
   */
  @NonNull
  public final Button startSecondRun;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final RelativeLayout tableHeader;

  /**
   * The TabLayout is bound empty; any tabs must be added by the caller.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView unitColumn;

  @NonNull
  public final TextView unitColumnBg;

  /**
   * Takes one argument per field in the same order as the call in bind. Many parameters share the
   * TextView type, so swapping two of them still compiles but silently wires the wrong view to a
   * field.
   */
  private ActivityWarehouseEntireSecondCrossBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aisleNo, @NonNull TableRow aisleNoRow,
      @NonNull TextView batchExpiresColumn, @NonNull TextView batchExpiresColumnBg,
      @NonNull TextView batchNoColumn, @NonNull TextView batchNoColumnBg,
      @NonNull LinearLayout columnsBg, @NonNull ColumnsHorizontalScrollView columnsBgScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView diffColumn,
      @NonNull TextView diffColumnBg, @NonNull TextView dueQuantityColumn,
      @NonNull TextView dueQuantityColumnBg, @NonNull TextView factoryColumn,
      @NonNull TextView factoryColumnBg, @NonNull TextView locationNoColumn,
      @NonNull TextView locationNoColumnBg, @NonNull TextView productArea,
      @NonNull TextView productAreaBg, @NonNull TextView productNameColumn,
      @NonNull TextView productNameColumnBg, @NonNull TextView productNoColumn,
      @NonNull TextView productNoColumnBg, @NonNull TextView quantityColumn,
      @NonNull TextView quantityColumnBg, @NonNull RecyclerView rcv,
      @NonNull TextView specColumn, @NonNull TextView specColumnBg,
      @NonNull Button startSecondRun, @NonNull Button submitButton, @NonNull TableLayout table,
      @NonNull RelativeLayout tableHeader, @NonNull TabLayout tabs,
      @NonNull TextView unitColumn, @NonNull TextView unitColumnBg) {
    // Only stores the arguments. The null checks were already done in bind, so nothing here checks
    // the views again.
    this.rootView = rootView;
    this.aisleNo = aisleNo;
    this.aisleNoRow = aisleNoRow;
    this.batchExpiresColumn = batchExpiresColumn;
    this.batchExpiresColumnBg = batchExpiresColumnBg;
    this.batchNoColumn = batchNoColumn;
    this.batchNoColumnBg = batchNoColumnBg;
    this.columnsBg = columnsBg;
    this.columnsBgScroll = columnsBgScroll;
    this.columnsScroll = columnsScroll;
    this.diffColumn = diffColumn;
    this.diffColumnBg = diffColumnBg;
    this.dueQuantityColumn = dueQuantityColumn;
    this.dueQuantityColumnBg = dueQuantityColumnBg;
    this.factoryColumn = factoryColumn;
    this.factoryColumnBg = factoryColumnBg;
    this.locationNoColumn = locationNoColumn;
    this.locationNoColumnBg = locationNoColumnBg;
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
    this.submitButton = submitButton;
    this.table = table;
    this.tableHeader = tableHeader;
    this.tabs = tabs;
    this.unitColumn = unitColumn;
    this.unitColumnBg = unitColumnBg;
  }

  /**
   * Returns the same root instance on every call. It is the view a caller shows or adds to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the root's layout parameters are
   * not resolved against any parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityWarehouseEntireSecondCrossBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise addView throws
   * NullPointerException. When it is false, parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityWarehouseEntireSecondCrossBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when the caller asked to attach. This makes
    // LayoutInflater return the layout's own root rather than the parent. If it returned the
    // parent instead, bind would search under the parent and cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_warehouse_entire__second_cross, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a required view is missing, the root is
      // already in parent when the exception is thrown.
      parent.addView(root);
    }
    // Any failure in bind propagates out of both inflate overloads unchanged.
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and stops at the first null. When several views are missing,
   * only the earliest one in this sequence is reported.
   */
  @NonNull
  public static ActivityWarehouseEntireSecondCrossBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block can only be left in two ways: by the return at its end, or by break missingId,
    // which skips the return and falls through to the throw below.
    missingId: {
      // id is reassigned before each lookup so that it always holds the id being tried. For
      // example, if aisle_no is found but aisle_no_row is not, the break happens with id set to
      // R.id.aisle_no_row.
      id = R.id.aisle_no;
      // findChildViewById's return type is inferred from the variable it is assigned to. A view
      // with this id but of a different class causes a ClassCastException here rather than a null,
      // and so never reaches the missing-id path.
      TextView aisleNo = ViewBindings.findChildViewById(rootView, id);
      if (aisleNo == null) {
        break missingId;
      }

      id = R.id.aisle_no_row;
      TableRow aisleNoRow = ViewBindings.findChildViewById(rootView, id);
      if (aisleNoRow == null) {
        break missingId;
      }

      id = R.id.batch_expires_column;
      TextView batchExpiresColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchExpiresColumn == null) {
        break missingId;
      }

      id = R.id.batch_expires_column_bg;
      TextView batchExpiresColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (batchExpiresColumnBg == null) {
        break missingId;
      }

      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
        break missingId;
      }

      id = R.id.batch_no_column_bg;
      TextView batchNoColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumnBg == null) {
        break missingId;
      }

      id = R.id.columns_bg;
      LinearLayout columnsBg = ViewBindings.findChildViewById(rootView, id);
      if (columnsBg == null) {
        break missingId;
      }

      id = R.id.columns_bg_scroll;
      // Requires the project's own ColumnsHorizontalScrollView type. A plain HorizontalScrollView
      // with this id fails the cast described above instead of being treated as missing.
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

      id = R.id.location_no_column;
      TextView locationNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (locationNoColumn == null) {
        break missingId;
      }

      id = R.id.location_no_column_bg;
      TextView locationNoColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (locationNoColumnBg == null) {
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
      // The RecyclerView is required like every other view; there is no optional lookup anywhere
      // in this method.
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

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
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
      // The TabLayout lookup follows the same pattern as every other lookup: assign id, look it
      // up, break on null.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      // The root is cast to RelativeLayout only after every lookup succeeds. So if the root has
      // the wrong type and an id is also missing, the missing-id exception is the one the caller
      // sees.
      return new ActivityWarehouseEntireSecondCrossBinding((RelativeLayout) rootView, aisleNo,
          aisleNoRow, batchExpiresColumn, batchExpiresColumnBg, batchNoColumn, batchNoColumnBg,
          columnsBg, columnsBgScroll, columnsScroll, diffColumn, diffColumnBg, dueQuantityColumn,
          dueQuantityColumnBg, factoryColumn, factoryColumnBg, locationNoColumn, locationNoColumnBg,
          productArea, productAreaBg, productNameColumn, productNameColumnBg, productNoColumn,
          productNoColumnBg, quantityColumn, quantityColumnBg, rcv, specColumn, specColumnBg,
          startSecondRun, submitButton, table, tableHeader, tabs, unitColumn, unitColumnBg);
    }
    // id still holds the id whose lookup returned null. Its name comes out as package:type/entry,
    // for example com.taltatix.inventory:id/aisle_no. The local variable may reuse the label's
    // name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example Missing required
    // view with ID: com.taltatix.inventory:id/table_header. Throwing here keeps bind's @NonNull
    // result from ever being null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
