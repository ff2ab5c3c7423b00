/*
 * Wraps the inflated subjective-analysis layout, whose root is a LinearLayout, and holds a typed
 * reference to each of its twelve required child views. Both inflate overloads inflate
 * R.layout.activity_subjective_analysis and pass the root to bind. bind looks up every child in a
 * fixed order and either builds the instance or throws an exception naming the first absent id.
 * Callers reach the children through the public final fields and the root through getRoot, and
 * nothing changes after construction.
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

import com.soldedor.paper.view.SubjectiveFloatingBtn;
import com.soldedor.sac.module.R;
import com.soldedor.sac.view.TabLayout;

public final class ActivitySubjectiveAnalysisBinding implements ViewBinding {
  /**
   * The outermost view is private and exposed only through getRoot, so the public fields below
   * cover only views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Declared as the custom SubjectiveFloatingBtn type, so bind accepts only a view of that class,
   * or a subclass, under R.id.floatingBtn.
   */
  @NonNull
  public final SubjectiveFloatingBtn floatingBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView redoBtn;

  @NonNull
  public final ImageView reportBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * twelve views is null.
   */
  private ActivitySubjectiveAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull SubjectiveFloatingBtn floatingBtn,
      @NonNull ImageView ivBack, @NonNull ImageView ivCard, @NonNull ImageView ivDownload,
      @NonNull ImageView ivSetting, @NonNull TextView nextBtn, @NonNull TextView redoBtn,
      @NonNull ImageView reportBtn, @NonNull TabLayout tabLayout, @NonNull FrameLayout toolBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.floatingBtn = floatingBtn;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.ivDownload = ivDownload;
    this.ivSetting = ivSetting;
    this.nextBtn = nextBtn;
    this.redoBtn = redoBtn;
    this.reportBtn = reportBtn;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, cast to LinearLayout; on the inflate path this is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivitySubjectiveAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectiveAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always deferred to the addView below. As a result, a null parent combined with
    // attachToParent true fails with a NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_subjective_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown while the root
    // stays attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectiveAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      // ViewBindings.findChildViewById searches below the root and returns null for an absent id.
      // Its generic result is cast to this variable's type, so a view of another class under the
      // id throws ClassCastException instead of breaking out.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.floatingBtn;
      SubjectiveFloatingBtn floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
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

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.redoBtn;
      TextView redoBtn = ViewBindings.findChildViewById(rootView, id);
      if (redoBtn == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      ImageView reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here,
      // after all twelve lookups have succeeded.
      return new ActivitySubjectiveAnalysisBinding((LinearLayout) rootView, bottomContainer,
          floatingBtn, ivBack, ivCard, ivDownload, ivSetting, nextBtn, redoBtn, reportBtn,
          tabLayout, toolBar, viewPager);
    }
    // getResourceName gives the package:type/entry form of the id. For example, if both iv_back
    // and tabLayout are absent, the block exits at iv_back, so only iv_back is named and the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
