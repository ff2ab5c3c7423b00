/*
 * Wraps the activity_aat_question_guide layout in an object whose public final fields give typed
 * access to its twelve child views under a RelativeLayout root. The two inflate overloads only
 * create the view tree and then delegate to bind, so bind is the one place where views are found
 * and checked. bind walks the ids in a fixed order and stops at the first one absent from the
 * tree; otherwise it passes all twelve views to the private constructor, which only stores them.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

/**
 * Holds a reference to each view with an id in activity_aat_question_guide. All fields are final
 * and non-null once bind returns.
 */
public final class ActivityAatQuestionGuideBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns this same object, not a copy
   * or a new lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rvResult;

  @NonNull
  public final RelativeLayout rvToolbar;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvNum;

  /**
   * The generic lookup result is cast to RichTextView on assignment, so a view of another class
   * under tv_question or tv_right_answer throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public final RichTextView tvQuestion;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final RichTextView tvRightAnswer;

  private ActivityAatQuestionGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flResult, @NonNull ImageView ivBack, @NonNull ImageView ivResult,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rvResult, @NonNull RelativeLayout rvToolbar,
      @NonNull TextView tvCheck, @NonNull TextView tvNum, @NonNull RichTextView tvQuestion,
      @NonNull TextView tvResult, @NonNull RichTextView tvRightAnswer) {
    this.rootView = rootView;
    this.flResult = flResult;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvResult = rvResult;
    this.rvToolbar = rvToolbar;
    this.tvCheck = tvCheck;
    this.tvNum = tvNum;
    this.tvQuestion = tvQuestion;
    this.tvResult = tvResult;
    this.tvRightAnswer = tvRightAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
   * caller adds it somewhere, and the result is attached to nothing.
   */
  @NonNull
  public static ActivityAatQuestionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate only so that LayoutParams are built for it, with attachToRoot false
   * so the returned view is the layout root and not parent. attachToParent true with a null parent
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityAatQuestionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aat_question_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAatQuestionGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break id still holds the view that was not
    // found. If tv_check and tv_num are both absent, only tv_check is named, because it is tried
    // first.
    missingId: {
      id = R.id.fl_result;
      FrameLayout flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RelativeLayout rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      RelativeLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      id = R.id.tv_right_answer;
      RichTextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAatQuestionGuideBinding((RelativeLayout) rootView, flResult, ivBack,
          ivResult, progressBar, recyclerView, rvResult, rvToolbar, tvCheck, tvNum, tvQuestion,
          tvResult, tvRightAnswer);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, so
    // the text ends in id/tv_num, for example, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
