/*
 * Binds R.layout.plvec_commodity_push_layout_2, whose root is a PLVTriangleIndicateLayout, to
 * fields for twenty-one views: cover image views, name rows, price texts, and two parallel sets of
 * effect views. Control flows from inflate to bind, which resolves each child by id in a fixed
 * order, and then to the private constructor. The root itself is stored twice, once as the private
 * rootView and once as the public plvecCommodityPushLayoutRoot, so both refer to one object. A
 * missing child makes bind throw NullPointerException with that child's resource name. The root is
 * not looked up by id, so it can never be the reported missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVRoundRectGradientTextView;
import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateLayout;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the single
 * view tree passed to bind.
 */
public final class PlvecCommodityPushLayout2Binding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as plvecCommodityPushLayoutRoot, because bind
   * passes rootView for both.
   */
  @NonNull
  private final PLVTriangleIndicateLayout rootView;

  @NonNull
  public final ImageView plvecCommodityCoverIv;

  /**
   * A PLVRoundRectLayout rather than a plain layout, so callers get the custom rounded container's
   * API without casting.
   */
  @NonNull
  public final PLVRoundRectLayout plvecCommodityCoverLy;

  @NonNull
  public final TextView plvecCommodityCoverNumberTv;

  @NonNull
  public final ImageView plvecCommodityDialogCloseIv;

  @NonNull
  public final ImageView plvecCommodityEnterIv;

  @NonNull
  public final LinearLayout plvecCommodityFeatureTagLl;

  @NonNull
  public final LinearLayout plvecCommodityNameLl;

  /**
   * Typed as PLVRoundRectGradientTextView; if the view under this id has a different class, bind
   * fails with ClassCastException instead of returning.
   */
  @NonNull
  public final PLVRoundRectGradientTextView plvecCommodityNameNumberTv;

  @NonNull
  public final TextView plvecCommodityNameTv;

  @NonNull
  public final TextView plvecCommodityProductDescTv;

  /**
   * Public alias of the root view, so callers can use the field without calling getRoot; both
   * refer to the same object.
   */
  @NonNull
  public final PLVTriangleIndicateLayout plvecCommodityPushLayoutRoot;

  @NonNull
  public final TextView plvecCommodityRealPriceTv;

  @NonNull
  public final TextView plvecCommoditySrcPriceTv;

  /**
   * The ImageEffect group holds three TextViews (Mul, Num, Tv) plus a RelativeLayout container
   * named Rl.
   */
  @NonNull
  public final TextView plvecProductImageEffectMul;

  @NonNull
  public final TextView plvecProductImageEffectNum;

  @NonNull
  public final RelativeLayout plvecProductImageEffectRl;

  @NonNull
  public final TextView plvecProductImageEffectTv;

  /**
   * The TitleEffect group mirrors the ImageEffect group with three TextViews, but its Rl container
   * is a PLVRoundRectLayout rather than a RelativeLayout.
   */
  @NonNull
  public final TextView plvecProductTitleEffectMul;

  @NonNull
  public final TextView plvecProductTitleEffectNum;

  @NonNull
  public final PLVRoundRectLayout plvecProductTitleEffectRl;

  @NonNull
  public final TextView plvecProductTitleEffectTv;

  /**
   * Private, so bind is the only source of instances; the long parameter list follows the field
   * order, and two of its arguments are the root view.
   */
  private PlvecCommodityPushLayout2Binding(@NonNull PLVTriangleIndicateLayout rootView,
      @NonNull ImageView plvecCommodityCoverIv,
      @NonNull PLVRoundRectLayout plvecCommodityCoverLy,
      @NonNull TextView plvecCommodityCoverNumberTv,
      @NonNull ImageView plvecCommodityDialogCloseIv,
      @NonNull ImageView plvecCommodityEnterIv,
      @NonNull LinearLayout plvecCommodityFeatureTagLl,
      @NonNull LinearLayout plvecCommodityNameLl,
      @NonNull PLVRoundRectGradientTextView plvecCommodityNameNumberTv,
      @NonNull TextView plvecCommodityNameTv, @NonNull TextView plvecCommodityProductDescTv,
      @NonNull PLVTriangleIndicateLayout plvecCommodityPushLayoutRoot,
      @NonNull TextView plvecCommodityRealPriceTv, @NonNull TextView plvecCommoditySrcPriceTv,
      @NonNull TextView plvecProductImageEffectMul, @NonNull TextView plvecProductImageEffectNum,
      @NonNull RelativeLayout plvecProductImageEffectRl,
      @NonNull TextView plvecProductImageEffectTv,
      @NonNull TextView plvecProductTitleEffectMul,
      @NonNull TextView plvecProductTitleEffectNum,
      @NonNull PLVRoundRectLayout plvecProductTitleEffectRl,
      @NonNull TextView plvecProductTitleEffectTv) {
    this.rootView = rootView;
    this.plvecCommodityCoverIv = plvecCommodityCoverIv;
    this.plvecCommodityCoverLy = plvecCommodityCoverLy;
    this.plvecCommodityCoverNumberTv = plvecCommodityCoverNumberTv;
    this.plvecCommodityDialogCloseIv = plvecCommodityDialogCloseIv;
    this.plvecCommodityEnterIv = plvecCommodityEnterIv;
    this.plvecCommodityFeatureTagLl = plvecCommodityFeatureTagLl;
    this.plvecCommodityNameLl = plvecCommodityNameLl;
    this.plvecCommodityNameNumberTv = plvecCommodityNameNumberTv;
    this.plvecCommodityNameTv = plvecCommodityNameTv;
    this.plvecCommodityProductDescTv = plvecCommodityProductDescTv;
    this.plvecCommodityPushLayoutRoot = plvecCommodityPushLayoutRoot;
    this.plvecCommodityRealPriceTv = plvecCommodityRealPriceTv;
    this.plvecCommoditySrcPriceTv = plvecCommoditySrcPriceTv;
    this.plvecProductImageEffectMul = plvecProductImageEffectMul;
    this.plvecProductImageEffectNum = plvecProductImageEffectNum;
    this.plvecProductImageEffectRl = plvecProductImageEffectRl;
    this.plvecProductImageEffectTv = plvecProductImageEffectTv;
    this.plvecProductTitleEffectMul = plvecProductTitleEffectMul;
    this.plvecProductTitleEffectNum = plvecProductTitleEffectNum;
    this.plvecProductTitleEffectRl = plvecProductTitleEffectRl;
    this.plvecProductTitleEffectTv = plvecProductTitleEffectTv;
  }

  @Override
  @NonNull
  public PLVTriangleIndicateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecCommodityPushLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached and has no parent layout params, so callers
    // attach getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecCommodityPushLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // bind requires; parent still supplies layout params.
    View root = inflater.inflate(R.layout.plvec_commodity_push_layout_2, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecCommodityPushLayout2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Labelled block used as a jump target: every failed lookup breaks out with id naming the view
    // it was searching for.
    missingId: {
      id = R.id.plvec_commodity_cover_iv;
      // Lookups run in alphabetical order of field name, so this order also decides which id is
      // reported when several views are absent.
      ImageView plvecCommodityCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityCoverIv == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_cover_ly;
      PLVRoundRectLayout plvecCommodityCoverLy = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityCoverLy == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_cover_number_tv;
      TextView plvecCommodityCoverNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityCoverNumberTv == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_dialog_close_iv;
      ImageView plvecCommodityDialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_enter_iv;
      ImageView plvecCommodityEnterIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityEnterIv == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_feature_tag_ll;
      LinearLayout plvecCommodityFeatureTagLl = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityFeatureTagLl == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_name_ll;
      LinearLayout plvecCommodityNameLl = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityNameLl == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_name_number_tv;
      // findChildViewById assigns its result to the declared type through a generic return, so a
      // view of the wrong class fails here, not at the null check.
      PLVRoundRectGradientTextView plvecCommodityNameNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityNameNumberTv == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_name_tv;
      TextView plvecCommodityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityNameTv == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_product_desc_tv;
      TextView plvecCommodityProductDescTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityProductDescTv == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by id, so no null check is needed and id
      // is not updated at this step.
      PLVTriangleIndicateLayout plvecCommodityPushLayoutRoot = (PLVTriangleIndicateLayout) rootView;

      id = R.id.plvec_commodity_real_price_tv;
      TextView plvecCommodityRealPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityRealPriceTv == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_src_price_tv;
      TextView plvecCommoditySrcPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommoditySrcPriceTv == null) {
        break missingId;
      }

      // If every view before this one was found but the Mul text of the image effect is absent, id
      // holds R.id.plvec_product_image_effect_mul when the break runs.
      id = R.id.plvec_product_image_effect_mul;
      TextView plvecProductImageEffectMul = ViewBindings.findChildViewById(rootView, id);
      if (plvecProductImageEffectMul == null) {
        break missingId;
      }

      id = R.id.plvec_product_image_effect_num;
      TextView plvecProductImageEffectNum = ViewBindings.findChildViewById(rootView, id);
      if (plvecProductImageEffectNum == null) {
        break missingId;
      }

      id = R.id.plvec_product_image_effect_rl;
      RelativeLayout plvecProductImageEffectRl = ViewBindings.findChildViewById(rootView, id);
      if (plvecProductImageEffectRl == null) {
        break missingId;
      }

      id = R.id.plvec_product_image_effect_tv;
      TextView plvecProductImageEffectTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecProductImageEffectTv == null) {
        break missingId;
      }

      id = R.id.plvec_product_title_effect_mul;
      TextView plvecProductTitleEffectMul = ViewBindings.findChildViewById(rootView, id);
      if (plvecProductTitleEffectMul == null) {
        break missingId;
      }

      id = R.id.plvec_product_title_effect_num;
      TextView plvecProductTitleEffectNum = ViewBindings.findChildViewById(rootView, id);
      if (plvecProductTitleEffectNum == null) {
        break missingId;
      }

      // This lookup expects a PLVRoundRectLayout, while the matching image-effect container above
      // expects a RelativeLayout; the layout must use these exact types.
      id = R.id.plvec_product_title_effect_rl;
      PLVRoundRectLayout plvecProductTitleEffectRl = ViewBindings.findChildViewById(rootView, id);
      if (plvecProductTitleEffectRl == null) {
        break missingId;
      }

      id = R.id.plvec_product_title_effect_tv;
      TextView plvecProductTitleEffectTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecProductTitleEffectTv == null) {
        break missingId;
      }

      // The same cast as at the alias above; if it succeeded there it succeeds here, so the root
      // type is checked once in effect.
      return new PlvecCommodityPushLayout2Binding((PLVTriangleIndicateLayout) rootView,
          plvecCommodityCoverIv, plvecCommodityCoverLy, plvecCommodityCoverNumberTv,
          plvecCommodityDialogCloseIv, plvecCommodityEnterIv, plvecCommodityFeatureTagLl,
          plvecCommodityNameLl, plvecCommodityNameNumberTv, plvecCommodityNameTv,
          plvecCommodityProductDescTv, plvecCommodityPushLayoutRoot, plvecCommodityRealPriceTv,
          plvecCommoditySrcPriceTv, plvecProductImageEffectMul, plvecProductImageEffectNum,
          plvecProductImageEffectRl, plvecProductImageEffectTv, plvecProductTitleEffectMul,
          plvecProductTitleEffectNum, plvecProductTitleEffectRl, plvecProductTitleEffectTv);
    }
    // Reached only through a break; getResourceName converts the failing id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
