/*
 * Binds a layout whose LinearLayout root holds two required TextViews, name and tag. inflate
 * creates and optionally attaches the root, and bind looks both up and throws naming the first one
 * missing.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Binds item_module_exercise_item, whose root must be a LinearLayout.
 */
public final class ItemModuleExerciseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tag;

  private ItemModuleExerciseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView tag) {
    this.rootView = rootView;
    this.name = name;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching root, so attachToParent alone decides, and it
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_module_exercise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleExerciseItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing view; if name
    // is absent, tag is not searched.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemModuleExerciseItemBinding((LinearLayout) rootView, name, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
