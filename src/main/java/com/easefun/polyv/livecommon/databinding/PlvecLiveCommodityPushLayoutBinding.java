/*
 * Binds a layout with a LinearLayout root by finding eight required child views by ID: cover
 * views, four TextViews and two ImageViews. bind checks them one at a time in a fixed order and
 * builds the instance through the private constructor only when all are found. Otherwise it throws
 * a NullPointerException naming the first missing ID. The inflate overloads feed their freshly
 * inflated root into bind, so whichever way an instance is created, every public field is
 * non-null.
 */
package com.easefun.polyv.livecommon.databinding;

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

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

/**
 * This class implements a custom {@link ViewBinding} type.
 */
public final class PlvecLiveCommodityPushLayoutBinding implements ViewBinding {
  /**
   * Stored with its concrete LinearLayout type, which getRoot returns so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView commoditySrcPriceTv;

  @NonNull
  public final ImageView enterIv;

  @NonNull
  public final ImageView plvecPlaybackMoreDialogCloseIv;

  private PlvecLiveCommodityPushLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commodityCoverIv, @NonNull PLVRoundRectLayout commodityCoverLy,
      @NonNull TextView commodityNameTv, @NonNull TextView commodityNumberTv,
      @NonNull TextView commodityRealPriceTv, @NonNull TextView commoditySrcPriceTv,
      @NonNull ImageView enterIv, @NonNull ImageView plvecPlaybackMoreDialogCloseIv) {
    this.rootView = rootView;
    this.commodityCoverIv = commodityCoverIv;
    this.commodityCoverLy = commodityCoverLy;
    this.commodityNameTv = commodityNameTv;
    this.commodityNumberTv = commodityNumberTv;
    this.commodityRealPriceTv = commodityRealPriceTv;
    this.commoditySrcPriceTv = commoditySrcPriceTv;
    this.enterIv = enterIv;
    this.plvecPlaybackMoreDialogCloseIv = plvecPlaybackMoreDialogCloseIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveCommodityPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither gives layout params a parent nor attaches. The returned root
    // is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLiveCommodityPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit addView below does it only on
    // request. That path dereferences parent, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.plvec_live_commodity_push_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveCommodityPushLayoutBinding bind(@NonNull View rootView) {
    // The lookup order sets which ID is reported when several are missing: the first absent one in
    // the sequence wins. For example, if both enter_iv and plvec_playback_more_dialog_close_iv are
    // absent, six lookups succeed, the seventh breaks out with id set to enter_iv, and the close
    // button is never searched.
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

      id = R.id.commodity_src_price_tv;
      TextView commoditySrcPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commoditySrcPriceTv == null) {
        break missingId;
      }

      id = R.id.enter_iv;
      ImageView enterIv = ViewBindings.findChildViewById(rootView, id);
      if (enterIv == null) {
        break missingId;
      }

      id = R.id.plvec_playback_more_dialog_close_iv;
      ImageView plvecPlaybackMoreDialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackMoreDialogCloseIv == null) {
        break missingId;
      }

      // Reached only after all eight views are found. The root must really be a LinearLayout, or
      // this cast throws ClassCastException before any instance exists.
      return new PlvecLiveCommodityPushLayoutBinding((LinearLayout) rootView, commodityCoverIv,
          commodityCoverLy, commodityNameTv, commodityNumberTv, commodityRealPriceTv,
          commoditySrcPriceTv, enterIv, plvecPlaybackMoreDialogCloseIv);
    }
    // Turns the integer held in id into its package:type/entry resource name for the exception
    // message, so the failure identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
