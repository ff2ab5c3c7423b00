/*
 * Wraps the custom_one_key_bind layout in a typed object. Its FrameLayout root holds a status
 * login button and an included privacy-prompt layout, which gets its own binding. Callers either
 * call inflate, which always ends in bind, or pass an inflated root straight to bind. bind
 * resolves every required child before it calls the constructor, so any instance it returns has
 * all fields set.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensalia.login.view.OneKeyLoginStatusView;
import com.soldedor.sac.login.R;

public final class CustomOneKeyBindBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OneKeyLoginStatusView loginBtn;

  /**
   * This is a nested binding built from the view found under R.id.prompt, not the view itself.
   */
  @NonNull
  public final PopPromptCheckPrivacyBinding prompt;

  public CustomOneKeyBindBinding(@NonNull FrameLayout rootView,
      @NonNull OneKeyLoginStatusView loginBtn, @NonNull PopPromptCheckPrivacyBinding prompt) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOneKeyBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOneKeyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is added
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_one_key_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOneKeyBindBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return. At that point id still holds
    // the id that failed, ready for the throw below.
    missingId: {
      id = R.id.loginBtn;
      OneKeyLoginStatusView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.prompt;
      View prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }
      // Any exception from binding the included layout propagates out of this method unchanged.
      PopPromptCheckPrivacyBinding binding_prompt = PopPromptCheckPrivacyBinding.bind(prompt);

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new CustomOneKeyBindBinding((FrameLayout) rootView, loginBtn, binding_prompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
