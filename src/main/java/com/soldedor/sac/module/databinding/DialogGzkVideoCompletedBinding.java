/*
 * Binds the dialog_gzk_video_completed layout, rooted at a LinearLayout, to seven typed fields:
 * two Lottie animation views, two LinearLayouts and three TextViews. Callers get an instance only
 * through inflate, which builds the tree under an optional parent, or through bind, which takes an
 * existing tree; both end in bind's id-by-id lookup. The constructor is private, so every field is
 * set once from views that bind has found to be present.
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

public final class DialogGzkVideoCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieCompleted;

  @NonNull
  public final LottieAnimationView lottieCompletedV;

  @NonNull
  public final LinearLayout lvContainer;

  @NonNull
  public final LinearLayout rvTitle;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private DialogGzkVideoCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieCompleted, @NonNull LottieAnimationView lottieCompletedV,
      @NonNull LinearLayout lvContainer, @NonNull LinearLayout rvTitle, @NonNull TextView tvModule,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lottieCompleted = lottieCompleted;
    this.lottieCompletedV = lottieCompletedV;
    this.lvContainer = lvContainer;
    this.rvTitle = rvTitle;
    this.tvModule = tvModule;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGzkVideoCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGzkVideoCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root can be added explicitly, and only when asked;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_gzk_video_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkVideoCompletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in constructor-argument order and stop at the first gap: if both tv_next and
      // tvTitle were absent, the block would break at the sixth lookup with id set to tv_next, and
      // only that name would appear in the message.
      id = R.id.lottieCompleted;
      LottieAnimationView lottieCompleted = ViewBindings.findChildViewById(rootView, id);
      if (lottieCompleted == null) {
        break missingId;
      }

      id = R.id.lottieCompletedV;
      LottieAnimationView lottieCompletedV = ViewBindings.findChildViewById(rootView, id);
      if (lottieCompletedV == null) {
        break missingId;
      }

      id = R.id.lvContainer;
      LinearLayout lvContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvContainer == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      LinearLayout rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tv_module;
      TextView tvModule = ViewBindings.findChildViewById(rootView, id);
      if (tvModule == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGzkVideoCompletedBinding((LinearLayout) rootView, lottieCompleted,
          lottieCompletedV, lvContainer, rvTitle, tvModule, tvNext, tvTitle);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
