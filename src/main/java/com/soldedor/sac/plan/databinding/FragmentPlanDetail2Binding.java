/*
 * Binds the views of the fragment_plan_detail_2 layout to fifteen typed public fields plus the
 * root FrameLayout. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up each child by id in a fixed order and builds the object only when all fifteen are found. The
 * constructor is private, so bind is the only way to create an instance. Callers reach views
 * through the fields, and getRoot gives the view to display or attach.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.soldedor.sac.plan.R;
import com.soldedor.sac.view.RoundedBackgroundTextView;
import com.soldedor.sac.view.TabLayout;

public final class FragmentPlanDetail2Binding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the view it is given to FrameLayout, so this is
   * the same object that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout ccContainer;

  @NonNull
  public final TextView checkTestSituation;

  @NonNull
  public final ImageView gifCC;

  @NonNull
  public final ImageView hiImage;

  @NonNull
  public final TextView historyPlan;

  @NonNull
  public final TextView leftDay;

  @NonNull
  public final LottieAnimationView lottieCC;

  @NonNull
  public final RoundedBackgroundTextView makePlanIntro;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 todayTasks;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ImageView topBg2;

  @NonNull
  public final ImageView topBg3;

  /**
   * Only stores references. bind is the sole caller and does all lookups and checks first.
   */
  private FragmentPlanDetail2Binding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout ccContainer,
      @NonNull TextView checkTestSituation, @NonNull ImageView gifCC, @NonNull ImageView hiImage,
      @NonNull TextView historyPlan, @NonNull TextView leftDay,
      @NonNull LottieAnimationView lottieCC, @NonNull RoundedBackgroundTextView makePlanIntro,
      @NonNull TextView planName, @NonNull TabLayout tabLayout, @NonNull ViewPager2 todayTasks,
      @NonNull LinearLayout toolBar, @NonNull ImageView topBg2, @NonNull ImageView topBg3) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ccContainer = ccContainer;
    this.checkTestSituation = checkTestSituation;
    this.gifCC = gifCC;
    this.hiImage = hiImage;
    this.historyPlan = historyPlan;
    this.leftDay = leftDay;
    this.lottieCC = lottieCC;
    this.makePlanIntro = makePlanIntro;
    this.planName = planName;
    this.tabLayout = tabLayout;
    this.todayTasks = todayTasks;
    this.toolBar = toolBar;
    this.topBg2 = topBg2;
    this.topBg3 = topBg3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root's layout params are resolved against it, and the addView below does the
    // attaching. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plan_detail_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanDetail2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The ids are checked in this order. If both appBarLayout and topBg3 are absent, the error
      // reports appBarLayout, so reordering these blocks changes which id a broken layout reports.
      id = R.id.appBarLayout;
      // findChildViewById searches the tree below rootView for the id and returns null when
      // nothing matches. The result is cast to the declared type at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.historyPlan;
      TextView historyPlan = ViewBindings.findChildViewById(rootView, id);
      if (historyPlan == null) {
        break missingId;
      }

      id = R.id.leftDay;
      TextView leftDay = ViewBindings.findChildViewById(rootView, id);
      if (leftDay == null) {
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

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This is com.soldedor.sac.view.TabLayout, not the Material TabLayout used in
      // FragmentPlanDetailItemBinding. A view of another class under this id fails the assignment
      // with ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.todayTasks;
      ViewPager2 todayTasks = ViewBindings.findChildViewById(rootView, id);
      if (todayTasks == null) {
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

      // The cast to FrameLayout runs only after all fifteen lookups succeed. A root of another
      // class passes every check above and then fails here with ClassCastException.
      return new FragmentPlanDetail2Binding((FrameLayout) rootView, appBarLayout, ccContainer,
          checkTestSituation, gifCC, hiImage, historyPlan, leftDay, lottieCC, makePlanIntro,
          planName, tabLayout, todayTasks, toolBar, topBg2, topBg3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so a caller catching other exception types
    // will not see them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
