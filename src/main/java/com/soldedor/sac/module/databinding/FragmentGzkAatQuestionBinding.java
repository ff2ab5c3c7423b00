/*
 * Connects the fragment_gzk_aat_question layout to typed references, combining three plain views
 * (an ImageView, a LinearLayout and a LottieAnimationView) with two nested bindings for included
 * sub-layouts. bind resolves the plain views by ID, then finds each container view and wraps it
 * with the matching item binding's own bind. Callers therefore reach the sub-layouts through
 * materialContainer and questionContainer. Any ID that cannot be found aborts with an exception
 * naming it. The root is cast to FrameLayout, and both inflate overloads end in bind.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.sac.module.R;

public final class FragmentGzkAatQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final LinearLayout linerContainer;

  @NonNull
  public final LottieAnimationView lottiePrompt;

  /**
   * Holds the binding built from the view found under materialContainer, rather than the view
   * itself.
   */
  @NonNull
  public final ItemGzkAatMaterialBinding materialContainer;

  @NonNull
  public final ItemGzkAatQuestionBinding questionContainer;

  private FragmentGzkAatQuestionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPrompt,
      @NonNull LinearLayout linerContainer, @NonNull LottieAnimationView lottiePrompt,
      @NonNull ItemGzkAatMaterialBinding materialContainer,
      @NonNull ItemGzkAatQuestionBinding questionContainer) {
    this.rootView = rootView;
    this.ivPrompt = ivPrompt;
    this.linerContainer = linerContainer;
    this.lottiePrompt = lottiePrompt;
    this.materialContainer = materialContainer;
    this.questionContainer = questionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGzkAatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGzkAatQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gzk_aat_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGzkAatQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id set to the view that was not found.
    missingId: {
      id = R.id.ivPrompt;
      ImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = R.id.linerContainer;
      LinearLayout linerContainer = ViewBindings.findChildViewById(rootView, id);
      if (linerContainer == null) {
        break missingId;
      }

      id = R.id.lottiePrompt;
      LottieAnimationView lottiePrompt = ViewBindings.findChildViewById(rootView, id);
      if (lottiePrompt == null) {
        break missingId;
      }

      id = R.id.materialContainer;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View materialContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialContainer == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so its bind never receives null.
      // Any exception from that bind propagates before questionContainer is looked up.
      ItemGzkAatMaterialBinding binding_materialContainer = ItemGzkAatMaterialBinding.bind(materialContainer);

      id = R.id.questionContainer;
      View questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }
      // Same pattern for the second included layout: null check first, then wrap the view in its
      // own binding.
      ItemGzkAatQuestionBinding binding_questionContainer = ItemGzkAatQuestionBinding.bind(questionContainer);

      // The root must be a FrameLayout. The nested bindings are passed in place of the raw
      // container views.
      return new FragmentGzkAatQuestionBinding((FrameLayout) rootView, ivPrompt, linerContainer,
          lottiePrompt, binding_materialContainer, binding_questionContainer);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
