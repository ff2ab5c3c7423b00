/*
 * Exposes fifteen child views of the remember-card item under a FrameLayout root, including two
 * ConstraintLayout containers and parallel q-prefixed and a-prefixed title, image and button
 * views. bind finds all fifteen in a fixed order before constructing the binding, so every field
 * is non-null once an instance exists. Both inflate overloads end in bind, and a missing id aborts
 * with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ItemRememberCardBinding implements ViewBinding {
  /**
   * The frame bind was called on, returned unchanged by getRoot; it is never one of the fifteen
   * children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aBtn;

  @NonNull
  public final ImageView aImage;

  @NonNull
  public final LinearLayout aRotationBtn;

  @NonNull
  public final TextView aTopTitle;

  /**
   * answerContainer and questionContainer are ConstraintLayouts, so this class needs the
   * constraintlayout library even though it only stores them.
   */
  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final FrameLayout normalContainer;

  @NonNull
  public final TextView qBtn;

  @NonNull
  public final ImageView qImage;

  @NonNull
  public final TextView qTopTitle;

  @NonNull
  public final ConstraintLayout questionContainer;

  @NonNull
  public final LinearLayout rotationBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded. Ten parameters are TextView or
   * ImageView, so the order here must match the call in bind exactly, since a swap would still
   * compile.
   */
  private ItemRememberCardBinding(@NonNull FrameLayout rootView, @NonNull TextView aBtn,
      @NonNull ImageView aImage, @NonNull LinearLayout aRotationBtn, @NonNull TextView aTopTitle,
      @NonNull ConstraintLayout answerContainer, @NonNull ImageView imageView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull FrameLayout normalContainer,
      @NonNull TextView qBtn, @NonNull ImageView qImage, @NonNull TextView qTopTitle,
      @NonNull ConstraintLayout questionContainer, @NonNull LinearLayout rotationBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aBtn = aBtn;
    this.aImage = aImage;
    this.aRotationBtn = aRotationBtn;
    this.aTopTitle = aTopTitle;
    this.answerContainer = answerContainer;
    this.imageView = imageView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.normalContainer = normalContainer;
    this.qBtn = qBtn;
    this.qImage = qImage;
    this.qTopTitle = qTopTitle;
    this.questionContainer = questionContainer;
    this.rotationBtn = rotationBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as FrameLayout, narrowing the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes have no params to land in until the caller
   * adds the view with its own.
   */
  @NonNull
  public static ItemRememberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRememberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card root itself; bind needs that view,
    // and the parent, if given, only contributes layout params.
    View root = inflater.inflate(R.layout.item_remember_card, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; the lookups search the views below
   * rootView, and the final cast needs rootView to be a FrameLayout.
   */
  @NonNull
  public static ItemRememberCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup; with aBtn present and aImage missing, id equals
      // R.id.aImage at the break, and that name is what the exception reports.
      id = R.id.aBtn;
      // A view of another class under an id throws ClassCastException on the assignment rather
      // than reaching the break.
      TextView aBtn = ViewBindings.findChildViewById(rootView, id);
      if (aBtn == null) {
        break missingId;
      }

      id = R.id.aImage;
      ImageView aImage = ViewBindings.findChildViewById(rootView, id);
      if (aImage == null) {
        break missingId;
      }

      id = R.id.aRotationBtn;
      LinearLayout aRotationBtn = ViewBindings.findChildViewById(rootView, id);
      if (aRotationBtn == null) {
        break missingId;
      }

      id = R.id.aTopTitle;
      TextView aTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (aTopTitle == null) {
        break missingId;
      }

      id = R.id.answerContainer;
      ConstraintLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.normalContainer;
      FrameLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.qBtn;
      TextView qBtn = ViewBindings.findChildViewById(rootView, id);
      if (qBtn == null) {
        break missingId;
      }

      id = R.id.qImage;
      ImageView qImage = ViewBindings.findChildViewById(rootView, id);
      if (qImage == null) {
        break missingId;
      }

      id = R.id.qTopTitle;
      TextView qTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (qTopTitle == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      ConstraintLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.rotationBtn;
      LinearLayout rotationBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotationBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all fifteen views non-null, passed in constructor order.
      return new ItemRememberCardBinding((FrameLayout) rootView, aBtn, aImage, aRotationBtn,
          aTopTitle, answerContainer, imageView, ivLeft, ivRight, normalContainer, qBtn, qImage,
          qTopTitle, questionContainer, rotationBtn, tvTitle);
    }
    // Resolves the int id to its resource name so the message identifies the missing view; views
    // after it in check order were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
