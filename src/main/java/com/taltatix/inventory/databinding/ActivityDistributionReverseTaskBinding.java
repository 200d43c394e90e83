/*
 * Binds the activity_distribution_reverse_task layout to typed view references. inflate builds the
 * view tree and hands it to bind. bind finds thirty-three descendant views by id and passes them
 * to the private constructor, along with the root cast to RelativeLayout. The constructor is
 * private, so an instance comes only from inflate or bind, and every public field is then final
 * and non-null. If the layout lacks any of the ids, bind throws instead of returning a partly
 * filled binding, so callers can use the fields without null checks.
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

import com.google.android.material.tabs.TabLayout;
import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.ColumnsHorizontalScrollView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The root type is
 * narrowed to RelativeLayout because bind casts the view it receives to that type.
 */
public final class ActivityDistributionReverseTaskBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot; every public field was
   * found somewhere below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Several names come in pairs: a Column view and a view ending in Bg, for batch expiry, batch
   * number, factory, package quantity, product area, product name, product number, return quantity
   * and spec. bind looks up each member of a pair separately, so dropping either one from the
   * layout makes binding fail.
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
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout columnsBg;

  /**
   * Both fields are typed as the app's ColumnsHorizontalScrollView rather than a plain scroll
   * view, so callers get that class directly without casting.
   */
  @NonNull
  public final ColumnsHorizontalScrollView columnsBgScroll;

  @NonNull
  public final ColumnsHorizontalScrollView columnsScroll;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView factoryColumn;

  @NonNull
  public final TextView factoryColumnBg;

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

  /**
   * Typed as RecyclerView, so an adapter and layout manager can be set on it without a cast.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView returnNo;

  @NonNull
  public final TextView returnQuantityBg;

  @NonNull
  public final TextView returnQuantityColumn;

  @NonNull
  public final TextView specColumn;

  @NonNull
  public final TextView specColumnBg;

  @NonNull
  public final TextView start;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView unitColumnBg;

  /**
   * Held only as a plain View because its lookup asks for no more specific type; a view of any
   * class with this id satisfies bind.
   */
  @NonNull
  public final View vertLine;

  @NonNull
  public final TextView warehouse;

  /**
   * Stores each reference exactly as bind passed it, with parameters in the same order as the
   * fields and the lookups. The constructor performs no checks of its own, so the non-null
   * guarantee rests on bind having rejected every missing view before calling it.
   */
  private ActivityDistributionReverseTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView batchExpiresBg, @NonNull TextView batchExpiresColumn,
      @NonNull TextView batchNoBg, @NonNull TextView batchNoColumn, @NonNull LinearLayout bottom,
      @NonNull LinearLayout columnsBg, @NonNull ColumnsHorizontalScrollView columnsBgScroll,
      @NonNull ColumnsHorizontalScrollView columnsScroll, @NonNull TextView complete,
      @NonNull TextView factoryColumn, @NonNull TextView factoryColumnBg,
      @NonNull TextView packageQuantityBg, @NonNull TextView packageQuantityColumn,
      @NonNull TextView productAreaBg, @NonNull TextView productAreaColumn,
      @NonNull TextView productNameColumn, @NonNull TextView productNameColumnBg,
      @NonNull TextView productNoColumn, @NonNull TextView productNoColumnBg,
      @NonNull RecyclerView rcv, @NonNull TextView reason, @NonNull TextView returnNo,
      @NonNull TextView returnQuantityBg, @NonNull TextView returnQuantityColumn,
      @NonNull TextView specColumn, @NonNull TextView specColumnBg, @NonNull TextView start,
      @NonNull TableLayout table, @NonNull LinearLayout tableHeader, @NonNull TabLayout tabs,
      @NonNull TextView unitColumnBg, @NonNull View vertLine, @NonNull TextView warehouse) {
    this.rootView = rootView;
    this.batchExpiresBg = batchExpiresBg;
    this.batchExpiresColumn = batchExpiresColumn;
    this.batchNoBg = batchNoBg;
    this.batchNoColumn = batchNoColumn;
    this.bottom = bottom;
    this.columnsBg = columnsBg;
    this.columnsBgScroll = columnsBgScroll;
    this.columnsScroll = columnsScroll;
    this.complete = complete;
    this.factoryColumn = factoryColumn;
    this.factoryColumnBg = factoryColumnBg;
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
    this.returnQuantityBg = returnQuantityBg;
    this.returnQuantityColumn = returnQuantityColumn;
    this.specColumn = specColumn;
    this.specColumnBg = specColumnBg;
    this.start = start;
    this.table = table;
    this.tableHeader = tableHeader;
    this.tabs = tabs;
    this.unitColumnBg = unitColumnBg;
    this.vertLine = vertLine;
    this.warehouse = warehouse;
  }

  /**
   * Returns the view bind received, which is the one inflate created or the one a caller passed to
   * bind directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches the result nowhere, so the root gets no layout params
   * from a container; the caller decides where it goes.
   */
  @NonNull
  public static ActivityDistributionReverseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params for the root. attachToRoot stays
   * false so the inflater returns the root itself rather than the parent. With attachToParent
   * true, the root is added by hand afterwards, and parent must then be non-null.
   */
  @NonNull
  public static ActivityDistributionReverseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_distribution_reverse_task, parent, false);
    // Adding the root before bind means the binding refers to views already inside parent when it
    // is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order and keeps the current one in id, so a failure at any step
   * leaves id naming that view. Example: if the layout lacks R.id.complete, the first eight
   * lookups succeed. The ninth then breaks out of the block with id equal to R.id.complete, and
   * the method throws a NullPointerException whose message ends with that id's resource name.
   */
  @NonNull
  public static ActivityDistributionReverseTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends in one of two ways: by the return at its end, reached only when all
    // thirty-three lookups found a view, or by a break, which falls through to the throw below it.
    missingId: {
      id = R.id.batch_expires_bg;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to the declared type on assignment, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view message.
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

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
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

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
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

      id = R.id.return_quantity_bg;
      TextView returnQuantityBg = ViewBindings.findChildViewById(rootView, id);
      if (returnQuantityBg == null) {
        break missingId;
      }

      id = R.id.return_quantity_column;
      TextView returnQuantityColumn = ViewBindings.findChildViewById(rootView, id);
      if (returnQuantityColumn == null) {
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

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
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

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityDistributionReverseTaskBinding((RelativeLayout) rootView, batchExpiresBg,
          batchExpiresColumn, batchNoBg, batchNoColumn, bottom, columnsBg, columnsBgScroll,
          columnsScroll, complete, factoryColumn, factoryColumnBg, packageQuantityBg,
          packageQuantityColumn, productAreaBg, productAreaColumn, productNameColumn,
          productNameColumnBg, productNoColumn, productNoColumnBg, rcv, reason, returnNo,
          returnQuantityBg, returnQuantityColumn, specColumn, specColumnBg, start, table,
          tableHeader, tabs, unitColumnBg, vertLine, warehouse);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
