/*
 * Binds the item_essay_sub_question_bottom layout, a FrameLayout root, to fourteen typed final
 * fields. Both inflate overloads funnel into bind. bind checks all fourteen ids in field
 * declaration order and stops at the first absent one with a NullPointerException carrying its
 * resource name. Otherwise it passes every found view to the private constructor in that same
 * order. Several arguments share a type, so the order in the return statement must match the
 * constructor's parameter order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ItemEssaySubQuestionBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final TextView answerText;

  /**
   * Typed as LinearLayout, so only layout and View methods apply to it. Another class at this id
   * fails the lookup with a ClassCastException.
   */
  @NonNull
  public final LinearLayout appContinueBtn;

  @NonNull
  public final RelativeLayout appContinueContainer;

  @NonNull
  public final TextView appSubmitBtn;

  @NonNull
  public final TextView appSubmitBtn2;

  @NonNull
  public final FrameLayout bottomAppSubmitContainer;

  @NonNull
  public final TextView bottomCameraBtn;

  @NonNull
  public final FrameLayout bottomCameraContainer;

  /**
   * A RelativeLayout, unlike bottomCameraContainer just above, which is a FrameLayout. The two
   * containers are resolved by separate ids.
   */
  @NonNull
  public final RelativeLayout bottomCameraSubmitContainer;

  @NonNull
  public final LinearLayout cameraAnswerContainer;

  @NonNull
  public final TextView cameraSubmitBtn;

  @NonNull
  public final TextView contentNumText;

  @NonNull
  public final ImageView expandBtn;

  /**
   * Six parameters are TextView and two are FrameLayout. Swapping two arguments of the same type
   * in bind would compile and silently bind the wrong views, so the order here, in the field list
   * and in bind must stay aligned.
   */
  private ItemEssaySubQuestionBottomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView answerImage, @NonNull TextView answerText,
      @NonNull LinearLayout appContinueBtn, @NonNull RelativeLayout appContinueContainer,
      @NonNull TextView appSubmitBtn, @NonNull TextView appSubmitBtn2,
      @NonNull FrameLayout bottomAppSubmitContainer, @NonNull TextView bottomCameraBtn,
      @NonNull FrameLayout bottomCameraContainer,
      @NonNull RelativeLayout bottomCameraSubmitContainer,
      @NonNull LinearLayout cameraAnswerContainer, @NonNull TextView cameraSubmitBtn,
      @NonNull TextView contentNumText, @NonNull ImageView expandBtn) {
    this.rootView = rootView;
    this.answerImage = answerImage;
    this.answerText = answerText;
    this.appContinueBtn = appContinueBtn;
    this.appContinueContainer = appContinueContainer;
    this.appSubmitBtn = appSubmitBtn;
    this.appSubmitBtn2 = appSubmitBtn2;
    this.bottomAppSubmitContainer = bottomAppSubmitContainer;
    this.bottomCameraBtn = bottomCameraBtn;
    this.bottomCameraContainer = bottomCameraContainer;
    this.bottomCameraSubmitContainer = bottomCameraSubmitContainer;
    this.cameraAnswerContainer = cameraAnswerContainer;
    this.cameraSubmitBtn = cameraSubmitBtn;
    this.contentNumText = contentNumText;
    this.expandBtn = expandBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssaySubQuestionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params derived from a container; the caller
    // must provide them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssaySubQuestionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attachment happens below by addView, so
    // bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_essay_sub_question_bottom, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssaySubQuestionBottomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With all fourteen views present the block falls through to the return. If only expandBtn
      // is absent, thirteen lookups succeed and the message names expandBtn, the last id checked.
      id = R.id.answerImage;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.appContinueBtn;
      LinearLayout appContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (appContinueBtn == null) {
        break missingId;
      }

      id = R.id.appContinueContainer;
      RelativeLayout appContinueContainer = ViewBindings.findChildViewById(rootView, id);
      if (appContinueContainer == null) {
        break missingId;
      }

      id = R.id.appSubmitBtn;
      TextView appSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (appSubmitBtn == null) {
        break missingId;
      }

      id = R.id.appSubmitBtn2;
      TextView appSubmitBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (appSubmitBtn2 == null) {
        break missingId;
      }

      id = R.id.bottomAppSubmitContainer;
      FrameLayout bottomAppSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppSubmitContainer == null) {
        break missingId;
      }

      id = R.id.bottomCameraBtn;
      TextView bottomCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomCameraBtn == null) {
        break missingId;
      }

      id = R.id.bottomCameraContainer;
      FrameLayout bottomCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomCameraContainer == null) {
        break missingId;
      }

      id = R.id.bottomCameraSubmitContainer;
      // The assignment enforces RelativeLayout, matching the field type; another class at this id
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout bottomCameraSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomCameraSubmitContainer == null) {
        break missingId;
      }

      id = R.id.cameraAnswerContainer;
      LinearLayout cameraAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraAnswerContainer == null) {
        break missingId;
      }

      id = R.id.cameraSubmitBtn;
      TextView cameraSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraSubmitBtn == null) {
        break missingId;
      }

      id = R.id.contentNumText;
      TextView contentNumText = ViewBindings.findChildViewById(rootView, id);
      if (contentNumText == null) {
        break missingId;
      }

      id = R.id.expandBtn;
      ImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      // The root cast happens only after every child was found; a non-FrameLayout root throws
      // ClassCastException here.
      return new ItemEssaySubQuestionBottomBinding((FrameLayout) rootView, answerImage, answerText,
          appContinueBtn, appContinueContainer, appSubmitBtn, appSubmitBtn2,
          bottomAppSubmitContainer, bottomCameraBtn, bottomCameraContainer,
          bottomCameraSubmitContainer, cameraAnswerContainer, cameraSubmitBtn, contentNumText,
          expandBtn);
    }
    // The message uses the id's full resource name, such as package:id/entry, rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
