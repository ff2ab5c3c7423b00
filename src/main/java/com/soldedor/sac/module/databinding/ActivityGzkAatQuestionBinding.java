/*
 * Connects the activity_gzk_aat_question layout to typed view references: inflate creates the tree
 * and passes its root to bind, which finds eleven views by id and keeps them with the root in a
 * new instance. The private constructor is called only from bind, so each public field is a view
 * that was found. The first id that cannot be found ends bind with a NullPointerException carrying
 * that id's resource name, and no partial binding is returned.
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

public final class ActivityGzkAatQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDraft;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView reportBtn;

  @NonNull
  public final FrameLayout rvToolbar;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances exist only after bind has checked all eleven views for null.
   */
  private ActivityGzkAatQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCard, @NonNull ImageView ivDraft, @NonNull ImageView ivExport,
      @NonNull ImageView ivSetting, @NonNull ImageView reportBtn, @NonNull FrameLayout rvToolbar,
      @NonNull LinearLayout timeContainer, @NonNull TextView tvCard, @NonNull TextView tvTime,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.ivDraft = ivDraft;
    this.ivExport = ivExport;
    this.ivSetting = ivSetting;
    this.reportBtn = reportBtn;
    this.rvToolbar = rvToolbar;
    this.timeContainer = timeContainer;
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
  public static ActivityGzkAatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGzkAatQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's root and not the
    // parent; any attaching is done by the next step instead.
    View root = inflater.inflate(R.layout.activity_gzk_aat_question, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root inflated from this layout. Lookups run in a fixed order, and the first null one
   * decides which id the exception reports. The root must also be a RelativeLayout for the final
   * cast to succeed.
   */
  @NonNull
  public static ActivityGzkAatQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.iv_draft;
      ImageView ivDraft = ViewBindings.findChildViewById(rootView, id);
      if (ivDraft == null) {
        break missingId;
      }

      id = R.id.iv_export;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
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

      id = R.id.rv_toolbar;
      FrameLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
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
      // viewPager is the last lookup, so when it is the only missing view, all ten earlier lookups
      // have already succeeded before the exception is thrown.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups returned null.
      return new ActivityGzkAatQuestionBinding((RelativeLayout) rootView, ivBack, ivCard, ivDraft,
          ivExport, ivSetting, reportBtn, rvToolbar, timeContainer, tvCard, tvTime, viewPager);
    }
    // Resolves the failing id to its package:type/entry name for the message; for example, a
    // missing iv_draft is reported as id/iv_draft after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
