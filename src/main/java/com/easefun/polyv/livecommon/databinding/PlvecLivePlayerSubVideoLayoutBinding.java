/*
 * Binds the sub-video layout, whose root is a RelativeLayout, to three typed views: a countdown
 * text, a tips container, and the auxiliary video view. inflate turns the layout resource into a
 * tree and passes its root to bind. bind looks up the three children by id in order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds the instance
 * through the private constructor, so every field of an instance is non-null.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.businesssdk.api.auxiliary.PolyvAuxiliaryVideoview;
import com.easefun.polyv.livecommon.R;

public final class PlvecLivePlayerSubVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView auxiliaryTvCountDown;

  @NonNull
  public final LinearLayout torlevoAuxiliaryControllerLlTips;

  /**
   * This field is typed as the library's PolyvAuxiliaryVideoview. If the layout puts a view of
   * another class under sub_video_view, bind throws ClassCastException.
   */
  @NonNull
  public final PolyvAuxiliaryVideoview subVideoView;

  private PlvecLivePlayerSubVideoLayoutBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLivePlayerSubVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLivePlayerSubVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plvec_live_player_sub_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLivePlayerSubVideoLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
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

      // Reached only after all three lookups succeeded. The root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new PlvecLivePlayerSubVideoLayoutBinding((RelativeLayout) rootView, auxiliaryTvCountDown,
          torlevoAuxiliaryControllerLlTips, subVideoView);
    }
    // Reached only through a break. For example, if only sub_video_view is absent, the first two
    // lookups passed and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
