/*
 * Wraps the TextView-rooted item_module_reward_tag layout; both inflate overloads end in bind,
 * which has no child views to find and only null-checks and casts the root.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;

/**
 * Binds item_module_reward_tag, whose root must be a TextView.
 */
public final class ItemModuleRewardTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemModuleRewardTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleRewardTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleRewardTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching by hand means the inflated root, not
    // the parent, reaches bind, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_module_reward_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleRewardTagBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, hence this explicit check with a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemModuleRewardTagBinding((TextView) rootView);
  }
}
