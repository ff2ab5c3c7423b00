/*
 * Wraps the inflated subjective-module layout, a LinearLayout root with nine required child views
 * held as public final fields. Both inflate overloads inflate R.layout.activity_subjective_module
 * and delegate to bind. bind checks each id in turn and either constructs the binding or throws an
 * exception naming the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.module.R;

public final class ActivitySubjectiveModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Typed as plain View, so any view class placed under R.id.placeHolderView is accepted.
   */
  @NonNull
  public final View placeHolderView;

  @NonNull
  public final ImageView reportBtn;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private so that every instance passes through bind's null checks first; this makes each field
   * safe to dereference.
   */
  private ActivitySubjectiveModuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCard, @NonNull ImageView ivDownload, @NonNull ImageView ivSetting,
      @NonNull View placeHolderView, @NonNull ImageView reportBtn, @NonNull FrameLayout toolBar,
      @NonNull TextView tvCard, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.ivDownload = ivDownload;
    this.ivSetting = ivSetting;
    this.placeHolderView = placeHolderView;
    this.reportBtn = reportBtn;
    this.toolBar = toolBar;
    this.tvCard = tvCard;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectiveModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root's layout params unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectiveModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching always happens
    // through addView below. Passing attachToParent true with a null parent therefore throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_subjective_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectiveModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches beneath the root and returns null when the id is absent. A view
      // of the wrong class under the id throws ClassCastException at this assignment instead.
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

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.placeHolderView;
      // Because the target type is View, this lookup fails only on absence, never on a class
      // mismatch.
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      ImageView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown after all nine lookups pass.
      return new ActivitySubjectiveModuleBinding((LinearLayout) rootView, ivBack, ivCard, ivDownload,
          ivSetting, placeHolderView, reportBtn, toolBar, tvCard, viewPager2);
    }
    // For example, if iv_card and tvCard are both missing, the block exits at iv_card first, so
    // the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
