/*
 * Binds the layout inflated from R.layout.activity_module_card_remember, whose LinearLayout root
 * must contain a FragmentContainerView and a SacToolbar. Inflation goes through bind, which checks
 * fragmentContainerView first and toolBar second. It throws a NullPointerException with the
 * resource name of whichever is absent first.
 */
package com.soldedor.sac.module.databinding;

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
import com.soldedor.sac.module.R;

public final class ActivityModuleCardRememberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Referenced as a view only; this class does not add or look up any fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final SacToolbar toolBar;

  private ActivityModuleCardRememberBinding(@NonNull LinearLayout rootView,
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
  public static ActivityModuleCardRememberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleCardRememberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches there; attaching is left to
    // the addView call when requested.
    View root = inflater.inflate(R.layout.activity_module_card_remember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleCardRememberBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If both views are missing, the message names fragmentContainerView, because it is checked
    // first.
    missingId: {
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

      // The root is cast only after both children are found, so a non-LinearLayout root with
      // missing children reports the missing id rather than a ClassCastException.
      return new ActivityModuleCardRememberBinding((LinearLayout) rootView, fragmentContainerView,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
