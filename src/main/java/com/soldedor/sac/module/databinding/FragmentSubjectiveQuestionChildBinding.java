/*
 * Maps the views of one subjective-question page layout to typed fields. inflate builds the layout
 * and passes its root to bind. bind looks up each required view by id in a fixed order, then
 * either builds the binding with all seventeen views or throws, naming the first id it could not
 * find. Callers reach the views through the public final fields and getRoot.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

/**
 * Views of R.layout.fragment_subjective_question_child: one question page of the essay paper, with
 * the same views as R.layout.fragment_subjective_module_question.
 */
public final class FragmentSubjectiveQuestionChildBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot. bind casts the root to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is assigned once in the constructor, and none is null once bind returns.
   */
  @NonNull
  public final TextView answerBtn;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final TextView bottomAnswerCount;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final TextView changeAnswerBtn;

  @NonNull
  public final TextView checkMaterial;

  @NonNull
  public final ImageView dragView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final TextView myAnswer;

  @NonNull
  public final LinearLayout myAnswerContainer;

  /**
   * This is a TextView shown on the page, not a list index.
   */
  @NonNull
  public final TextView position;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Found under the id tv_content, even though the field is named tvContent.
   */
  @NonNull
  public final RichTextView tvContent;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSubjectiveQuestionChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerBtn, @NonNull TextView answerCount,
      @NonNull TextView bottomAnswerCount, @NonNull RelativeLayout bottomContainer,
      @NonNull ImageView cameraBtn, @NonNull TextView changeAnswerBtn,
      @NonNull TextView checkMaterial, @NonNull ImageView dragView, @NonNull EditText editText,
      @NonNull FrameLayout inputContainer, @NonNull TextView myAnswer,
      @NonNull LinearLayout myAnswerContainer, @NonNull TextView position,
      @NonNull TextView saveBtn, @NonNull TextView submitBtn, @NonNull FrameLayout topContainer,
      @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.answerBtn = answerBtn;
    this.answerCount = answerCount;
    this.bottomAnswerCount = bottomAnswerCount;
    this.bottomContainer = bottomContainer;
    this.cameraBtn = cameraBtn;
    this.changeAnswerBtn = changeAnswerBtn;
    this.checkMaterial = checkMaterial;
    this.dragView = dragView;
    this.editText = editText;
    this.inputContainer = inputContainer;
    this.myAnswer = myAnswer;
    this.myAnswerContainer = myAnswerContainer;
    this.position = position;
    this.saveBtn = saveBtn;
    this.submitBtn = submitBtn;
    this.topContainer = topContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectiveQuestionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectiveQuestionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the root is then added by hand.
    // The parent therefore only shapes the root's layout params. If attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_subjective_question_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectiveQuestionChildBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that failed.
    missingId: {
      id = R.id.answerBtn;
      // The lookups run in this fixed order, which decides which id is reported. If both cameraBtn
      // and editText are absent, the exception names cameraBtn.
      TextView answerBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerBtn == null) {
        break missingId;
      }

      id = R.id.answerCount;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.bottomAnswerCount;
      TextView bottomAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnswerCount == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cameraBtn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.changeAnswerBtn;
      TextView changeAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAnswerBtn == null) {
        break missingId;
      }

      id = R.id.checkMaterial;
      TextView checkMaterial = ViewBindings.findChildViewById(rootView, id);
      if (checkMaterial == null) {
        break missingId;
      }

      id = R.id.dragView;
      ImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.myAnswer;
      TextView myAnswer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswer == null) {
        break missingId;
      }

      id = R.id.myAnswerContainer;
      LinearLayout myAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerContainer == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentSubjectiveQuestionChildBinding((LinearLayout) rootView, answerBtn,
          answerCount, bottomAnswerCount, bottomContainer, cameraBtn, changeAnswerBtn, checkMaterial,
          dragView, editText, inputContainer, myAnswer, myAnswerContainer, position, saveBtn,
          submitBtn, topContainer, tvContent);
    }
    // id still holds the ID whose lookup returned null. getResourceName gives a name like
    // com.soldedor.sac.module:id/answerBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
