/*
 * Binds the activity_loging_test layout: a FrameLayout root with a FragmentContainerView and a
 * toolBar child kept as a plain View. inflate creates the tree, and bind checks both children by
 * id before building the binding.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.login.R;

public final class ActivityLogingTestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Typed only as View, so callers must cast it themselves to reach any subclass methods.
   */
  @NonNull
  public final View toolBar;

  public ActivityLogingTestBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull View toolBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogingTestBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // fragmentContainer is looked up before toolBar, so when both are missing the error names
    // fragmentContainer.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityLogingTestBinding((FrameLayout) rootView, fragmentContainer, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout_ attributes are not turned
   * into layout params here.
   */
  @NonNull
  public static ActivityLogingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.activity_loging_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
