/*
 * Binds the receipt history layout: a LinearLayout root with a ListView and three TextViews,
 * exposed as typed fields. Callers go through inflate, which builds the tree and forwards the root
 * to bind, or call bind on an existing root. bind checks the four IDs in a fixed order and either
 * returns a fully populated holder or throws, naming the first ID it could not find.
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

/**
 * The class is final with a private constructor, so every instance carries four views that bind
 * confirmed exist.
 */
public final class ActivityStoreReceiptHistoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listReceiptHistory;

  @NonNull
  public final TextView tvReceiptHistoryDay;

  @NonNull
  public final TextView tvReceiptHistorySevenDay;

  @NonNull
  public final TextView tvReceiptHistoryStoreCode;

  /**
   * Only reachable from bind, which has already rejected null for every argument.
   */
  private ActivityStoreReceiptHistoryContentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listReceiptHistory, @NonNull TextView tvReceiptHistoryDay,
      @NonNull TextView tvReceiptHistorySevenDay, @NonNull TextView tvReceiptHistoryStoreCode) {
    this.rootView = rootView;
    this.listReceiptHistory = listReceiptHistory;
    this.tvReceiptHistoryDay = tvReceiptHistoryDay;
    this.tvReceiptHistorySevenDay = tvReceiptHistorySevenDay;
    this.tvReceiptHistoryStoreCode = tvReceiptHistoryStoreCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; the root is left free for the caller to place.
   */
  @NonNull
  public static ActivityStoreReceiptHistoryContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root rather than parent. When
   * attachToParent is true the root is added afterwards, and parent must then not be null.
   */
  @NonNull
  public static ActivityStoreReceiptHistoryContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_receipt_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreReceiptHistoryContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id just before its search, so a break leaves the first missing one. If
    // both tv_receipt_history_day and tv_receipt_history_store_code are absent, the error names
    // tv_receipt_history_day.
    missingId: {
      id = R.id.list_receipt_history;
      ListView listReceiptHistory = ViewBindings.findChildViewById(rootView, id);
      if (listReceiptHistory == null) {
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

      id = R.id.tv_receipt_history_store_code;
      TextView tvReceiptHistoryStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptHistoryStoreCode == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityStoreReceiptHistoryContentBinding((LinearLayout) rootView,
          listReceiptHistory, tvReceiptHistoryDay, tvReceiptHistorySevenDay,
          tvReceiptHistoryStoreCode);
    }
    // Converts the last stored id into its full resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
