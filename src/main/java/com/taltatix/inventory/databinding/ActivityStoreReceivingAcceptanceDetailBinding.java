/*
 * Binds the nine views of the activity_store_receiving_acceptance_detail layout, a button, a list
 * and seven text views under a RelativeLayout root, to final fields. inflate inflates that layout
 * and hands the root to bind, and bind can also be called on a root that is already inflated. bind
 * finds each view by ID in the order the fields are declared and constructs the binding only after
 * every one is found. The first ID not found ends the search and is reported in a
 * NullPointerException.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityStoreReceivingAcceptanceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReceiverCommit;

  @NonNull
  public final ListView listStoreReceiving;

  @NonNull
  public final TextView tvEndInspection;

  @NonNull
  public final TextView tvReceiverCakeCode;

  @NonNull
  public final TextView tvReceiverWarehouseName;

  @NonNull
  public final TextView tvRecevingCakeNum;

  @NonNull
  public final TextView tvRecevingOperation;

  @NonNull
  public final TextView tvRecevingTime;

  @NonNull
  public final TextView tvUnInspection;

  /**
   * Private so that only bind creates instances, and only with views it has checked for null.
   */
  private ActivityStoreReceivingAcceptanceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReceiverCommit, @NonNull ListView listStoreReceiving,
      @NonNull TextView tvEndInspection, @NonNull TextView tvReceiverCakeCode,
      @NonNull TextView tvReceiverWarehouseName, @NonNull TextView tvRecevingCakeNum,
      @NonNull TextView tvRecevingOperation, @NonNull TextView tvRecevingTime,
      @NonNull TextView tvUnInspection) {
    this.rootView = rootView;
    this.btnReceiverCommit = btnReceiverCommit;
    this.listStoreReceiving = listStoreReceiving;
    this.tvEndInspection = tvEndInspection;
    this.tvReceiverCakeCode = tvReceiverCakeCode;
    this.tvReceiverWarehouseName = tvReceiverWarehouseName;
    this.tvRecevingCakeNum = tvRecevingCakeNum;
    this.tvRecevingOperation = tvRecevingOperation;
    this.tvRecevingTime = tvRecevingTime;
    this.tvUnInspection = tvUnInspection;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor; the narrowed type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no LayoutParams from a parent and is
   * left detached.
   */
  @NonNull
  public static ActivityStoreReceivingAcceptanceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreReceivingAcceptanceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's LayoutParams from parent while
    // still returning the root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_store_receiving_acceptance_detail, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreReceivingAcceptanceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below with id still set to the
    // view that was not found, while success returns from inside the block.
    missingId: {
      id = R.id.btn_receiver_commit;
      Button btnReceiverCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiverCommit == null) {
        break missingId;
      }

      id = R.id.list_store_receiving;
      ListView listStoreReceiving = ViewBindings.findChildViewById(rootView, id);
      if (listStoreReceiving == null) {
        break missingId;
      }

      id = R.id.tv_end_inspection;
      TextView tvEndInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvEndInspection == null) {
        break missingId;
      }

      id = R.id.tv_receiver_cake_code;
      TextView tvReceiverCakeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverCakeCode == null) {
        break missingId;
      }

      id = R.id.tv_receiver_warehouse_name;
      TextView tvReceiverWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverWarehouseName == null) {
        break missingId;
      }

      id = R.id.tv_receving_cake_num;
      TextView tvRecevingCakeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecevingCakeNum == null) {
        break missingId;
      }

      id = R.id.tv_receving_operation;
      TextView tvRecevingOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecevingOperation == null) {
        break missingId;
      }

      id = R.id.tv_receving_time;
      TextView tvRecevingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecevingTime == null) {
        break missingId;
      }

      id = R.id.tv_un_inspection;
      TextView tvUnInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvUnInspection == null) {
        break missingId;
      }

      // Casting assumes rootView is a RelativeLayout, as the layout's root is; passing some other
      // view ends in ClassCastException.
      return new ActivityStoreReceivingAcceptanceDetailBinding((RelativeLayout) rootView,
          btnReceiverCommit, listStoreReceiving, tvEndInspection, tvReceiverCakeCode,
          tvReceiverWarehouseName, tvRecevingCakeNum, tvRecevingOperation, tvRecevingTime,
          tvUnInspection);
    }
    // Reached only after a break. If tv_receving_time is absent, for instance, id equals
    // R.id.tv_receving_time and tv_un_inspection is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as com.taltatix.inventory:id/tv_un_inspection,
    // rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
