/*
 * Binds the activity_wise_attendance layout to typed view references: inflate turns the layout
 * resource into a view tree and hands its root to bind, which looks up eleven required child views
 * by id and keeps them, with the root, in one object whose fields never change. bind stops at the
 * first id it cannot find and throws a NullPointerException naming it, so a layout edit that drops
 * or renames one of these ids fails at bind time instead of leaving a null field. Callers reach
 * the tree through getRoot and the public final fields.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class ActivityWiseAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView attend;

  /**
   * Declared as plain View, so code using hr gets only View methods unless it casts.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView locationMarker;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ImageView mapImageView;

  @NonNull
  public final TextView refreshLocation;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TableRow remarkRow;

  @NonNull
  public final TextView storeName;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null before calling here.
   */
  private ActivityWiseAttendanceBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView attend, @NonNull View hr, @NonNull ImageView locationIcon,
      @NonNull ImageView locationMarker, @NonNull RelativeLayout mapContainer,
      @NonNull ImageView mapImageView, @NonNull TextView refreshLocation, @NonNull EditText remark,
      @NonNull TableRow remarkRow, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.address = address;
    this.attend = attend;
    this.hr = hr;
    this.locationIcon = locationIcon;
    this.locationMarker = locationMarker;
    this.mapContainer = mapContainer;
    this.mapImageView = mapImageView;
    this.refreshLocation = refreshLocation;
    this.remark = remark;
    this.remarkRow = remarkRow;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed more narrowly than the View that
    // the ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityWiseAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWiseAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the parent only supplies layout
    // params and attaching happens in the step below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_wise_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWiseAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, not in layout order: if both remark
      // and store_name were missing, the exception would name remark.
      id = R.id.address;
      // The generic lookup casts to the declared type, so a view found under this id but of
      // another class throws ClassCastException here instead of being reported as missing.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.attend;
      TextView attend = ViewBindings.findChildViewById(rootView, id);
      if (attend == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_marker;
      ImageView locationMarker = ViewBindings.findChildViewById(rootView, id);
      if (locationMarker == null) {
        break missingId;
      }

      id = R.id.map_container;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_image_view;
      ImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.refresh_location;
      TextView refreshLocation = ViewBindings.findChildViewById(rootView, id);
      if (refreshLocation == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_row;
      TableRow remarkRow = ViewBindings.findChildViewById(rootView, id);
      if (remarkRow == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityWiseAttendanceBinding((RelativeLayout) rootView, address, attend, hr,
          locationIcon, locationMarker, mapContainer, mapImageView, refreshLocation, remark,
          remarkRow, storeName);
    }
    // Turns the numeric id left by the block into its resource name, so the message ends in
    // something like id/address rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
