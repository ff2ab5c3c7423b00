/*
 * Wraps the item_login_by_other layout: a RelativeLayout root with one required child, found under
 * oneKey. inflate and bind both reach the constructor only after that child has been found.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.login.R;

public final class ItemLoginByOtherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Kept as a plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View oneKey;

  public ItemLoginByOtherBinding(@NonNull RelativeLayout rootView, @NonNull View oneKey) {
    this.rootView = rootView;
    this.oneKey = oneKey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginByOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginByOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root, which bind casts. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_login_by_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginByOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oneKey;
      View oneKey = ViewBindings.findChildViewById(rootView, id);
      if (oneKey == null) {
        break missingId;
      }

      return new ItemLoginByOtherBinding((RelativeLayout) rootView, oneKey);
    }
    // Reached only through the break, when id is still R.id.oneKey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
