/*
 * Binds the item_store_warjpuseing_list_content_right layout, a LinearLayout root holding eight
 * TextViews, and exposes them as public final fields. inflate builds the views and passes the root
 * to bind. bind resolves the eight ids in a fixed order and returns a binding only if each one is
 * found. On the first miss it stops checking and throws with that id's resource name, so a binding
 * never holds a null view. The constructor is private, so these static methods are the only way to
 * obtain an instance.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ItemStoreWarjpuseingListContentRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWarehousingShopBatchNo;

  @NonNull
  public final TextView tvWarehousingShopCode;

  @NonNull
  public final TextView tvWarehousingShopExpire;

  @NonNull
  public final TextView tvWarehousingShopName;

  @NonNull
  public final TextView tvWarehousingShopORIGIN;

  @NonNull
  public final TextView tvWarehousingShopPackNum;

  @NonNull
  public final TextView tvWarehousingShopReturnQty;

  @NonNull
  public final TextView tvWarehousingShopSPEC;

  /**
   * Receives views that bind has already confirmed non-null, in the same order as the fields.
   */
  private ItemStoreWarjpuseingListContentRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWarehousingShopBatchNo, @NonNull TextView tvWarehousingShopCode,
      @NonNull TextView tvWarehousingShopExpire, @NonNull TextView tvWarehousingShopName,
      @NonNull TextView tvWarehousingShopORIGIN, @NonNull TextView tvWarehousingShopPackNum,
      @NonNull TextView tvWarehousingShopReturnQty, @NonNull TextView tvWarehousingShopSPEC) {
    this.rootView = rootView;
    this.tvWarehousingShopBatchNo = tvWarehousingShopBatchNo;
    this.tvWarehousingShopCode = tvWarehousingShopCode;
    this.tvWarehousingShopExpire = tvWarehousingShopExpire;
    this.tvWarehousingShopName = tvWarehousingShopName;
    this.tvWarehousingShopORIGIN = tvWarehousingShopORIGIN;
    this.tvWarehousingShopPackNum = tvWarehousingShopPackNum;
    this.tvWarehousingShopReturnQty = tvWarehousingShopReturnQty;
    this.tvWarehousingShopSPEC = tvWarehousingShopSPEC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreWarjpuseingListContentRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreWarjpuseingListContentRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Whether the root joins parent is decided solely by
    // attachToParent below, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_warjpuseing_list_content_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreWarjpuseingListContentRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break anywhere in this block skips the return and reaches the throw with id set to the
    // failed lookup. For example, if tv_warehousing_shop_expire and tv_warehousing_shop_SPEC were
    // both absent, only expire would be reported, because it is checked third and the block exits
    // there.
    missingId: {
      // The R.id constants keep the mixed case of the ids, as in tv_warehousing_shop_batchNo, so
      // each lookup must use that exact spelling.
      id = R.id.tv_warehousing_shop_batchNo;
      TextView tvWarehousingShopBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingShopBatchNo == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_shop_code;
      TextView tvWarehousingShopCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingShopCode == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_shop_expire;
      TextView tvWarehousingShopExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingShopExpire == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_shop_name;
      TextView tvWarehousingShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingShopName == null) {
        break missingId;
      }

      // The field name follows the id's upper-case suffix, giving tvWarehousingShopORIGIN.
      id = R.id.tv_warehousing_shop_ORIGIN;
      TextView tvWarehousingShopORIGIN = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingShopORIGIN == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_shop_pack_num;
      TextView tvWarehousingShopPackNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingShopPackNum == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_shop_returnQty;
      TextView tvWarehousingShopReturnQty = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingShopReturnQty == null) {
        break missingId;
      }

      // This last lookup must succeed before the root is cast and the binding is built.
      id = R.id.tv_warehousing_shop_SPEC;
      TextView tvWarehousingShopSPEC = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingShopSPEC == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it is reached
      // only after all eight lookups succeed.
      return new ItemStoreWarjpuseingListContentRightBinding((LinearLayout) rootView,
          tvWarehousingShopBatchNo, tvWarehousingShopCode, tvWarehousingShopExpire,
          tvWarehousingShopName, tvWarehousingShopORIGIN, tvWarehousingShopPackNum,
          tvWarehousingShopReturnQty, tvWarehousingShopSPEC);
    }
    // getResourceName gives the failed id as a package:id/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
