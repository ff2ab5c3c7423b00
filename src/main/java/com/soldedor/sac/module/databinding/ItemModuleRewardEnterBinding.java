/*
 * Binds a layout whose LinearLayout root holds an ImageView and two TextViews, icon, money and
 * name. inflate creates the root and optionally attaches it, and bind finds the three by ID,
 * throwing on the first missing one, before casting the root.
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
 * Binds item_module_reward_enter, whose root must be a LinearLayout.
 */
public final class ItemModuleRewardEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  private ItemModuleRewardEnterBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView money, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.money = money;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleRewardEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleRewardEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attachToParent alone decides; parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.item_module_reward_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleRewardEnterBinding bind(@NonNull View rootView) {
    int id;
    // Order is icon, money, name; if icon is absent, id holds R.id.icon at the break and neither
    // later view is searched.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemModuleRewardEnterBinding((LinearLayout) rootView, icon, money, name);
    }
    // getResourceName gives package:type/entry, so a missing name yields a message ending in
    // id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
