/*
 * Gives typed, non-null access to the views of the activity_module_list layout, whose root is a
 * FrameLayout. inflate builds the layout and passes its root to bind. bind finds each required
 * child in a fixed order, wraps the child under R.id.toolbar in a LayoutToolbarBinding, and
 * constructs this object only when all nine are present. A missing child stops the checks and
 * raises a NullPointerException naming the first absent id.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.soldedor.sac.baseres.databinding.LayoutToolbarBinding;
import com.soldedor.sac.main.R;
import com.soldedor.sac.view.SeriesCollectionView;
import com.soldedor.sac.view.TabLayout;

public final class ActivityModuleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SeriesCollectionView collectionView;

  /**
   * This is android.widget.Toolbar, per the import, not the AndroidX Toolbar that
   * ActivityModuleDetailBinding uses for its holderView.
   */
  @NonNull
  public final Toolbar holderView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView seriesName;

  @NonNull
  public final View tabFillView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Binding of the included toolbar layout rather than a view; the raw child found under
   * R.id.toolbar is not kept.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityModuleListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SeriesCollectionView collectionView,
      @NonNull Toolbar holderView, @NonNull TextView num, @NonNull TextView seriesName,
      @NonNull View tabFillView, @NonNull TabLayout tabLayout, @NonNull LayoutToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collectionView = collectionView;
    this.holderView = holderView;
    this.num = num;
    this.seriesName = seriesName;
    this.tabFillView = tabFillView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the FrameLayout root that bind requires; parent,
    // when given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_module_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or a NullPointerException results.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collectionView;
      SeriesCollectionView collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.holderView;
      // A view under this id of any type other than android.widget.Toolbar fails with a
      // ClassCastException on this assignment, not with the missing-view error.
      Toolbar holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.seriesName;
      TextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
        break missingId;
      }

      id = R.id.tabFillView;
      View tabFillView = ViewBindings.findChildViewById(rootView, id);
      if (tabFillView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding bindingToolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or binding fails here with a ClassCastException.
      return new ActivityModuleListBinding((FrameLayout) rootView, appBarLayout, collectionView,
          holderView, num, seriesName, tabFillView, tabLayout, bindingToolbar, viewPager2);
    }
    // If, say, seriesName is absent, id still holds R.id.seriesName and the message ends with
    // id/seriesName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
