/*
 * Binds the activity_store_warehouing_detail_content layout to typed fields: a LinearLayout root
 * with two ListViews and three TextViews. It looks them up by the same id names as the plain
 * content binding, so code written against either binding sees fields with the same names and
 * types. Each inflate overload inflates the layout and hands the tree to bind. bind checks each
 * child in a fixed order and then calls the private constructor.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityStoreWarehouingDetailContentBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listStoreWarehouingContentLeft;

  @NonNull
  public final ListView listStoreWarehouingContentRight;

  @NonNull
  public final TextView tvRecevingStoreCode;

  @NonNull
  public final TextView tvRecevingWarehouseName;

  @NonNull
  public final TextView tvRecevingWarehouseStytle;

  /**
   * Only bind calls this, and only once all five child views have been found.
   */
  private ActivityStoreWarehouingDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listStoreWarehouingContentLeft,
      @NonNull ListView listStoreWarehouingContentRight, @NonNull TextView tvRecevingStoreCode,
      @NonNull TextView tvRecevingWarehouseName, @NonNull TextView tvRecevingWarehouseStytle) {
    this.rootView = rootView;
    this.listStoreWarehouingContentLeft = listStoreWarehouingContentLeft;
    this.listStoreWarehouingContentRight = listStoreWarehouingContentRight;
    this.tvRecevingStoreCode = tvRecevingStoreCode;
    this.tvRecevingWarehouseName = tvRecevingWarehouseName;
    this.tvRecevingWarehouseStytle = tvRecevingWarehouseStytle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreWarehouingDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreWarehouingDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and the parent only supplies layout params for the root.
    // Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store_warehouing_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreWarehouingDetailContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it.
    int id;
    // Lookups run in the order below, and the first view not found stops the search. The throw
    // after the block then reports the id that failed. If the left list and every later view were
    // all missing, only the left list's id would appear in the message.
    missingId: {
      id = R.id.list_store_warehouing_content_left;
      ListView listStoreWarehouingContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (listStoreWarehouingContentLeft == null) {
        break missingId;
      }

      id = R.id.list_store_warehouing_content_right;
      ListView listStoreWarehouingContentRight = ViewBindings.findChildViewById(rootView, id);
      if (listStoreWarehouingContentRight == null) {
        break missingId;
      }

      id = R.id.tv_receving_store_code;
      TextView tvRecevingStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecevingStoreCode == null) {
        break missingId;
      }

      id = R.id.tv_receving_warehouse_name;
      TextView tvRecevingWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecevingWarehouseName == null) {
        break missingId;
      }

      id = R.id.tv_receving_warehouse_stytle;
      TextView tvRecevingWarehouseStytle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecevingWarehouseStytle == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; otherwise this cast throws ClassCastException even
      // though all children were found.
      return new ActivityStoreWarehouingDetailContentBinding((LinearLayout) rootView,
          listStoreWarehouingContentLeft, listStoreWarehouingContentRight, tvRecevingStoreCode,
          tvRecevingWarehouseName, tvRecevingWarehouseStytle);
    }
    // Builds the exception message from the resource name of the id at which the lookup stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
