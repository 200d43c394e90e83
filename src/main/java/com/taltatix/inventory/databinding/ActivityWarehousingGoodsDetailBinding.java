/*
 * Gives typed, final references to the views of the warehousing goods detail layout: two buttons,
 * one editable number field and a set of read-only text fields. Either inflate overload builds the
 * layout and passes its root to bind. Bind resolves each child id under that root and hands the
 * found views to the private constructor. If any id is absent, it throws instead of returning a
 * partial binding, so every field of an instance refers to a view in one tree.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityWarehousingGoodsDetailBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike the RelativeLayout roots of the other bindings, so
   * bind casts to LinearLayout and fails with ClassCastException on any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStorePackSave;

  @NonNull
  public final Button btnStorePackSealing;

  /**
   * The only EditText among the fields, so it is the only one the user can type into; its text is
   * a CharSequence that the caller must parse before using it as a number.
   */
  @NonNull
  public final EditText etWarehousingReturnNum;

  @NonNull
  public final TextView tvWarehousingBatchNum;

  @NonNull
  public final TextView tvWarehousingCommodityCode;

  @NonNull
  public final TextView tvWarehousingCommodityName;

  @NonNull
  public final TextView tvWarehousingManufacturer;

  @NonNull
  public final TextView tvWarehousingMeasurement;

  @NonNull
  public final TextView tvWarehousingPlace;

  /**
   * Private so that bind is the only way to build an instance, which ensures each argument was
   * found under the given root.
   */
  private ActivityWarehousingGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStorePackSave, @NonNull Button btnStorePackSealing,
      @NonNull EditText etWarehousingReturnNum, @NonNull TextView tvWarehousingBatchNum,
      @NonNull TextView tvWarehousingCommodityCode, @NonNull TextView tvWarehousingCommodityName,
      @NonNull TextView tvWarehousingManufacturer, @NonNull TextView tvWarehousingMeasurement,
      @NonNull TextView tvWarehousingPlace) {
    this.rootView = rootView;
    this.btnStorePackSave = btnStorePackSave;
    this.btnStorePackSealing = btnStorePackSealing;
    this.etWarehousingReturnNum = etWarehousingReturnNum;
    this.tvWarehousingBatchNum = tvWarehousingBatchNum;
    this.tvWarehousingCommodityCode = tvWarehousingCommodityCode;
    this.tvWarehousingCommodityName = tvWarehousingCommodityName;
    this.tvWarehousingManufacturer = tvWarehousingManufacturer;
    this.tvWarehousingMeasurement = tvWarehousingMeasurement;
    this.tvWarehousingPlace = tvWarehousingPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehousingGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousingGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards lets parent supply LayoutParams
    // while this method decides whether the root joins it.
    View root = inflater.inflate(R.layout.activity_warehousing_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehousingGoodsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_store_pack_save;
      Button btnStorePackSave = ViewBindings.findChildViewById(rootView, id);
      if (btnStorePackSave == null) {
        break missingId;
      }

      id = R.id.btn_store_pack_sealing;
      Button btnStorePackSealing = ViewBindings.findChildViewById(rootView, id);
      if (btnStorePackSealing == null) {
        break missingId;
      }

      id = R.id.et_warehousing_return_num;
      // Had the layout given this id to a plain TextView, the cast on this assignment would throw
      // ClassCastException instead of returning null.
      EditText etWarehousingReturnNum = ViewBindings.findChildViewById(rootView, id);
      if (etWarehousingReturnNum == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_batch_num;
      TextView tvWarehousingBatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingBatchNum == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_commodity_code;
      TextView tvWarehousingCommodityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingCommodityCode == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_commodity_name;
      TextView tvWarehousingCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_manufacturer;
      TextView tvWarehousingManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_measurement;
      TextView tvWarehousingMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingMeasurement == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_place;
      TextView tvWarehousingPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehousingPlace == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; seven of them are TextView, so
      // swapping two would compile yet bind the wrong views.
      return new ActivityWarehousingGoodsDetailBinding((LinearLayout) rootView, btnStorePackSave,
          btnStorePackSealing, etWarehousingReturnNum, tvWarehousingBatchNum,
          tvWarehousingCommodityCode, tvWarehousingCommodityName, tvWarehousingManufacturer,
          tvWarehousingMeasurement, tvWarehousingPlace);
    }
    // Id still holds the value assigned just before the failed lookup, so getResourceName names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
