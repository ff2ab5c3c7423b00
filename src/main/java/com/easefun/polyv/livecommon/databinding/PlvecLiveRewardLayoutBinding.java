/*
 * Binds the reward panel layout, rooted at a RelativeLayout, and exposes a RecyclerView, a
 * LinearLayout and an ImageView. inflate creates the view from the layout resource, and bind
 * resolves three ids in order, building the holder only if each one is found. A missing child
 * makes bind throw a NullPointerException naming that id instead of returning a partly filled
 * holder.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvecLiveRewardLayoutBinding implements ViewBinding {
  /**
   * Cast from the bound root, so the layout must have a RelativeLayout as its top element.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only located here; no adapter or layout manager is set on it by this class.
   */
  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final LinearLayout moreLy;

  @NonNull
  public final ImageView plvecPlaybackMoreDialogCloseIv;

  private PlvecLiveRewardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView giftRv, @NonNull LinearLayout moreLy,
      @NonNull ImageView plvecPlaybackMoreDialogCloseIv) {
    this.rootView = rootView;
    this.giftRv = giftRv;
    this.moreLy = moreLy;
    this.plvecPlaybackMoreDialogCloseIv = plvecPlaybackMoreDialogCloseIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLiveRewardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plvec_live_reward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveRewardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: gift_rv is checked
      // first, so a layout missing both gift_rv and more_ly reports gift_rv.
      id = R.id.gift_rv;
      RecyclerView giftRv = ViewBindings.findChildViewById(rootView, id);
      if (giftRv == null) {
        break missingId;
      }

      id = R.id.more_ly;
      LinearLayout moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.plvec_playback_more_dialog_close_iv;
      ImageView plvecPlaybackMoreDialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackMoreDialogCloseIv == null) {
        break missingId;
      }

      return new PlvecLiveRewardLayoutBinding((RelativeLayout) rootView, giftRv, moreLy,
          plvecPlaybackMoreDialogCloseIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
