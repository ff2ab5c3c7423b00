/*
 * Builds typed handles to the views of the fragment_plan_preview layout, whose root must be a
 * FrameLayout. Callers either let inflate create the view tree or hand an existing tree to bind,
 * and both roads end in bind. bind looks up twenty-six child views by id and fails at once if any
 * of them is absent. The resulting object holds only final references, so it reflects the tree as
 * it was when bound and never looks views up again. Each inflate or bind call produces a fresh
 * binding, and nothing is shared between instances.
 */
package com.soldedor.sac.plan.databinding;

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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.soldedor.plan.view.PlanTabLayout;
import com.soldedor.sac.plan.R;
import com.soldedor.sac.view.CountDownTimeView;
import com.soldedor.sac.view.RoundedBackgroundTextView;
import com.soldedor.sac.view.SwipeableView;

public final class FragmentPlanPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * given view to FrameLayout before it is stored here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is a child view found by its layout id in bind. All are final, and bind
   * refuses to construct the object when any lookup returns null, so none of them is ever null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final RelativeLayout ccContainer;

  @NonNull
  public final TextView checkTestSituation;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView getCouponBtn;

  @NonNull
  public final SwipeableView getCouponContainer;

  @NonNull
  public final ImageView gifCC;

  @NonNull
  public final ImageView hiImage;

  @NonNull
  public final TextView leftDay;

  @NonNull
  public final CountDownTimeView leftTime;

  @NonNull
  public final LinearLayout leftTimeContainer;

  @NonNull
  public final TextView leftTimeText;

  @NonNull
  public final LottieAnimationView lottieCC;

  @NonNull
  public final RoundedBackgroundTextView makePlanIntro;

  @NonNull
  public final LottieAnimationView pastLightLottie;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView resetPlanBtn;

  @NonNull
  public final SwipeableView swipeView;

  @NonNull
  public final PlanTabLayout tabLayout;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ImageView topBg2;

  @NonNull
  public final ImageView topBg3;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call in bind: many parameters share a type such as TextView or ImageView, so a
   * swap would still compile but wire the wrong view to a field.
   */
  private FragmentPlanPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView buyBtn,
      @NonNull RelativeLayout ccContainer, @NonNull TextView checkTestSituation,
      @NonNull LinearLayout filterContainer, @NonNull ImageView filterImage,
      @NonNull TextView filterText, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView getCouponBtn, @NonNull SwipeableView getCouponContainer,
      @NonNull ImageView gifCC, @NonNull ImageView hiImage, @NonNull TextView leftDay,
      @NonNull CountDownTimeView leftTime, @NonNull LinearLayout leftTimeContainer,
      @NonNull TextView leftTimeText, @NonNull LottieAnimationView lottieCC,
      @NonNull RoundedBackgroundTextView makePlanIntro,
      @NonNull LottieAnimationView pastLightLottie, @NonNull TextView planName,
      @NonNull TextView resetPlanBtn, @NonNull SwipeableView swipeView,
      @NonNull PlanTabLayout tabLayout, @NonNull LinearLayout toolBar, @NonNull ImageView topBg2,
      @NonNull ImageView topBg3) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buyBtn = buyBtn;
    this.ccContainer = ccContainer;
    this.checkTestSituation = checkTestSituation;
    this.filterContainer = filterContainer;
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.fragmentContainerView = fragmentContainerView;
    this.getCouponBtn = getCouponBtn;
    this.getCouponContainer = getCouponContainer;
    this.gifCC = gifCC;
    this.hiImage = hiImage;
    this.leftDay = leftDay;
    this.leftTime = leftTime;
    this.leftTimeContainer = leftTimeContainer;
    this.leftTimeText = leftTimeText;
    this.lottieCC = lottieCC;
    this.makePlanIntro = makePlanIntro;
    this.pastLightLottie = pastLightLottie;
    this.planName = planName;
    this.resetPlanBtn = resetPlanBtn;
    this.swipeView = swipeView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.topBg2 = topBg2;
    this.topBg3 = topBg3;
  }

  /**
   * Returns the root with its concrete FrameLayout type, narrower than the View that ViewBinding
   * requires, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached tree; with no parent, the inflater ignores the root's own
   * layout_ attributes.
   */
  @NonNull
  public static FragmentPlanPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent with attachToParent false still lets the inflater build the root's layout params from
   * that parent, while the caller decides when the view is added. attachToParent true requires a
   * non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static FragmentPlanPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than the
    // parent; bind needs that root both to find the children and to cast it.
    View root = inflater.inflate(R.layout.fragment_plan_preview, parent, false);
    if (attachToParent) {
      // Adding after inflation has the same visible effect as attaching during inflation, but root
      // keeps pointing at the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, provided its root is a FrameLayout holding all twenty-six
   * ids; any other root type causes a ClassCastException when the binding is constructed.
   */
  @NonNull
  public static FragmentPlanPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump straight to one shared error path instead of
    // repeating the throw after each check.
    missingId: {
      // Each step stores the id before its lookup, so when a break happens, id still names the
      // view that was not found. Lookups run in this fixed order and stop at the first null. If
      // buyBtn were absent, the break would come with id equal to R.id.buyBtn, and the twenty-four
      // later views would never be searched. Only that first absent view is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buyBtn;
      TextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.ccContainer;
      RelativeLayout ccContainer = ViewBindings.findChildViewById(rootView, id);
      if (ccContainer == null) {
        break missingId;
      }

      id = R.id.checkTestSituation;
      TextView checkTestSituation = ViewBindings.findChildViewById(rootView, id);
      if (checkTestSituation == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.getCouponBtn;
      ImageView getCouponBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCouponBtn == null) {
        break missingId;
      }

      id = R.id.getCouponContainer;
      SwipeableView getCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (getCouponContainer == null) {
        break missingId;
      }

      id = R.id.gifCC;
      ImageView gifCC = ViewBindings.findChildViewById(rootView, id);
      if (gifCC == null) {
        break missingId;
      }

      id = R.id.hiImage;
      ImageView hiImage = ViewBindings.findChildViewById(rootView, id);
      if (hiImage == null) {
        break missingId;
      }

      id = R.id.leftDay;
      TextView leftDay = ViewBindings.findChildViewById(rootView, id);
      if (leftDay == null) {
        break missingId;
      }

      id = R.id.leftTime;
      CountDownTimeView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.leftTimeContainer;
      LinearLayout leftTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeContainer == null) {
        break missingId;
      }

      id = R.id.leftTimeText;
      TextView leftTimeText = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeText == null) {
        break missingId;
      }

      id = R.id.lottieCC;
      LottieAnimationView lottieCC = ViewBindings.findChildViewById(rootView, id);
      if (lottieCC == null) {
        break missingId;
      }

      id = R.id.makePlanIntro;
      RoundedBackgroundTextView makePlanIntro = ViewBindings.findChildViewById(rootView, id);
      if (makePlanIntro == null) {
        break missingId;
      }

      id = R.id.pastLightLottie;
      LottieAnimationView pastLightLottie = ViewBindings.findChildViewById(rootView, id);
      if (pastLightLottie == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.resetPlanBtn;
      TextView resetPlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPlanBtn == null) {
        break missingId;
      }

      id = R.id.swipeView;
      SwipeableView swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PlanTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topBg2;
      ImageView topBg2 = ViewBindings.findChildViewById(rootView, id);
      if (topBg2 == null) {
        break missingId;
      }

      id = R.id.topBg3;
      ImageView topBg3 = ViewBindings.findChildViewById(rootView, id);
      if (topBg3 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null views.
      return new FragmentPlanPreviewBinding((FrameLayout) rootView, appBarLayout, buyBtn,
          ccContainer, checkTestSituation, filterContainer, filterImage, filterText,
          fragmentContainerView, getCouponBtn, getCouponContainer, gifCC, hiImage, leftDay, leftTime,
          leftTimeContainer, leftTimeText, lottieCC, makePlanIntro, pastLightLottie, planName,
          resetPlanBtn, swipeView, tabLayout, toolBar, topBg2, topBg3);
    }
    // Converts the numeric id left by the failed step into its full resource name, in
    // package:type/entry form, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
