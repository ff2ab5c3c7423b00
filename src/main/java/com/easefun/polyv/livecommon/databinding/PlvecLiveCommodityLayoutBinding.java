/*
 * Inflates or accepts an already inflated layout and wraps it in an object whose public final
 * fields hold six required child views, with the RelativeLayout root kept privately. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * has all fields set and non-null. A missing view produces a NullPointerException naming that
 * view's resource ID instead of an object.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * This class implements a custom {@link ViewBinding} type.
 */
public final class PlvecLiveCommodityLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return that narrower type. It is set once, from the
   * view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commodityCountTv;

  @NonNull
  public final RecyclerView commodityRv;

  @NonNull
  public final LinearLayout emptyCommodityLy;

  @NonNull
  public final RelativeLayout moreLy;

  @NonNull
  public final ImageView plvecPlaybackMoreDialogCloseIv;

  @NonNull
  public final SmoothRefreshLayout smoothRefreshLy;

  private PlvecLiveCommodityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commodityCountTv, @NonNull RecyclerView commodityRv,
      @NonNull LinearLayout emptyCommodityLy, @NonNull RelativeLayout moreLy,
      @NonNull ImageView plvecPlaybackMoreDialogCloseIv,
      @NonNull SmoothRefreshLayout smoothRefreshLy) {
    this.rootView = rootView;
    this.commodityCountTv = commodityCountTv;
    this.commodityRv = commodityRv;
    this.emptyCommodityLy = emptyCommodityLy;
    this.moreLy = moreLy;
    this.plvecPlaybackMoreDialogCloseIv = plvecPlaybackMoreDialogCloseIv;
    this.smoothRefreshLy = smoothRefreshLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveCommodityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back with no parent, and any parent
    // layout attributes on the root element have nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLiveCommodityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root, and
    // attaching is always false here; adding happens by hand below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.plvec_live_commodity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveCommodityLayoutBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before searching, so a break out of the labeled block leaves
    // id naming the first view not found. For example, if commodity_count_tv is present but
    // commodity_rv is not, the lookups for empty_commodity_ly and later never run, and the error
    // names commodity_rv.
    int id;
    missingId: {
      id = R.id.commodity_count_tv;
      TextView commodityCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityCountTv == null) {
        break missingId;
      }

      id = R.id.commodity_rv;
      RecyclerView commodityRv = ViewBindings.findChildViewById(rootView, id);
      if (commodityRv == null) {
        break missingId;
      }

      id = R.id.empty_commodity_ly;
      LinearLayout emptyCommodityLy = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommodityLy == null) {
        break missingId;
      }

      id = R.id.more_ly;
      RelativeLayout moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.plvec_playback_more_dialog_close_iv;
      ImageView plvecPlaybackMoreDialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackMoreDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.smooth_refresh_ly;
      SmoothRefreshLayout smoothRefreshLy = ViewBindings.findChildViewById(rootView, id);
      if (smoothRefreshLy == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new PlvecLiveCommodityLayoutBinding((RelativeLayout) rootView, commodityCountTv,
          commodityRv, emptyCommodityLy, moreLy, plvecPlaybackMoreDialogCloseIv, smoothRefreshLy);
    }
    // getResourceName returns the ID in package:type/entry form for the message. The local String
    // may share its name with the block label because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
