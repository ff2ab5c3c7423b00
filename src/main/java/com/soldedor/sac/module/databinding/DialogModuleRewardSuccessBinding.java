/*
 * Binds the dialog_module_reward_success layout, a FrameLayout root, to a LottieAnimationView, an
 * ImageView named thanks and a TextView named userFrom. inflate produces the layout and defers to
 * bind. bind checks the three ids in that order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.soldedor.sac.module.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.sac.module.R;

public final class DialogModuleRewardSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Comes from the Lottie library; nothing in this class sets an animation on it.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView thanks;

  @NonNull
  public final TextView userFrom;

  private DialogModuleRewardSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView thanks,
      @NonNull TextView userFrom) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
    this.thanks = thanks;
    this.userFrom = userFrom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModuleRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModuleRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned because attachToRoot is false. When attachToParent is true,
    // that same root is then added to parent by addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_module_reward_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModuleRewardSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If lottieAnimationView is missing, id stays R.id.lottieAnimationView and the other two ids
    // are never looked up.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.thanks;
      ImageView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      id = R.id.userFrom;
      TextView userFrom = ViewBindings.findChildViewById(rootView, id);
      if (userFrom == null) {
        break missingId;
      }

      // All three views were found at this point; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new DialogModuleRewardSuccessBinding((FrameLayout) rootView, lottieAnimationView,
          thanks, userFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
