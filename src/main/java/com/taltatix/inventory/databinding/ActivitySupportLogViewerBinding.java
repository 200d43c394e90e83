/*
 * Binds the activity_support_log_viewer layout to typed fields. The layout is a RelativeLayout
 * root with two TextViews, a nested RelativeLayout, a LinearLayout, two ImageViews and a plain
 * View. inflate creates the tree and passes it to bind. bind resolves the seven ids in a fixed
 * order, throws naming the first one not found, and otherwise builds the instance through the
 * private constructor.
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

public final class ActivitySupportLogViewerBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * Typed as plain View, so the layout may put this id on any view class without a cast failing in
   * bind.
   */
  @NonNull
  public final View hrFile;

  @NonNull
  public final TextView logViewer;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchThisLog;

  @NonNull
  public final ImageView shareThisLog;

  /**
   * Called only from bind, once all seven views have been found.
   */
  private ActivitySupportLogViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fileName, @NonNull RelativeLayout headerContainer, @NonNull View hrFile,
      @NonNull TextView logViewer, @NonNull LinearLayout searchBar,
      @NonNull ImageView searchThisLog, @NonNull ImageView shareThisLog) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.headerContainer = headerContainer;
    this.hrFile = hrFile;
    this.logViewer = logViewer;
    this.searchBar = searchBar;
    this.searchThisLog = searchThisLog;
    this.shareThisLog = shareThisLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportLogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportLogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only shapes the root's layout params.
    // attachToParent true with a null parent makes the addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_support_log_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportLogViewerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it.
    int id;
    // Each null lookup breaks out of this block with id set to the view that failed, and the
    // return inside runs only when all seven are found. If search_bar and share_this_log were both
    // missing, the break happens at search_bar, so only search_bar is reported.
    missingId: {
      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.header_container;
      // The generic lookup casts on assignment, so the header id must sit on a RelativeLayout or
      // this line throws ClassCastException.
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.hr_file;
      View hrFile = ViewBindings.findChildViewById(rootView, id);
      if (hrFile == null) {
        break missingId;
      }

      id = R.id.log_viewer;
      TextView logViewer = ViewBindings.findChildViewById(rootView, id);
      if (logViewer == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_this_log;
      ImageView searchThisLog = ViewBindings.findChildViewById(rootView, id);
      if (searchThisLog == null) {
        break missingId;
      }

      id = R.id.share_this_log;
      ImageView shareThisLog = ViewBindings.findChildViewById(rootView, id);
      if (shareThisLog == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup has succeeded.
      return new ActivitySupportLogViewerBinding((RelativeLayout) rootView, fileName,
          headerContainer, hrFile, logViewer, searchBar, searchThisLog, shareThisLog);
    }
    // The id still holds the value from the failed lookup, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
