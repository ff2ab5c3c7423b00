/*
 * Binds item_sl_manual_suggest_module: a LinearLayout root holding a ModuleIconView and content
 * and desc TextViews. inflate creates the hierarchy, then bind finds the three views in that order
 * and throws on the first one absent, so a returned binding has every field set.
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

import com.soldedor.sac.view.ModuleIconView;
import com.soldedor.sac.module.R;

/**
 * One suggested module under a corrected essay: its icon, name and description.
 */
public final class ItemSlManualSuggestModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleIconView moduleIconView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView desc;

  private ItemSlManualSuggestModuleBinding(@NonNull LinearLayout rootView, @NonNull ModuleIconView moduleIconView, @NonNull TextView content, @NonNull TextView desc) {
    this.rootView = rootView;
    this.moduleIconView = moduleIconView;
    this.content = content;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlManualSuggestModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlManualSuggestModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; bind receives the inflated root, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sl_manual_suggest_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlManualSuggestModuleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was
    // missing; e.g. with no desc view, id ends as R.id.desc.
    missingId: {
      id = R.id.moduleIconView;
      ModuleIconView moduleIconView = ViewBindings.findChildViewById(rootView, id);
      if (moduleIconView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSlManualSuggestModuleBinding((LinearLayout) rootView, moduleIconView, content, desc);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
