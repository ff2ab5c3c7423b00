/*
 * Binds a page layout with a FrameLayout root by looking up ten required child views by ID, four
 * of them ViewStubs, alongside containers, a PLVMarqueeView and a PLVNoInterceptTouchViewPager.
 * bind checks each ID in sequence and creates the instance only if every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first ID not found. The inflate overloads
 * route through bind, so both creation paths give the same non-null guarantees. The ViewStub
 * fields keep the stub objects themselves, which matters once callers inflate them.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.marquee.PLVMarqueeView;
import com.easefun.polyv.livecommon.ui.widget.PLVNoInterceptTouchViewPager;

/**
 * This class implements a custom {@link ViewBinding} type.
 */
public final class PlvecLiveEcommercePageActivityBinding implements ViewBinding {
  /**
   * Concrete FrameLayout type, returned as-is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closePageIv;

  @NonNull
  public final FrameLayout plvecFlVideoContainer;

  /**
   * Refers to the stub, not to what it later inflates. When a ViewStub is inflated, Android
   * replaces it in its parent with the new layout, and this final field keeps pointing at the
   * now-detached stub.
   */
  @NonNull
  public final ViewStub plvecLinkmicViewstub;

  @NonNull
  public final PLVMarqueeView plvecMarqueeView;

  /**
   * Follows the same rule as the other stubs: after inflation, this field does not refer to the
   * inflated content.
   */
  @NonNull
  public final ViewStub plvecPopoverLayout;

  @NonNull
  public final FrameLayout plvecPopupContainer;

  @NonNull
  public final ViewStub plvecPptInteractLayout;

  @NonNull
  public final ViewStub plvecPptLinkmicController;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final PLVNoInterceptTouchViewPager watchInfoVp;

  private PlvecLiveEcommercePageActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closePageIv, @NonNull FrameLayout plvecFlVideoContainer,
      @NonNull ViewStub plvecLinkmicViewstub, @NonNull PLVMarqueeView plvecMarqueeView,
      @NonNull ViewStub plvecPopoverLayout, @NonNull FrameLayout plvecPopupContainer,
      @NonNull ViewStub plvecPptInteractLayout, @NonNull ViewStub plvecPptLinkmicController,
      @NonNull FrameLayout toolBar, @NonNull PLVNoInterceptTouchViewPager watchInfoVp) {
    this.rootView = rootView;
    this.closePageIv = closePageIv;
    this.plvecFlVideoContainer = plvecFlVideoContainer;
    this.plvecLinkmicViewstub = plvecLinkmicViewstub;
    this.plvecMarqueeView = plvecMarqueeView;
    this.plvecPopoverLayout = plvecPopoverLayout;
    this.plvecPopupContainer = plvecPopupContainer;
    this.plvecPptInteractLayout = plvecPptInteractLayout;
    this.plvecPptLinkmicController = plvecPptLinkmicController;
    this.toolBar = toolBar;
    this.watchInfoVp = watchInfoVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveEcommercePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLiveEcommercePageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attach is always false here.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.plvec_live_ecommerce_page_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveEcommercePageActivityBinding bind(@NonNull View rootView) {
    // id is overwritten before each search, so after a break it names the view that was missing.
    // For example, if toolBar is absent, the first eight lookups succeed, watch_info_vp is never
    // searched, and the exception names toolBar.
    int id;
    missingId: {
      id = R.id.close_page_iv;
      ImageView closePageIv = ViewBindings.findChildViewById(rootView, id);
      if (closePageIv == null) {
        break missingId;
      }

      id = R.id.plvec_fl_video_container;
      FrameLayout plvecFlVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (plvecFlVideoContainer == null) {
        break missingId;
      }

      // The stub is found like any other view. Binding therefore requires the stub still to be in
      // the hierarchy under this ID when bind runs.
      id = R.id.plvec_linkmic_viewstub;
      ViewStub plvecLinkmicViewstub = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicViewstub == null) {
        break missingId;
      }

      id = R.id.plvec_marquee_view;
      PLVMarqueeView plvecMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (plvecMarqueeView == null) {
        break missingId;
      }

      id = R.id.plvec_popover_layout;
      ViewStub plvecPopoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecPopoverLayout == null) {
        break missingId;
      }

      id = R.id.plvec_popup_container;
      FrameLayout plvecPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (plvecPopupContainer == null) {
        break missingId;
      }

      id = R.id.plvec_ppt_interact_layout;
      ViewStub plvecPptInteractLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecPptInteractLayout == null) {
        break missingId;
      }

      id = R.id.plvec_ppt_linkmic_controller;
      ViewStub plvecPptLinkmicController = ViewBindings.findChildViewById(rootView, id);
      if (plvecPptLinkmicController == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.watch_info_vp;
      PLVNoInterceptTouchViewPager watchInfoVp = ViewBindings.findChildViewById(rootView, id);
      if (watchInfoVp == null) {
        break missingId;
      }

      // Runs only when all ten lookups found a view. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new PlvecLiveEcommercePageActivityBinding((FrameLayout) rootView, closePageIv,
          plvecFlVideoContainer, plvecLinkmicViewstub, plvecMarqueeView, plvecPopoverLayout,
          plvecPopupContainer, plvecPptInteractLayout, plvecPptLinkmicController, toolBar,
          watchInfoVp);
    }
    // Converts the failing ID to its package:type/entry name so the message identifies which of
    // the ten required views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
