/*
 * Binds the activity_store_warehousing_index layout to typed fields: a LinearLayout root with one
 * ListView and five TextViews. Either inflate overload inflates the layout and passes the result
 * to bind. bind finds each child by id, stops at the first one missing and throws, and otherwise
 * builds the instance through the private constructor. The fields are final and point into the
 * single tree passed to bind.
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

public final class ActivityStoreWarehousingIndexBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and otherwise private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listReceiptContent;

  @NonNull
  public final TextView tvEndReceive;

  @NonNull
  public final TextView tvPacking;

  @NonNull
  public final TextView tvReceiptHistoryDay;

  @NonNull
  public final TextView tvReceiptHistorySevenDay;

  @NonNull
  public final TextView tvUnReceive;

  /**
   * Private, so every instance comes through bind with all six child views already found.
   */
  private ActivityStoreWarehousingIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listReceiptContent, @NonNull TextView tvEndReceive,
      @NonNull TextView tvPacking, @NonNull TextView tvReceiptHistoryDay,
      @NonNull TextView tvReceiptHistorySevenDay, @NonNull TextView tvUnReceive) {
    this.rootView = rootView;
    this.listReceiptContent = listReceiptContent;
    this.tvEndReceive = tvEndReceive;
    this.tvPacking = tvPacking;
    this.tvReceiptHistoryDay = tvReceiptHistoryDay;
    this.tvReceiptHistorySevenDay = tvReceiptHistorySevenDay;
    this.tvUnReceive = tvUnReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreWarehousingIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreWarehousingIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent, if given, only shapes the root's layout
    // params. Attaching is done separately below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_store_warehousing_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreWarehousingIndexBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it.
    int id;
    // The six lookups run in the order below, and a null result breaks out with id set to that
    // view's id. For example, with tv_packing and tv_un_receive both absent, id holds tv_packing's
    // id when the break happens, so only that one is reported.
    missingId: {
      id = R.id.list_receipt_content;
      ListView listReceiptContent = ViewBindings.findChildViewById(rootView, id);
      if (listReceiptContent == null) {
        break missingId;
      }

      id = R.id.tv_end_receive;
      TextView tvEndReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndReceive == null) {
        break missingId;
      }

      id = R.id.tv_packing;
      TextView tvPacking = ViewBindings.findChildViewById(rootView, id);
      if (tvPacking == null) {
        break missingId;
      }

      id = R.id.tv_receipt_history_day;
      TextView tvReceiptHistoryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptHistoryDay == null) {
        break missingId;
      }

      id = R.id.tv_receipt_history_seven_day;
      TextView tvReceiptHistorySevenDay = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptHistorySevenDay == null) {
        break missingId;
      }

      id = R.id.tv_un_receive;
      TextView tvUnReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReceive == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after every child was found.
      return new ActivityStoreWarehousingIndexBinding((LinearLayout) rootView, listReceiptContent,
          tvEndReceive, tvPacking, tvReceiptHistoryDay, tvReceiptHistorySevenDay, tvUnReceive);
    }
    // Names the id at which the lookup stopped by its resource name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
