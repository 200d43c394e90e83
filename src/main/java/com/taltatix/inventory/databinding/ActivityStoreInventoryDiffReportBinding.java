/*
 * Holds typed references to the children of the store inventory diff report layout so callers need
 * not look up ids repeatedly. Either inflate overload inflates that layout as a detached tree, may
 * add it to a parent, and hands the root to bind. bind resolves 33 child ids in a fixed order,
 * casts the root to RelativeLayout, and passes everything to the private constructor, which stores
 * it in final fields. A layout missing any of those ids makes bind throw instead of returning a
 * partly filled object, so every public view field is non-null once an instance exists.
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

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;

/**
 * Instances come only from bind, or from the inflate overloads that end in bind, because the
 * constructor is private. The object keeps no other state and does no work after construction.
 */
public final class ActivityStoreInventoryDiffReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each header TextView such as this one has a matching ...Bg TextView under its own id. bind
   * checks both, so a layout that keeps only one of a pair fails to bind.
   */
  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final TextView batchNoColumnBg;

  @NonNull
  public final LinearLayout columnsBg;

  /**
   * The two ColumnsHorizontalScrollView fields come from separate ids, columns_bg_scroll and
   * columns_scroll. This class only holds them and does not link them to each other.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsBgScroll;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView dueQuantityColumn;

  @NonNull
  public final TextView dueQuantityColumnBg;

  @NonNull
  public final TextView factoryColumn;

  @NonNull
  public final TextView factoryColumnBg;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TextView noDiff;

  @NonNull
  public final TextView productAreaColumn;

  @NonNull
  public final TextView productAreaColumnBg;

  @NonNull
  public final TextView productNameColumn;

  @NonNull
  public final TextView productNameColumnBg;

  @NonNull
  public final TextView productNoColumn;

  @NonNull
  public final TextView productNoColumnBg;

  /**
   * Held as found under R.id.rcv. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView secondDiffColumn;

  @NonNull
  public final TextView secondDiffColumnBg;

  @NonNull
  public final TextView secondRunQuantityColumn;

  @NonNull
  public final TextView secondRunQuantityColumnBg;

  @NonNull
  public final TextView secondSalesQuantityColumn;

  @NonNull
  public final TextView secondSalesQuantityColumnBg;

  @NonNull
  public final TextView specColumn;

  @NonNull
  public final TextView specColumnBg;

  @NonNull
  public final TextView store;

  @NonNull
  public final TableRow storeRow;

  @NonNull
  public final RelativeLayout tableHeader;

  @NonNull
  public final TextView taskNo;

  @NonNull
  public final TableRow taskNoRow;

  @NonNull
  public final TextView unitColumn;

  @NonNull
  public final TextView unitColumnBg;

  /**
   * Takes the root and all 33 children in the same order as the fields are declared. bind is its
   * only caller, and it passes views it has already checked for null.
   */
  private ActivityStoreInventoryDiffReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNoColumn, @NonNull TextView batchNoColumnBg,
      @NonNull LinearLayout columnsBg, @NonNull ColumnsHorizontalScrollView columnsBgScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView dueQuantityColumn,
      @NonNull TextView dueQuantityColumnBg, @NonNull TextView factoryColumn,
      @NonNull TextView factoryColumnBg, @NonNull TableLayout infoTable, @NonNull TextView noDiff,
      @NonNull TextView productAreaColumn, @NonNull TextView productAreaColumnBg,
      @NonNull TextView productNameColumn, @NonNull TextView productNameColumnBg,
      @NonNull TextView productNoColumn, @NonNull TextView productNoColumnBg,
      @NonNull RecyclerView rcv, @NonNull TextView secondDiffColumn,
      @NonNull TextView secondDiffColumnBg, @NonNull TextView secondRunQuantityColumn,
      @NonNull TextView secondRunQuantityColumnBg, @NonNull TextView secondSalesQuantityColumn,
      @NonNull TextView secondSalesQuantityColumnBg, @NonNull TextView specColumn,
      @NonNull TextView specColumnBg, @NonNull TextView store, @NonNull TableRow storeRow,
      @NonNull RelativeLayout tableHeader, @NonNull TextView taskNo, @NonNull TableRow taskNoRow,
      @NonNull TextView unitColumn, @NonNull TextView unitColumnBg) {
    this.rootView = rootView;
    this.batchNoColumn = batchNoColumn;
    this.batchNoColumnBg = batchNoColumnBg;
    this.columnsBg = columnsBg;
    this.columnsBgScroll = columnsBgScroll;
    this.columnsScroll = columnsScroll;
    this.dueQuantityColumn = dueQuantityColumn;
    this.dueQuantityColumnBg = dueQuantityColumnBg;
    this.factoryColumn = factoryColumn;
    this.factoryColumnBg = factoryColumnBg;
    this.infoTable = infoTable;
    this.noDiff = noDiff;
    this.productAreaColumn = productAreaColumn;
    this.productAreaColumnBg = productAreaColumnBg;
    this.productNameColumn = productNameColumn;
    this.productNameColumnBg = productNameColumnBg;
    this.productNoColumn = productNoColumn;
    this.productNoColumnBg = productNoColumnBg;
    this.rcv = rcv;
    this.secondDiffColumn = secondDiffColumn;
    this.secondDiffColumnBg = secondDiffColumnBg;
    this.secondRunQuantityColumn = secondRunQuantityColumn;
    this.secondRunQuantityColumnBg = secondRunQuantityColumnBg;
    this.secondSalesQuantityColumn = secondSalesQuantityColumn;
    this.secondSalesQuantityColumnBg = secondSalesQuantityColumnBg;
    this.specColumn = specColumn;
    this.specColumnBg = specColumnBg;
    this.store = store;
    this.storeRow = storeRow;
    this.tableHeader = tableHeader;
    this.taskNo = taskNo;
    this.taskNoRow = taskNoRow;
    this.unitColumn = unitColumn;
    this.unitColumnBg = unitColumnBg;
  }

  /**
   * Returns the RelativeLayout handed to the constructor, the top of the inflated tree that
   * contains every field's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built with no parent, so nothing is
   * attached and the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityStoreInventoryDiffReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInventoryDiffReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // for the root. Attaching, if wanted, is done by addView in the next step, which keeps the
    // returned view equal to the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_store_inventory__diff_report, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly. With false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id still throws even though the root may
    // already sit inside the parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a root inflated elsewhere from this layout. It does no
   * inflation itself, only lookups and a cast.
   */
  @NonNull
  public static ActivityStoreInventoryDiffReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Control leaves this labeled block only through the return on success or through a break on
    // the first null lookup. After a break, id still holds the id that failed.
    missingId: {
      // id is reassigned before each lookup rather than kept per view, so after a break it names
      // exactly the view that failed. If both batch_no_column and unit_column were missing, only
      // batch_no_column would be reported, because it is checked first.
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

      id = R.id.product_area_column;
      TextView productAreaColumn = ViewBindings.findChildViewById(rootView, id);
      if (productAreaColumn == null) {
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

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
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

      // store and storeRow are looked up under separate ids, as are taskNo and taskNoRow. Each of
      // the four must be present for binding to succeed.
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

      id = R.id.table_header;
      RelativeLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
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

      // The cast to RelativeLayout happens only here, after every child was found. A root of
      // another type passes all lookups and then fails with ClassCastException.
      return new ActivityStoreInventoryDiffReportBinding((RelativeLayout) rootView, batchNoColumn,
          batchNoColumnBg, columnsBg, columnsBgScroll, columnsScroll, dueQuantityColumn,
          dueQuantityColumnBg, factoryColumn, factoryColumnBg, infoTable, noDiff, productAreaColumn,
          productAreaColumnBg, productNameColumn, productNameColumnBg, productNoColumn,
          productNoColumnBg, rcv, secondDiffColumn, secondDiffColumnBg, secondRunQuantityColumn,
          secondRunQuantityColumnBg, secondSalesQuantityColumn, secondSalesQuantityColumnBg,
          specColumn, specColumnBg, store, storeRow, tableHeader, taskNo, taskNoRow, unitColumn,
          unitColumnBg);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract, and callers
    // never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
