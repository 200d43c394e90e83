/*
 * Exposes the ten required child views of the activity_wise_setting_store layout as typed fields
 * on a RelativeLayout root. inflate creates the view tree and passes it to bind. bind checks each
 * ID in turn and constructs the binding only when all are found, otherwise it throws with the
 * missing ID's name.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

/**
 * Instances are produced only by bind, so each field always refers to a view that exists.
 */
public final class ActivityWiseSettingStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Kept as plain View, so any view class under hr satisfies the lookup.
   */
  @NonNull
  public final View hr;

  @NonNull
  public final LinearLayout location;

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
  public final TextView storeName;

  /**
   * Typed as TextView, so a layout declaring a subclass of TextView under submit_button still
   * binds. refresh_location is typed the same way.
   */
  @NonNull
  public final TextView submitButton;

  private ActivityWiseSettingStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull View hr, @NonNull LinearLayout location,
      @NonNull ImageView locationIcon, @NonNull ImageView locationMarker,
      @NonNull RelativeLayout mapContainer, @NonNull ImageView mapImageView,
      @NonNull TextView refreshLocation, @NonNull TextView storeName,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.address = address;
    this.hr = hr;
    this.location = location;
    this.locationIcon = locationIcon;
    this.locationMarker = locationMarker;
    this.mapContainer = mapContainer;
    this.mapImageView = mapImageView;
    this.refreshLocation = refreshLocation;
    this.storeName = storeName;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters are not generated for any container, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityWiseSettingStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityWiseSettingStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here. Attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_wise_setting_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in the order written. For example, if location and store_name were both
   * absent, the message would name location.
   */
  @NonNull
  public static ActivityWiseSettingStoreBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so that a break leaves it pointing at the missing view.
    int id;
    // Breaking out skips construction and reaches the exception. Completing the block returns the
    // binding.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.hr;
      View hr = ViewBindings.findChildViewById(rootView, id);
      if (hr == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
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

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityWiseSettingStoreBinding((RelativeLayout) rootView, address, hr, location,
          locationIcon, locationMarker, mapContainer, mapImageView, refreshLocation, storeName,
          submitButton);
    }
    // Turns the integer ID into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
