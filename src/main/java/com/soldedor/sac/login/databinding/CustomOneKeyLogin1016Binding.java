/*
 * Binds the views of the custom_one_key_login_1016 layout to typed fields. The inflate overloads
 * create the FrameLayout root and pass it to bind, which looks up each required child by id and
 * wraps the two included sub-layouts in their own bindings. A missing child stops construction
 * with an exception that names its resource.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensalia.login.view.OneKeyLoginStatusView;
import com.soldedor.sac.login.R;

public final class CustomOneKeyLogin1016Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OneKeyLoginStatusView loginBtn;

  @NonNull
  public final TextView phoneLoginBtn;

  /**
   * Binding for the included privacy prompt layout, built by PopPromptCheckPrivacyBinding.bind on
   * the child found under R.id.prompt.
   */
  @NonNull
  public final PopPromptCheckPrivacyBinding prompt;

  @NonNull
  public final TextView skipBtn;

  /**
   * Binding for the included third-party login layout found under R.id.thirdLogin.
   */
  @NonNull
  public final ItemThirdLoginBinding thirdLogin;

  public CustomOneKeyLogin1016Binding(@NonNull FrameLayout rootView,
      @NonNull OneKeyLoginStatusView loginBtn, @NonNull TextView phoneLoginBtn,
      @NonNull PopPromptCheckPrivacyBinding prompt, @NonNull TextView skipBtn,
      @NonNull ItemThirdLoginBinding thirdLogin) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.phoneLoginBtn = phoneLoginBtn;
    this.prompt = prompt;
    this.skipBtn = skipBtn;
    this.thirdLogin = thirdLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOneKeyLogin1016Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOneKeyLogin1016Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done separately below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_one_key_login_1016, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOneKeyLogin1016Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and id always holds the id being searched, so a break leaves
    // the first missing view's id for the error message.
    missingId: {
      id = R.id.loginBtn;
      OneKeyLoginStatusView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneLoginBtn;
      TextView phoneLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginBtn == null) {
        break missingId;
      }

      id = R.id.prompt;
      View prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }
      PopPromptCheckPrivacyBinding bindingPrompt = PopPromptCheckPrivacyBinding.bind(prompt);

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.thirdLogin;
      View thirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (thirdLogin == null) {
        break missingId;
      }
      ItemThirdLoginBinding bindingThirdLogin = ItemThirdLoginBinding.bind(thirdLogin);

      // The root is cast to FrameLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new CustomOneKeyLogin1016Binding((FrameLayout) rootView, loginBtn, phoneLoginBtn,
          bindingPrompt, skipBtn, bindingThirdLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
