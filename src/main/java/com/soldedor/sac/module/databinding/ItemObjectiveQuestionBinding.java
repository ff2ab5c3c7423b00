/*
 * Holds typed references to thirty-four child views of the objective-question item layout, so
 * callers use fields instead of looking views up by id. Both inflate overloads end in bind, and
 * bind can also be called directly on a root that was inflated elsewhere. bind resolves each child
 * in a fixed order and calls the private constructor only after every lookup has succeeded, so a
 * finished binding never holds a null field. If any id is absent, no binding is made and a
 * NullPointerException naming the first absent id is thrown instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkLinearLayout;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class ItemObjectiveQuestionBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; it is the view bind was called on, not one of the
   * looked-up children, and its FrameLayout type is enforced by the cast at the end of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout analysisContainer;

  @NonNull
  public final RecyclerView analysisList;

  @NonNull
  public final TextView avgRightRate;

  @NonNull
  public final TextView avgUseTime;

  @NonNull
  public final FrameLayout bottomSure;

  @NonNull
  public final TextView buyVipBtn;

  /**
   * Declared as plain View, so whatever widget carries the divider id satisfies bind without any
   * type check.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final RichTextView expandText;

  @NonNull
  public final FrameLayout expandTextContainer;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final ImageView image1;

  /**
   * Typed as GzkLinearLayout, as is promptContainer; a view of another class under this id makes
   * bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final GzkLinearLayout llOptions;

  @NonNull
  public final LinearLayout llPromptContainer;

  @NonNull
  public final TextView myUseTime;

  @NonNull
  public final ImageView myUseTimeArrow;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final GzkLinearLayout promptContainer;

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
  public final RichTextView tvQuestion;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTryAnswer;

  @NonNull
  public final RelativeLayout useTimeContainer;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView videoMask;

  @NonNull
  public final LinearLayout vipContainer;

  @NonNull
  public final FrameLayout vipTag;

  /**
   * Private, so bind is its only caller; it stores the views as given with no checks of its own.
   * Many parameters share a type, so a swapped argument would still compile and put a different
   * view into a field.
   */
  private ItemObjectiveQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout analysisContainer, @NonNull RecyclerView analysisList,
      @NonNull TextView avgRightRate, @NonNull TextView avgUseTime,
      @NonNull FrameLayout bottomSure, @NonNull TextView buyVipBtn, @NonNull View divider,
      @NonNull LinearLayout expandContainer, @NonNull RichTextView expandText,
      @NonNull FrameLayout expandTextContainer, @NonNull FrameLayout flResult,
      @NonNull ImageView image1, @NonNull GzkLinearLayout llOptions,
      @NonNull LinearLayout llPromptContainer, @NonNull TextView myUseTime,
      @NonNull ImageView myUseTimeArrow, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView playBtn, @NonNull GzkLinearLayout promptContainer,
      @NonNull RelativeLayout rlResult, @NonNull TextView sureBtn,
      @NonNull LinearLayout tryAnswerContainer, @NonNull RichTextView tvAnalysis,
      @NonNull TextView tvAnswer, @NonNull TextView tvGetAnalysis,
      @NonNull RichTextView tvQuestion, @NonNull TextView tvResult, @NonNull TextView tvTryAnswer,
      @NonNull RelativeLayout useTimeContainer, @NonNull LinearLayout videoContainer,
      @NonNull ImageView videoCover, @NonNull ImageView videoMask,
      @NonNull LinearLayout vipContainer, @NonNull FrameLayout vipTag) {
    this.rootView = rootView;
    this.analysisContainer = analysisContainer;
    this.analysisList = analysisList;
    this.avgRightRate = avgRightRate;
    this.avgUseTime = avgUseTime;
    this.bottomSure = bottomSure;
    this.buyVipBtn = buyVipBtn;
    this.divider = divider;
    this.expandContainer = expandContainer;
    this.expandText = expandText;
    this.expandTextContainer = expandTextContainer;
    this.flResult = flResult;
    this.image1 = image1;
    this.llOptions = llOptions;
    this.llPromptContainer = llPromptContainer;
    this.myUseTime = myUseTime;
    this.myUseTimeArrow = myUseTimeArrow;
    this.nestedScrollView = nestedScrollView;
    this.playBtn = playBtn;
    this.promptContainer = promptContainer;
    this.rlResult = rlResult;
    this.sureBtn = sureBtn;
    this.tryAnswerContainer = tryAnswerContainer;
    this.tvAnalysis = tvAnalysis;
    this.tvAnswer = tvAnswer;
    this.tvGetAnalysis = tvGetAnalysis;
    this.tvQuestion = tvQuestion;
    this.tvResult = tvResult;
    this.tvTryAnswer = tvTryAnswer;
    this.useTimeContainer = useTimeContainer;
    this.videoContainer = videoContainer;
    this.videoCover = videoCover;
    this.videoMask = videoMask;
    this.vipContainer = vipContainer;
    this.vipTag = vipTag;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout so callers can use frame methods without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to create layout params from, so the root's own
   * layout_width and layout_height attributes are not applied until the view is added with params
   * of its own.
   */
  @NonNull
  public static ItemObjectiveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView; when it is
   * false, parent may be null and only serves to build the root's layout params.
   */
  @NonNull
  public static ItemObjectiveQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching: the parent still supplies layout params,
    // and the inflater then returns the new root rather than the parent, which is the view bind
    // must search and cast.
    View root = inflater.inflate(R.layout.item_objective_question, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, keeping the layout params set during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable directly on roots inflated elsewhere, such as a recycled item view. rootView must
   * be a FrameLayout, or the cast at the end throws ClassCastException, and that happens only
   * after every lookup has passed.
   */
  @NonNull
  public static ItemObjectiveQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup so that a break leaves id naming the view that just
      // failed; if analysisContainer is found but analysisList is not, id is R.id.analysisList
      // when control reaches the throw below.
      id = R.id.analysisContainer;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the result type comes from this variable, so a view of another class under the id throws
      // ClassCastException here rather than taking the break.
      LinearLayout analysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisContainer == null) {
        break missingId;
      }

      id = R.id.analysisList;
      RecyclerView analysisList = ViewBindings.findChildViewById(rootView, id);
      if (analysisList == null) {
        break missingId;
      }

      id = R.id.avg_right_rate;
      TextView avgRightRate = ViewBindings.findChildViewById(rootView, id);
      if (avgRightRate == null) {
        break missingId;
      }

      id = R.id.avgUseTime;
      TextView avgUseTime = ViewBindings.findChildViewById(rootView, id);
      if (avgUseTime == null) {
        break missingId;
      }

      id = R.id.bottomSure;
      FrameLayout bottomSure = ViewBindings.findChildViewById(rootView, id);
      if (bottomSure == null) {
        break missingId;
      }

      id = R.id.buyVipBtn;
      TextView buyVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyVipBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandContainer;
      LinearLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.expandText;
      RichTextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.expandTextContainer;
      FrameLayout expandTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandTextContainer == null) {
        break missingId;
      }

      id = R.id.fl_result;
      FrameLayout flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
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

      id = R.id.myUseTime;
      TextView myUseTime = ViewBindings.findChildViewById(rootView, id);
      if (myUseTime == null) {
        break missingId;
      }

      id = R.id.myUseTimeArrow;
      ImageView myUseTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (myUseTimeArrow == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.playBtn;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.promptContainer;
      GzkLinearLayout promptContainer = ViewBindings.findChildViewById(rootView, id);
      if (promptContainer == null) {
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

      id = R.id.tv_question;
      RichTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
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

      id = R.id.useTimeContainer;
      RelativeLayout useTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (useTimeContainer == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoCover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoMask;
      ImageView videoMask = ViewBindings.findChildViewById(rootView, id);
      if (videoMask == null) {
        break missingId;
      }

      id = R.id.vipContainer;
      LinearLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vipTag;
      FrameLayout vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null; the arguments follow the
      // constructor's parameter order, which matches the field order.
      return new ItemObjectiveQuestionBinding((FrameLayout) rootView, analysisContainer,
          analysisList, avgRightRate, avgUseTime, bottomSure, buyVipBtn, divider, expandContainer,
          expandText, expandTextContainer, flResult, image1, llOptions, llPromptContainer,
          myUseTime, myUseTimeArrow, nestedScrollView, playBtn, promptContainer, rlResult, sureBtn,
          tryAnswerContainer, tvAnalysis, tvAnswer, tvGetAnalysis, tvQuestion, tvResult,
          tvTryAnswer, useTimeContainer, videoContainer, videoCover, videoMask, vipContainer,
          vipTag);
    }
    // Only the first missing id in check order is reported; later views are never looked up, so
    // supplying one missing id can expose the next. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so a layout without sureBtn fails
    // here, naming it, instead of failing later at a null dereference in caller code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
