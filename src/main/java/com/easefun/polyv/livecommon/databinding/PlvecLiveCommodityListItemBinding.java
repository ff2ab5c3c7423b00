/*
 * Binds an inflated list-row layout by looking up seven required child views by ID, including a
 * PLVRoundRectLayout and five TextViews, and stores them with the RelativeLayout root. The two
 * inflate overloads delegate to bind, which either builds the instance through the private
 * constructor or throws a NullPointerException naming the first ID it could not find. Because
 * construction only happens after every check passes, no field of a returned instance is null.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

/**
 * This class implements a custom {@link ViewBinding} type.
 */
public final class PlvecLiveCommodityListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commodityCoverIv;

  @NonNull
  public final PLVRoundRectLayout commodityCoverLy;

  @NonNull
  public final TextView commodityNameTv;

  @NonNull
  public final TextView commodityNumberTv;

  @NonNull
  public final TextView commodityRealPriceTv;

  @NonNull
  public final TextView commodityShelfTv;

  @NonNull
  public final TextView commoditySrcPriceTv;

  private PlvecLiveCommodityListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commodityCoverIv, @NonNull PLVRoundRectLayout commodityCoverLy,
      @NonNull TextView commodityNameTv, @NonNull TextView commodityNumberTv,
      @NonNull TextView commodityRealPriceTv, @NonNull TextView commodityShelfTv,
      @NonNull TextView commoditySrcPriceTv) {
    this.rootView = rootView;
    this.commodityCoverIv = commodityCoverIv;
    this.commodityCoverLy = commodityCoverLy;
    this.commodityNameTv = commodityNameTv;
    this.commodityNumberTv = commodityNumberTv;
    this.commodityRealPriceTv = commodityRealPriceTv;
    this.commodityShelfTv = commodityShelfTv;
    this.commoditySrcPriceTv = commoditySrcPriceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveCommodityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller receives a detached
    // root and must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLiveCommodityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because the false argument is fixed; attachment, if requested, is
    // a separate addView after inflation. That call needs a non-null parent, and a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.plvec_live_commodity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveCommodityListItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the view currently being checked, so it is the one reported when a
    // check breaks out. For example, with everything present except commodity_shelf_tv, five
    // lookups succeed, the sixth breaks out, commodity_src_price_tv is never searched, and the
    // message names commodity_shelf_tv.
    int id;
    missingId: {
      id = R.id.commodity_cover_iv;
      ImageView commodityCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (commodityCoverIv == null) {
        break missingId;
      }

      id = R.id.commodity_cover_ly;
      PLVRoundRectLayout commodityCoverLy = ViewBindings.findChildViewById(rootView, id);
      if (commodityCoverLy == null) {
        break missingId;
      }

      id = R.id.commodity_name_tv;
      TextView commodityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityNameTv == null) {
        break missingId;
      }

      id = R.id.commodity_number_tv;
      TextView commodityNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityNumberTv == null) {
        break missingId;
      }

      id = R.id.commodity_real_price_tv;
      TextView commodityRealPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealPriceTv == null) {
        break missingId;
      }

      id = R.id.commodity_shelf_tv;
      TextView commodityShelfTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityShelfTv == null) {
        break missingId;
      }

      id = R.id.commodity_src_price_tv;
      TextView commoditySrcPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commoditySrcPriceTv == null) {
        break missingId;
      }

      // Only reachable after all seven checks, so every constructor argument is non-null. Casting
      // the root to RelativeLayout fails with ClassCastException for a root of any other type.
      return new PlvecLiveCommodityListItemBinding((RelativeLayout) rootView, commodityCoverIv,
          commodityCoverLy, commodityNameTv, commodityNumberTv, commodityRealPriceTv,
          commodityShelfTv, commoditySrcPriceTv);
    }
    // Runs only after a break. The name is resolved from the stored ID so the exception text shows
    // the resource entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
