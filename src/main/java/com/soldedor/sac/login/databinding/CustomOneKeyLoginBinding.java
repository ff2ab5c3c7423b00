/*
 * Wraps the custom_one_key_login layout in a typed object. Its ConstraintLayout root holds three
 * guidelines, the status login button, a skip text, a slogan image and two included layouts, the
 * privacy prompt and the third-party login, each wrapped in its own binding. inflate always routes
 * through bind. bind looks up the eight children in declaration order and fails on the first
 * absent one, so an instance it returns never has a null field. The fields are final and set once
 * in the constructor.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensalia.login.view.OneKeyLoginStatusView;
import com.soldedor.sac.login.R;

public final class CustomOneKeyLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  /**
   * This is separate from guideLine1 and guideLine2. The names differ only by case and digit, and
   * each has its own lookup in bind, so renaming one in the layout breaks only that lookup.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final OneKeyLoginStatusView loginBtn;

  @NonNull
  public final PopPromptCheckPrivacyBinding prompt;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final ImageView slogan;

  @NonNull
  public final ItemThirdLoginBinding thirdLogin;

  public CustomOneKeyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull Guideline guideline,
      @NonNull OneKeyLoginStatusView loginBtn, @NonNull PopPromptCheckPrivacyBinding prompt,
      @NonNull TextView skipBtn, @NonNull ImageView slogan, @NonNull ItemThirdLoginBinding thirdLogin) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideline = guideline;
    this.loginBtn = loginBtn;
    this.prompt = prompt;
    this.skipBtn = skipBtn;
    this.slogan = slogan;
    this.thirdLogin = thirdLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is added
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOneKeyLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if both skipBtn and
    // slogan were missing, only skipBtn would be reported, because its check runs first.
    missingId: {
      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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
      // The nested bind runs before skipBtn and the later views are checked. A failure inside the
      // included prompt layout therefore surfaces ahead of any later missing view.
      PopPromptCheckPrivacyBinding binding_prompt = PopPromptCheckPrivacyBinding.bind(prompt);

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.slogan;
      ImageView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.thirdLogin;
      View thirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (thirdLogin == null) {
        break missingId;
      }
      // Whatever ItemThirdLoginBinding.bind throws for its own children propagates out of this
      // method.
      ItemThirdLoginBinding binding_thirdLogin = ItemThirdLoginBinding.bind(thirdLogin);

      // Throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new CustomOneKeyLoginBinding((ConstraintLayout) rootView, guideLine1, guideLine2,
          guideline, loginBtn, binding_prompt, skipBtn, slogan, binding_thirdLogin);
    }
    // getResourceName turns the failing id into a package:type/entry name, which is appended to
    // the message. For example, a missing R.id.slogan gives "<package>:id/slogan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
