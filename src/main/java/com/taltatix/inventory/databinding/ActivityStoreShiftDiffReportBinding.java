/*
 * Holds typed references to the views of the activity_store_shift__diff_report layout, so callers
 * reach each view through a final field instead of repeated lookups. Both inflate methods build
 * the view tree and pass its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind looks up every required view in a fixed order. It then either builds the binding
 * through the private constructor or throws on the first view it cannot find, so an instance never
 * exists with a missing view. No field changes after construction.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;

public final class ActivityStoreShiftDiffReportBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept private and exposed only through getRoot. bind casts it
   * to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each column TextView such as this one has a partner with the same name plus Bg. bind requires
   * both, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final TextView batchNoColumnBg;

  /**
   * columnsBg is looked up as a LinearLayout. If the layout changes that element to another view
   * type, the assignment in bind fails at runtime with ClassCastException.
   */
  @NonNull
  public final LinearLayout columnsBg;

  /**
   * columnsBgScroll and columnsScroll share the ColumnsHorizontalScrollView type but are distinct
   * views found through separate ids, and both must be present.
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

  /**
   * bind only finds noDiff; it sets neither its text nor its visibility, so showing or hiding it
   * is up to the caller.
   */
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
   * This class sets no adapter or layout manager on rcv, and a RecyclerView shows no rows until a
   * caller attaches both.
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
  public final RelativeLayout tableHeader;

  @NonNull
  public final TextView unitColumn;

  @NonNull
  public final TextView unitColumnBg;

  /**
   * The constructor is private, so bind is the only way to build a binding, and every argument has
   * already passed bind's null check. The parameter order must match bind's constructor call
   * exactly. Most parameters share the TextView type, so a swapped pair would still compile and
   * silently bind the wrong view to a field.
   */
  private ActivityStoreShiftDiffReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNoColumn, @NonNull TextView batchNoColumnBg,
      @NonNull LinearLayout columnsBg, @NonNull ColumnsHorizontalScrollView columnsBgScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView dueQuantityColumn,
      @NonNull TextView dueQuantityColumnBg, @NonNull TextView factoryColumn,
      @NonNull TextView factoryColumnBg, @NonNull TextView noDiff,
      @NonNull TextView productAreaColumn, @NonNull TextView productAreaColumnBg,
      @NonNull TextView productNameColumn, @NonNull TextView productNameColumnBg,
      @NonNull TextView productNoColumn, @NonNull TextView productNoColumnBg,
      @NonNull RecyclerView rcv, @NonNull TextView secondDiffColumn,
      @NonNull TextView secondDiffColumnBg, @NonNull TextView secondRunQuantityColumn,
      @NonNull TextView secondRunQuantityColumnBg, @NonNull TextView secondSalesQuantityColumn,
      @NonNull TextView secondSalesQuantityColumnBg, @NonNull TextView specColumn,
      @NonNull TextView specColumnBg, @NonNull RelativeLayout tableHeader,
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
    this.tableHeader = tableHeader;
    this.unitColumn = unitColumn;
    this.unitColumnBg = unitColumnBg;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root as that
   * type without a cast. It returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater builds no
   * layout params from the root element's layout attributes, so the caller must supply params when
   * adding the root to a container.
   */
  @NonNull
  public static ActivityStoreShiftDiffReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout params for the root from the layout's
   * attributes even when attachToParent is false. If attachToParent is true, parent must not be
   * null, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityStoreShiftDiffReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the call returns the layout's own root view. With
    // true it would return parent, and bind would then search the wrong view and cast parent to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_store_shift__diff_report, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind, while still adding
    // it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. The lookups run top to bottom in this
   * fixed order. For example, if both batch_no_column and unit_column are missing, the exception
   * names batch_no_column.
   */
  @NonNull
  public static ActivityStoreShiftDiffReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.batch_no_column;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null for an absent id. The result is cast to the declared
      // local type on assignment.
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

      id = R.id.table_header;
      RelativeLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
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

      // This cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after every lookup has succeeded.
      return new ActivityStoreShiftDiffReportBinding((RelativeLayout) rootView, batchNoColumn,
          batchNoColumnBg, columnsBg, columnsBgScroll, columnsScroll, dueQuantityColumn,
          dueQuantityColumnBg, factoryColumn, factoryColumnBg, noDiff, productAreaColumn,
          productAreaColumnBg, productNameColumn, productNameColumnBg, productNoColumn,
          productNoColumnBg, rcv, secondDiffColumn, secondDiffColumnBg, secondRunQuantityColumn,
          secondRunQuantityColumnBg, secondSalesQuantityColumn, secondSalesQuantityColumnBg,
          specColumn, specColumnBg, tableHeader, unitColumn, unitColumnBg);
    }
    // getResourceName gives the full "package:type/entry" form. For example,
    // "com.taltatix.inventory:id/rcv" when rcv is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, with its resource name in the message, rather than
    // later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
