/*
 * Binds the views of the store_manager_difference_report layout to typed final fields, so callers
 * can fill in a row without repeated ID lookups. Both inflate overloads inflate the layout and
 * hand its root to bind, and bind can also be called directly on a view tree inflated elsewhere.
 * bind looks up every required child by ID, stops at the first one that is absent and throws, and
 * otherwise passes all the found views to the private constructor. The resulting object keeps only
 * final references, so it stays tied to that one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;

/**
 * Instances come only from bind, because the constructor is private, so every public view field is
 * non-null once an object exists.
 */
public final class StoreManagerDifferenceReportBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as its concrete RelativeLayout type so getRoot returns it
   * without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNo;

  /**
   * Typed as ColumnsHorizontalScrollView, so callers reach that class's members without casting.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView costDiff;

  @NonNull
  public final TextView costPrice;

  @NonNull
  public final TextView executor;

  @NonNull
  public final TextView factory;

  @NonNull
  public final TextView firstDiff;

  @NonNull
  public final TextView firstDueQuantity;

  @NonNull
  public final TextView firstRunQuantity;

  @NonNull
  public final TextView firstSalesQuantity;

  @NonNull
  public final View hr;

  @NonNull
  public final LinearLayout movableColumns;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView saleDiff;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView secondDiff;

  @NonNull
  public final TextView secondDueQuantity;

  @NonNull
  public final TextView secondRunQuantity;

  @NonNull
  public final TextView secondSalesQuantity;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView unit;

  /**
   * Stores the views as given and checks nothing itself; it relies on bind having rejected every
   * null before calling it.
   */
  private StoreManagerDifferenceReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull ColumnsHorizontalScrollView columnsScroll,
      @NonNull TextView costDiff, @NonNull TextView costPrice, @NonNull TextView executor,
      @NonNull TextView factory, @NonNull TextView firstDiff, @NonNull TextView firstDueQuantity,
      @NonNull TextView firstRunQuantity, @NonNull TextView firstSalesQuantity, @NonNull View hr,
      @NonNull LinearLayout movableColumns, @NonNull TextView productArea,
      @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView saleDiff,
      @NonNull TextView salePrice, @NonNull TextView secondDiff, @NonNull TextView secondDueQuantity,
      @NonNull TextView secondRunQuantity, @NonNull TextView secondSalesQuantity,
      @NonNull TextView spec, @NonNull TextView unit) {
    this.rootView = rootView;
    this.batchNo = batchNo;
    this.columnsScroll = columnsScroll;
    this.costDiff = costDiff;
    this.costPrice = costPrice;
    this.executor = executor;
    this.factory = factory;
    this.firstDiff = firstDiff;
    this.firstDueQuantity = firstDueQuantity;
    this.firstRunQuantity = firstRunQuantity;
    this.firstSalesQuantity = firstSalesQuantity;
    this.hr = hr;
    this.movableColumns = movableColumns;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.saleDiff = saleDiff;
    this.salePrice = salePrice;
    this.secondDiff = secondDiff;
    this.secondDueQuantity = secondDueQuantity;
    this.secondRunQuantity = secondRunQuantity;
    this.secondSalesQuantity = secondSalesQuantity;
    this.spec = spec;
    this.unit = unit;
  }

  /**
   * Returns the same root instance that bind received, which the caller attaches itself when
   * inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element are not turned into layout
   * parameters; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static StoreManagerDifferenceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because this method calls
   * parent.addView itself.
   */
  @NonNull
  public static StoreManagerDifferenceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // suited to parent, but still return the layout's own root rather than parent, which is the
    // view bind must search and cast.
    View root = inflater.inflate(R.layout.store_manager_difference_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with root
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be the root of a tree inflated from this layout. The children are searched among
   * its descendants, and rootView itself is cast to RelativeLayout when the binding is built.
   */
  @NonNull
  public static StoreManagerDifferenceReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is declared outside the block and set before each lookup, so after a break it still holds
    // the ID that failed, which the code after the block turns into the message.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If both cost_diff and unit
      // were absent, only cost_diff would be reported, and unit would surface only after cost_diff
      // is restored.
      id = R.id.batch_no;
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      id = R.id.columns_scroll;
      // findChildViewById returns whatever type the target variable has, so a view with this ID
      // that is not a ColumnsHorizontalScrollView fails here with ClassCastException instead of
      // taking the null branch.
      ColumnsHorizontalScrollView columnsScroll = ViewBindings.findChildViewById(rootView, id);
      if (columnsScroll == null) {
        break missingId;
      }

      id = R.id.cost_diff;
      TextView costDiff = ViewBindings.findChildViewById(rootView, id);
      if (costDiff == null) {
        break missingId;
      }

      id = R.id.cost_price;
      TextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.executor;
      TextView executor = ViewBindings.findChildViewById(rootView, id);
      if (executor == null) {
        break missingId;
      }

      id = R.id.factory;
      TextView factory = ViewBindings.findChildViewById(rootView, id);
      if (factory == null) {
        break missingId;
      }

      id = R.id.first_diff;
      TextView firstDiff = ViewBindings.findChildViewById(rootView, id);
      if (firstDiff == null) {
        break missingId;
      }

      id = R.id.first_due_quantity;
      TextView firstDueQuantity = ViewBindings.findChildViewById(rootView, id);
      if (firstDueQuantity == null) {
        break missingId;
      }

      id = R.id.first_run_quantity;
      TextView firstRunQuantity = ViewBindings.findChildViewById(rootView, id);
      if (firstRunQuantity == null) {
        break missingId;
      }

      id = R.id.first_sales_quantity;
      TextView firstSalesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (firstSalesQuantity == null) {
        break missingId;
      }

      id = R.id.hr;
      // Looked up as a plain View, so this check constrains only the presence of hr, not its
      // class.
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.movable_columns;
      LinearLayout movableColumns = ViewBindings.findChildViewById(rootView, id);
      if (movableColumns == null) {
        break missingId;
      }

      id = R.id.product_area;
      TextView productArea = ViewBindings.findChildViewById(rootView, id);
      if (productArea == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_no;
      TextView productNo = ViewBindings.findChildViewById(rootView, id);
      if (productNo == null) {
        break missingId;
      }

      id = R.id.sale_diff;
      TextView saleDiff = ViewBindings.findChildViewById(rootView, id);
      if (saleDiff == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.second_diff;
      TextView secondDiff = ViewBindings.findChildViewById(rootView, id);
      if (secondDiff == null) {
        break missingId;
      }

      id = R.id.second_due_quantity;
      TextView secondDueQuantity = ViewBindings.findChildViewById(rootView, id);
      if (secondDueQuantity == null) {
        break missingId;
      }

      id = R.id.second_run_quantity;
      TextView secondRunQuantity = ViewBindings.findChildViewById(rootView, id);
      if (secondRunQuantity == null) {
        break missingId;
      }

      id = R.id.second_sales_quantity;
      TextView secondSalesQuantity = ViewBindings.findChildViewById(rootView, id);
      if (secondSalesQuantity == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast still throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new StoreManagerDifferenceReportBinding((RelativeLayout) rootView, batchNo,
          columnsScroll, costDiff, costPrice, executor, factory, firstDiff, firstDueQuantity,
          firstRunQuantity, firstSalesQuantity, hr, movableColumns, productArea, productName,
          productNo, saleDiff, salePrice, secondDiff, secondDueQuantity, secondRunQuantity,
          secondSalesQuantity, spec, unit);
    }
    // getResourceName turns the int ID into a name of the form package:id/batch_no, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose text is fixed except for the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
