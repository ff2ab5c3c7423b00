/*
 * Wraps the item_third_login layout, a LinearLayout holding otherContainer and three image views.
 * It can be inflated on its own. FragmentPhoneLoginBinding also creates one by passing its
 * included view to bind. bind returns only once all four children are found.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.login.R;

public final class ItemThirdLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherContainer;

  @NonNull
  public final ImageView phoneLogin;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final ImageView wxLogin;

  public ItemThirdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otherContainer, @NonNull ImageView phoneLogin,
      @NonNull ImageView qqLogin, @NonNull ImageView wxLogin) {
    this.rootView = rootView;
    this.otherContainer = otherContainer;
    this.phoneLogin = phoneLogin;
    this.qqLogin = qqLogin;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only, so inflate returns this item's root. Attaching
    // happens next when attachToParent is true.
    View root = inflater.inflate(R.layout.item_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the ID of the first view not found.
    int id;
    missingId: {
      // When this row is bound through FragmentPhoneLoginBinding, a miss here throws before that
      // caller checks toolbar.
      id = R.id.otherContainer;
      LinearLayout otherContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherContainer == null) {
        break missingId;
      }

      id = R.id.phoneLogin;
      ImageView phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.qqLogin;
      ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.wxLogin;
      ImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, which the type of the rootView field
      // also requires.
      return new ItemThirdLoginBinding((LinearLayout) rootView, otherContainer, phoneLogin, qqLogin,
          wxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
