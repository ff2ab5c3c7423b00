/*
 * Wraps the fragment_objective_question layout: inflate builds the tree and passes it to bind,
 * which finds nine children of the FrameLayout root by id. Seven of them are stored as views. The
 * other two, materialContainer and questionContainer, are handed to the bind methods of
 * ItemObjectiveMaterialBinding and ItemObjectiveQuestionBinding, so their fields hold nested
 * binding objects instead of views. Either every field is filled or a NullPointerException names
 * the first missing child.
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
import com.soldedor.sac.module.R;

public final class FragmentObjectiveQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final LinearLayout linerContainer;

  @NonNull
  public final LottieAnimationView lottiePrompt;

  /**
   * Holds a nested binding made from the view with id materialContainer; reach the included views
   * through its fields and the container itself through its getRoot.
   */
  @NonNull
  public final ItemObjectiveMaterialBinding materialContainer;

  @NonNull
  public final FrameLayout promptBtnContainer;

  /**
   * Nested binding for the view with id questionContainer, made the same way as materialContainer.
   */
  @NonNull
  public final ItemObjectiveQuestionBinding questionContainer;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvQuestionType;

  private FragmentObjectiveQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flType, @NonNull ImageView ivPrompt,
      @NonNull LinearLayout linerContainer, @NonNull LottieAnimationView lottiePrompt,
      @NonNull ItemObjectiveMaterialBinding materialContainer,
      @NonNull FrameLayout promptBtnContainer,
      @NonNull ItemObjectiveQuestionBinding questionContainer, @NonNull TextView tvPosition,
      @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.flType = flType;
    this.ivPrompt = ivPrompt;
    this.linerContainer = linerContainer;
    this.lottiePrompt = lottiePrompt;
    this.materialContainer = materialContainer;
    this.promptBtnContainer = promptBtnContainer;
    this.questionContainer = questionContainer;
    this.tvPosition = tvPosition;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root manually below, so the return value is the
    // question layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_objective_question, parent, false);
    if (attachToParent) {
      // A null parent combined with a true attachToParent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectiveQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id on the first missing view in this
    // order, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.flType;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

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
      // Looked up as a plain View, since only its presence is checked here before it is passed on
      // to the nested bind.
      View materialContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a found view; it
      // runs before the later lookups, so a failure inside it comes before any check on
      // promptBtnContainer.
      ItemObjectiveMaterialBinding binding_materialContainer = ItemObjectiveMaterialBinding.bind(materialContainer);

      id = R.id.promptBtnContainer;
      FrameLayout promptBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (promptBtnContainer == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      View questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }
      // Same pattern as the material container: check for null, then wrap the found view in its
      // own binding.
      ItemObjectiveQuestionBinding binding_questionContainer = ItemObjectiveQuestionBinding.bind(questionContainer);

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to FrameLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new FragmentObjectiveQuestionBinding((FrameLayout) rootView, flType, ivPrompt,
          linerContainer, lottiePrompt, binding_materialContainer, promptBtnContainer,
          binding_questionContainer, tvPosition, tvQuestionType);
    }
    // For example, when tv_position is found but tv_question_type is not, the message ends with
    // the full name in package:id/tv_question_type form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
