/*
 * Binds a list header layout: a LinearLayout root holding two ImageViews, two nested
 * LinearLayouts, a RelativeLayout, three TextViews and a ProgressBar, exposed as final fields. The
 * inflate overloads create the tree from the layout resource and pass it to bind, which can also
 * be called on a view inflated elsewhere. bind looks up the nine children in a fixed order and
 * constructs the binding only when all exist. The first missing ID ends the lookups with a
 * NullPointerException naming it.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

/**
 * Because construction goes only through bind, every field of an instance refers to a view found
 * under the same root.
 */
public final class XlistviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconProduct;

  /**
   * timeLayout and xlistviewHeaderText share the LinearLayout type with the root but are separate
   * children, found by their own IDs.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ImageView xlistviewHeaderArrow;

  @NonNull
  public final RelativeLayout xlistviewHeaderContent;

  @NonNull
  public final TextView xlistviewHeaderHintTextview;

  @NonNull
  public final ProgressBar xlistviewHeaderProgressbar;

  @NonNull
  public final LinearLayout xlistviewHeaderText;

  @NonNull
  public final TextView xlistviewHeaderTime;

  @NonNull
  public final TextView xlistviewHeaderTimeText;

  /**
   * The arguments follow bind's lookup order, and each is stored as given.
   */
  private XlistviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconProduct, @NonNull LinearLayout timeLayout,
      @NonNull ImageView xlistviewHeaderArrow, @NonNull RelativeLayout xlistviewHeaderContent,
      @NonNull TextView xlistviewHeaderHintTextview,
      @NonNull ProgressBar xlistviewHeaderProgressbar,
      @NonNull LinearLayout xlistviewHeaderText, @NonNull TextView xlistviewHeaderTime,
      @NonNull TextView xlistviewHeaderTimeText) {
    this.rootView = rootView;
    this.iconProduct = iconProduct;
    this.timeLayout = timeLayout;
    this.xlistviewHeaderArrow = xlistviewHeaderArrow;
    this.xlistviewHeaderContent = xlistviewHeaderContent;
    this.xlistviewHeaderHintTextview = xlistviewHeaderHintTextview;
    this.xlistviewHeaderProgressbar = xlistviewHeaderProgressbar;
    this.xlistviewHeaderText = xlistviewHeaderText;
    this.xlistviewHeaderTime = xlistviewHeaderTime;
    this.xlistviewHeaderTimeText = xlistviewHeaderTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header gets no container-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater fit layout params to it, while addView does the
    // attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xlistview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id holding that view's ID. For example, if
    // xlistview_header_time is missing, the seven lookups before it succeed, and it is reported
    // even if time_text is also absent.
    missingId: {
      id = R.id.icon_product;
      // The assignment type decides the cast, so a view with this ID that is not an ImageView
      // throws a ClassCastException here, not the missing-view error.
      ImageView iconProduct = ViewBindings.findChildViewById(rootView, id);
      if (iconProduct == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.xlistview_header_arrow;
      ImageView xlistviewHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.xlistview_header_content;
      // Typed as RelativeLayout, unlike the root, so layout changes must keep this ID on a
      // RelativeLayout.
      RelativeLayout xlistviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.xlistview_header_hint_textview;
      TextView xlistviewHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_header_progressbar;
      ProgressBar xlistviewHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.xlistview_header_text;
      LinearLayout xlistviewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderText == null) {
        break missingId;
      }

      id = R.id.xlistview_header_time;
      TextView xlistviewHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderTime == null) {
        break missingId;
      }

      id = R.id.xlistview_header_time_text;
      TextView xlistviewHeaderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderTimeText == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The root must be a LinearLayout for the
      // cast.
      return new XlistviewHeaderBinding((LinearLayout) rootView, iconProduct, timeLayout,
          xlistviewHeaderArrow, xlistviewHeaderContent, xlistviewHeaderHintTextview,
          xlistviewHeaderProgressbar, xlistviewHeaderText, xlistviewHeaderTime,
          xlistviewHeaderTimeText);
    }
    // getResourceName gives the package:id/entry form of the ID, such as one ending in
    // id/time_layout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
