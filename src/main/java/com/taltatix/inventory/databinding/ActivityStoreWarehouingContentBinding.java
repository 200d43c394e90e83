/*
 * Binds the activity_store_warehouing_content layout to typed fields: a LinearLayout root holding
 * two ListViews and three TextViews. Both inflate overloads inflate the layout and pass the new
 * tree to bind. bind looks up every child by id and builds the instance through the private
 * constructor. Callers that already hold an inflated tree can call bind on it directly. The fields
 * are final, so an instance stays tied to the one tree it was bound from.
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

public final class ActivityStoreWarehouingContentBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reachable only through getRoot, which the
   * ViewBinding interface requires.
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
   * Private, so instances come only from bind, which has already found every view passed here.
   */
  private ActivityStoreWarehouingContentBinding(@NonNull LinearLayout rootView,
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
  public static ActivityStoreWarehouingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreWarehouingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachToRoot is always false. Attaching, when asked for, is done by the addView below. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_store_warehouing_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreWarehouingContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, and control
    // falls through to the throw. The return inside the block runs only when all five are found.
    // For example, if both the store code and the warehouse name views are absent, the break
    // happens at the store code check, so the message names that id.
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

      // The cast runs only after every child is found, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view message.
      return new ActivityStoreWarehouingContentBinding((LinearLayout) rootView,
          listStoreWarehouingContentLeft, listStoreWarehouingContentRight, tvRecevingStoreCode,
          tvRecevingWarehouseName, tvRecevingWarehouseStytle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
