/*
 * Gives typed access to the views of the dialog_loing_by_phone layout, whose root is a
 * LinearLayout. inflate creates the layout and passes it to bind, which finds the close button,
 * the phone-login text, the privacy view and the included third-party login block by id, wrapping
 * only the last of these in a nested binding. If any lookup fails, bind throws with the name of
 * that view's resource.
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
import com.soldedor.sac.login.R;

public final class DialogLoingByPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView loginByPhone;

  @NonNull
  public final PrivacyView privacy;

  @NonNull
  public final ItemThirdLoginBinding thirdLogin;

  public DialogLoingByPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView loginByPhone, @NonNull PrivacyView privacy,
      @NonNull ItemThirdLoginBinding thirdLogin) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.loginByPhone = loginByPhone;
    this.privacy = privacy;
    this.thirdLogin = thirdLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoingByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoingByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent set to false lets the root take the parent's layout
    // params; parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loing_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoingByPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.loginByPhone;
      TextView loginByPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhone == null) {
        break missingId;
      }

      id = R.id.privacy;
      // PrivacyView is found directly as a custom view, unlike thirdLogin, which is an included
      // layout bound below.
      PrivacyView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.thirdLogin;
      View thirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (thirdLogin == null) {
        break missingId;
      }
      ItemThirdLoginBinding bindingThirdLogin = ItemThirdLoginBinding.bind(thirdLogin);

      // The cast assumes the root view is a LinearLayout.
      return new DialogLoingByPhoneBinding((LinearLayout) rootView, closeBtn, loginByPhone, privacy,
          bindingThirdLogin);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
