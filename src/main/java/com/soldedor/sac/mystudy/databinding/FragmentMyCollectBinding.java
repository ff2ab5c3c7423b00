/*
 * Binds the fragment_my_collect layout: a FrameLayout root with a CoordinatorLayout content area,
 * an editBtn text view, a series RecyclerView, a TabLayout, a ViewPager2, and two views wrapped in
 * ItemMyModuleEmptyBinding. inflate builds the root, optionally attaches it, and then bind finds
 * every child in order. The two wrapped views are found as plain Views and passed to
 * ItemMyModuleEmptyBinding.bind, so that nested call runs before the remaining lookups here.
 */
package com.soldedor.sac.mystudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soldedor.sac.mystudy.R;

public final class FragmentMyCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final TextView editBtn;

  /**
   * emptyContainer and moduleEmpty share the ItemMyModuleEmptyBinding type; each is built from the
   * view found under its own id.
   */
  @NonNull
  public final ItemMyModuleEmptyBinding emptyContainer;

  @NonNull
  public final ItemMyModuleEmptyBinding moduleEmpty;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentMyCollectBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout content, @NonNull TextView editBtn,
      @NonNull ItemMyModuleEmptyBinding emptyContainer,
      @NonNull ItemMyModuleEmptyBinding moduleEmpty, @NonNull RecyclerView rvSeries,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.content = content;
    this.editBtn = editBtn;
    this.emptyContainer = emptyContainer;
    this.moduleEmpty = moduleEmpty;
    this.rvSeries = rvSeries;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      // Whatever ItemMyModuleEmptyBinding.bind throws propagates from here, before rv_series,
      // tabLayout and viewPager2 are looked up.
      ItemMyModuleEmptyBinding binding_emptyContainer = ItemMyModuleEmptyBinding.bind(emptyContainer);

      id = R.id.moduleEmpty;
      View moduleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (moduleEmpty == null) {
        break missingId;
      }
      ItemMyModuleEmptyBinding binding_moduleEmpty = ItemMyModuleEmptyBinding.bind(moduleEmpty);

      // The id is rv_series while the field is rvSeries, so a missing view reports the rv_series
      // resource name.
      id = R.id.rv_series;
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Only the two nested bindings are stored, not the raw views they were built from; the root
      // must be a FrameLayout for the cast.
      return new FragmentMyCollectBinding((FrameLayout) rootView, content, editBtn,
          binding_emptyContainer, binding_moduleEmpty, rvSeries, tabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
