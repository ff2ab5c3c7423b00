/*
 * Wraps the activity_pay_success layout, a LinearLayout root holding a FragmentContainerView and a
 * SacToolbar, and builds an instance only through bind, which fails with a NullPointerException
 * naming the first view it cannot find.
 */
package com.soldedor.sac.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.order.R;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final SacToolbar toolBar;

  private ActivityPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. bind needs the layout's own root, which inflating
    // with attach set to true would not return.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is looked up first, so it is the one reported when both views are absent.
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPaySuccessBinding((LinearLayout) rootView, fragmentContainerView, toolBar);
    }
    // For example, a missing container gives a message ending in id/fragmentContainerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
