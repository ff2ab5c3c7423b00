/*
 * Inflates or accepts a layout whose root is a PLVRoundRectConstraintLayout and exposes the single
 * PLVProductWebView inside it. Both inflate overloads finish in bind, which throws a
 * NullPointerException naming the ID when that child is absent, so a returned instance always
 * holds a non-null view.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectConstraintLayout;
import com.pelrinex.livescenes.feature.pagemenu.product.PLVProductWebView;

/**
 * This class implements a custom {@link ViewBinding} type.
 */
public final class PlvecLiveCommodityPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final PLVRoundRectConstraintLayout rootView;

  @NonNull
  public final PLVProductWebView plvecCommodityPopupWebView;

  private PlvecLiveCommodityPopupLayoutBinding(
      @NonNull PLVRoundRectConstraintLayout rootView,
      @NonNull PLVProductWebView plvecCommodityPopupWebView) {
    this.rootView = rootView;
    this.plvecCommodityPopupWebView = plvecCommodityPopupWebView;
  }

  @Override
  @NonNull
  public PLVRoundRectConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveCommodityPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLiveCommodityPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, because attach is fixed at false; a true
    // attachToParent then calls addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.plvec_live_commodity_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveCommodityPopupLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup, id on the failure path is always plvec_commodity_popup_web_view.
    int id;
    missingId: {
      id = R.id.plvec_commodity_popup_web_view;
      PLVProductWebView plvecCommodityPopupWebView = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityPopupWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a PLVRoundRectConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PlvecLiveCommodityPopupLayoutBinding((PLVRoundRectConstraintLayout) rootView,
          plvecCommodityPopupWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
