/*
 * Collects the paper screen's nine views with IDs under a RelativeLayout root, so callers reach
 * them as final fields. bind looks them up in declaration order, from toolBar to
 * fragment_container. It stops at the first one absent and throws a NullPointerException whose
 * message is that view's resource name. The inflate overloads only create the tree, optionally add
 * it to a parent, and pass the new root to bind. A binding therefore always wraps the inflated
 * root, not the parent.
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

/**
 * Views of R.layout.fragment_subjective_paper: the essay paper's tool bar (back, timer, report, handout, answer card, settings) over the container its page fragments go into.
 */
public final class FragmentSubjectivePaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by searching below the root, so it may sit at any depth, not only as a direct child.
   */
  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView reportBtn;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Exposed as a FrameLayout, so the layout must declare this ID on a FrameLayout or a subclass of
   * it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentSubjectivePaperBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout toolBar, @NonNull ImageView ivBack, @NonNull LinearLayout timeContainer, @NonNull TextView tvTime, @NonNull ImageView reportBtn, @NonNull ImageView ivDownload, @NonNull ImageView ivCard, @NonNull ImageView ivSetting, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.ivBack = ivBack;
    this.timeContainer = timeContainer;
    this.tvTime = tvTime;
    this.reportBtn = reportBtn;
    this.ivDownload = ivDownload;
    this.ivCard = ivCard;
    this.ivSetting = ivSetting;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectivePaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectivePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the value returned here is the new root even
    // when parent is given.
    View root = inflater.inflate(R.layout.fragment_subjective_paper, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectivePaperBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps straight to the throw below with id unchanged.
    missingId: {
      // Order decides the message. If toolBar and tv_time are both absent, only toolBar is
      // reported, because the first null ends the search.
      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Field names are camelCase forms of these IDs. For example, iv_back becomes ivBack and
      // tv_time becomes tvTime.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      ImageView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // All nine views were found. The RelativeLayout cast is applied last, so a wrong root type
      // throws ClassCastException only after every child check passes.
      return new FragmentSubjectivePaperBinding((RelativeLayout) rootView, toolBar, ivBack, timeContainer, tvTime, reportBtn, ivDownload, ivCard, ivSetting, fragmentContainer);
    }
    // Builds the message from the resource name of the failed ID, for example the entry iv_card
    // when the card button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
