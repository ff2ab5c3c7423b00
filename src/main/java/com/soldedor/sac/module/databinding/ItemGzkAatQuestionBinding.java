/*
 * Holds typed references to the views of the layout item_gzk_aat_question, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree without
 * attaching it through the inflater, optionally adds it to a parent, and then hands it to bind.
 * bind finds each of the 25 child views by ID in a fixed order and passes them, with the root, to
 * the private constructor. Every field is final and set once. If the layout lacks any listed ID,
 * or holds a view of another type under one, bind throws instead of returning a partial binding.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkLinearLayout;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class ItemGzkAatQuestionBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot, unlike the child views,
   * which are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View analysisDivider;

  @NonNull
  public final FrameLayout bottomSure;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final FrameLayout flType;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llAnalysisContainer;

  @NonNull
  public final GzkLinearLayout llOptions;

  @NonNull
  public final LinearLayout llPromptContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final GzkLinearLayout promptContainer;

  @NonNull
  public final View promptDivider;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final LinearLayout tryAnswerContainer;

  @NonNull
  public final RichTextView tvAnalysis;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvGetAnalysis;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final RichTextView tvQuestion;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTryAnswer;

  @NonNull
  public final TextView tvUseSeconds;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; the constructor itself checks nothing.
   */
  private ItemGzkAatQuestionBinding(@NonNull FrameLayout rootView, @NonNull View analysisDivider,
      @NonNull FrameLayout bottomSure, @NonNull FrameLayout flDrag, @NonNull FrameLayout flResult,
      @NonNull FrameLayout flType, @NonNull ImageView ivDrag, @NonNull ImageView ivResult,
      @NonNull LinearLayout llAnalysisContainer, @NonNull GzkLinearLayout llOptions,
      @NonNull LinearLayout llPromptContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull GzkLinearLayout promptContainer, @NonNull View promptDivider,
      @NonNull RelativeLayout rlResult, @NonNull TextView sureBtn,
      @NonNull LinearLayout tryAnswerContainer, @NonNull RichTextView tvAnalysis,
      @NonNull TextView tvAnswer, @NonNull TextView tvGetAnalysis, @NonNull TextView tvPosition,
      @NonNull RichTextView tvQuestion, @NonNull TextView tvQuestionType, @NonNull TextView tvResult,
      @NonNull TextView tvTryAnswer, @NonNull TextView tvUseSeconds) {
    this.rootView = rootView;
    this.analysisDivider = analysisDivider;
    this.bottomSure = bottomSure;
    this.flDrag = flDrag;
    this.flResult = flResult;
    this.flType = flType;
    this.ivDrag = ivDrag;
    this.ivResult = ivResult;
    this.llAnalysisContainer = llAnalysisContainer;
    this.llOptions = llOptions;
    this.llPromptContainer = llPromptContainer;
    this.nestedScrollView = nestedScrollView;
    this.promptContainer = promptContainer;
    this.promptDivider = promptDivider;
    this.rlResult = rlResult;
    this.sureBtn = sureBtn;
    this.tryAnswerContainer = tryAnswerContainer;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswer = tvAnswer;
    this.tvGetAnalysis = tvGetAnalysis;
    this.tvPosition = tvPosition;
    this.tvQuestion = tvQuestion;
    this.tvQuestionType = tvQuestionType;
    this.tvResult = tvResult;
    this.tvTryAnswer = tvTryAnswer;
    this.tvUseSeconds = tvUseSeconds;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, narrowed from the View type that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's
   * layout attributes are dropped and the root is left unattached for the caller to place.
   */
  @NonNull
  public static ItemGzkAatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGzkAatQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, because with true the inflater would return the parent rather
    // than the new root, and bind would then search the wrong view. The parent is still passed so
    // that the root's layout params are built for that parent's type.
    View root = inflater.inflate(R.layout.item_gzk_aat_question, parent, false);
    // Attachment is done here instead; passing attachToParent as true with a null parent fails
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID and fails fast on the first one that is absent, so the
   * returned binding never holds a null view. The argument must be this layout's root FrameLayout,
   * not some other view from the tree.
   */
  @NonNull
  public static ItemGzkAatQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // A labeled block acts as a jump: any break skips the return and goes to the error path, with
    // id still naming the view that was not found. Lookups run in declaration order, so when
    // several IDs are missing only the first is reported, for example analysis_divider rather than
    // fl_drag.
    missingId: {
      // id must be set before each lookup; otherwise the error message would name the view found
      // just before.
      id = R.id.analysis_divider;
      // findChildViewById searches only beneath rootView, and its result is cast to the variable's
      // type, so a view of another class under this ID throws ClassCastException here rather than
      // yielding null.
      View analysisDivider = ViewBindings.findChildViewById(rootView, id);
      if (analysisDivider == null) {
        break missingId;
      }

      id = R.id.bottomSure;
      FrameLayout bottomSure = ViewBindings.findChildViewById(rootView, id);
      if (bottomSure == null) {
        break missingId;
      }

      id = R.id.fl_drag;
      FrameLayout flDrag = ViewBindings.findChildViewById(rootView, id);
      if (flDrag == null) {
        break missingId;
      }

      id = R.id.fl_result;
      FrameLayout flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.flType;
      FrameLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_analysis_container;
      LinearLayout llAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.ll_options;
      GzkLinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_prompt_container;
      LinearLayout llPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPromptContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.promptContainer;
      GzkLinearLayout promptContainer = ViewBindings.findChildViewById(rootView, id);
      if (promptContainer == null) {
        break missingId;
      }

      id = R.id.prompt_divider;
      View promptDivider = ViewBindings.findChildViewById(rootView, id);
      if (promptDivider == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RelativeLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tryAnswerContainer;
      LinearLayout tryAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (tryAnswerContainer == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      RichTextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_get_analysis;
      TextView tvGetAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_question;
      RichTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_try_answer;
      TextView tvTryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAnswer == null) {
        break missingId;
      }

      id = R.id.tv_use_seconds;
      TextView tvUseSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvUseSeconds == null) {
        break missingId;
      }

      // This is reached only when all 25 lookups succeeded; the FrameLayout cast throws
      // ClassCastException if rootView has another layout type.
      return new ItemGzkAatQuestionBinding((FrameLayout) rootView, analysisDivider, bottomSure,
          flDrag, flResult, flType, ivDrag, ivResult, llAnalysisContainer, llOptions,
          llPromptContainer, nestedScrollView, promptContainer, promptDivider, rlResult, sureBtn,
          tryAnswerContainer, tvAnalysis, tvAnswer, tvGetAnalysis, tvPosition, tvQuestion,
          tvQuestionType, tvResult, tvTryAnswer, tvUseSeconds);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, so
    // the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate need no throws clause or
    // catch block for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
