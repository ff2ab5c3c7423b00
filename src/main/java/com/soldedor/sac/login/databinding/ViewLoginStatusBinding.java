/*
 * Binds the btnLogin text and the loginStatus animation view of the view_login_status layout.
 * inflate always adds the layout to a supplied parent and binds that parent. The parent, not a
 * view from the layout, therefore becomes rootView.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.sac.login.R;

public final class ViewLoginStatusBinding implements ViewBinding {
  /**
   * A plain View, because it is whatever view bind received; for inflate, that is the parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LottieAnimationView loginStatus;

  public ViewLoginStatusBinding(@NonNull View rootView, @NonNull TextView btnLogin,
      @NonNull LottieAnimationView loginStatus) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.loginStatus = loginStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Uses the attaching form of inflate, so the layout's views end up below parent, where bind
    // searches for them.
    inflater.inflate(R.layout.view_login_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoginStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.loginStatus;
      // The cast to LottieAnimationView happens on assignment, so a view of another type under
      // this ID throws instead of returning null.
      LottieAnimationView loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      return new ViewLoginStatusBinding(rootView, btnLogin, loginStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
