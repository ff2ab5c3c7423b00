/*
 * Binds a tab_layout_fill layout: bind finds indicatorView and tabsContainer among the root's
 * children and keeps them with the FrameLayout root. Unlike tab_layout, it has no scroll view.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.common.R;

/**
 * Binds tab_layout_fill: tabs sharing the full width, and the indicator.
 */
public final class TabLayoutFillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final LinearLayout tabsContainer;

  private TabLayoutFillBinding(@NonNull FrameLayout rootView, @NonNull View indicatorView, @NonNull LinearLayout tabsContainer) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.tabsContainer = tabsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true; that case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutFillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // indicatorView is looked up first, so with both views missing the message names
      // id/indicatorView.
      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tabsContainer;
      // If a view with this id exists but is not a LinearLayout, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new TabLayoutFillBinding((FrameLayout) rootView, indicatorView, tabsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
