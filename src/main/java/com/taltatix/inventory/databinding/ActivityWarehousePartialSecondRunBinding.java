/*
 * Gives typed, final references to every view a caller needs from the partial second-run warehouse
 * layout, so screen code never does its own id lookups. Either inflate overload builds the layout
 * from its resource and passes the root to bind. Bind resolves each child id under that root and
 * gives the found views to the private constructor. If any id is absent, bind throws instead of
 * returning a partly filled binding, so every public field of a live instance refers to a view in
 * the same tree.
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
 * Most text columns come in pairs, a view and a matching view with the Bg suffix, each bound from
 * its own id; the two members of a pair are distinct view objects, so changing the text or
 * visibility of one leaves the other as it was.
 */
public final class ActivityWarehousePartialSecondRunBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the incoming view to
   * RelativeLayout, so a root of any other class fails with ClassCastException before a binding
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aisleNo;

  @NonNull
  public final TableRow aisleNoRow;

  @NonNull
  public final TextView batchExpiresColumn;

  @NonNull
  public final TextView batchExpiresColumnBg;

  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final TextView batchNoColumnBg;

  @NonNull
  public final LinearLayout columnsBg;

  @NonNull
  public final ColumnsHorizontalScrollView columnsBgScroll;

  /**
   * Bound from columns_scroll, a different id from columnsBgScroll, so the two fields hold
   * separate scroll view instances even though they share a class.
   */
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
   * Only the reference is stored; the binding sets no adapter or layout manager, and a
   * RecyclerView without a layout manager shows no items, so the user of this binding has to
   * supply both.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView specColumn;

  @NonNull
  public final TextView specColumnBg;

  /**
   * Both buttons are handed out bare, with no click listeners attached here, so whatever happens
   * on a tap is decided by the code holding the binding.
   */
  @NonNull
  public final Button startSecondRun;

  @NonNull
  public final Button submitButton;

  /**
   * Typed as the app's FloatingPanel, so the view with id submit_button_panel in the layout must
   * be a FloatingPanel or a subclass of it, or bind fails on the cast.
   */
  @NonNull
  public final FloatingPanel submitButtonPanel;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final RelativeLayout tableHeader;

  /**
   * Holds the tabs exactly as inflated; this class adds, removes and selects none.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView unitColumn;

  @NonNull
  public final TextView unitColumnBg;

  /**
   * Private so that bind is the only way in, which ensures each argument is a non-null view found
   * under the given root; the body only stores references.
   */
  private ActivityWarehousePartialSecondRunBinding(@NonNull RelativeLayout rootView,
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
      @NonNull TextView specColumn, @NonNull TextView specColumnBg, @NonNull Button startSecondRun,
      @NonNull Button submitButton, @NonNull FloatingPanel submitButtonPanel,
      @NonNull TableLayout table, @NonNull RelativeLayout tableHeader, @NonNull TabLayout tabs,
      @NonNull TextView unitColumn, @NonNull TextView unitColumnBg) {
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
    this.submitButtonPanel = submitButtonPanel;
    this.table = table;
    this.tableHeader = tableHeader;
    this.tabs = tabs;
    this.unitColumn = unitColumn;
    this.unitColumnBg = unitColumnBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehousePartialSecondRunBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousePartialSecondRunBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse_partial__second_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehousePartialSecondRunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Id is reassigned before each lookup, so after a break it holds exactly the id that was not
    // found, and the code after the block can report it.
    missingId: {
      id = R.id.aisle_no;
      // FindChildViewById searches the views below rootView and returns null when none has the id;
      // its generic result is cast on assignment, so a view that has the id but the wrong class
      // throws ClassCastException here instead of producing null.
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

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order, and because most are TextView, two swapped neighbours would still compile
      // but would bind each field to the other's view.
      return new ActivityWarehousePartialSecondRunBinding((RelativeLayout) rootView, aisleNo,
          aisleNoRow, batchExpiresColumn, batchExpiresColumnBg, batchNoColumn, batchNoColumnBg,
          columnsBg, columnsBgScroll, columnsScroll, diffColumn, diffColumnBg, dueQuantityColumn,
          dueQuantityColumnBg, factoryColumn, factoryColumnBg, locationNoColumn,
          locationNoColumnBg, productArea, productAreaBg, productNameColumn, productNameColumnBg,
          productNoColumn, productNoColumnBg, quantityColumn, quantityColumnBg, rcv, specColumn,
          specColumnBg, startSecondRun, submitButton, submitButtonPanel, table, tableHeader, tabs,
          unitColumn, unitColumnBg);
    }
    // GetResourceName returns the full package:type/entry form, so a missing tabs view gives a
    // message ending in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that wants to handle a missing view has to
    // catch that type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
