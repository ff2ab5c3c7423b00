/*
 * Binds the item_main_module_child layout, pairing its LinearLayout root with four required
 * children: the freeTag image, a ModuleIconView, and the name and num text views. inflate creates
 * the tree and hands it to bind. bind fetches each child by ID in declaration order and either
 * builds the binding with all four or throws an error that names the first absent one.
 */
package com.soldedor.sac.main.databinding;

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

import com.soldedor.sac.main.R;
import com.soldedor.sac.view.ModuleIconView;

public final class ItemMainModuleChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView freeTag;

  @NonNull
  public final ModuleIconView moduleIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  private ItemMainModuleChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView freeTag,
      @NonNull ModuleIconView moduleIconView, @NonNull TextView name, @NonNull TextView num) {
    this.rootView = rootView;
    this.freeTag = freeTag;
    this.moduleIconView = moduleIconView;
    this.name = name;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainModuleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainModuleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it only to generate layout parameters. Attaching
    // is a separate addView step, so bind always runs on the finished view.
    View root = inflater.inflate(R.layout.item_main_module_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainModuleChildBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.freeTag;
      ImageView freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = R.id.moduleIconView;
      // The lookup result is cast to the assigned type, so a view with this ID that is not a
      // ModuleIconView fails with ClassCastException rather than the missing-view error.
      ModuleIconView moduleIconView = ViewBindings.findChildViewById(rootView, id);
      if (moduleIconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root cast assumes the layout's top-level
      // view is a LinearLayout.
      return new ItemMainModuleChildBinding((LinearLayout) rootView, freeTag, moduleIconView, name,
          num);
    }
    // id still holds the constant from the lookup that failed. For example, if freeTag and
    // moduleIconView are found but name is not, the message carries the resource name of
    // R.id.name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
