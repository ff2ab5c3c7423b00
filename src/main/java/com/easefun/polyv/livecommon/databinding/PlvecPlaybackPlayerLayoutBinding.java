/*
 * Binds the playback player layout, whose root is a FrameLayout, to eleven typed child views.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds each
 * child by ID in a fixed order and only then calls the private constructor. Because construction
 * happens only after every lookup succeeds, all fields are non-null. The first missing ID instead
 * raises a NullPointerException carrying its resource name.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.watermark.PLVWatermarkView;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;
import com.easefun.polyv.liveecommerce.modules.player.widget.PLVECLiveNoStreamView;
import com.easefun.polyv.livescenes.playback.video.PolyvPlaybackVideoView;

public final class PlvecPlaybackPlayerLayoutBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to FrameLayout and returned as is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeFloatingIv;

  @NonNull
  public final PLVPlayerLogoView logoView;

  /**
   * 中间的播放按钮
   */
  @NonNull
  public final ImageView playCenter;

  @NonNull
  public final ImageView plvecFullScreenIv;

  @NonNull
  public final PLVECLiveNoStreamView plvecPlayErrorLy;

  @NonNull
  public final PLVRoundRectLayout plvecPlaybackAutoContinueSeekTimeHintLayout;

  @NonNull
  public final TextView plvecPlaybackAutoContinueSeekTimeTv;

  @NonNull
  public final TextView plvecPlaybackPlayerFloatingPlayingPlaceholderTv;

  @NonNull
  public final PLVSwitchViewAnchorLayout plvecPlaybackPlayerSwitchAnchorLayout;

  /**
   * Typed as PolyvPlaybackVideoView; if the layout element under this ID has another class, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PolyvPlaybackVideoView plvecPlaybackVideoItem;

  @NonNull
  public final PLVWatermarkView plvecWatermarkView;

  /**
   * Only bind calls this, with arguments in field order after each one was checked non-null.
   */
  private PlvecPlaybackPlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeFloatingIv, @NonNull PLVPlayerLogoView logoView,
      @NonNull ImageView playCenter, @NonNull ImageView plvecFullScreenIv,
      @NonNull PLVECLiveNoStreamView plvecPlayErrorLy,
      @NonNull PLVRoundRectLayout plvecPlaybackAutoContinueSeekTimeHintLayout,
      @NonNull TextView plvecPlaybackAutoContinueSeekTimeTv,
      @NonNull TextView plvecPlaybackPlayerFloatingPlayingPlaceholderTv,
      @NonNull PLVSwitchViewAnchorLayout plvecPlaybackPlayerSwitchAnchorLayout,
      @NonNull PolyvPlaybackVideoView plvecPlaybackVideoItem,
      @NonNull PLVWatermarkView plvecWatermarkView) {
    // Stores references only; the fields point at views inside the root's tree rather than at
    // copies.
    this.rootView = rootView;
    this.closeFloatingIv = closeFloatingIv;
    this.logoView = logoView;
    this.playCenter = playCenter;
    this.plvecFullScreenIv = plvecFullScreenIv;
    this.plvecPlayErrorLy = plvecPlayErrorLy;
    this.plvecPlaybackAutoContinueSeekTimeHintLayout = plvecPlaybackAutoContinueSeekTimeHintLayout;
    this.plvecPlaybackAutoContinueSeekTimeTv = plvecPlaybackAutoContinueSeekTimeTv;
    this.plvecPlaybackPlayerFloatingPlayingPlaceholderTv = plvecPlaybackPlayerFloatingPlayingPlaceholderTv;
    this.plvecPlaybackPlayerSwitchAnchorLayout = plvecPlaybackPlayerSwitchAnchorLayout;
    this.plvecPlaybackVideoItem = plvecPlaybackVideoItem;
    this.plvecWatermarkView = plvecWatermarkView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: passing true would make inflate return
    // parent, and bind would then look for these IDs starting from the parent rather than from the
    // new root.
    View root = inflater.inflate(R.layout.plvec_playback_player_layout, parent, false);
    // Manual attach; a true flag with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws while the root may already be
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path with id still set to the ID that failed. With both
    // logo_view and plvec_watermark_view missing, logo_view is reported because it is searched
    // first.
    missingId: {
      id = R.id.close_floating_iv;
      // findChildViewById returns null rather than throwing when no view below rootView has this
      // ID, which is what the null check relies on.
      ImageView closeFloatingIv = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatingIv == null) {
        break missingId;
      }

      id = R.id.logo_view;
      PLVPlayerLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.play_center;
      ImageView playCenter = ViewBindings.findChildViewById(rootView, id);
      if (playCenter == null) {
        break missingId;
      }

      id = R.id.plvec_full_screen_iv;
      ImageView plvecFullScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecFullScreenIv == null) {
        break missingId;
      }

      id = R.id.plvec_play_error_ly;
      PLVECLiveNoStreamView plvecPlayErrorLy = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlayErrorLy == null) {
        break missingId;
      }

      id = R.id.plvec_playback_auto_continue_seek_time_hint_layout;
      PLVRoundRectLayout plvecPlaybackAutoContinueSeekTimeHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackAutoContinueSeekTimeHintLayout == null) {
        break missingId;
      }

      id = R.id.plvec_playback_auto_continue_seek_time_tv;
      TextView plvecPlaybackAutoContinueSeekTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackAutoContinueSeekTimeTv == null) {
        break missingId;
      }

      id = R.id.plvec_playback_player_floating_playing_placeholder_tv;
      TextView plvecPlaybackPlayerFloatingPlayingPlaceholderTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackPlayerFloatingPlayingPlaceholderTv == null) {
        break missingId;
      }

      id = R.id.plvec_playback_player_switch_anchor_layout;
      PLVSwitchViewAnchorLayout plvecPlaybackPlayerSwitchAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackPlayerSwitchAnchorLayout == null) {
        break missingId;
      }

      id = R.id.plvec_playback_video_item;
      PolyvPlaybackVideoView plvecPlaybackVideoItem = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackVideoItem == null) {
        break missingId;
      }

      id = R.id.plvec_watermark_view;
      PLVWatermarkView plvecWatermarkView = ViewBindings.findChildViewById(rootView, id);
      if (plvecWatermarkView == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast requires the layout's top element to be a
      // FrameLayout.
      return new PlvecPlaybackPlayerLayoutBinding((FrameLayout) rootView, closeFloatingIv, logoView,
          playCenter, plvecFullScreenIv, plvecPlayErrorLy,
          plvecPlaybackAutoContinueSeekTimeHintLayout, plvecPlaybackAutoContinueSeekTimeTv,
          plvecPlaybackPlayerFloatingPlayingPlaceholderTv, plvecPlaybackPlayerSwitchAnchorLayout,
          plvecPlaybackVideoItem, plvecWatermarkView);
    }
    // Converts the failed ID to its package:type/entry name for the message; an ID unknown to
    // these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
