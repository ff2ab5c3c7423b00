/*
 * Binds the sub-video layout, a FrameLayout root, to a countdown text view, a LinearLayout and a
 * PolyvAuxiliaryVideoview, which bind finds by ID in that order. A failed lookup throws a
 * NullPointerException naming the first missing ID. Otherwise the private constructor stores all
 * three, so none of them is null.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.businesssdk.api.auxiliary.PolyvAuxiliaryVideoview;
import com.easefun.polyv.livecommon.R;

/**
 * 辅助视频
 */
public final class PlvecPlaybackPlayerSubVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 倒计时
   */
  @NonNull
  public final TextView auxiliaryTvCountDown;

  @NonNull
  public final LinearLayout torlevoAuxiliaryControllerLlTips;

  @NonNull
  public final PolyvAuxiliaryVideoview subVideoView;

  private PlvecPlaybackPlayerSubVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView auxiliaryTvCountDown,
      @NonNull LinearLayout torlevoAuxiliaryControllerLlTips,
      @NonNull PolyvAuxiliaryVideoview subVideoView) {
    this.rootView = rootView;
    this.auxiliaryTvCountDown = auxiliaryTvCountDown;
    this.torlevoAuxiliaryControllerLlTips = torlevoAuxiliaryControllerLlTips;
    this.subVideoView = subVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackPlayerSubVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackPlayerSubVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the new root, not parent, is returned and bound;
    // attaching happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plvec_playback_player_sub_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackPlayerSubVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path reports the one that returned null, for
    // example sub_video_view if only that view is absent.
    missingId: {
      id = R.id.auxiliary_tv_count_down;
      TextView auxiliaryTvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryTvCountDown == null) {
        break missingId;
      }

      id = R.id.torlevo_auxiliary_controller_ll_tips;
      LinearLayout torlevoAuxiliaryControllerLlTips = ViewBindings.findChildViewById(rootView, id);
      if (torlevoAuxiliaryControllerLlTips == null) {
        break missingId;
      }

      id = R.id.sub_video_view;
      PolyvAuxiliaryVideoview subVideoView = ViewBindings.findChildViewById(rootView, id);
      if (subVideoView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other type throws a
      // ClassCastException here.
      return new PlvecPlaybackPlayerSubVideoLayoutBinding((FrameLayout) rootView,
          auxiliaryTvCountDown, torlevoAuxiliaryControllerLlTips, subVideoView);
    }
    // Resolves the failed ID to its resource name for the message; an ID these resources do not
    // know makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
