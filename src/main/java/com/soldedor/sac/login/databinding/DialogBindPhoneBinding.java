/*
 * Wraps the dialog_bind_phone layout in a typed object. Its LinearLayout root holds a phone-number
 * edit view, a clear icon, a send text, a bind-status button, a privacy view, a prompt text, a
 * right-side container and an included toolbar wrapped in LayoutToolbarBinding. inflate hands the
 * root to bind, which resolves all eight children in order and throws on the first missing one.
 * Every field of an instance bind returns is therefore non-null, and the class keeps no state
 * beyond these final references.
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

import com.rensalia.login.view.BindStatusView;
import com.rensalia.login.view.PrivacyView;
import com.soldedor.sac.baseres.databinding.LayoutToolbarBinding;
import com.soldedor.sac.login.R;
import com.soldedor.sac.view.SeparatorPhoneEditView;

public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BindStatusView btnLogin;

  @NonNull
  public final ImageView clearNumber;

  @NonNull
  public final SeparatorPhoneEditView number;

  @NonNull
  public final PrivacyView privacy;

  /**
   * Here prompt is a plain TextView. In the one-key bindings the same id name stands for an
   * included layout with its own binding, so the view type behind an id depends on the layout.
   */
  @NonNull
  public final TextView prompt;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView sendBtn;

  /**
   * This binding comes from the baseres module and is built from the view under R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  public DialogBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull BindStatusView btnLogin, @NonNull ImageView clearNumber,
      @NonNull SeparatorPhoneEditView number, @NonNull PrivacyView privacy,
      @NonNull TextView prompt, @NonNull LinearLayout rightContainer, @NonNull TextView sendBtn,
      @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clearNumber = clearNumber;
    this.number = number;
    this.privacy = privacy;
    this.prompt = prompt;
    this.rightContainer = rightContainer;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is added
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // For example, if the layout lacks rightContainer, id holds R.id.rightContainer when the block
    // breaks, and the exception names that id. sendBtn and toolbar are never looked up.
    missingId: {
      id = R.id.btnLogin;
      BindStatusView btnLogin = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.privacy;
      PrivacyView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from binding the toolbar's own children propagates out of this method.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new DialogBindPhoneBinding((LinearLayout) rootView, btnLogin, clearNumber, number,
          privacy, prompt, rightContainer, sendBtn, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
