/*
 * Binds the activity_store_entire__second_run_modify_batch_no layout, whose root is a ScrollView,
 * to typed fields: product and column TextViews, the addCortBatch TextView, a TableLayout, a
 * LinearLayout header row and a MaxHeightRecyclerView. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks the children up in alphabetical id order and throws,
 * naming the first id it cannot find; only a fully resolved tree reaches the private constructor.
 * Unlike every other field, scrollView is never looked up: it is the root itself, so scrollView
 * and getRoot() return the same object.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.MaxHeightRecyclerView;

//////////////////////////////////////////////////////////////////////////////////////////
//  包装类：复盘多批次修改
//////////////////////////////////////////////////////////////////////////////////////////
public final class ActivityStoreEntireSecondRunModifyBatchNoBinding implements ViewBinding {
  /**
   * Holds the same object as the public scrollView field; both come from the single rootView that
   * bind receives.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView vendorName;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final TextView stockColumn;

  @NonNull
  public final TextView diffColumn;

  @NonNull
  public final TextView incrementColumn;

  @NonNull
  public final TextView addCortBatch;

  @NonNull
  public final TextView batchNoColumn;

  /**
   * RecyclerView subclass from the app's ui.view package, required under R.id.rcv; a view of
   * another type there fails with ClassCastException in bind.
   */
  @NonNull
  public final MaxHeightRecyclerView rcv;

  @NonNull
  public final TextView quantityColumn;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView productArea;

  @NonNull
  public final TextView quantityR1stColumn;

  /**
   * Only bind calls this. Arguments are positional in alphabetical id order rather than field
   * order, and most share the TextView type, so a mismatched call would compile but wire views to
   * the wrong fields.
   */
  private ActivityStoreEntireSecondRunModifyBatchNoBinding(@NonNull ScrollView rootView,
      @NonNull TextView addCortBatch, @NonNull TextView batchNoColumn, @NonNull TextView diffColumn,
      @NonNull TextView incrementColumn, @NonNull TextView location, @NonNull TextView productArea,
      @NonNull TextView productName, @NonNull TextView productNo, @NonNull TextView productUnit,
      @NonNull TextView quantityColumn, @NonNull TextView quantityR1stColumn,
      @NonNull MaxHeightRecyclerView rcv, @NonNull ScrollView scrollView,
      @NonNull TextView stockColumn, @NonNull TableLayout table,
      @NonNull LinearLayout tableHeader, @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.addCortBatch = addCortBatch;
    this.batchNoColumn = batchNoColumn;
    this.diffColumn = diffColumn;
    this.incrementColumn = incrementColumn;
    this.location = location;
    this.productArea = productArea;
    this.productName = productName;
    this.productNo = productNo;
    this.productUnit = productUnit;
    this.quantityColumn = quantityColumn;
    this.quantityR1stColumn = quantityR1stColumn;
    this.rcv = rcv;
    this.scrollView = scrollView;
    this.stockColumn = stockColumn;
    this.table = table;
    this.tableHeader = tableHeader;
    this.vendorName = vendorName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the ScrollView root is returned detached and without container
   * layout params.
   */
  @NonNull
  public static ActivityStoreEntireSecondRunModifyBatchNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreEntireSecondRunModifyBatchNoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's ScrollView rather than parent,
    // which bind then casts. Attaching happens below through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_entire__second_run_modify_batch_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreEntireSecondRunModifyBatchNoBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id left at the failed lookup. Example:
    // if increment_column were absent, add_cort_batch, batch_no_column and diff_column resolve,
    // the fourth lookup returns null, and the exception names R.id.increment_column.
    missingId: {
      id = R.id.add_cort_batch;
      TextView addCortBatch = ViewBindings.findChildViewById(rootView, id);
      if (addCortBatch == null) {
        break missingId;
      }

      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
        break missingId;
      }

      id = R.id.diff_column;
      TextView diffColumn = ViewBindings.findChildViewById(rootView, id);
      if (diffColumn == null) {
        break missingId;
      }

      id = R.id.increment_column;
      TextView incrementColumn = ViewBindings.findChildViewById(rootView, id);
      if (incrementColumn == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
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

      id = R.id.product_unit;
      TextView productUnit = ViewBindings.findChildViewById(rootView, id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.quantity_column;
      TextView quantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (quantityColumn == null) {
        break missingId;
      }

      id = R.id.quantityR1st_column;
      TextView quantityR1stColumn = ViewBindings.findChildViewById(rootView, id);
      if (quantityR1stColumn == null) {
        break missingId;
      }

      id = R.id.rcv;
      MaxHeightRecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the ScrollView root is taken by
      // cast instead. Because this cast runs between lookups, a root of another type fails here
      // with ClassCastException rather than with a missing-id message.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.stock_column;
      TextView stockColumn = ViewBindings.findChildViewById(rootView, id);
      if (stockColumn == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.table_header;
      LinearLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }

      // This second cast yields the same ScrollView as scrollView; the constructor stores it
      // twice, privately for getRoot and publicly as scrollView.
      return new ActivityStoreEntireSecondRunModifyBatchNoBinding((ScrollView) rootView,
          addCortBatch, batchNoColumn, diffColumn, incrementColumn, location, productArea,
          productName, productNo, productUnit, quantityColumn, quantityR1stColumn, rcv, scrollView,
          stockColumn, table, tableHeader, vendorName);
    }
    // The id left by the failed lookup becomes its resource entry name for the message; throwing
    // instead of returning null keeps every @NonNull field guaranteed set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
