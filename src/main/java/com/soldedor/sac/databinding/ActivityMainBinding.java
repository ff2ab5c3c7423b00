/*
 * Hands the main screen typed references to its fragment container, the tab layout, the homeTab,
 * planTab and mineTab views, and a toolBar view, all under a LinearLayout root. The no-parent
 * inflate delegates to the three-argument one, which inflates, optionally attaches, and passes the
 * root to bind. bind resolves six ids in a fixed order (fragmentContainer, homeTab, mainTabLayout,
 * mineTab, planTab, toolBar) and throws on the first it cannot find.
 */
package com.soldedor.sac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.R;
import com.soldedor.sac.view.MainTab;
import com.soldedor.sac.view.MainTabLayout;

/**
 * Typed handles to the views of activity_main, each looked up once by id.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MainTab homeTab;

  @NonNull
  public final MainTabLayout mainTabLayout;

  @NonNull
  public final MainTab mineTab;

  @NonNull
  public final MainTab planTab;

  @NonNull
  public final View toolBar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer,
      @NonNull MainTab homeTab, @NonNull MainTabLayout mainTabLayout, @NonNull MainTab mineTab,
      @NonNull MainTab planTab, @NonNull View toolBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.homeTab = homeTab;
    this.mainTabLayout = mainTabLayout;
    this.mineTab = mineTab;
    this.planTab = planTab;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the binding's root is always the layout's own root;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only the root's descendants, so a view is found wherever it sits
    // below the root, and the root's own id never matches.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.homeTab;
      // The three tabs are looked up from the root, not from inside mainTabLayout, so they are
      // found wherever they sit under the root.
      MainTab homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.mainTabLayout;
      MainTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.mineTab;
      MainTab mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.planTab;
      MainTab planTab = ViewBindings.findChildViewById(rootView, id);
      if (planTab == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, homeTab,
          mainTabLayout, mineTab, planTab, toolBar);
    }
    // id holds the id that failed, and getResourceName turns it into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
