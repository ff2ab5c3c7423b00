/*
 * Binds a small layout with a LinearLayout root, an icon and one text view, creating it through
 * inflate or wrapping an existing tree through bind. bind looks up the icon, then the text view,
 * and throws naming the first id it cannot find.
 */
package com.soldedor.sac.mystudy.databinding;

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

import com.soldedor.sac.mystudy.R;

public final class ItemMyModuleEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView goMain;

  /**
   * Private: bind calls this once both children are found.
   */
  private ItemMyModuleEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon, @NonNull TextView goMain) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.goMain = goMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyModuleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyModuleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false returns the layout's own root, which bind needs. addView below then
    // attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_module_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyModuleEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // Only reached if emptyIcon was found. If goMain is absent, id now holds goMain and the
      // message names it.
      id = R.id.goMain;
      TextView goMain = ViewBindings.findChildViewById(rootView, id);
      if (goMain == null) {
        break missingId;
      }

      return new ItemMyModuleEmptyBinding((LinearLayout) rootView, emptyIcon, goMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
