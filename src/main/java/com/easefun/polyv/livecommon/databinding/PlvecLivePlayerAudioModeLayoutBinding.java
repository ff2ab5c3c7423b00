/*
 * Binds the audio-mode player layout to typed fields. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind looks up six required descendants by id, then hands
 * them and the root, cast to FrameLayout, to the private constructor. bind and the constructor are
 * the only way to get an instance, so every field of one refers to a view found in the same tree.
 * A missing child makes bind throw a NullPointerException that names the absent id.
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

public final class PlvecLivePlayerAudioModeLayoutBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, returned by getRoot. bind casts it to FrameLayout, so a
   * root of any other class throws ClassCastException before an instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioModeIv;

  @NonNull
  public final TextView audioModeTv;

  @NonNull
  public final LinearLayout goBackLive;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final ImageView maskView;

  @NonNull
  public final FrameLayout parentLy;

  private PlvecLivePlayerAudioModeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView audioModeIv, @NonNull TextView audioModeTv,
      @NonNull LinearLayout goBackLive, @NonNull ImageView liveImage, @NonNull ImageView maskView,
      @NonNull FrameLayout parentLy) {
    this.rootView = rootView;
    this.audioModeIv = audioModeIv;
    this.audioModeTv = audioModeTv;
    this.goBackLive = goBackLive;
    this.liveImage = liveImage;
    this.maskView = maskView;
    this.parentLy = parentLy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLivePlayerAudioModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLivePlayerAudioModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from it, but attaching
    // is always refused here and done below. If attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plvec_live_player_audio_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLivePlayerAudioModeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.audio_mode_iv;
      // findChildViewById returns null when no descendant has the id. The result is cast to the
      // local's type, so a view of another class under that id throws ClassCastException instead
      // of returning null.
      ImageView audioModeIv = ViewBindings.findChildViewById(rootView, id);
      if (audioModeIv == null) {
        break missingId;
      }

      id = R.id.audio_mode_tv;
      TextView audioModeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioModeTv == null) {
        break missingId;
      }

      id = R.id.goBackLive;
      LinearLayout goBackLive = ViewBindings.findChildViewById(rootView, id);
      if (goBackLive == null) {
        break missingId;
      }

      id = R.id.liveImage;
      ImageView liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.maskView;
      ImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.parent_ly;
      FrameLayout parentLy = ViewBindings.findChildViewById(rootView, id);
      if (parentLy == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new PlvecLivePlayerAudioModeLayoutBinding((FrameLayout) rootView, audioModeIv,
          audioModeTv, goBackLive, liveImage, maskView, parentLy);
    }
    // Reached only through a break, so id holds the lookup that came back null. For example, if
    // audio_mode_tv is absent, the first lookup passed and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
