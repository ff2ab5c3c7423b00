/*
 * Wraps the activity_live_tasks layout in an object that holds its LinearLayout root and nineteen
 * typed child views. Among these are an AppBarLayout, a ViewPager2, a project TabLayout and
 * toolbar, and two Lottie animation views. Either inflate overload creates the tree and calls
 * bind. bind resolves every child id in a fixed sequence and constructs the binding only if none
 * is missing. Otherwise it throws, naming the first missing id. All fields are final and assigned
 * once in the private constructor, so callers read views directly from the binding without further
 * lookups.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;
import com.soldedor.sac.view.TabLayout;

public final class ActivityLiveTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView enterLiveBtn;

  @NonNull
  public final LinearLayout hasStartedStatus;

  @NonNull
  public final TextView liveBackPayBtn;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ImageView liveMask;

  @NonNull
  public final TextView livePlayBack;

  @NonNull
  public final TextView livePlayBack2;

  @NonNull
  public final TextView liveStartTime;

  @NonNull
  public final TextView livingPayBtn;

  @NonNull
  public final LottieAnimationView lottieLiving;

  @NonNull
  public final LinearLayout startedStatus;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final FrameLayout topLiveContainer;

  @NonNull
  public final LinearLayout unStartedStatus;

  @NonNull
  public final TextView unStartedText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LottieAnimationView vipLottieLiving;

  /**
   * Parameters follow the same order as the lookups in bind. Many share a type, such as the nine
   * TextViews, so swapping two arguments still compiles but stores one view under the other's
   * field name.
   */
  private ActivityLiveTasksBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView enterLiveBtn,
      @NonNull LinearLayout hasStartedStatus, @NonNull TextView liveBackPayBtn,
      @NonNull ImageView liveIcon, @NonNull ImageView liveMask, @NonNull TextView livePlayBack,
      @NonNull TextView livePlayBack2, @NonNull TextView liveStartTime,
      @NonNull TextView livingPayBtn, @NonNull LottieAnimationView lottieLiving,
      @NonNull LinearLayout startedStatus, @NonNull TabLayout tabLayout,
      @NonNull SacToolbar toolBar, @NonNull FrameLayout topLiveContainer,
      @NonNull LinearLayout unStartedStatus, @NonNull TextView unStartedText,
      @NonNull ViewPager2 viewPager, @NonNull LottieAnimationView vipLottieLiving) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.enterLiveBtn = enterLiveBtn;
    this.hasStartedStatus = hasStartedStatus;
    this.liveBackPayBtn = liveBackPayBtn;
    this.liveIcon = liveIcon;
    this.liveMask = liveMask;
    this.livePlayBack = livePlayBack;
    this.livePlayBack2 = livePlayBack2;
    this.liveStartTime = liveStartTime;
    this.livingPayBtn = livingPayBtn;
    this.lottieLiving = lottieLiving;
    this.startedStatus = startedStatus;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.topLiveContainer = topLiveContainer;
    this.unStartedStatus = unStartedStatus;
    this.unStartedText = unStartedText;
    this.viewPager = viewPager;
    this.vipLottieLiving = vipLottieLiving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, producing a detached root without
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root, not the parent. The
    // parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_live_tasks, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; when attachToParent is true and parent is null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTasksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each step sets id before searching, then breaks out on null. The order of steps decides
    // which id is reported when several views are absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.enterLiveBtn;
      TextView enterLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterLiveBtn == null) {
        break missingId;
      }

      id = R.id.hasStartedStatus;
      LinearLayout hasStartedStatus = ViewBindings.findChildViewById(rootView, id);
      if (hasStartedStatus == null) {
        break missingId;
      }

      id = R.id.liveBackPayBtn;
      TextView liveBackPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveBackPayBtn == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.liveMask;
      ImageView liveMask = ViewBindings.findChildViewById(rootView, id);
      if (liveMask == null) {
        break missingId;
      }

      id = R.id.livePlayBack;
      TextView livePlayBack = ViewBindings.findChildViewById(rootView, id);
      if (livePlayBack == null) {
        break missingId;
      }

      id = R.id.livePlayBack2;
      TextView livePlayBack2 = ViewBindings.findChildViewById(rootView, id);
      if (livePlayBack2 == null) {
        break missingId;
      }

      id = R.id.liveStartTime;
      TextView liveStartTime = ViewBindings.findChildViewById(rootView, id);
      if (liveStartTime == null) {
        break missingId;
      }

      id = R.id.livingPayBtn;
      TextView livingPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (livingPayBtn == null) {
        break missingId;
      }

      id = R.id.lottieLiving;
      LottieAnimationView lottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiving == null) {
        break missingId;
      }

      id = R.id.startedStatus;
      LinearLayout startedStatus = ViewBindings.findChildViewById(rootView, id);
      if (startedStatus == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This is com.soldedor.sac.view.TabLayout, not the Material one. findChildViewById casts
      // unchecked, so a different widget class under this id throws ClassCastException on this
      // assignment rather than yielding null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Typed as SacToolbar, so the view found under this id is assigned to that class.
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topLiveContainer;
      FrameLayout topLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (topLiveContainer == null) {
        break missingId;
      }

      id = R.id.unStartedStatus;
      LinearLayout unStartedStatus = ViewBindings.findChildViewById(rootView, id);
      if (unStartedStatus == null) {
        break missingId;
      }

      id = R.id.unStartedText;
      TextView unStartedText = ViewBindings.findChildViewById(rootView, id);
      if (unStartedText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A ViewPager2 is expected under this id; the result is assigned to that type like every
      // other lookup.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipLottieLiving;
      LottieAnimationView vipLottieLiving = ViewBindings.findChildViewById(rootView, id);
      if (vipLottieLiving == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded. The cast to LinearLayout is the last
      // point that can fail.
      return new ActivityLiveTasksBinding((LinearLayout) rootView, appBarLayout, enterLiveBtn,
          hasStartedStatus, liveBackPayBtn, liveIcon, liveMask, livePlayBack, livePlayBack2,
          liveStartTime, livingPayBtn, lottieLiving, startedStatus, tabLayout, toolBar,
          topLiveContainer, unStartedStatus, unStartedText, viewPager, vipLottieLiving);
    }
    // For example, if liveMask and viewPager are both missing, liveMask's lookup breaks first, so
    // id is R.id.liveMask and viewPager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
