/*
 * Wraps the fragment_objective_paper layout: inflate builds the view tree and hands it to bind,
 * which looks up eleven child views by id and keeps them in final fields next to the
 * RelativeLayout root. Callers either inflate a fresh tree or bind one that already exists, and
 * both paths end in bind. No field is null once an instance exists, because a missing child makes
 * bind throw instead of returning a partial object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.module.R;

public final class FragmentObjectivePaperBinding implements ViewBinding {
  /**
   * Root of the inflated layout and what getRoot returns; bind casts the passed view to
   * RelativeLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDraft;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView reportBtn;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentObjectivePaperBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCard, @NonNull ImageView ivDownload, @NonNull ImageView ivDraft,
      @NonNull ImageView ivSetting, @NonNull ImageView reportBtn,
      @NonNull LinearLayout timeContainer, @NonNull FrameLayout toolBar, @NonNull TextView tvCard,
      @NonNull TextView tvTime, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.ivDownload = ivDownload;
    this.ivDraft = ivDraft;
    this.ivSetting = ivSetting;
    this.reportBtn = reportBtn;
    this.timeContainer = timeContainer;
    this.toolBar = toolBar;
    this.tvCard = tvCard;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectivePaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; use the three-argument form
    // when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObjectivePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the returned view is
    // the layout's own root and not parent; passing parent still lets the inflater build fitting
    // layout params.
    View root = inflater.inflate(R.layout.fragment_objective_paper, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectivePaperBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id holding the
    // first missing id in this order, and the code after the block reports it.
    missingId: {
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

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_draft;
      ImageView ivDraft = ViewBindings.findChildViewById(rootView, id);
      if (ivDraft == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      ImageView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentObjectivePaperBinding((RelativeLayout) rootView, ivBack, ivCard,
          ivDownload, ivDraft, ivSetting, reportBtn, timeContainer, toolBar, tvCard, tvTime,
          viewPager);
    }
    // For example, if iv_back is found but iv_card is not, id still holds R.id.iv_card, and the
    // message carries its full resource name in package:id/iv_card form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
