/*
 * inflate creates activity_coupon and passes its root to bind. bind resolves the included tab
 * pager, turns that view into its own nested binding, and then looks up the toolbar. It throws
 * NullPointerException naming the id of any child it cannot find. The resulting instance exposes
 * the toolbar directly and the pager through the nested binding object.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.common.databinding.LayoutTabViewpagerBinding;
import com.soldedor.sac.mine.R;

/**
 * Binds activity_coupon: a LinearLayout root with the toolbar and the included tab pager.
 */
public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the included view, not the view itself; reach the pager's
   * children through this object.
   */
  @NonNull
  public final LayoutTabViewpagerBinding tabViewPager;

  @NonNull
  public final SacToolbar toolBar;

  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull LayoutTabViewpagerBinding tabViewPager, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.tabViewPager = tabViewPager;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tabViewPager;
      // Found as a plain View, because its typed children are resolved by the nested binding's own
      // bind call below.
      View tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }
      // This runs before toolBar is looked up, so any exception thrown inside the nested bind
      // surfaces ahead of a missing-toolbar error.
      LayoutTabViewpagerBinding binding_tabViewPager = LayoutTabViewpagerBinding.bind(tabViewPager);

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the nested binding is stored in place of the raw included
      // view.
      return new ActivityCouponBinding((LinearLayout) rootView, binding_tabViewPager, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
