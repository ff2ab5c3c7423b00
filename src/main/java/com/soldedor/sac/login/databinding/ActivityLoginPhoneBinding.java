/*
 * Holds typed references into the activity_login_phone layout: a LinearLayout root with a login
 * TextView, a clear icon, a SeparatorPhoneEditView for the number, an error TextView and a
 * SacToolbar. inflate builds the view tree and hands it to bind. bind looks up each required child
 * by id and passes all of them to the constructor. The constructor is public, so a binding can
 * also be assembled from views obtained elsewhere, without the id checks in bind.
 */
package com.soldedor.sac.login.databinding;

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

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.login.R;
import com.soldedor.sac.view.SeparatorPhoneEditView;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView clearNumber;

  @NonNull
  public final SeparatorPhoneEditView number;

  @NonNull
  public final TextView numberError;

  @NonNull
  public final SacToolbar toolbar;

  /**
   * Stores the views as given. No null or type checks happen here; they come only from bind.
   */
  public ActivityLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull ImageView clearNumber, @NonNull SeparatorPhoneEditView number,
      @NonNull TextView numberError, @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clearNumber = clearNumber;
    this.number = number;
    this.numberError = numberError;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // Lookup order is btnLogin, clearNumber, number, numberError, toolbar. A layout missing both
    // number and toolbar reports number, the earlier one.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.clearNumber;
      ImageView clearNumber = ViewBindings.findChildViewById(rootView, id);
      if (clearNumber == null) {
        break missingId;
      }

      id = R.id.number;
      SeparatorPhoneEditView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberError;
      TextView numberError = ViewBindings.findChildViewById(rootView, id);
      if (numberError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityLoginPhoneBinding((LinearLayout) rootView, btnLogin, clearNumber, number,
          numberError, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added with addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
