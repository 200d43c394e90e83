/*
 * Binds the views of the activity_store_manager__full_landscape_report layout to typed final
 * fields, so callers reach each child without their own lookups. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated root to bind, and
 * both routes end in bind. bind looks up fifty-four child ids in a fixed order and throws at the
 * first one it cannot find. Only when every id is found does it call the private constructor,
 * which stores the root and each child. The object holds no other state and exposes the root
 * through getRoot.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;

/**
 * Holds one reference for each bound view. Every field is final and set once in the constructor,
 * and no method looks views up again. A binding therefore keeps pointing at the views it was built
 * from, even if the tree changes later.
 */
public final class ActivityStoreManagerFullLandscapeReportBinding implements ViewBinding {
  /**
   * This is the root passed to bind. It is typed RelativeLayout because of the cast bind makes
   * before construction, and it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child that bind found under the id with the matching name.
   * bind throws before construction whenever a lookup returns null, so none of these fields is
   * null on a built binding. The NonNull marks rest on that.
   */
  @NonNull
  public final TextView batchNoColumn;

  /**
   * Typed as plain View while the column beside it is a TextView. The field type is the class that
   * bind asks findChildViewById for, so only View members are reachable here without a further
   * cast.
   */
  @NonNull
  public final View batchNoColumnBg;

  /**
   * A LinearLayout container. This class adds, removes and configures none of its children.
   */
  @NonNull
  public final LinearLayout columnsBg;

  /**
   * columnsBgScroll and columnsScroll share the same scroll view class but are two separate
   * instances, each found under its own id.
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
   * negativeCostSum, negativeItems and negativeSaleSum are plain TextViews, like the positive ones
   * further down. This class writes no text to any view, so whatever they display is set by
   * callers.
   */
  @NonNull
  public final TextView negativeCostSum;

  @NonNull
  public final TextView negativeItems;

  @NonNull
  public final TextView negativeSaleSum;

  /**
   * outline is a TableLayout and outlineWrapper a RelativeLayout. This class adds no rows or
   * children to either.
   */
  @NonNull
  public final TableLayout outline;

  @NonNull
  public final RelativeLayout outlineWrapper;

  @NonNull
  public final TextView positiveCostSum;

  @NonNull
  public final TextView positiveItems;

  @NonNull
  public final TextView positiveSaleSum;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productAreaColumnBg;

  @NonNull
  public final TextView productNameColumn;

  /**
   * Like productNoColumnBg and batchNoColumnBg, this is bound as a bare View rather than a
   * TextView.
   */
  @NonNull
  public final View productNameColumnBg;

  @NonNull
  public final TextView productNoColumn;

  @NonNull
  public final View productNoColumnBg;

  /**
   * The only RecyclerView bound here. This class sets no adapter or layout manager on it, so any
   * such setup happens outside this class or in the layout resource.
   */
  @NonNull
  public final RecyclerView rcv;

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

  /**
   * tab2 and tableHeaderDone are RelativeLayout containers, found and stored like every other
   * child.
   */
  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tableHeaderDone;

  @NonNull
  public final TextView unit;

  /**
   * This is the last bound field. Its position in the constructor's parameter list, and in the
   * call at the end of bind, must match that of its neighbours.
   */
  @NonNull
  public final TextView unitColumnBg;

  /**
   * The constructor is private, so a binding can only come from bind, which has already checked
   * every argument for null. The argument order must match the call in bind exactly: many
   * neighbouring parameters share the TextView type, so a swap would still compile but would store
   * the wrong view in a field.
   */
  private ActivityStoreManagerFullLandscapeReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNoColumn, @NonNull View batchNoColumnBg,
      @NonNull LinearLayout columnsBg, @NonNull ColumnsHorizontalScrollView columnsBgScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView costDiffBgColumn,
      @NonNull TextView costDiffColumn, @NonNull TextView costPriceBgColumn,
      @NonNull TextView costPriceColumn, @NonNull TextView dueQuantityColumn,
      @NonNull TextView dueQuantityColumnBg, @NonNull TextView executor2ndColumn,
      @NonNull TextView executor2ndColumnBg, @NonNull TextView factory,
      @NonNull TextView factoryColumnBg, @NonNull TextView firstDiffColumn,
      @NonNull TextView firstDiffColumnBg, @NonNull TextView firstRunQuantityColumn,
      @NonNull TextView firstRunQuantityColumnBg, @NonNull TextView firstSalesQuantityColumn,
      @NonNull TextView firstSalesQuantityColumnBg, @NonNull TextView negativeCostSum,
      @NonNull TextView negativeItems, @NonNull TextView negativeSaleSum,
      @NonNull TableLayout outline, @NonNull RelativeLayout outlineWrapper,
      @NonNull TextView positiveCostSum, @NonNull TextView positiveItems,
      @NonNull TextView positiveSaleSum, @NonNull TextView productArea,
      @NonNull TextView productAreaColumnBg, @NonNull TextView productNameColumn,
      @NonNull View productNameColumnBg, @NonNull TextView productNoColumn,
      @NonNull View productNoColumnBg, @NonNull RecyclerView rcv,
      @NonNull TextView saleDiffBgColumn, @NonNull TextView saleDiffColumn,
      @NonNull TextView salePriceBgColumn, @NonNull TextView salePriceColumn,
      @NonNull TextView secondDiffColumn, @NonNull TextView secondDiffColumnBg,
      @NonNull TextView secondDueQuantityColumn, @NonNull TextView secondDueQuantityColumnBg,
      @NonNull TextView secondRunQuantityColumn, @NonNull TextView secondRunQuantityColumnBg,
      @NonNull TextView secondSalesQuantityColumn, @NonNull TextView secondSalesQuantityColumnBg,
      @NonNull TextView spec, @NonNull TextView specColumnBg, @NonNull RelativeLayout tab2,
      @NonNull RelativeLayout tableHeaderDone, @NonNull TextView unit,
      @NonNull TextView unitColumnBg) {
    // Plain field assignment only. The constructor does no lookup or check of its own, so it adds
    // nothing to the checks bind has made.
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
    this.factory = factory;
    this.factoryColumnBg = factoryColumnBg;
    this.firstDiffColumn = firstDiffColumn;
    this.firstDiffColumnBg = firstDiffColumnBg;
    this.firstRunQuantityColumn = firstRunQuantityColumn;
    this.firstRunQuantityColumnBg = firstRunQuantityColumnBg;
    this.firstSalesQuantityColumn = firstSalesQuantityColumn;
    this.firstSalesQuantityColumnBg = firstSalesQuantityColumnBg;
    this.negativeCostSum = negativeCostSum;
    this.negativeItems = negativeItems;
    this.negativeSaleSum = negativeSaleSum;
    this.outline = outline;
    this.outlineWrapper = outlineWrapper;
    this.positiveCostSum = positiveCostSum;
    this.positiveItems = positiveItems;
    this.positiveSaleSum = positiveSaleSum;
    this.productArea = productArea;
    this.productAreaColumnBg = productAreaColumnBg;
    this.productNameColumn = productNameColumn;
    this.productNameColumnBg = productNameColumnBg;
    this.productNoColumn = productNoColumn;
    this.productNoColumnBg = productNoColumnBg;
    this.rcv = rcv;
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
    this.tab2 = tab2;
    this.tableHeaderDone = tableHeaderDone;
    this.unit = unit;
    this.unitColumnBg = unitColumnBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreManagerFullLandscapeReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching. With no parent, the inflater has nothing
    // to build layout params for the root element from, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreManagerFullLandscapeReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. Inflating with true
    // would return the parent instead of the layout's own root, and bind needs that root both to
    // search its children and to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_store_manager__full_landscape_report, parent, false);
    // A non-null parent is a precondition whenever attachToParent is true, because addView is
    // called on it directly even though the parameter is marked Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the root is already inside the parent
    // when the exception is thrown. No binding object is returned in that case.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fifty-four ids, not only one fresh from inflate. Each
   * lookup searches inside rootView, and the root itself must be a RelativeLayout for the final
   * cast.
   */
  @NonNull
  public static ActivityStoreManagerFullLandscapeReportBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which names it in the error.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the shared
    // error code with a single break, instead of repeating a throw for every view.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id that failed.
      // For example, if batch_no_column is found but batch_no_column_bg is not, the second break
      // leaves id equal to R.id.batch_no_column_bg, and the message names that resource.
      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
        break missingId;
      }

      id = R.id.batch_no_column_bg;
      View batchNoColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumnBg == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and only the first missing id is reported. If both
      // columns_bg and rcv were absent, the error would name columns_bg alone, and rcv would never
      // be looked up.
      id = R.id.columns_bg;
      LinearLayout columnsBg = ViewBindings.findChildViewById(rootView, id);
      if (columnsBg == null) {
        break missingId;
      }

      id = R.id.columns_bg_scroll;
      // Assigning the result to a ColumnsHorizontalScrollView local makes the type check happen
      // here. A view of another class under this id throws ClassCastException at this line instead
      // of taking the missing-view path.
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

      // Lookups like this one that return TextView apply the same type check at assignment as the
      // scroll view above, so a plain View under a TextView id also fails with a cast error rather
      // than a missing-view error.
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

      // The summary text views are looked up exactly like the column views. bind treats no id as
      // optional, so a layout variant without these totals cannot be bound by this class.
      id = R.id.negative_cost_sum;
      TextView negativeCostSum = ViewBindings.findChildViewById(rootView, id);
      if (negativeCostSum == null) {
        break missingId;
      }

      id = R.id.negative_items;
      TextView negativeItems = ViewBindings.findChildViewById(rootView, id);
      if (negativeItems == null) {
        break missingId;
      }

      id = R.id.negative_sale_sum;
      TextView negativeSaleSum = ViewBindings.findChildViewById(rootView, id);
      if (negativeSaleSum == null) {
        break missingId;
      }

      // Found by id only. bind does not inspect what the table contains, so an empty table still
      // binds.
      id = R.id.outline;
      TableLayout outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.outline_wrapper;
      RelativeLayout outlineWrapper = ViewBindings.findChildViewById(rootView, id);
      if (outlineWrapper == null) {
        break missingId;
      }

      id = R.id.positive_cost_sum;
      TextView positiveCostSum = ViewBindings.findChildViewById(rootView, id);
      if (positiveCostSum == null) {
        break missingId;
      }

      id = R.id.positive_items;
      TextView positiveItems = ViewBindings.findChildViewById(rootView, id);
      if (positiveItems == null) {
        break missingId;
      }

      id = R.id.positive_sale_sum;
      TextView positiveSaleSum = ViewBindings.findChildViewById(rootView, id);
      if (positiveSaleSum == null) {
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

      // Only the presence and class of the view are checked. The RecyclerView comes out of this
      // method exactly as the layout left it.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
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

      // tab2 is a RelativeLayout child and is separate from the RelativeLayout root that the final
      // cast requires.
      id = R.id.tab2;
      RelativeLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.table_header_done;
      RelativeLayout tableHeaderDone = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderDone == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all fifty-four locals are
      // non-null.
      id = R.id.unit_column_bg;
      TextView unitColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (unitColumnBg == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after every lookup has passed. A root
      // of another class therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new ActivityStoreManagerFullLandscapeReportBinding((RelativeLayout) rootView,
          batchNoColumn, batchNoColumnBg, columnsBg, columnsBgScroll, columnsScroll,
          costDiffBgColumn, costDiffColumn, costPriceBgColumn, costPriceColumn, dueQuantityColumn,
          dueQuantityColumnBg, executor2ndColumn, executor2ndColumnBg, factory, factoryColumnBg,
          firstDiffColumn, firstDiffColumnBg, firstRunQuantityColumn, firstRunQuantityColumnBg,
          firstSalesQuantityColumn, firstSalesQuantityColumnBg, negativeCostSum, negativeItems,
          negativeSaleSum, outline, outlineWrapper, positiveCostSum, positiveItems, positiveSaleSum,
          productArea, productAreaColumnBg, productNameColumn, productNameColumnBg, productNoColumn,
          productNoColumnBg, rcv, saleDiffBgColumn, saleDiffColumn, salePriceBgColumn,
          salePriceColumn, secondDiffColumn, secondDiffColumnBg, secondDueQuantityColumn,
          secondDueQuantityColumnBg, secondRunQuantityColumn, secondRunQuantityColumnBg,
          secondSalesQuantityColumn, secondSalesQuantityColumnBg, spec, specColumnBg, tab2,
          tableHeaderDone, unit, unitColumnBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing rcv produces a message ending in id/rcv rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException. No binding object exists on this path, so a caller never
    // holds a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
