/*
 * Binds the activity_setting_permission_set layout to its LinearLayout root, a RecyclerView and a
 * SacToolbar. inflate builds the root and passes it to bind, which requires both children before
 * it builds the instance.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

public final class ActivitySettingPermissionSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound here. The caller has to set an adapter and a layout manager before the
   * list shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SacToolbar toolbar;

  private ActivitySettingPermissionSetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the root comes back; the optional addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_setting_permission_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPermissionSetBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // With two lookups, a missing recyclerView is always the one reported, even if toolbar is also
    // gone. toolbar is reported only when recyclerView was found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivitySettingPermissionSetBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
