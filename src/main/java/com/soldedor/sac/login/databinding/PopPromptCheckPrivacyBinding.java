/*
 * Wraps the pop_prompt_check_privacy layout, whose root is a single TextView, so the binding holds
 * no child views. FragmentPhoneLoginBinding also builds one from its included prompt view.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.login.R;

public final class PopPromptCheckPrivacyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PopPromptCheckPrivacyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPromptCheckPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPromptCheckPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_prompt_check_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPromptCheckPrivacyBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is only an annotation. With no child to look up, the
    // only other failure inside bind is the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopPromptCheckPrivacyBinding((TextView) rootView);
  }
}
