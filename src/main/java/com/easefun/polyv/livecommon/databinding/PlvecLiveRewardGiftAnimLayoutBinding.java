/*
 * Wraps one inflated reward gift animation layout and exposes typed references to a background
 * view, two text views and an image view. The inflate overloads inflate the layout resource and
 * pass the root to bind, or callers can call bind on a view they already have. bind resolves each
 * required child in a fixed order and then either builds the immutable holder or throws, so every
 * public field is non-null once an instance exists.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvecLiveRewardGiftAnimLayoutBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout because bind casts the given root to that type, and any other root
   * element fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View rewardBgV;

  @NonNull
  public final TextView rewardGiftNameTv;

  @NonNull
  public final ImageView rewardGiftPicIv;

  @NonNull
  public final TextView rewardUserNameTv;

  private PlvecLiveRewardGiftAnimLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View rewardBgV, @NonNull TextView rewardGiftNameTv,
      @NonNull ImageView rewardGiftPicIv, @NonNull TextView rewardUserNameTv) {
    this.rootView = rootView;
    this.rewardBgV = rewardBgV;
    this.rewardGiftNameTv = rewardGiftNameTv;
    this.rewardGiftPicIv = rewardGiftPicIv;
    this.rewardUserNameTv = rewardUserNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveRewardGiftAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLiveRewardGiftAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with the parent only supplying layout params, and attaches
    // afterwards, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.plvec_live_reward_gift_anim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveRewardGiftAnimLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.reward_bg_v;
      View rewardBgV = ViewBindings.findChildViewById(rootView, id);
      if (rewardBgV == null) {
        break missingId;
      }

      id = R.id.reward_gift_name_tv;
      TextView rewardGiftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardGiftNameTv == null) {
        break missingId;
      }

      id = R.id.reward_gift_pic_iv;
      ImageView rewardGiftPicIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardGiftPicIv == null) {
        break missingId;
      }

      id = R.id.reward_user_name_tv;
      TextView rewardUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardUserNameTv == null) {
        break missingId;
      }

      return new PlvecLiveRewardGiftAnimLayoutBinding((ConstraintLayout) rootView, rewardBgV,
          rewardGiftNameTv, rewardGiftPicIv, rewardUserNameTv);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // layout lacking reward_gift_pic_iv gets here after the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
