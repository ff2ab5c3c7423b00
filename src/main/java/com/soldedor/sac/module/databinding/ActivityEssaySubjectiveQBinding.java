/*
 * Binds the activity_essay_subjective_q layout, rooted at a RelativeLayout, to nine required
 * children: four ImageViews, a LinearLayout, a FragmentContainerLayout, a plain View, a
 * FrameLayout and a TextView. Both inflate overloads feed the root into bind. bind looks up each
 * child by id in field order and calls the private constructor only when all nine are present. The
 * object only holds the views; text, visibility and listeners are set by the caller through the
 * public fields.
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

import com.soldedor.gzk.view.FragmentContainerLayout;
import com.soldedor.sac.module.R;

public final class ActivityEssaySubjectiveQBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView downLoadBtn;

  /**
   * Named fragmentContainerView but typed FragmentContainerLayout, matching this layout's
   * fragmentContainerView id rather than the androidx FragmentContainerView used in
   * activity_essay_answer.
   */
  @NonNull
  public final FragmentContainerLayout fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final TextView tvNum;

  /**
   * Private; the arguments arrive from bind already non-null.
   */
  private ActivityEssaySubjectiveQBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardBtn, @NonNull LinearLayout container, @NonNull ImageView downLoadBtn,
      @NonNull FragmentContainerLayout fragmentContainerView, @NonNull ImageView ivBack,
      @NonNull View redPoint, @NonNull ImageView settingBtn, @NonNull FrameLayout toolBar,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cardBtn = cardBtn;
    this.container = container;
    this.downLoadBtn = downLoadBtn;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.redPoint = redPoint;
    this.settingBtn = settingBtn;
    this.toolBar = toolBar;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEssaySubjectiveQBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEssaySubjectiveQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent only drives the addView below.
    View root = inflater.inflate(R.layout.activity_essay_subjective_q, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEssaySubjectiveQBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id on the lookup that failed, which the code after the block reports.
    missingId: {
      id = R.id.cardBtn;
      // findChildViewById searches the root's descendants, not the root itself, and returns the
      // first match in child order.
      ImageView cardBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.downLoadBtn;
      ImageView downLoadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downLoadBtn == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.redPoint;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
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

      // The root cast runs last, so a root that is not a RelativeLayout fails with
      // ClassCastException even though all nine children were found.
      return new ActivityEssaySubjectiveQBinding((RelativeLayout) rootView, cardBtn, container,
          downLoadBtn, fragmentContainerView, ivBack, redPoint, settingBtn, toolBar, tvNum);
    }
    // If both downLoadBtn and tvNum were missing, only downLoadBtn would be named, because tvNum
    // comes later in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in id/downLoadBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
