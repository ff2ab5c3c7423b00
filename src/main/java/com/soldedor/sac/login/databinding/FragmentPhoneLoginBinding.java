/*
 * Holds typed references to the ten child views of the fragment_phone_login layout. Two of them
 * are included sub-layouts, each wrapped in its own PopPromptCheckPrivacyBinding or
 * ItemThirdLoginBinding. Both inflate overloads end in bind, which finds each view by ID and
 * builds the binding only when all of them are present. Every field is therefore non-null once
 * construction succeeds.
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

import com.rensalia.login.view.PrivacyView;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.login.R;
import com.soldedor.sac.view.SeparatorPhoneEditView;

public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView clearNumber;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final SeparatorPhoneEditView number;

  @NonNull
  public final TextView numberError;

  @NonNull
  public final PrivacyView privacy;

  /**
   * This is the binding of the included prompt view, not the view itself; reach the view through
   * prompt.getRoot().
   */
  @NonNull
  public final PopPromptCheckPrivacyBinding prompt;

  @NonNull
  public final TextView skipBtn;

  /**
   * This is the binding of the included third-login row, which gives access to that row's own four
   * child views.
   */
  @NonNull
  public final ItemThirdLoginBinding thirdLogin;

  @NonNull
  public final SacToolbar toolbar;

  public FragmentPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull ImageView clearNumber, @NonNull LinearLayout inputContainer,
      @NonNull SeparatorPhoneEditView number, @NonNull TextView numberError,
      @NonNull PrivacyView privacy, @NonNull PopPromptCheckPrivacyBinding prompt,
      @NonNull TextView skipBtn, @NonNull ItemThirdLoginBinding thirdLogin,
      @NonNull SacToolbar toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clearNumber = clearNumber;
    this.inputContainer = inputContainer;
    this.number = number;
    this.numberError = numberError;
    this.privacy = privacy;
    this.prompt = prompt;
    this.skipBtn = skipBtn;
    this.thirdLogin = thirdLogin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and inflate returns the new root, which bind
    // expects. Attaching happens next, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break out of the labelled block it names
    // the missing view.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // Lookups run in field order and stop at the first missing view. For example, if btnLogin is
      // found but clearNumber is not, id is R.id.clearNumber when the block is left.
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.clearNumber;
      ImageView clearNumber = ViewBindings.findChildViewById(rootView, id);
      if (clearNumber == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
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

      id = R.id.privacy;
      PrivacyView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.prompt;
      View prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }
      // PopPromptCheckPrivacyBinding.bind casts the found view to TextView, so the view under this
      // ID must be a TextView.
      PopPromptCheckPrivacyBinding binding_prompt = PopPromptCheckPrivacyBinding.bind(prompt);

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
      // ItemThirdLoginBinding.bind checks the row's own four children and throws with the first
      // absent ID before toolbar is checked here.
      ItemThirdLoginBinding binding_thirdLogin = ItemThirdLoginBinding.bind(thirdLogin);

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPhoneLoginBinding((LinearLayout) rootView, btnLogin, clearNumber,
          inputContainer, number, numberError, privacy, binding_prompt, skipBtn,
          binding_thirdLogin, toolbar);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
