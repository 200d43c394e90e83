/*
 * Binds the activity_store_warehouing_pack_content layout to typed fields. The layout is a
 * RelativeLayout root with two Buttons, a LinearLayout, three ListViews, a ScrollView and five
 * TextViews. Like the other bindings, inflate creates the tree and hands it to bind. bind resolves
 * all twelve ids in a fixed order and then calls the private constructor, so every public field of
 * an instance refers to a view in the same tree. The store code and warehouse views and the left
 * and right lists use the same id names as the content and detail bindings.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityStoreWarehouingPackContentBinding implements ViewBinding {
  /**
   * Root of the bound tree. Its type is RelativeLayout here, unlike the LinearLayout roots of the
   * content and detail bindings, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStorePackFinish;

  @NonNull
  public final Button btnStorePackStart;

  @NonNull
  public final LinearLayout linStoreReceiptDifferenceChoice;

  @NonNull
  public final ListView listStorePackEnd;

  @NonNull
  public final ListView listStoreWarehouingContentLeft;

  @NonNull
  public final ListView listStoreWarehouingContentRight;

  @NonNull
  public final ScrollView scroContent;

  @NonNull
  public final TextView tvReceiverEndPack;

  @NonNull
  public final TextView tvReceiverPackList;

  @NonNull
  public final TextView tvRecevingStoreCode;

  @NonNull
  public final TextView tvRecevingWarehouseName;

  @NonNull
  public final TextView tvRecevingWarehouseStytle;

  /**
   * Parameter order matches the lookup order in bind. Only bind calls this, after all twelve views
   * are found.
   */
  private ActivityStoreWarehouingPackContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStorePackFinish, @NonNull Button btnStorePackStart,
      @NonNull LinearLayout linStoreReceiptDifferenceChoice, @NonNull ListView listStorePackEnd,
      @NonNull ListView listStoreWarehouingContentLeft,
      @NonNull ListView listStoreWarehouingContentRight, @NonNull ScrollView scroContent,
      @NonNull TextView tvReceiverEndPack, @NonNull TextView tvReceiverPackList,
      @NonNull TextView tvRecevingStoreCode, @NonNull TextView tvRecevingWarehouseName,
      @NonNull TextView tvRecevingWarehouseStytle) {
    this.rootView = rootView;
    this.btnStorePackFinish = btnStorePackFinish;
    this.btnStorePackStart = btnStorePackStart;
    this.linStoreReceiptDifferenceChoice = linStoreReceiptDifferenceChoice;
    this.listStorePackEnd = listStorePackEnd;
    this.listStoreWarehouingContentLeft = listStoreWarehouingContentLeft;
    this.listStoreWarehouingContentRight = listStoreWarehouingContentRight;
    this.scroContent = scroContent;
    this.tvReceiverEndPack = tvReceiverEndPack;
    this.tvReceiverPackList = tvReceiverPackList;
    this.tvRecevingStoreCode = tvRecevingStoreCode;
    this.tvRecevingWarehouseName = tvRecevingWarehouseName;
    this.tvRecevingWarehouseStytle = tvRecevingWarehouseStytle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreWarehouingPackContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreWarehouingPackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lets the inflater create layout params for the root, because
    // attachToRoot is always false. attachToParent true with a null parent makes the addView below
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_store_warehouing_pack_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreWarehouingPackContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it.
    int id;
    // Each lookup that returns null breaks out of this block with id set to that view's id,
    // skipping the return. The search stops at the first missing view in the order below. If the
    // finish button and the end-pack list were both absent, the message would name
    // btn_store_pack_finish, because it is checked first.
    missingId: {
      id = R.id.btn_store_pack_finish;
      Button btnStorePackFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnStorePackFinish == null) {
        break missingId;
      }

      id = R.id.btn_store_pack_start;
      Button btnStorePackStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStorePackStart == null) {
        break missingId;
      }

      id = R.id.lin_store_receipt_difference_choice;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. An
      // id placed on a view that is not a LinearLayout throws ClassCastException here instead of
      // the missing-view message, and the same holds for every lookup in this method.
      LinearLayout linStoreReceiptDifferenceChoice = ViewBindings.findChildViewById(rootView, id);
      if (linStoreReceiptDifferenceChoice == null) {
        break missingId;
      }

      id = R.id.list_store_pack_end;
      ListView listStorePackEnd = ViewBindings.findChildViewById(rootView, id);
      if (listStorePackEnd == null) {
        break missingId;
      }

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

      // Held as a ScrollView field, so callers can reach the scroll container itself as well as
      // the views the other ids name.
      id = R.id.scro_content;
      ScrollView scroContent = ViewBindings.findChildViewById(rootView, id);
      if (scroContent == null) {
        break missingId;
      }

      id = R.id.tv_receiver_end_pack;
      TextView tvReceiverEndPack = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverEndPack == null) {
        break missingId;
      }

      id = R.id.tv_receiver_pack_list;
      TextView tvReceiverPackList = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPackList == null) {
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

      // Casting the root to RelativeLayout happens last, so a wrong root type surfaces as
      // ClassCastException only after all twelve children have been found.
      return new ActivityStoreWarehouingPackContentBinding((RelativeLayout) rootView,
          btnStorePackFinish, btnStorePackStart, linStoreReceiptDifferenceChoice, listStorePackEnd,
          listStoreWarehouingContentLeft, listStoreWarehouingContentRight, scroContent,
          tvReceiverEndPack, tvReceiverPackList, tvRecevingStoreCode, tvRecevingWarehouseName,
          tvRecevingWarehouseStytle);
    }
    // Turns the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
