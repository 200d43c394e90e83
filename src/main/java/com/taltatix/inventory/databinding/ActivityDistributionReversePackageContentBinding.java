/*
 * Binds the activity_distribution_reverse_package_content layout to a holder of typed references:
 * the RelativeLayout root plus twenty-nine required children. Among them are text columns with
 * Bg-suffixed partners, two ColumnsHorizontalScrollView instances, a spinner, a RecyclerView and a
 * table. inflate creates the view tree detached, optionally adds it to a parent, and passes it to
 * bind. bind resolves every child by ID in a fixed order and calls the private constructor only
 * when all are found, so every public field is non-null once a binding exists. If any child is
 * missing, bind throws instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;

/**
 * Distribution: reverse package contents.
 */
public final class ActivityDistributionReversePackageContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree as passed to bind. getRoot returns it, and the children were
   * searched under it.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind and never changes.
   * Adding a view therefore means adding a field, a constructor parameter and a lookup in bind
   * together.
   */
  @NonNull
  public final TextView batchExpiresBg;

  @NonNull
  public final TextView batchExpiresColumn;

  @NonNull
  public final TextView batchNoBg;

  @NonNull
  public final TextView batchNoColumn;

  @NonNull
  public final LinearLayout columnsBg;

  /**
   * Two children share the ColumnsHorizontalScrollView type and are held separately. This class
   * only stores the references and does nothing to link them.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsBgScroll;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final AppCompatSpinner containerNoSpinner;

  @NonNull
  public final TextView factoryColumn;

  @NonNull
  public final TextView factoryColumnBg;

  /**
   * Typed as plain View, so any widget carrying this ID is accepted without a type check; the same
   * holds for vertLine.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final TextView packageQuantityBg;

  @NonNull
  public final TextView packageQuantityColumn;

  @NonNull
  public final TextView productAreaBg;

  @NonNull
  public final TextView productAreaColumn;

  @NonNull
  public final TextView productNameColumn;

  @NonNull
  public final TextView productNameColumnBg;

  @NonNull
  public final TextView productNoColumn;

  @NonNull
  public final TextView productNoColumnBg;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView returnNo;

  @NonNull
  public final TextView specColumn;

  @NonNull
  public final TextView specColumnBg;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView unitColumnBg;

  @NonNull
  public final View vertLine;

  @NonNull
  public final TextView warehouse;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. Many
   * parameters share the TextView type, so swapping two arguments in bind compiles and silently
   * wires the wrong views. Keep the argument order in bind identical to this list.
   */
  private ActivityDistributionReversePackageContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchExpiresBg, @NonNull TextView batchExpiresColumn,
      @NonNull TextView batchNoBg, @NonNull TextView batchNoColumn, @NonNull LinearLayout columnsBg,
      @NonNull ColumnsHorizontalScrollView columnsBgScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll,
      @NonNull AppCompatSpinner containerNoSpinner, @NonNull TextView factoryColumn,
      @NonNull TextView factoryColumnBg, @NonNull View hr, @NonNull TextView packageQuantityBg,
      @NonNull TextView packageQuantityColumn, @NonNull TextView productAreaBg,
      @NonNull TextView productAreaColumn, @NonNull TextView productNameColumn,
      @NonNull TextView productNameColumnBg, @NonNull TextView productNoColumn,
      @NonNull TextView productNoColumnBg, @NonNull RecyclerView rcv, @NonNull TextView reason,
      @NonNull TextView returnNo, @NonNull TextView specColumn, @NonNull TextView specColumnBg,
      @NonNull TableLayout table, @NonNull LinearLayout tableHeader,
      @NonNull TextView unitColumnBg, @NonNull View vertLine, @NonNull TextView warehouse) {
    this.rootView = rootView;
    this.batchExpiresBg = batchExpiresBg;
    this.batchExpiresColumn = batchExpiresColumn;
    this.batchNoBg = batchNoBg;
    this.batchNoColumn = batchNoColumn;
    this.columnsBg = columnsBg;
    this.columnsBgScroll = columnsBgScroll;
    this.columnsScroll = columnsScroll;
    this.containerNoSpinner = containerNoSpinner;
    this.factoryColumn = factoryColumn;
    this.factoryColumnBg = factoryColumnBg;
    this.hr = hr;
    this.packageQuantityBg = packageQuantityBg;
    this.packageQuantityColumn = packageQuantityColumn;
    this.productAreaBg = productAreaBg;
    this.productAreaColumn = productAreaColumn;
    this.productNameColumn = productNameColumn;
    this.productNameColumnBg = productNameColumnBg;
    this.productNoColumn = productNoColumn;
    this.productNoColumnBg = productNoColumnBg;
    this.rcv = rcv;
    this.reason = reason;
    this.returnNo = returnNo;
    this.specColumn = specColumn;
    this.specColumnBg = specColumnBg;
    this.table = table;
    this.tableHeader = tableHeader;
    this.unitColumnBg = unitColumnBg;
    this.vertLine = vertLine;
    this.warehouse = warehouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityDistributionReversePackageContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionReversePackageContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded because the inflater would then return the parent, whereas
    // bind needs the layout root. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_distribution_reverse_package_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from any source and fails fast rather than returning a binding with null
   * fields.
   */
  @NonNull
  public static ActivityDistributionReversePackageContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labelled block: a break jumps straight past the return to the throw below, with id still
    // holding the ID whose lookup just failed. Example: if batch_expires_bg and
    // batch_expires_column exist but batch_no_bg does not, id is R.id.batch_no_bg when the break
    // runs, and the later checks never run.
    missingId: {
      id = R.id.batch_expires_bg;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // return is cast on assignment, so a view with this ID but another class throws
      // ClassCastException instead of the missing-ID error.
      TextView batchExpiresBg = ViewBindings.findChildViewById(rootView, id);
      if (batchExpiresBg == null) {
        break missingId;
      }

      id = R.id.batch_expires_column;
      TextView batchExpiresColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchExpiresColumn == null) {
        break missingId;
      }

      id = R.id.batch_no_bg;
      TextView batchNoBg = ViewBindings.findChildViewById(rootView, id);
      if (batchNoBg == null) {
        break missingId;
      }

      id = R.id.batch_no_column;
      TextView batchNoColumn = ViewBindings.findChildViewById(rootView, id);
      if (batchNoColumn == null) {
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

      id = R.id.container_no_spinner;
      AppCompatSpinner containerNoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (containerNoSpinner == null) {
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

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.package_quantity_bg;
      TextView packageQuantityBg = ViewBindings.findChildViewById(rootView, id);
      if (packageQuantityBg == null) {
        break missingId;
      }

      id = R.id.package_quantity_column;
      TextView packageQuantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (packageQuantityColumn == null) {
        break missingId;
      }

      id = R.id.product_area_bg;
      TextView productAreaBg = ViewBindings.findChildViewById(rootView, id);
      if (productAreaBg == null) {
        break missingId;
      }

      id = R.id.product_area_column;
      TextView productAreaColumn = ViewBindings.findChildViewById(rootView, id);
      if (productAreaColumn == null) {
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
      // Only the reference is stored; this class sets no adapter or layout manager on it.
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.return_no;
      TextView returnNo = ViewBindings.findChildViewById(rootView, id);
      if (returnNo == null) {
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

      id = R.id.unit_column_bg;
      TextView unitColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (unitColumnBg == null) {
        break missingId;
      }

      id = R.id.vert_line;
      View vertLine = ViewBindings.findChildViewById(rootView, id);
      if (vertLine == null) {
        break missingId;
      }

      id = R.id.warehouse;
      TextView warehouse = ViewBindings.findChildViewById(rootView, id);
      if (warehouse == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed. rootView is cast to RelativeLayout
      // here, so a root of another class throws ClassCastException even though every child was
      // found.
      return new ActivityDistributionReversePackageContentBinding((RelativeLayout) rootView,
          batchExpiresBg, batchExpiresColumn, batchNoBg, batchNoColumn, columnsBg, columnsBgScroll,
          columnsScroll, containerNoSpinner, factoryColumn, factoryColumnBg, hr, packageQuantityBg,
          packageQuantityColumn, productAreaBg, productAreaColumn, productNameColumn,
          productNameColumnBg, productNoColumn, productNoColumnBg, rcv, reason, returnNo,
          specColumn, specColumnBg, table, tableHeader, unitColumnBg, vertLine, warehouse);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For the example
    // above, the message ends in :id/batch_no_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
