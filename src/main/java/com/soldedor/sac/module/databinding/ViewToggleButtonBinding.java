/*
 * Binds the view_toggle_button layout, whose root is a FrameLayout holding leftText, rightText and
 * slideView. The one-argument inflate builds a detached tree, and the three-argument form can also
 * add it to a parent. Both pass the new root to bind, which checks the three children in order and
 * wraps them with the cast root.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ViewToggleButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * slideView is typed as a plain View, so any View subclass with that id satisfies the lookup.
   */
  @NonNull
  public final View slideView;

  private ViewToggleButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView leftText,
      @NonNull TextView rightText, @NonNull View slideView) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.slideView = slideView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflated root itself is returned and
    // bound. When attachToParent is true, the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToggleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.slideView;
      View slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching the return type of
      // getRoot.
      return new ViewToggleButtonBinding((FrameLayout) rootView, leftText, rightText, slideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
