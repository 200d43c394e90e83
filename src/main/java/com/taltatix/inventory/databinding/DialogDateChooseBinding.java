/*
 * Binds the dialog_date_choose layout, exposing four WheelView pickers (year, date, hour, minute),
 * two buttons, two TextViews and two nested LinearLayouts as final public fields. inflate creates
 * the tree and delegates to bind, which resolves all ten children one by one and constructs the
 * holder only when every lookup succeeds. Otherwise bind throws a NullPointerException naming the
 * first missing id. The binding keeps no other state and runs no logic of its own; callers read
 * the fields.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.view.widget.WheelView;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class DialogDateChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dateChooseCloseBtn;

  /**
   * A child container found by id, distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout dateViewLayout;

  @NonNull
  public final WheelView dateWv;

  @NonNull
  public final WheelView hourWv;

  @NonNull
  public final LinearLayout longTermLayout;

  @NonNull
  public final TextView longTermTv;

  @NonNull
  public final WheelView minuteWv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WheelView yearWv;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null.
   */
  private DialogDateChooseBinding(@NonNull LinearLayout rootView,
      @NonNull Button dateChooseCloseBtn, @NonNull LinearLayout dateViewLayout,
      @NonNull WheelView dateWv, @NonNull WheelView hourWv, @NonNull LinearLayout longTermLayout,
      @NonNull TextView longTermTv, @NonNull WheelView minuteWv, @NonNull Button sureBtn,
      @NonNull TextView titleTv, @NonNull WheelView yearWv) {
    this.rootView = rootView;
    this.dateChooseCloseBtn = dateChooseCloseBtn;
    this.dateViewLayout = dateViewLayout;
    this.dateWv = dateWv;
    this.hourWv = hourWv;
    this.longTermLayout = longTermLayout;
    this.longTermTv = longTermTv;
    this.minuteWv = minuteWv;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
    this.yearWv = yearWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_choose, parent, false);
    // parent is only dereferenced when attachToParent is true, so a null parent is allowed only
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids, not screen order, and the first missing
      // one decides the error.
      id = R.id.date_choose_close_btn;
      Button dateChooseCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateChooseCloseBtn == null) {
        break missingId;
      }

      id = R.id.date_view_layout;
      LinearLayout dateViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateViewLayout == null) {
        break missingId;
      }

      id = R.id.date_wv;
      WheelView dateWv = ViewBindings.findChildViewById(rootView, id);
      if (dateWv == null) {
        break missingId;
      }

      id = R.id.hour_wv;
      WheelView hourWv = ViewBindings.findChildViewById(rootView, id);
      if (hourWv == null) {
        break missingId;
      }

      id = R.id.long_term_layout;
      LinearLayout longTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (longTermLayout == null) {
        break missingId;
      }

      id = R.id.long_term_tv;
      TextView longTermTv = ViewBindings.findChildViewById(rootView, id);
      if (longTermTv == null) {
        break missingId;
      }

      id = R.id.minute_wv;
      WheelView minuteWv = ViewBindings.findChildViewById(rootView, id);
      if (minuteWv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.year_wv;
      WheelView yearWv = ViewBindings.findChildViewById(rootView, id);
      if (yearWv == null) {
        break missingId;
      }

      // Each local passed here was checked non-null above, matching the @NonNull fields.
      return new DialogDateChooseBinding((LinearLayout) rootView, dateChooseCloseBtn,
          dateViewLayout, dateWv, hourWv, longTermLayout, longTermTv, minuteWv, sureBtn, titleTv,
          yearWv);
    }
    // If only minute_wv is absent, the first six lookups succeed, id is left at R.id.minute_wv,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
