/*
 * Wraps pop_gzk_aat_answer_continuous_right, whose whole tree is a single LottieAnimationView with
 * no child fields. inflate creates the view, and bind only null-checks and casts it.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.sac.module.R;

/**
 * This class is used to access layout resource R.layout.pop_gzk_aat_answer_continuous_right.
 */
@SuppressWarnings("all")
public final class PopGzkAatAnswerContinuousRightBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  private PopGzkAatAnswerContinuousRightBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGzkAatAnswerContinuousRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGzkAatAnswerContinuousRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout attributes. Attaching is left to addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_gzk_aat_answer_continuous_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGzkAatAnswerContinuousRightBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report, so a null root throws with the message
    // "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a LottieAnimationView; any other view throws ClassCastException.
    return new PopGzkAatAnswerContinuousRightBinding((LottieAnimationView) rootView);
  }
}
