/*
 * Binds the reward gift item layout, whose root is a LinearLayout, to typed fields for an image
 * view, a nested LinearLayout and two text views. The inflate overloads inflate the layout
 * resource and delegate to bind. bind resolves the four children in order and returns a holder
 * only when all of them are present; otherwise it throws with the missing resource name.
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

public final class PlvecLiveRewardGiftItemBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftIv;

  /**
   * Separate from rootView: it is found by the gift_ly id among the root's descendants rather than
   * being the root itself.
   */
  @NonNull
  public final LinearLayout giftLy;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final TextView rewardTv;

  private PlvecLiveRewardGiftItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftIv,
      @NonNull LinearLayout giftLy, @NonNull TextView giftTv, @NonNull TextView rewardTv) {
    this.rootView = rootView;
    this.giftIv = giftIv;
    this.giftLy = giftLy;
    this.giftTv = giftTv;
    this.rewardTv = rewardTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveRewardGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLiveRewardGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plvec_live_reward_gift_item, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveRewardGiftItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.gift_iv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.gift_ly;
      LinearLayout giftLy = ViewBindings.findChildViewById(rootView, id);
      if (giftLy == null) {
        break missingId;
      }

      id = R.id.gift_tv;
      TextView giftTv = ViewBindings.findChildViewById(rootView, id);
      if (giftTv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      // Reached only if all four lookups returned views; the constructor just stores them.
      return new PlvecLiveRewardGiftItemBinding((LinearLayout) rootView, giftIv, giftLy, giftTv,
          rewardTv);
    }
    // getResourceName turns the failed numeric id into a package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
