/*
 * Gives typed access to the views of the activity_store_partial__second_run layout, so callers
 * need no lookups of their own. Both inflate overloads build the view tree and hand its root to
 * bind; a caller that already has the inflated view can call bind directly. bind finds each
 * required child by ID in a fixed order and calls the private constructor only when every lookup
 * succeeds, so no partly filled binding can exist. The object holds nothing but final view
 * references and keeps no other state.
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
 * Instances come only from bind, which builds one only after every lookup returns a view, so every
 * public field is non-null from construction on.
 */
public final class ActivityStorePartialSecondRunBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a RelativeLayout; bind casts the view it receives,
   * so a root of another type passes every child lookup and then fails with ClassCastException at
   * that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout columnsBg;

  @NonNull
  public final ColumnsHorizontalScrollView columnsBgScroll;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  /**
   * Each ...Column field here has a matching ...Bg field, and productArea pairs with productAreaBg
   * the same way; bind requires both members of each pair, so removing either from the layout
   * makes bind throw.
   */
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
   * Private, so bind is the only caller; it stores each argument unchanged. Adding or removing a
   * view means changing the field list, this parameter list and the argument list in bind
   * together, in the same order.
   */
  private ActivityStorePartialSecondRunBinding(@NonNull RelativeLayout rootView,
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
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so LayoutInflater generates no layout
   * parameters for the root and the caller must set them when it places the view.
   */
  @NonNull
  public static ActivityStorePartialSecondRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePartialSecondRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters; with true, LayoutInflater would return the parent instead of the layout root,
    // and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_store_partial__second_run, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been added, so a missing child throws with the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStorePartialSecondRunBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor; the return at the end of the block is reached only when every check has passed.
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found. For example, if columns_bg exists but columns_bg_scroll does not, the second
      // check breaks and id equals R.id.columns_bg_scroll when the message is built.
      id = R.id.columns_bg;
      // findChildViewById has a generic return type, so assigning it to a typed local adds a cast.
      // A view that has the right ID but an incompatible class therefore throws ClassCastException
      // instead of taking the missing-view path.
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

      // The list view is looked up like the header views; its adapter and contents are left to the
      // caller.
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
      // The layout must place a FloatingPanel, or a subclass of it, under this ID; any other class
      // fails at the typed assignment.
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

      // The only exit that returns a binding. The cast of rootView to RelativeLayout is the one
      // check that the missing-view path does not cover.
      return new ActivityStorePartialSecondRunBinding((RelativeLayout) rootView, columnsBg,
          columnsBgScroll, columnsScroll, diffColumn, diffColumnBg, dueQuantityColumn,
          dueQuantityColumnBg, factoryColumn, factoryColumnBg, locationColumn, locationColumnBg,
          productArea, productAreaBg, productNameColumn, productNameColumnBg, productNoColumn,
          productNoColumnBg, quantityColumn, quantityColumnBg, rcv, specColumn, specColumnBg,
          startSecondRun, store, storeRow, submitButton, submitButtonPanel, table, tableHeader,
          tabs, taskNo, taskNoRow, unitColumn, unitColumnBg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message; it throws its own exception if rootView's resources cannot resolve the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind and of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
