/*
 * Holds typed references to the button, list, background layout and nine text views of the
 * activity_store_receipt_index layout, whose root is a RelativeLayout. Callers get an instance
 * from inflate, which inflates the layout and passes its root to bind, or call bind directly on a
 * root they already have. bind looks up each required view by ID and builds the object only when
 * every one is found; otherwise it throws NullPointerException naming the first ID it could not
 * find. The fields are final, so each keeps the view it was given for the life of the binding.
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

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; the private constructor means instances come only from bind.
 */
public final class ActivityStoreReceiptIndexBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStoreReceivingCommit;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final ListView listStoreReceivingIndex;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverUnNum;

  @NonNull
  public final TextView tvRecevingStoreCode;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnDifference;

  @NonNull
  public final TextView tvUnInspected;

  @NonNull
  public final TextView tvUnReceiver;

  private ActivityStoreReceiptIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStoreReceivingCommit, @NonNull RelativeLayout layoutBg,
      @NonNull ListView listStoreReceivingIndex, @NonNull TextView tvLeft,
      @NonNull TextView tvReceiver, @NonNull TextView tvReceiverUnNum,
      @NonNull TextView tvRecevingStoreCode, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull TextView tvUnDifference, @NonNull TextView tvUnInspected,
      @NonNull TextView tvUnReceiver) {
    this.rootView = rootView;
    this.btnStoreReceivingCommit = btnStoreReceivingCommit;
    this.layoutBg = layoutBg;
    this.listStoreReceivingIndex = listStoreReceivingIndex;
    this.tvLeft = tvLeft;
    this.tvReceiver = tvReceiver;
    this.tvReceiverUnNum = tvReceiverUnNum;
    this.tvRecevingStoreCode = tvRecevingStoreCode;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvUnDifference = tvUnDifference;
    this.tvUnInspected = tvUnInspected;
    this.tvUnReceiver = tvUnReceiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root element are not turned into
   * LayoutParams, and the view is left detached.
   */
  @NonNull
  public static ActivityStoreReceiptIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreReceiptIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from parent
    // while still returning the root itself, which bind needs; with true it would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_store_receipt_index, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreReceiptIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup fails and the break leaves the block, id
    // still holds the missing ID. Lookups run in a fixed order and stop at the first failure, so
    // only one view is reported even if several are absent.
    missingId: {
      id = R.id.btn_store_receiving_commit;
      Button btnStoreReceivingCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreReceivingCommit == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      RelativeLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.list_store_receiving_index;
      ListView listStoreReceivingIndex = ViewBindings.findChildViewById(rootView, id);
      if (listStoreReceivingIndex == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_receiver_un_num;
      TextView tvReceiverUnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverUnNum == null) {
        break missingId;
      }

      id = R.id.tv_receving_store_code;
      TextView tvRecevingStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecevingStoreCode == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_difference;
      TextView tvUnDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvUnDifference == null) {
        break missingId;
      }

      id = R.id.tv_un_inspected;
      TextView tvUnInspected = ViewBindings.findChildViewById(rootView, id);
      if (tvUnInspected == null) {
        break missingId;
      }

      id = R.id.tv_un_receiver;
      TextView tvUnReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReceiver == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's root, a RelativeLayout; any other view type
      // throws ClassCastException here.
      return new ActivityStoreReceiptIndexBinding((RelativeLayout) rootView,
          btnStoreReceivingCommit, layoutBg, listStoreReceivingIndex, tvLeft, tvReceiver,
          tvReceiverUnNum, tvRecevingStoreCode, tvRight, tvTitle, tvUnDifference, tvUnInspected,
          tvUnReceiver);
    }
    // Reached only through a break. For example, if tv_right is absent, every lookup before it
    // succeeded, id holds R.id.tv_right and the message ends with its resource name; the four
    // views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
