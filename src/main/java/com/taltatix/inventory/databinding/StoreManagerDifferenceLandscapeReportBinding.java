/*
 * Binds the twenty-three required views of the store_manager_difference_landscape_report layout to
 * public final fields. These cover product details, prices, and first and second run, due, sales
 * and difference values. inflate builds the layout and passes the root to bind, and bind can also
 * be called directly on any root that contains these ids. bind looks up every id and constructs
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing one. Because only bind reaches the private constructor, no instance ever holds a
 * null view, and none of the fields can be reassigned.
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

public final class StoreManagerDifferenceLandscapeReportBinding implements ViewBinding {
  /**
   * Private and returned by getRoot already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batchNo;

  /**
   * Typed as the app's ColumnsHorizontalScrollView. findChildViewById returns whatever view has
   * this id, cast to the declared type, so a view of another class under columns_scroll fails with
   * ClassCastException in bind.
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

  /**
   * Declared as LinearLayout, so the view with id movable_columns must be a LinearLayout or bind's
   * assignment throws ClassCastException.
   */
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
   * Only bind calls this, after all twenty-three lookups succeed; the constructor just stores the
   * views.
   */
  private StoreManagerDifferenceLandscapeReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchNo, @NonNull ColumnsHorizontalScrollView columnsScroll,
      @NonNull TextView costDiff, @NonNull TextView costPrice, @NonNull TextView executor,
      @NonNull TextView factory, @NonNull TextView firstDiff,
      @NonNull TextView firstDueQuantity, @NonNull TextView firstRunQuantity,
      @NonNull TextView firstSalesQuantity, @NonNull View hr,
      @NonNull LinearLayout movableColumns, @NonNull TextView productArea,
      @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView saleDiff,
      @NonNull TextView salePrice, @NonNull TextView secondDiff,
      @NonNull TextView secondDueQuantity, @NonNull TextView secondRunQuantity,
      @NonNull TextView secondSalesQuantity, @NonNull TextView spec, @NonNull TextView unit) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreManagerDifferenceLandscapeReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller gets an unattached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreManagerDifferenceLandscapeReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the inflated root rather than
    // the parent, and bind then sees the right view. Passing parent still lets the root's layout
    // params match that container.
    View root = inflater.inflate(R.layout.store_manager_difference_landscape_report, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups go in alphabetical order of id name, from batch_no to unit. If both executor and
   * unit were absent, only executor would be reported, because it is checked first.
   */
  @NonNull
  public static StoreManagerDifferenceLandscapeReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before every lookup so that after any break it identifies the view that was not
      // found. The code after the labeled block relies on this to build its message.
      id = R.id.batch_no;
      TextView batchNo = ViewBindings.findChildViewById(rootView, id);
      if (batchNo == null) {
        break missingId;
      }

      // For example, if batch_no is found but columns_scroll is not, the block exits here with id
      // equal to R.id.columns_scroll. Later lookups are never attempted.
      id = R.id.columns_scroll;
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

      // This lookup asks only for a plain View, so any view type under the id hr is accepted.
      id = R.id.hr;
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

      // Only reached once all twenty-three lookups returned non-null. The cast requires the
      // layout's top element to be a RelativeLayout and throws ClassCastException otherwise.
      return new StoreManagerDifferenceLandscapeReportBinding((RelativeLayout) rootView, batchNo,
          columnsScroll, costDiff, costPrice, executor, factory, firstDiff, firstDueQuantity,
          firstRunQuantity, firstSalesQuantity, hr, movableColumns, productArea, productName,
          productNo, saleDiff, salePrice, secondDiff, secondDueQuantity, secondRunQuantity,
          secondSalesQuantity, spec, unit);
    }
    // Resolves the failing id to its full resource name, of the form package:id/entry, such as
    // package:id/columns_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
