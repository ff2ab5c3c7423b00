/*
 * Wraps the activity_gzk_module_completed layout in an object that holds typed, non-null
 * references to its LinearLayout root and ten child views. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each child by id in a fixed order and creates an instance
 * only when every child is present. bind can also wrap a tree inflated elsewhere. The constructor
 * is private and every field is final, so each instance comes from bind and never changes
 * afterwards.
 */
package com.soldedor.sac.module.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.gzk.view.GzkProgressView;
import com.soldedor.sac.module.R;

public final class ActivityGzkModuleCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LottieAnimationView lottieV;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final GzkProgressView progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final TextView tvModule;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all ten lookups returned non-null, which is what makes
   * the NonNull annotations on the fields hold.
   */
  private ActivityGzkModuleCompletedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieV,
      @NonNull LottieAnimationView lottieView, @NonNull GzkProgressView progressBar,
      @NonNull LinearLayout progressContainer, @NonNull FrameLayout toolBar,
      @NonNull TextView tvModule, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.lottieV = lottieV;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.toolBar = toolBar;
    this.tvModule = tvModule;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGzkModuleCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so the root's layout
    // attributes from the XML take no effect here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGzkModuleCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create matching LayoutParams. attachToRoot
    // stays false because true would make inflate return the parent instead of the layout root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.activity_gzk_module_completed, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGzkModuleCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block, which skips the later lookups and the
    // constructor. The block otherwise ends in a return, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lottieV;
      LottieAnimationView lottieV = ViewBindings.findChildViewById(rootView, id);
      if (lottieV == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GzkProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvModule;
      TextView tvModule = ViewBindings.findChildViewById(rootView, id);
      if (tvModule == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGzkModuleCompletedBinding((LinearLayout) rootView, ivClose, linearLayout,
          lottieV, lottieView, progressBar, progressContainer, toolBar, tvModule, tvProgress,
          tvTitle);
    }
    // id still holds the value set just before the failing lookup. For example, if ivClose is
    // found but linearLayout is not, id is R.id.linearLayout and the message names that resource.
    // Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
