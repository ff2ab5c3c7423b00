/*
 * Holds typed references to the views of the fragment_phone_verify layout, whose root is a
 * RelativeLayout. Both inflate overloads lead to bind, which finds all nine child views by ID in a
 * fixed order. The binding is built only when every view is found; otherwise bind throws, naming
 * the first absent ID. The binding keeps the views it was given and returns the root through
 * getRoot.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentPhoneVerifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clearNumber;

  @NonNull
  public final TextView errorText;

  /**
   * Typed as LoginStatusView, so the view found under loginBtn must be that class or a subclass.
   */
  @NonNull
  public final LoginStatusView loginBtn;

  @NonNull
  public final SeparatorPhoneEditView number;

  @NonNull
  public final TextView phoneMessage;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final SacToolbar toolbar;

  public FragmentPhoneVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearNumber, @NonNull TextView errorText, @NonNull LoginStatusView loginBtn,
      @NonNull SeparatorPhoneEditView number, @NonNull TextView phoneMessage,
      @NonNull TextView sendBtn, @NonNull TextView skipBtn, @NonNull TextView text,
      @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.clearNumber = clearNumber;
    this.errorText = errorText;
    this.loginBtn = loginBtn;
    this.number = number;
    this.phoneMessage = phoneMessage;
    this.sendBtn = sendBtn;
    this.skipBtn = skipBtn;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters. The root is attached in the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneVerifyBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. The labelled block is left at the first null, and this value
    // then names the missing view.
    int id;
    missingId: {
      id = R.id.clearNumber;
      ImageView clearNumber = ViewBindings.findChildViewById(rootView, id);
      if (clearNumber == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      // If errorText exists but loginBtn does not, the break leaves id as R.id.loginBtn, and the
      // exception message ends with the resource name of loginBtn.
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

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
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

      // Reached only when all nine lookups succeeded; the cast needs the layout root to be a
      // RelativeLayout.
      return new FragmentPhoneVerifyBinding((RelativeLayout) rootView, clearNumber, errorText,
          loginBtn, number, phoneMessage, sendBtn, skipBtn, text, toolbar);
    }
    // Resources.getResourceName gives the full package:type/entry name, so the message names the
    // ID instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
