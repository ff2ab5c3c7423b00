/*
 * Binds the main live-player layout, whose root is a ConstraintLayout, to seventeen typed view
 * fields covering the video views, overlays and controls. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up sixteen required descendants by id in
 * a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id. The seventeenth field, videoLy, is not looked up: it is the root itself. Because
 * only bind calls the private constructor, every field of an instance refers to a view in the same
 * tree.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.watermark.PLVWatermarkView;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.easefun.polyv.liveecommerce.modules.player.widget.PLVECLiveAudioModeView;
import com.easefun.polyv.liveecommerce.modules.player.widget.PLVECLiveNoStreamView;
import com.easefun.polyv.livescenes.video.PolyvLiveVideoView;

public final class PlvecLivePlayerLayoutBinding implements ViewBinding {
  /**
   * This is the same object that bind also stores in videoLy. getRoot returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PLVECLiveAudioModeView audioModeLy;

  @NonNull
  public final ImageView closeFloatingIv;

  @NonNull
  public final LinearLayout liveEndContainer;

  @NonNull
  public final TextView liveEndTime;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final PLVPlayerLogoView logoView;

  /**
   * This field shares its class with plvecPlayErrorLy. The two are separate views, told apart only
   * by the ids bind looks up.
   */
  @NonNull
  public final PLVECLiveNoStreamView nostreamLy;

  @NonNull
  public final ImageView playCenter;

  @NonNull
  public final ImageView plvecFullScreenIv;

  @NonNull
  public final TextView plvecLivePlayerFloatingPlayingPlaceholderTv;

  @NonNull
  public final FrameLayout plvecLivePlayerRtcMixStreamVideoContainer;

  @NonNull
  public final PLVSwitchViewAnchorLayout plvecLivePlayerSwitchAnchorLayout;

  @NonNull
  public final ConstraintLayout plvecLiveVideoContainerLayout;

  @NonNull
  public final PolyvLiveVideoView plvecLiveVideoView;

  @NonNull
  public final PLVECLiveNoStreamView plvecPlayErrorLy;

  @NonNull
  public final PLVWatermarkView plvecWatermarkView;

  /**
   * This is not a separate child. bind fills it with the root, so it is the same view getRoot
   * returns, and changes made through either name affect both.
   */
  @NonNull
  public final ConstraintLayout videoLy;

  /**
   * The constructor only stores its arguments. bind has already made sure each one is non-null
   * before calling it.
   */
  private PlvecLivePlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PLVECLiveAudioModeView audioModeLy, @NonNull ImageView closeFloatingIv,
      @NonNull LinearLayout liveEndContainer, @NonNull TextView liveEndTime,
      @NonNull ProgressBar loadingPb, @NonNull PLVPlayerLogoView logoView,
      @NonNull PLVECLiveNoStreamView nostreamLy, @NonNull ImageView playCenter,
      @NonNull ImageView plvecFullScreenIv, @NonNull TextView plvecLivePlayerFloatingPlayingPlaceholderTv,
      @NonNull FrameLayout plvecLivePlayerRtcMixStreamVideoContainer,
      @NonNull PLVSwitchViewAnchorLayout plvecLivePlayerSwitchAnchorLayout,
      @NonNull ConstraintLayout plvecLiveVideoContainerLayout,
      @NonNull PolyvLiveVideoView plvecLiveVideoView,
      @NonNull PLVECLiveNoStreamView plvecPlayErrorLy, @NonNull PLVWatermarkView plvecWatermarkView,
      @NonNull ConstraintLayout videoLy) {
    this.rootView = rootView;
    this.audioModeLy = audioModeLy;
    this.closeFloatingIv = closeFloatingIv;
    this.liveEndContainer = liveEndContainer;
    this.liveEndTime = liveEndTime;
    this.loadingPb = loadingPb;
    this.logoView = logoView;
    this.nostreamLy = nostreamLy;
    this.playCenter = playCenter;
    this.plvecFullScreenIv = plvecFullScreenIv;
    this.plvecLivePlayerFloatingPlayingPlaceholderTv = plvecLivePlayerFloatingPlayingPlaceholderTv;
    this.plvecLivePlayerRtcMixStreamVideoContainer = plvecLivePlayerRtcMixStreamVideoContainer;
    this.plvecLivePlayerSwitchAnchorLayout = plvecLivePlayerSwitchAnchorLayout;
    this.plvecLiveVideoContainerLayout = plvecLiveVideoContainerLayout;
    this.plvecLiveVideoView = plvecLiveVideoView;
    this.plvecPlayErrorLy = plvecPlayErrorLy;
    this.plvecWatermarkView = plvecWatermarkView;
    this.videoLy = videoLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLivePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLivePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root, because attachToRoot is always false here.
    // Attachment, when asked for, happens through addView below, so bind sees the same detached or
    // attached root either way.
    View root = inflater.inflate(R.layout.plvec_live_player_layout, parent, false);
    if (attachToParent) {
      // Calling addView on a null parent throws NullPointerException, so attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLivePlayerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.audio_mode_ly;
      // findChildViewById returns null when no descendant of rootView has the id. The result is
      // cast to the local's declared type, so a view of another class under that id throws
      // ClassCastException here instead of falling through to the missing-id path.
      PLVECLiveAudioModeView audioModeLy = ViewBindings.findChildViewById(rootView, id);
      if (audioModeLy == null) {
        break missingId;
      }

      id = R.id.close_floating_iv;
      ImageView closeFloatingIv = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatingIv == null) {
        break missingId;
      }

      id = R.id.liveEndContainer;
      LinearLayout liveEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveEndContainer == null) {
        break missingId;
      }

      id = R.id.liveEndTime;
      TextView liveEndTime = ViewBindings.findChildViewById(rootView, id);
      if (liveEndTime == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.logo_view;
      PLVPlayerLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // This lookup and the one for plvec_play_error_ly both expect PLVECLiveNoStreamView.
      // Swapping those two ids in the layout would swap which field gets which view, and no error
      // would be raised.
      id = R.id.nostream_ly;
      PLVECLiveNoStreamView nostreamLy = ViewBindings.findChildViewById(rootView, id);
      if (nostreamLy == null) {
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

      id = R.id.plvec_live_player_floating_playing_placeholder_tv;
      TextView plvecLivePlayerFloatingPlayingPlaceholderTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLivePlayerFloatingPlayingPlaceholderTv == null) {
        break missingId;
      }

      id = R.id.plvec_live_player_rtc_mix_stream_video_container;
      FrameLayout plvecLivePlayerRtcMixStreamVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (plvecLivePlayerRtcMixStreamVideoContainer == null) {
        break missingId;
      }

      id = R.id.plvec_live_player_switch_anchor_layout;
      PLVSwitchViewAnchorLayout plvecLivePlayerSwitchAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLivePlayerSwitchAnchorLayout == null) {
        break missingId;
      }

      id = R.id.plvec_live_video_container_layout;
      ConstraintLayout plvecLiveVideoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveVideoContainerLayout == null) {
        break missingId;
      }

      id = R.id.plvec_live_video_view;
      PolyvLiveVideoView plvecLiveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveVideoView == null) {
        break missingId;
      }

      id = R.id.plvec_play_error_ly;
      PLVECLiveNoStreamView plvecPlayErrorLy = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlayErrorLy == null) {
        break missingId;
      }

      id = R.id.plvec_watermark_view;
      PLVWatermarkView plvecWatermarkView = ViewBindings.findChildViewById(rootView, id);
      if (plvecWatermarkView == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If it is not a ConstraintLayout, this throws
      // ClassCastException even though all sixteen children were found.
      ConstraintLayout videoLy = (ConstraintLayout) rootView;

      // Reached only after all sixteen lookups succeeded. The arguments must follow the
      // constructor's parameter order. Several parameters share a type (ImageView, TextView,
      // PLVECLiveNoStreamView, ConstraintLayout), so swapping two of them would still compile.
      return new PlvecLivePlayerLayoutBinding((ConstraintLayout) rootView, audioModeLy,
          closeFloatingIv, liveEndContainer, liveEndTime, loadingPb, logoView, nostreamLy, playCenter,
          plvecFullScreenIv, plvecLivePlayerFloatingPlayingPlaceholderTv,
          plvecLivePlayerRtcMixStreamVideoContainer, plvecLivePlayerSwitchAnchorLayout,
          plvecLiveVideoContainerLayout, plvecLiveVideoView, plvecPlayErrorLy, plvecWatermarkView,
          videoLy);
    }
    // Reached only through a break, so id is the lookup that came back null. For example, if
    // loading_pb is absent, the four earlier lookups passed and the message names loading_pb.
    // getResourceName itself throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
