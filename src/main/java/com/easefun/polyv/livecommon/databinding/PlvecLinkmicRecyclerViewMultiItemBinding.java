/*
 * Binds one item layout whose root is a PLVSwitchViewAnchorLayout. Both inflate overloads create
 * the item tree and pass its root to bind. bind fetches thirteen child views by id, takes the root
 * itself as one more field, and hands them all to the private constructor. A missing child ends
 * bind with an exception naming its id, while a child or root of the wrong class fails with a
 * ClassCastException. The root is held twice, as rootView and as plvecLinkmicSwitchAnchorItem, and
 * both refer to the same object.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVLSNetworkQualityWidget;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

/**
 * Fifteen fields in all: the root, thirteen looked-up children and a second reference to the root.
 */
public final class PlvecLinkmicRecyclerViewMultiItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as plvecLinkmicSwitchAnchorItem.
   */
  @NonNull
  private final PLVSwitchViewAnchorLayout rootView;

  @NonNull
  public final FrameLayout plvecLinkMicFlRenderViewContainer;

  @NonNull
  public final ImageView plvecLinkMicIvCoverImage;

  @NonNull
  public final ImageView plvecLinkMicIvMicState;

  @NonNull
  public final LinearLayout plvecLinkMicLlCupLayout;

  @NonNull
  public final PLVPlayerLogoView plvecLinkMicLogoView;

  @NonNull
  public final PLVLSNetworkQualityWidget plvecLinkMicNetQualityView;

  @NonNull
  public final ImageView plvecLinkMicRenderViewPausePlaceholder;

  @NonNull
  public final TextView plvecLinkMicTvCupNumView;

  @NonNull
  public final TextView plvecLinkMicTvNick;

  @NonNull
  public final PLVRoundRectLayout plvecLinkmicItemRoundRectLayout;

  /**
   * Not found by lookup: bind sets it from the root itself, so any change made through this field
   * changes the root.
   */
  @NonNull
  public final PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItem;

  /**
   * A second PLVSwitchViewAnchorLayout found beneath the root by its own id; it is a different
   * object from the root-backed field above even though both share a type.
   */
  @NonNull
  public final PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItemParent;

  @NonNull
  public final TextView plvecLiveLinkmicFloatingPlayingPlaceholderTv;

  @NonNull
  public final LinearLayout plvsaStreamerBottomLeftLy;

  /**
   * Stores the views as given without checks; bind calls this only once every lookup has
   * succeeded.
   */
  private PlvecLinkmicRecyclerViewMultiItemBinding(
      @NonNull PLVSwitchViewAnchorLayout rootView,
      @NonNull FrameLayout plvecLinkMicFlRenderViewContainer,
      @NonNull ImageView plvecLinkMicIvCoverImage, @NonNull ImageView plvecLinkMicIvMicState,
      @NonNull LinearLayout plvecLinkMicLlCupLayout,
      @NonNull PLVPlayerLogoView plvecLinkMicLogoView,
      @NonNull PLVLSNetworkQualityWidget plvecLinkMicNetQualityView,
      @NonNull ImageView plvecLinkMicRenderViewPausePlaceholder,
      @NonNull TextView plvecLinkMicTvCupNumView, @NonNull TextView plvecLinkMicTvNick,
      @NonNull PLVRoundRectLayout plvecLinkmicItemRoundRectLayout,
      @NonNull PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItem,
      @NonNull PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItemParent,
      @NonNull TextView plvecLiveLinkmicFloatingPlayingPlaceholderTv,
      @NonNull LinearLayout plvsaStreamerBottomLeftLy) {
    this.rootView = rootView;
    this.plvecLinkMicFlRenderViewContainer = plvecLinkMicFlRenderViewContainer;
    this.plvecLinkMicIvCoverImage = plvecLinkMicIvCoverImage;
    this.plvecLinkMicIvMicState = plvecLinkMicIvMicState;
    this.plvecLinkMicLlCupLayout = plvecLinkMicLlCupLayout;
    this.plvecLinkMicLogoView = plvecLinkMicLogoView;
    this.plvecLinkMicNetQualityView = plvecLinkMicNetQualityView;
    this.plvecLinkMicRenderViewPausePlaceholder = plvecLinkMicRenderViewPausePlaceholder;
    this.plvecLinkMicTvCupNumView = plvecLinkMicTvCupNumView;
    this.plvecLinkMicTvNick = plvecLinkMicTvNick;
    this.plvecLinkmicItemRoundRectLayout = plvecLinkmicItemRoundRectLayout;
    this.plvecLinkmicSwitchAnchorItem = plvecLinkmicSwitchAnchorItem;
    this.plvecLinkmicSwitchAnchorItemParent = plvecLinkmicSwitchAnchorItemParent;
    this.plvecLiveLinkmicFloatingPlayingPlaceholderTv = plvecLiveLinkmicFloatingPlayingPlaceholderTv;
    this.plvsaStreamerBottomLeftLy = plvsaStreamerBottomLeftLy;
  }

  /**
   * Narrowly typed root, so callers can use PLVSwitchViewAnchorLayout methods without a cast.
   */
  @Override
  @NonNull
  public PLVSwitchViewAnchorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item gets no parent-derived layout params until it is added to
   * some ViewGroup.
   */
  @NonNull
  public static PlvecLinkmicRecyclerViewMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLinkmicRecyclerViewMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the item comes back without a parent, which is the state a view
    // must be in before another ViewGroup can add it.
    View root = inflater.inflate(R.layout.plvec_linkmic_recycler_view_multi_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null decides the reported id; a view of another
   * class under a listed id throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static PlvecLinkmicRecyclerViewMultiItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.plvec_link_mic_fl_render_view_container;
      FrameLayout plvecLinkMicFlRenderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicFlRenderViewContainer == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_iv_cover_image;
      ImageView plvecLinkMicIvCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicIvCoverImage == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_iv_mic_state;
      ImageView plvecLinkMicIvMicState = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicIvMicState == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_ll_cup_layout;
      LinearLayout plvecLinkMicLlCupLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicLlCupLayout == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_logo_view;
      PLVPlayerLogoView plvecLinkMicLogoView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicLogoView == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_net_quality_view;
      PLVLSNetworkQualityWidget plvecLinkMicNetQualityView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicNetQualityView == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_render_view_pause_placeholder;
      ImageView plvecLinkMicRenderViewPausePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicRenderViewPausePlaceholder == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_tv_cup_num_view;
      TextView plvecLinkMicTvCupNumView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicTvCupNumView == null) {
        break missingId;
      }

      id = R.id.plvec_link_mic_tv_nick;
      TextView plvecLinkMicTvNick = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkMicTvNick == null) {
        break missingId;
      }

      id = R.id.plvec_linkmic_item_round_rect_layout;
      PLVRoundRectLayout plvecLinkmicItemRoundRectLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicItemRoundRectLayout == null) {
        break missingId;
      }

      // The root is this item, so it is cast rather than searched for; findChildViewById looks
      // only beneath rootView and never returns rootView itself. No id is set for this step, so a
      // failure of this cast surfaces as a ClassCastException, not as a missing-id message.
      PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItem = (PLVSwitchViewAnchorLayout) rootView;

      // Because this lookup follows the root cast, a missing parent layout is reported by its own
      // id, not by the item's.
      id = R.id.plvec_linkmic_switch_anchor_item_parent;
      PLVSwitchViewAnchorLayout plvecLinkmicSwitchAnchorItemParent = ViewBindings.findChildViewById(rootView, id);
      if (plvecLinkmicSwitchAnchorItemParent == null) {
        break missingId;
      }

      id = R.id.plvec_live_linkmic_floating_playing_placeholder_tv;
      TextView plvecLiveLinkmicFloatingPlayingPlaceholderTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveLinkmicFloatingPlayingPlaceholderTv == null) {
        break missingId;
      }

      id = R.id.plvsa_streamer_bottom_left_ly;
      LinearLayout plvsaStreamerBottomLeftLy = ViewBindings.findChildViewById(rootView, id);
      if (plvsaStreamerBottomLeftLy == null) {
        break missingId;
      }

      // Casts rootView again for the root field, so both root fields end up referring to the one
      // view passed in.
      return new PlvecLinkmicRecyclerViewMultiItemBinding((PLVSwitchViewAnchorLayout) rootView,
          plvecLinkMicFlRenderViewContainer, plvecLinkMicIvCoverImage, plvecLinkMicIvMicState,
          plvecLinkMicLlCupLayout, plvecLinkMicLogoView, plvecLinkMicNetQualityView,
          plvecLinkMicRenderViewPausePlaceholder, plvecLinkMicTvCupNumView, plvecLinkMicTvNick,
          plvecLinkmicItemRoundRectLayout, plvecLinkmicSwitchAnchorItem,
          plvecLinkmicSwitchAnchorItemParent, plvecLiveLinkmicFloatingPlayingPlaceholderTv,
          plvsaStreamerBottomLeftLy);
    }
    // Example: if only the bottom-left layout is absent, the twelve earlier lookups pass, id still
    // holds plvsa_streamer_bottom_left_ly, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
