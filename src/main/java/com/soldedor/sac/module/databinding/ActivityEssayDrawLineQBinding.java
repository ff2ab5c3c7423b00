/*
 * Binds the activity_essay_draw_line_q layout, rooted at a LinearLayout, exposing five required
 * children, among them a FragmentContainerLayout. The inflate overloads read the layout and defer
 * to bind. bind resolves the children in field order and constructs the object only when all five
 * exist, so every public field is non-null for the object's lifetime.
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

import com.soldedor.gzk.view.FragmentContainerLayout;
import com.soldedor.sac.module.R;

public final class ActivityEssayDrawLineQBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; a root of another class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerLayout fragmentContainerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final TextView tvNum;

  /**
   * Reached only from bind, with every child already checked.
   */
  private ActivityEssayDrawLineQBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerLayout fragmentContainerLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivCard, @NonNull FrameLayout toolBar, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.fragmentContainerLayout = fragmentContainerLayout;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.toolBar = toolBar;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEssayDrawLineQBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root stays detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEssayDrawLineQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_essay_draw_line_q, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEssayDrawLineQBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this block by break means a lookup failed, and id then holds that lookup's id.
    missingId: {
      id = R.id.fragmentContainerLayout;
      // The first descendant with this id in child order is returned; a view of another class
      // under this id fails the cast instead of being treated as missing.
      FragmentContainerLayout fragmentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null.
      return new ActivityEssayDrawLineQBinding((LinearLayout) rootView, fragmentContainerLayout,
          ivBack, ivCard, toolBar, tvNum);
    }
    // With iv_card absent, the message names id/iv_card, and tool bar and tv_num are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
