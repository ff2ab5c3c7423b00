/*
 * Gives typed access to eight views that a merge layout places into a caller's parent. inflate
 * adds the layout's children to that parent and passes the parent to bind. bind looks each
 * required child up by ID and hands all of them to the private constructor. If any lookup fails,
 * bind throws instead of returning a partly filled binding, so every public field of a built
 * instance is non-null.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkProgressView;
import com.soldedor.sac.module.R;

/**
 * Binds gzk_module_title_layout, whose root must be a View.
 */
public final class GzkModuleTitleLayoutBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind, not a view declared in the layout, so it can
   * contain children besides the eight bound ones.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final LinearLayout areaFilter;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GzkProgressView progressBar;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private GzkModuleTitleLayoutBinding(@NonNull View rootView, @NonNull TextView area, @NonNull LinearLayout areaFilter, @NonNull View dividerLine, @NonNull ImageView ivClose, @NonNull GzkProgressView progressBar, @NonNull ImageView rightBtn, @NonNull TextView titleTV, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.area = area;
    this.areaFilter = areaFilter;
    this.dividerLine = dividerLine;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rightBtn = rightBtn;
    this.titleTV = titleTV;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout: its children go straight into parent, which becomes the root.
   */
  @NonNull
  public static GzkModuleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root of its own and needs a parent to receive its children; this check
    // reports a null parent as "parent" before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, which a merge layout requires; it returns parent itself,
    // so the result is ignored and parent is bound directly.
    inflater.inflate(R.layout.gzk_module_title_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GzkModuleTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the first view not found, and the IDs after it are never checked.
    missingId: {
      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaFilter;
      LinearLayout areaFilter = ViewBindings.findChildViewById(rootView, id);
      if (areaFilter == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GzkProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new GzkModuleTitleLayoutBinding(rootView, area, areaFilter, dividerLine, ivClose, progressBar, rightBtn, titleTV, tvProgress);
    }
    // getResourceName returns package:type/entry, so a missing areaFilter produces a message
    // ending in id/areaFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
