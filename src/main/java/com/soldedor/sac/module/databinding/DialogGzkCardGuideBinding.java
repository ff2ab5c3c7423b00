/*
 * Connects dialog_gzk_card_guide to code. inflate builds the FrameLayout tree, and bind fetches a
 * GzkCardView, a plain View, two ImageViews and a TextView by id, throwing as soon as one is
 * absent. The returned object only stores these references and the root for callers to read.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkCardView;
import com.soldedor.sac.module.R;

/**
 * Binding for dialog_gzk_card_guide: the sample card to drag, its title and the two direction arrows.
 */
public final class DialogGzkCardGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as GzkCardView, so the view with id fl_top must be of that class, or the assignment
   * in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final GzkCardView flTop;

  /**
   * Typed only as View, so any view class under inner_view is accepted, and callers get just the
   * View API unless they cast.
   */
  @NonNull
  public final View innerView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  private DialogGzkCardGuideBinding(@NonNull FrameLayout rootView, @NonNull GzkCardView flTop, @NonNull View innerView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.innerView = innerView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGzkCardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is returned even when it is attached, because attachToRoot stays false.
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static DialogGzkCardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gzk_card_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkCardGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_top;
      GzkCardView flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.inner_view;
      View innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the FrameLayout cast requires the layout's root element to be a
      // FrameLayout.
      return new DialogGzkCardGuideBinding((FrameLayout) rootView, flTop, innerView, ivLeft, ivRight, tvTitle);
    }
    // id still holds the lookup that failed. For example, if both arrows are missing it holds
    // iv_left, since iv_left is tried before iv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
