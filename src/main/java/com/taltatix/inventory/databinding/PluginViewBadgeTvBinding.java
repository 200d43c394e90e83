/*
 * Binds the plugin_view_badge_tv layout's two TextViews, placing them directly into a parent
 * supplied by the caller and using that parent as the root. The only inflate overload requires a
 * parent, inflates into it and then binds the parent itself. bind looks up tv_plugin_badge_content
 * and then tv_plugin_badge_count, and throws with the first missing id's name.
 */
package com.taltatix.inventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatix.inventory.R;

public final class PluginViewBadgeTvBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPluginBadgeContent;

  @NonNull
  public final TextView tvPluginBadgeCount;

  private PluginViewBadgeTvBinding(@NonNull View rootView, @NonNull TextView tvPluginBadgeContent,
      @NonNull TextView tvPluginBadgeCount) {
    this.rootView = rootView;
    this.tvPluginBadgeContent = tvPluginBadgeContent;
    this.tvPluginBadgeCount = tvPluginBadgeCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginViewBadgeTvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Repeats the @NonNull contract at run time. A caller that ignores the annotation gets an
    // exception whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent, so
    // they become parent's children.
    inflater.inflate(R.layout.plugin_view_badge_tv, parent);
    // parent, not the inflated result, is bound, so lookups search parent's children and getRoot()
    // returns the caller's own view.
    return bind(parent);
  }

  @NonNull
  public static PluginViewBadgeTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_plugin_badge_content;
      TextView tvPluginBadgeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginBadgeContent == null) {
        break missingId;
      }

      id = R.id.tv_plugin_badge_count;
      TextView tvPluginBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginBadgeCount == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root.
      return new PluginViewBadgeTvBinding(rootView, tvPluginBadgeContent, tvPluginBadgeCount);
    }
    // getResourceName gives the failed id's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
