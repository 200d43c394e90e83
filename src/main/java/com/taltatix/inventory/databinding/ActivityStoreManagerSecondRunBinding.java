/*
 * Wraps one inflated layout, R.layout.activity_store_manager__second_run, and exposes its required
 * child views as typed final fields so callers avoid repeated lookups. Control runs from either
 * inflate overload into bind. bind searches the root for each id in a fixed order and passes every
 * found view to the private constructor. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException carrying the resource name of its id, so no instance is built with
 * a missing field. The root view must be a RelativeLayout, since bind casts it before
 * construction.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds references only: every public field is final and the class never changes a view after
 * construction, so one instance stays tied to the single view tree it was bound from.
 */
public final class ActivityStoreManagerSecondRunBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is RelativeLayout; bind obtains
   * it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNoColumn;

  /**
   * Typed as plain View rather than TextView, as are productNameColumnBg and productNoColumnBg, so
   * callers can use only View methods on these three without casting.
   */
  @NonNull
  public final View batchNoColumnBg;

  @NonNull
  public final LinearLayout columnsBg;

  /**
   * Both scroll fields use the project's ColumnsHorizontalScrollView class, so the views at
   * R.id.columns_bg_scroll and R.id.columns_scroll must be that class or a subclass of it for bind
   * to succeed.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsBgScroll;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView costDiffBgColumn;

  @NonNull
  public final TextView costDiffColumn;

  @NonNull
  public final TextView costPriceBgColumn;

  @NonNull
  public final TextView costPriceColumn;

  @NonNull
  public final TextView dueQuantityColumn;

  @NonNull
  public final TextView dueQuantityColumnBg;

  @NonNull
  public final TextView executor2ndColumn;

  @NonNull
  public final TextView executor2ndColumnBg;

  @NonNull
  public final TextView executorColumn;

  @NonNull
  public final TextView factory;

  @NonNull
  public final TextView factoryColumnBg;

  @NonNull
  public final TextView firstDiffColumn;

  @NonNull
  public final TextView firstDiffColumnBg;

  @NonNull
  public final TextView firstRunQuantityColumn;

  @NonNull
  public final TextView firstRunQuantityColumnBg;

  @NonNull
  public final TextView firstSalesQuantityColumn;

  @NonNull
  public final TextView firstSalesQuantityColumnBg;

  /**
   * The TableLayout and the four TableRow fields are each looked up by their own id, so a row and
   * its paired TextView, such as storeRow and store, are found independently rather than through
   * the table.
   */
  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TextView noDiff;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productAreaColumnBg;

  @NonNull
  public final TextView productNameColumn;

  @NonNull
  public final View productNameColumnBg;

  @NonNull
  public final TextView productNoColumn;

  @NonNull
  public final View productNoColumnBg;

  /**
   * rcv and rcv2 are two distinct RecyclerView instances looked up by R.id.rcv and R.id.rcv2; the
   * binding sets no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcv2;

  @NonNull
  public final TextView saleDiffBgColumn;

  @NonNull
  public final TextView saleDiffColumn;

  @NonNull
  public final TextView salePriceBgColumn;

  @NonNull
  public final TextView salePriceColumn;

  @NonNull
  public final TextView secondDiffColumn;

  @NonNull
  public final TextView secondDiffColumnBg;

  @NonNull
  public final TextView secondDueQuantityColumn;

  @NonNull
  public final TextView secondDueQuantityColumnBg;

  @NonNull
  public final TextView secondRunQuantityColumn;

  @NonNull
  public final TextView secondRunQuantityColumnBg;

  @NonNull
  public final TextView secondSalesQuantityColumn;

  @NonNull
  public final TextView secondSalesQuantityColumnBg;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView specColumnBg;

  @NonNull
  public final TextView statusColumn;

  @NonNull
  public final TextView store;

  @NonNull
  public final TableRow storeRow;

  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tableHeader;

  /**
   * tableHeader and tableHeaderDone must both exist in the layout at once, since bind requires
   * each; the binding sets no visibility on either.
   */
  @NonNull
  public final RelativeLayout tableHeaderDone;

  /**
   * The only TabLayout field; tab1 and tab2 are separate RelativeLayout fields, and the binding
   * itself creates no link between the tabs and them.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TableRow taskNameRow;

  @NonNull
  public final TextView taskNo;

  @NonNull
  public final TableRow taskNoRow;

  @NonNull
  public final TextView taskProperties;

  @NonNull
  public final TableRow taskPropertiesRow;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView unitColumnBg;

  /**
   * Private, so instances come only from bind, the sole caller here. It assigns the root and
   * sixty-two view arguments without checks, relying on bind having rejected nulls. Parameter
   * order must match the argument list in bind exactly.
   */
  private ActivityStoreManagerSecondRunBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNoColumn, @NonNull View batchNoColumnBg,
      @NonNull LinearLayout columnsBg, @NonNull ColumnsHorizontalScrollView columnsBgScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView costDiffBgColumn,
      @NonNull TextView costDiffColumn, @NonNull TextView costPriceBgColumn,
      @NonNull TextView costPriceColumn, @NonNull TextView dueQuantityColumn,
      @NonNull TextView dueQuantityColumnBg, @NonNull TextView executor2ndColumn,
      @NonNull TextView executor2ndColumnBg, @NonNull TextView executorColumn,
      @NonNull TextView factory, @NonNull TextView factoryColumnBg,
      @NonNull TextView firstDiffColumn, @NonNull TextView firstDiffColumnBg,
      @NonNull TextView firstRunQuantityColumn, @NonNull TextView firstRunQuantityColumnBg,
      @NonNull TextView firstSalesQuantityColumn, @NonNull TextView firstSalesQuantityColumnBg,
      @NonNull TableLayout infoTable, @NonNull TextView noDiff, @NonNull TextView productArea,
      @NonNull TextView productAreaColumnBg, @NonNull TextView productNameColumn,
      @NonNull View productNameColumnBg, @NonNull TextView productNoColumn,
      @NonNull View productNoColumnBg, @NonNull RecyclerView rcv, @NonNull RecyclerView rcv2,
      @NonNull TextView saleDiffBgColumn, @NonNull TextView saleDiffColumn,
      @NonNull TextView salePriceBgColumn, @NonNull TextView salePriceColumn,
      @NonNull TextView secondDiffColumn, @NonNull TextView secondDiffColumnBg,
      @NonNull TextView secondDueQuantityColumn, @NonNull TextView secondDueQuantityColumnBg,
      @NonNull TextView secondRunQuantityColumn, @NonNull TextView secondRunQuantityColumnBg,
      @NonNull TextView secondSalesQuantityColumn, @NonNull TextView secondSalesQuantityColumnBg,
      @NonNull TextView spec, @NonNull TextView specColumnBg, @NonNull TextView statusColumn,
      @NonNull TextView store, @NonNull TableRow storeRow, @NonNull RelativeLayout tab1,
      @NonNull RelativeLayout tab2, @NonNull RelativeLayout tableHeader,
      @NonNull RelativeLayout tableHeaderDone, @NonNull TabLayout tabs, @NonNull TextView taskName,
      @NonNull TableRow taskNameRow, @NonNull TextView taskNo, @NonNull TableRow taskNoRow,
      @NonNull TextView taskProperties, @NonNull TableRow taskPropertiesRow,
      @NonNull TextView unit, @NonNull TextView unitColumnBg) {
    this.rootView = rootView;
    this.batchNoColumn = batchNoColumn;
    this.batchNoColumnBg = batchNoColumnBg;
    this.columnsBg = columnsBg;
    this.columnsBgScroll = columnsBgScroll;
    this.columnsScroll = columnsScroll;
    this.costDiffBgColumn = costDiffBgColumn;
    this.costDiffColumn = costDiffColumn;
    this.costPriceBgColumn = costPriceBgColumn;
    this.costPriceColumn = costPriceColumn;
    this.dueQuantityColumn = dueQuantityColumn;
    this.dueQuantityColumnBg = dueQuantityColumnBg;
    this.executor2ndColumn = executor2ndColumn;
    this.executor2ndColumnBg = executor2ndColumnBg;
    this.executorColumn = executorColumn;
    this.factory = factory;
    this.factoryColumnBg = factoryColumnBg;
    this.firstDiffColumn = firstDiffColumn;
    this.firstDiffColumnBg = firstDiffColumnBg;
    this.firstRunQuantityColumn = firstRunQuantityColumn;
    this.firstRunQuantityColumnBg = firstRunQuantityColumnBg;
    this.firstSalesQuantityColumn = firstSalesQuantityColumn;
    this.firstSalesQuantityColumnBg = firstSalesQuantityColumnBg;
    this.infoTable = infoTable;
    this.noDiff = noDiff;
    this.productArea = productArea;
    this.productAreaColumnBg = productAreaColumnBg;
    this.productNameColumn = productNameColumn;
    this.productNameColumnBg = productNameColumnBg;
    this.productNoColumn = productNoColumn;
    this.productNoColumnBg = productNoColumnBg;
    this.rcv = rcv;
    this.rcv2 = rcv2;
    this.saleDiffBgColumn = saleDiffBgColumn;
    this.saleDiffColumn = saleDiffColumn;
    this.salePriceBgColumn = salePriceBgColumn;
    this.salePriceColumn = salePriceColumn;
    this.secondDiffColumn = secondDiffColumn;
    this.secondDiffColumnBg = secondDiffColumnBg;
    this.secondDueQuantityColumn = secondDueQuantityColumn;
    this.secondDueQuantityColumnBg = secondDueQuantityColumnBg;
    this.secondRunQuantityColumn = secondRunQuantityColumn;
    this.secondRunQuantityColumnBg = secondRunQuantityColumnBg;
    this.secondSalesQuantityColumn = secondSalesQuantityColumn;
    this.secondSalesQuantityColumnBg = secondSalesQuantityColumnBg;
    this.spec = spec;
    this.specColumnBg = specColumnBg;
    this.statusColumn = statusColumn;
    this.store = store;
    this.storeRow = storeRow;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tableHeader = tableHeader;
    this.tableHeaderDone = tableHeaderDone;
    this.tabs = tabs;
    this.taskName = taskName;
    this.taskNameRow = taskNameRow;
    this.taskNo = taskNo;
    this.taskNoRow = taskNoRow;
    this.taskProperties = taskProperties;
    this.taskPropertiesRow = taskPropertiesRow;
    this.unit = unit;
    this.unitColumnBg = unitColumnBg;
  }

  /**
   * Returns the same RelativeLayout passed to bind; after inflate with attachToParent false, this
   * is the view a caller must add to a container itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root receives no layout params
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityStoreManagerSecondRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityStoreManagerSecondRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when parent is set. The parent still supplies
    // layout params, and the returned view is the layout's own root rather than the parent, which
    // bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_store_manager__second_run, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the inflated root as the value bound below. The view is added
      // before bind runs, so a missing id still throws after the view has already joined the
      // parent.
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a caller never receives a partly filled binding.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. rootView itself must be a RelativeLayout, or the
   * cast at construction throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ActivityStoreManagerSecondRunBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    // A labeled block rather than a loop, because each lookup needs its own local of its own type;
    // control can leave the block normally only through the return at its end.
    missingId: {
      // Lookups run in the fixed order below, so when several views are missing only the first is
      // reported. For example, if both batch_no_column and unit are absent, the exception names
      // batch_no_column.
      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
        break missingId;
      }

      id = R.id.batch_no_column_bg;
      // The local's declared type fixes the cast inside the generic lookup. A view with this id
      // but an unrelated class fails with ClassCastException at this assignment instead of
      // reaching the missing-id report.
      View batchNoColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumnBg == null) {
        break missingId;
      }

      id = R.id.columns_bg;
      // A null result breaks out to the error path; a view of the wrong type throws at the
      // assignment instead.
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

      id = R.id.cost_diff_bg_column;
      TextView costDiffBgColumn = ViewBindings.findChildViewById(rootView, id);
      if (costDiffBgColumn == null) {
        break missingId;
      }

      id = R.id.cost_diff_column;
      TextView costDiffColumn = ViewBindings.findChildViewById(rootView, id);
      if (costDiffColumn == null) {
        break missingId;
      }

      id = R.id.cost_price_bg_column;
      TextView costPriceBgColumn = ViewBindings.findChildViewById(rootView, id);
      if (costPriceBgColumn == null) {
        break missingId;
      }

      id = R.id.cost_price_column;
      TextView costPriceColumn = ViewBindings.findChildViewById(rootView, id);
      if (costPriceColumn == null) {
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

      id = R.id.executor2nd_column;
      TextView executor2ndColumn = ViewBindings.findChildViewById(rootView, id);
      if (executor2ndColumn == null) {
        break missingId;
      }

      id = R.id.executor2nd_column_bg;
      TextView executor2ndColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (executor2ndColumnBg == null) {
        break missingId;
      }

      id = R.id.executor_column;
      TextView executorColumn = ViewBindings.findChildViewById(rootView, id);
      if (executorColumn == null) {
        break missingId;
      }

      id = R.id.factory;
      TextView factory = ViewBindings.findChildViewById(rootView, id);
      if (factory == null) {
        break missingId;
      }

      id = R.id.factory_column_bg;
      TextView factoryColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (factoryColumnBg == null) {
        break missingId;
      }

      id = R.id.first_diff_column;
      TextView firstDiffColumn = ViewBindings.findChildViewById(rootView, id);
      if (firstDiffColumn == null) {
        break missingId;
      }

      id = R.id.first_diff_column_bg;
      TextView firstDiffColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (firstDiffColumnBg == null) {
        break missingId;
      }

      id = R.id.first_run_quantity_column;
      TextView firstRunQuantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (firstRunQuantityColumn == null) {
        break missingId;
      }

      id = R.id.first_run_quantity_column_bg;
      TextView firstRunQuantityColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (firstRunQuantityColumnBg == null) {
        break missingId;
      }

      id = R.id.first_sales_quantity_column;
      TextView firstSalesQuantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (firstSalesQuantityColumn == null) {
        break missingId;
      }

      id = R.id.first_sales_quantity_column_bg;
      TextView firstSalesQuantityColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (firstSalesQuantityColumnBg == null) {
        break missingId;
      }

      // info_table is searched under rootView like every other id, so the rows checked later are
      // found by their own ids rather than through this table.
      id = R.id.info_table;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      id = R.id.no_diff;
      TextView noDiff = ViewBindings.findChildViewById(rootView, id);
      if (noDiff == null) {
        break missingId;
      }

      id = R.id.product_area;
      TextView productArea = ViewBindings.findChildViewById(rootView, id);
      if (productArea == null) {
        break missingId;
      }

      id = R.id.product_area_column_bg;
      TextView productAreaColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (productAreaColumnBg == null) {
        break missingId;
      }

      id = R.id.product_name_column;
      TextView productNameColumn = ViewBindings.findChildViewById(rootView, id);
      if (productNameColumn == null) {
        break missingId;
      }

      id = R.id.product_name_column_bg;
      View productNameColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (productNameColumnBg == null) {
        break missingId;
      }

      id = R.id.product_no_column;
      TextView productNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (productNoColumn == null) {
        break missingId;
      }

      id = R.id.product_no_column_bg;
      View productNoColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (productNoColumnBg == null) {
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

      id = R.id.sale_diff_bg_column;
      TextView saleDiffBgColumn = ViewBindings.findChildViewById(rootView, id);
      if (saleDiffBgColumn == null) {
        break missingId;
      }

      id = R.id.sale_diff_column;
      TextView saleDiffColumn = ViewBindings.findChildViewById(rootView, id);
      if (saleDiffColumn == null) {
        break missingId;
      }

      id = R.id.sale_price_bg_column;
      TextView salePriceBgColumn = ViewBindings.findChildViewById(rootView, id);
      if (salePriceBgColumn == null) {
        break missingId;
      }

      id = R.id.sale_price_column;
      TextView salePriceColumn = ViewBindings.findChildViewById(rootView, id);
      if (salePriceColumn == null) {
        break missingId;
      }

      id = R.id.second_diff_column;
      TextView secondDiffColumn = ViewBindings.findChildViewById(rootView, id);
      if (secondDiffColumn == null) {
        break missingId;
      }

      id = R.id.second_diff_column_bg;
      TextView secondDiffColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (secondDiffColumnBg == null) {
        break missingId;
      }

      id = R.id.second_due_quantity_column;
      TextView secondDueQuantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (secondDueQuantityColumn == null) {
        break missingId;
      }

      id = R.id.second_due_quantity_column_bg;
      TextView secondDueQuantityColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (secondDueQuantityColumnBg == null) {
        break missingId;
      }

      id = R.id.second_run_quantity_column;
      TextView secondRunQuantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (secondRunQuantityColumn == null) {
        break missingId;
      }

      id = R.id.second_run_quantity_column_bg;
      TextView secondRunQuantityColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (secondRunQuantityColumnBg == null) {
        break missingId;
      }

      id = R.id.second_sales_quantity_column;
      TextView secondSalesQuantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (secondSalesQuantityColumn == null) {
        break missingId;
      }

      id = R.id.second_sales_quantity_column_bg;
      TextView secondSalesQuantityColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (secondSalesQuantityColumnBg == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.spec_column_bg;
      TextView specColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (specColumnBg == null) {
        break missingId;
      }

      id = R.id.status_column;
      TextView statusColumn = ViewBindings.findChildViewById(rootView, id);
      if (statusColumn == null) {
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

      id = R.id.tab1;
      RelativeLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      RelativeLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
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
      // Reordering these lookups changes which id is named when several are missing, but not which
      // layouts bind successfully.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_name_row;
      TableRow taskNameRow = ViewBindings.findChildViewById(rootView, id);
      if (taskNameRow == null) {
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

      id = R.id.task_properties;
      TextView taskProperties = ViewBindings.findChildViewById(rootView, id);
      if (taskProperties == null) {
        break missingId;
      }

      id = R.id.task_properties_row;
      TableRow taskPropertiesRow = ViewBindings.findChildViewById(rootView, id);
      if (taskPropertiesRow == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unit_column_bg;
      // The last required view; reaching the return below means all sixty-two lookups found a
      // non-null view.
      TextView unitColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (unitColumnBg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most are TextView, so swapping
      // two of them would still compile and silently put views in the wrong fields.
      return new ActivityStoreManagerSecondRunBinding((RelativeLayout) rootView, batchNoColumn,
          batchNoColumnBg, columnsBg, columnsBgScroll, columnsScroll, costDiffBgColumn,
          costDiffColumn, costPriceBgColumn, costPriceColumn, dueQuantityColumn,
          dueQuantityColumnBg, executor2ndColumn, executor2ndColumnBg, executorColumn, factory,
          factoryColumnBg, firstDiffColumn, firstDiffColumnBg, firstRunQuantityColumn,
          firstRunQuantityColumnBg, firstSalesQuantityColumn, firstSalesQuantityColumnBg, infoTable,
          noDiff, productArea, productAreaColumnBg, productNameColumn, productNameColumnBg,
          productNoColumn, productNoColumnBg, rcv, rcv2, saleDiffBgColumn, saleDiffColumn,
          salePriceBgColumn, salePriceColumn, secondDiffColumn, secondDiffColumnBg,
          secondDueQuantityColumn, secondDueQuantityColumnBg, secondRunQuantityColumn,
          secondRunQuantityColumnBg, secondSalesQuantityColumn, secondSalesQuantityColumnBg, spec,
          specColumnBg, statusColumn, store, storeRow, tab1, tab2, tableHeader, tableHeaderDone,
          tabs, taskName, taskNameRow, taskNo, taskNoRow, taskProperties, taskPropertiesRow, unit,
          unitColumnBg);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into the package:type/entry form, and throws Resources.NotFoundException if the id
    // has no name in the current resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and both inflate overloads need no
    // throws clause. The message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
