/*
 * Wraps the fragment_logout2 layout in a typed object. Its LinearLayout root holds two
 * SeparatorPhoneEditView inputs, a FrameLayout container, four text views and a confirm text.
 * inflate always ends in bind. bind looks up the seven children in declaration order and throws
 * NullPointerException naming the first id it cannot find, so an instance it returns has every
 * field non-null. The bindings only expose views; they keep no other state.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.login.R;
import com.soldedor.sac.view.SeparatorPhoneEditView;

public final class FragmentLogout2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  /**
   * This has the same view type as number, and the two are told apart only by their ids. Swapping
   * the ids in the layout would still bind without error.
   */
  @NonNull
  public final SeparatorPhoneEditView code;

  /**
   * This is looked up separately from code, and bind does not check that code sits inside it.
   */
  @NonNull
  public final FrameLayout codeContainer;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final SeparatorPhoneEditView number;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView time;

  public FragmentLogout2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull SeparatorPhoneEditView code, @NonNull FrameLayout codeContainer,
      @NonNull TextView getCode, @NonNull SeparatorPhoneEditView number,
      @NonNull TextView resendCode, @NonNull TextView time) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.code = code;
    this.codeContainer = codeContainer;
    this.getCode = getCode;
    this.number = number;
    this.resendCode = resendCode;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is added
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_logout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogout2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if getCode and time are both missing, only
    // getCode is reported, because it is checked earlier.
    missingId: {
      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.code;
      SeparatorPhoneEditView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      FrameLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.number;
      SeparatorPhoneEditView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.resendCode;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentLogout2Binding((LinearLayout) rootView, btnSure, code, codeContainer,
          getCode, number, resendCode, time);
    }
    // For example, a missing R.id.resendCode produces "Missing required view with ID:
    // <package>:id/resendCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
