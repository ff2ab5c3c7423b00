/*
 * Binds the interact layout: a FrameLayout root, also exposed as plvlcInteractFlContainer, holding
 * a close image, a LinearLayout, a ScrollView and a PLVInteractWebView. inflate creates the tree
 * and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind first casts the
 * root, then resolves the four children by id in a fixed order, throwing on the first that is
 * absent, so a returned binding has all six fields non-null.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livescenes.feature.interact.PLVInteractWebView;

@SuppressWarnings("ALL")
public final class PlvInteractLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, kept as a separate public field.
   */
  @NonNull
  public final FrameLayout plvlcInteractFlContainer;

  @NonNull
  public final ImageView plvlcInteractIvClose;

  @NonNull
  public final LinearLayout plvlcInteractLl;

  @NonNull
  public final ScrollView plvlcInteractScroll;

  @NonNull
  public final PLVInteractWebView plvlcInteractWeb;

  private PlvInteractLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout plvlcInteractFlContainer, @NonNull ImageView plvlcInteractIvClose,
      @NonNull LinearLayout plvlcInteractLl, @NonNull ScrollView plvlcInteractScroll,
      @NonNull PLVInteractWebView plvlcInteractWeb) {
    this.rootView = rootView;
    this.plvlcInteractFlContainer = plvlcInteractFlContainer;
    this.plvlcInteractIvClose = plvlcInteractIvClose;
    this.plvlcInteractLl = plvlcInteractLl;
    this.plvlcInteractScroll = plvlcInteractScroll;
    this.plvlcInteractWeb = plvlcInteractWeb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvInteractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvInteractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; addView below attaches, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.plv_interact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvInteractLayoutBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of another type throws ClassCastException rather than a
    // missing-view error.
    FrameLayout plvlcInteractFlContainer = (FrameLayout) rootView;
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order is close image, LinearLayout, ScrollView, web view; when several are missing, the
      // earliest in this order is the one reported.
      id = R.id.plvlc_interact_iv_close;
      ImageView plvlcInteractIvClose = ViewBindings.findChildViewById(rootView, id);
      if (plvlcInteractIvClose == null) {
        break missingId;
      }

      id = R.id.plvlc_interact_ll;
      LinearLayout plvlcInteractLl = ViewBindings.findChildViewById(rootView, id);
      if (plvlcInteractLl == null) {
        break missingId;
      }

      id = R.id.plvlc_interact_scroll;
      ScrollView plvlcInteractScroll = ViewBindings.findChildViewById(rootView, id);
      if (plvlcInteractScroll == null) {
        break missingId;
      }

      id = R.id.plvlc_interact_web;
      PLVInteractWebView plvlcInteractWeb = ViewBindings.findChildViewById(rootView, id);
      if (plvlcInteractWeb == null) {
        break missingId;
      }

      return new PlvInteractLayoutBinding((FrameLayout) rootView, plvlcInteractFlContainer,
          plvlcInteractIvClose, plvlcInteractLl, plvlcInteractScroll, plvlcInteractWeb);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
