/*
 * Binds the views of item_jump_to_other_video_button, which are inflated straight into a
 * caller-supplied parent rather than under a root of their own. The parent then serves as the
 * binding root, and the holder keeps two Lottie animation views, a FrameLayout, a text view and a
 * CircleTimerView found inside it. Unlike the neighbouring holders, there is no overload without a
 * parent and no attach flag, because the layout's views always go into the given container.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.gzk.view.CircleTimerView;
import com.soldedor.sac.module.R;

public final class ItemJumpToOtherVideoButtonBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller passed in, not a view
   * defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView leftLottie;

  @NonNull
  public final FrameLayout lvContainer;

  @NonNull
  public final LottieAnimationView rightLottie;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CircleTimerView timerView;

  private ItemJumpToOtherVideoButtonBinding(@NonNull View rootView,
      @NonNull LottieAnimationView leftLottie, @NonNull FrameLayout lvContainer,
      @NonNull LottieAnimationView rightLottie, @NonNull TextView textView,
      @NonNull CircleTimerView timerView) {
    this.rootView = rootView;
    this.leftLottie = leftLottie;
    this.lvContainer = lvContainer;
    this.rightLottie = rightLottie;
    this.textView = textView;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJumpToOtherVideoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent fails with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    inflater.inflate(R.layout.item_jump_to_other_video_button, parent);
    // Binding the parent instead of the inflate result means getRoot returns the caller's
    // container, and lookups search every child of that container, not only the ones added by this
    // call.
    return bind(parent);
  }

  @NonNull
  public static ItemJumpToOtherVideoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the parent already holds views with the same ids, findChildViewById may return
      // whichever match it finds first among the parent's children.
      id = R.id.leftLottie;
      LottieAnimationView leftLottie = ViewBindings.findChildViewById(rootView, id);
      if (leftLottie == null) {
        break missingId;
      }

      id = R.id.lvContainer;
      FrameLayout lvContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvContainer == null) {
        break missingId;
      }

      id = R.id.rightLottie;
      LottieAnimationView rightLottie = ViewBindings.findChildViewById(rootView, id);
      if (rightLottie == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.timerView;
      CircleTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // No cast is needed, since the root field is declared as View.
      return new ItemJumpToOtherVideoButtonBinding(rootView, leftLottie, lvContainer, rightLottie,
          textView, timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
