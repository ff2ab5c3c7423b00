/*
 * Binds the fragment_main layout, a LinearLayout root holding an AppBarLayout, a ViewPager2 with
 * its FrameLayout container, an FmPlayerLayout, and assorted LinearLayouts, ImageViews, TextViews
 * and plain Views. bind resolves 24 child views in a fixed order, from appBarLayout to
 * tabLayoutHolder. Five of them, container1 to container4 and containerAD, are handed to their own
 * binding classes, and the rest are stored directly as typed views. Nothing is constructed until
 * every lookup succeeds, and the first absent id aborts the bind with a NullPointerException
 * naming that resource. The inflate overloads only inflate the layout and delegate to bind.
 */
package com.soldedor.sac.main.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.soldedor.main.view.FmPlayerLayout;
import com.soldedor.sac.main.R;
import com.soldedor.sac.view.TabLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ItemContainer1Binding container1;

  @NonNull
  public final ItemContainer2Binding container2;

  @NonNull
  public final ItemContainer3Binding container3;

  @NonNull
  public final ItemContainer4Binding container4;

  /**
   * Unlike container1 to container4, container6 is held as a bare FrameLayout with no nested
   * binding.
   */
  @NonNull
  public final FrameLayout container6;

  @NonNull
  public final ItemContainerAdBinding containerAD;

  /**
   * divider, fillStatusView, holderView and tabLayoutHolder are typed only as View, so any view
   * class in the layout satisfies them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View fillStatusView;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final ImageView filter2;

  @NonNull
  public final ImageView filterBack;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView filterIcon;

  @NonNull
  public final TextView filterTitle;

  /**
   * The layout must declare this FmPlayerLayout class at this id, or the generic lookup's cast
   * fails.
   */
  @NonNull
  public final FmPlayerLayout fmPlayerLayout;

  @NonNull
  public final View holderView;

  @NonNull
  public final ViewPager2 moduleViewPager;

  @NonNull
  public final FrameLayout moduleViewPagerContainer;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * This is com.soldedor.sac.view.TabLayout, not the material TabLayout used by
   * FragmentMainModuleBinding. The layout must declare this class or the lookup's cast fails.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutContainer;

  @NonNull
  public final LinearLayout tabLayoutContainer2;

  @NonNull
  public final View tabLayoutHolder;

  /**
   * Private, so instances come only from bind, which passes this constructor only non-null views.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ItemContainer1Binding container1, @NonNull ItemContainer2Binding container2,
      @NonNull ItemContainer3Binding container3, @NonNull ItemContainer4Binding container4,
      @NonNull FrameLayout container6, @NonNull ItemContainerAdBinding containerAD,
      @NonNull View divider, @NonNull View fillStatusView, @NonNull LinearLayout filter,
      @NonNull ImageView filter2, @NonNull ImageView filterBack, @NonNull LinearLayout filterContainer,
      @NonNull TextView filterIcon, @NonNull TextView filterTitle,
      @NonNull FmPlayerLayout fmPlayerLayout, @NonNull View holderView,
      @NonNull ViewPager2 moduleViewPager, @NonNull FrameLayout moduleViewPagerContainer,
      @NonNull LinearLayout tabContainer, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout tabLayoutContainer, @NonNull LinearLayout tabLayoutContainer2,
      @NonNull View tabLayoutHolder) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container6 = container6;
    this.containerAD = containerAD;
    this.divider = divider;
    this.fillStatusView = fillStatusView;
    this.filter = filter;
    this.filter2 = filter2;
    this.filterBack = filterBack;
    this.filterContainer = filterContainer;
    this.filterIcon = filterIcon;
    this.filterTitle = filterTitle;
    this.fmPlayerLayout = fmPlayerLayout;
    this.holderView = holderView;
    this.moduleViewPager = moduleViewPager;
    this.moduleViewPagerContainer = moduleViewPagerContainer;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tabLayoutContainer2 = tabLayoutContainer2;
    this.tabLayoutHolder = tabLayoutHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater never attaches the root. The parent still
    // supplies layout parameters, and attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // appBarLayout is checked first, so a layout lacking it reports that id even if later views
      // are also absent.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each container view that is found is bound right away, before the later lookups. If a
      // later lookup fails, these nested bindings are dropped.
      id = R.id.container1;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      ItemContainer1Binding container1 = ItemContainer1Binding.bind(view2);

      id = R.id.container2;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      ItemContainer2Binding container2 = ItemContainer2Binding.bind(view3);

      id = R.id.container3;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }
      ItemContainer3Binding container3 = ItemContainer3Binding.bind(view4);

      id = R.id.container4;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }
      ItemContainer4Binding container4 = ItemContainer4Binding.bind(view5);

      // container6 is kept as the raw FrameLayout and is never passed to a nested bind.
      id = R.id.container6;
      FrameLayout container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = R.id.containerAD;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }
      ItemContainerAdBinding containerAD = ItemContainerAdBinding.bind(view6);

      // This lookup is typed as a plain View, so only the view's absence, not its class, can make
      // it fail.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fillStatusView;
      View fillStatusView = ViewBindings.findChildViewById(rootView, id);
      if (fillStatusView == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter2;
      ImageView filter2 = ViewBindings.findChildViewById(rootView, id);
      if (filter2 == null) {
        break missingId;
      }

      id = R.id.filterBack;
      ImageView filterBack = ViewBindings.findChildViewById(rootView, id);
      if (filterBack == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      TextView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // The generic lookup casts to FmPlayerLayout at this assignment. A view of another class at
      // this id throws ClassCastException instead of reaching the missing-id report.
      id = R.id.fmPlayerLayout;
      FmPlayerLayout fmPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmPlayerLayout == null) {
        break missingId;
      }

      id = R.id.holderView;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.moduleViewPager;
      ViewPager2 moduleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (moduleViewPager == null) {
        break missingId;
      }

      id = R.id.moduleViewPagerContainer;
      FrameLayout moduleViewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleViewPagerContainer == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutContainer;
      FrameLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.tabLayoutContainer2;
      LinearLayout tabLayoutContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer2 == null) {
        break missingId;
      }

      // tabLayoutHolder is the 24th and last lookup, so reaching the return below means all 24
      // were found.
      id = R.id.tabLayoutHolder;
      View tabLayoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHolder == null) {
        break missingId;
      }

      // This is the only call to the private constructor, and the root must be a LinearLayout or
      // this cast throws.
      return new FragmentMainBinding((LinearLayout) rootView, appBarLayout, container1, container2,
          container3, container4, container6, containerAD, divider, fillStatusView, filter, filter2,
          filterBack, filterContainer, filterIcon, filterTitle, fmPlayerLayout, holderView,
          moduleViewPager, moduleViewPagerContainer, tabContainer, tabLayout, tabLayoutContainer,
          tabLayoutContainer2, tabLayoutHolder);
    }
    // Runs only after a break, when id names the first absent view. For example, it names
    // R.id.filterIcon if every lookup before that one succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
