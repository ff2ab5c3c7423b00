/*
 * Binds a layout whose LinearLayout root holds an ImageView and two TextViews. inflate creates the
 * root and optionally attaches it, and bind finds icon, amount and rewardBtn by ID, throwing on
 * the first missing one, before casting the root.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Binds item_module_reward_enter_a, whose root must be a LinearLayout.
 */
public final class ItemModuleRewardEnterABinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView rewardBtn;

  private ItemModuleRewardEnterABinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView amount, @NonNull TextView rewardBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.amount = amount;
    this.rewardBtn = rewardBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleRewardEnterABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleRewardEnterABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets attachToParent decide; parent must be non-null when that is true.
    View root = inflater.inflate(R.layout.item_module_reward_enter_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleRewardEnterABinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if amount is missing the break leaves id as R.id.amount and
    // rewardBtn is not searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.rewardBtn;
      TextView rewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (rewardBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new ItemModuleRewardEnterABinding((LinearLayout) rootView, icon, amount, rewardBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
