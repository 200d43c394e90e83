/*
 * Holds typed references to every view the store partial first-run screen uses: an info table with
 * task and store rows, the tabs, tabs_compat and tabs_compat_25 containers, a horizontally
 * scrolling column header, the RecyclerView rcv2, and the start and submit buttons with the
 * submit_button_panel FloatingPanel. inflate creates the tree from
 * R.layout.activity_store_partial__first_run, and bind resolves twenty-three child IDs in a fixed
 * order. bind stops at the first ID that is absent and throws with its resource name. Because none
 * of the views is optional, a layout lacking any one of these IDs cannot be bound at all.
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

public final class ActivityStorePartialFirstRunBinding implements ViewBinding {
  /**
   * Private root of the tree. Callers reach it only through getRoot, which returns it as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ColumnsHorizontalScrollView rather than a plain View, so callers can use that
   * class's own members without a cast. bind throws ClassCastException if columns_scroll2 is
   * another class in the layout.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll2;

  @NonNull
  public final TextView factoryColumn2;

  @NonNull
  public final TextView firstRunQuantityColumn2;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TextView locationColumn2;

  @NonNull
  public final TextView productAreaColumn2;

  @NonNull
  public final TextView productNameColumn2;

  @NonNull
  public final TextView productNoColumn2;

  /**
   * This binding only holds the RecyclerView; no adapter or layout manager is set here, so the
   * caller must attach both before any rows can appear.
   */
  @NonNull
  public final RecyclerView rcv2;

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
   * Held as its own field, separate from submitButton, so both the FloatingPanel and the button
   * are reachable directly.
   */
  @NonNull
  public final FloatingPanel submitButtonPanel;

  /**
   * tab25, tabDone, tabs, tabsCompat and tabsCompat25 are all required together. Every one of
   * these containers must exist in the layout, whatever visibility the caller later gives each.
   */
  @NonNull
  public final TextView tab25;

  @NonNull
  public final RelativeLayout tabDone;

  @NonNull
  public final RelativeLayout tableHeaderDone;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout tabsCompat;

  @NonNull
  public final LinearLayout tabsCompat25;

  @NonNull
  public final TextView taskNo;

  @NonNull
  public final TableRow taskNoRow;

  /**
   * Reached only from bind, so every parameter has already passed its null check. Each argument
   * goes into a final public field and is never reassigned.
   */
  private ActivityStorePartialFirstRunBinding(@NonNull RelativeLayout rootView,
      @NonNull ColumnsHorizontalScrollView columnsScroll2, @NonNull TextView factoryColumn2,
      @NonNull TextView firstRunQuantityColumn2, @NonNull TableLayout infoTable,
      @NonNull TextView locationColumn2, @NonNull TextView productAreaColumn2,
      @NonNull TextView productNameColumn2, @NonNull TextView productNoColumn2,
      @NonNull RecyclerView rcv2, @NonNull TextView specColumn2, @NonNull Button startFirstRun,
      @NonNull TextView store, @NonNull TableRow storeRow, @NonNull Button submitButton,
      @NonNull FloatingPanel submitButtonPanel, @NonNull TextView tab25,
      @NonNull RelativeLayout tabDone, @NonNull RelativeLayout tableHeaderDone,
      @NonNull TabLayout tabs, @NonNull RelativeLayout tabsCompat,
      @NonNull LinearLayout tabsCompat25, @NonNull TextView taskNo, @NonNull TableRow taskNoRow) {
    // Assignment order does not matter here; each field is written exactly once before the
    // constructor returns.
    this.rootView = rootView;
    this.columnsScroll2 = columnsScroll2;
    this.factoryColumn2 = factoryColumn2;
    this.firstRunQuantityColumn2 = firstRunQuantityColumn2;
    this.infoTable = infoTable;
    this.locationColumn2 = locationColumn2;
    this.productAreaColumn2 = productAreaColumn2;
    this.productNameColumn2 = productNameColumn2;
    this.productNoColumn2 = productNoColumn2;
    this.rcv2 = rcv2;
    this.specColumn2 = specColumn2;
    this.startFirstRun = startFirstRun;
    this.store = store;
    this.storeRow = storeRow;
    this.submitButton = submitButton;
    this.submitButtonPanel = submitButtonPanel;
    this.tab25 = tab25;
    this.tabDone = tabDone;
    this.tableHeaderDone = tableHeaderDone;
    this.tabs = tabs;
    this.tabsCompat = tabsCompat;
    this.tabsCompat25 = tabsCompat25;
    this.taskNo = taskNo;
    this.taskNoRow = taskNoRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorePartialFirstRunBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored, so layout parameters must come
    // from wherever the caller later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePartialFirstRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name, double underscore included, must match the XML file name exactly,
    // or R.layout has no such field.
    View root = inflater.inflate(R.layout.activity_store_partial__first_run, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorePartialFirstRunBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the failing ID is still known after a break.
    int id;
    // Each lookup below sets id and then tests for null. The first null breaks out, so later views
    // are not searched and only that one ID is named in the exception.
    missingId: {
      id = R.id.columns_scroll2;
      ColumnsHorizontalScrollView columnsScroll2 = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll2 == null) {
        break missingId;
      }

      id = R.id.factory_column2;
      TextView factoryColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (factoryColumn2 == null) {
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

      id = R.id.location_column2;
      TextView locationColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (locationColumn2 == null) {
        break missingId;
      }

      id = R.id.product_area_column2;
      TextView productAreaColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (productAreaColumn2 == null) {
        break missingId;
      }

      id = R.id.product_name_column2;
      TextView productNameColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (productNameColumn2 == null) {
        break missingId;
      }

      id = R.id.product_no_column2;
      TextView productNoColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (productNoColumn2 == null) {
        break missingId;
      }

      id = R.id.rcv2;
      RecyclerView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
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

      id = R.id.tab25;
      TextView tab25 = ViewBindings.findChildViewById(rootView, id);
      if (tab25 == null) {
        break missingId;
      }

      // IDs here mix naming styles, such as tab25, tabDone and table_header_done. The R.id names
      // must match the layout's android:id values exactly, including the camel case of tabDone.
      id = R.id.tabDone;
      RelativeLayout tabDone = ViewBindings.findChildViewById(rootView, id);
      if (tabDone == null) {
        break missingId;
      }

      id = R.id.table_header_done;
      RelativeLayout tableHeaderDone = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderDone == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so a view with the same tabs ID in another
      // layout on screen is never matched.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_compat;
      RelativeLayout tabsCompat = ViewBindings.findChildViewById(rootView, id);
      if (tabsCompat == null) {
        break missingId;
      }

      id = R.id.tabs_compat_25;
      LinearLayout tabsCompat25 = ViewBindings.findChildViewById(rootView, id);
      if (tabsCompat25 == null) {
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

      // The cast assumes a RelativeLayout root. Arguments must follow the constructor's parameter
      // order; with this many TextViews, a swap would compile yet bind fields to the wrong views.
      return new ActivityStorePartialFirstRunBinding((RelativeLayout) rootView, columnsScroll2,
          factoryColumn2, firstRunQuantityColumn2, infoTable, locationColumn2, productAreaColumn2,
          productNameColumn2, productNoColumn2, rcv2, specColumn2, startFirstRun, store, storeRow,
          submitButton, submitButtonPanel, tab25, tabDone, tableHeaderDone, tabs, tabsCompat,
          tabsCompat25, taskNo, taskNoRow);
    }
    // For example, if task_no_row is absent while all earlier IDs were found, the message ends in
    // id/task_no_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
