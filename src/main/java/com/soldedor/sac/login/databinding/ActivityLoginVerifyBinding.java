/*
 * Gives typed access to the activity_login_verify layout, a RelativeLayout root holding a
 * LoginStatusView, a SeparatorPhoneEditView, a SacToolbar and three TextViews. bind is the single
 * place views are looked up, and both inflate overloads end in it. It fails with a
 * NullPointerException naming the first absent id. The fields are final, so each one keeps
 * pointing at the view found when the binding was made.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensalia.login.view.LoginStatusView;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.login.R;
import com.soldedor.sac.view.SeparatorPhoneEditView;

public final class ActivityLoginVerifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LoginStatusView loginBtn;

  @NonNull
  public final SeparatorPhoneEditView number;

  @NonNull
  public final TextView phoneMessage;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final SacToolbar toolbar;

  /**
   * Public, so callers can build a binding from their own views; only bind verifies that each view
   * exists.
   */
  public ActivityLoginVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginStatusView loginBtn, @NonNull SeparatorPhoneEditView number,
      @NonNull TextView phoneMessage, @NonNull TextView sendBtn, @NonNull TextView text,
      @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.number = number;
    this.phoneMessage = phoneMessage;
    this.sendBtn = sendBtn;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifyBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // Six ids are tried in field order, loginBtn first and toolbar last. With loginBtn present but
    // number missing, the exception names number and the later four ids are never searched.
    missingId: {
      id = R.id.loginBtn;
      LoginStatusView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.number;
      SeparatorPhoneEditView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.phoneMessage;
      TextView phoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (phoneMessage == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only if the layout root is that type; otherwise it throws
      // ClassCastException.
      return new ActivityLoginVerifyBinding((RelativeLayout) rootView, loginBtn, number,
          phoneMessage, sendBtn, text, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater gives the root proper layout params even when it is not
   * attached. When attachToParent is true, the parent must be non-null for addView.
   */
  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
