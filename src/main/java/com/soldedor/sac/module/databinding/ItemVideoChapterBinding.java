/*
 * Binds item_video_chapter: a LinearLayout root holding a LottieAnimationView, playLottie, and a
 * title TextView. inflate builds the views and passes the root to bind, which finds playLottie,
 * then title, and throws naming the first one missing.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.sac.module.R;

/**
 * Binds item_video_chapter, whose root must be a LinearLayout.
 */
public final class ItemVideoChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView playLottie;

  @NonNull
  public final TextView title;

  private ItemVideoChapterBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView playLottie, @NonNull TextView title) {
    this.rootView = rootView;
    this.playLottie = playLottie;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; bind receives the inflated root, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playLottie;
      // A view with this id that is not a LottieAnimationView throws ClassCastException on
      // assignment instead of taking the break path.
      LottieAnimationView playLottie = ViewBindings.findChildViewById(rootView, id);
      if (playLottie == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemVideoChapterBinding((LinearLayout) rootView, playLottie, title);
    }
    // The exception text carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
