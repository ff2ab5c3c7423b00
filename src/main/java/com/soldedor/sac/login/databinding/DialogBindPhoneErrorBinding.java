/*
 * Wraps the dialog_bind_phone_error layout in a typed object. Its LinearLayout root holds two text
 * views and an included toolbar layout wrapped in LayoutToolbarBinding. bind looks up content,
 * desc and toolbar in that order and throws NullPointerException naming the first id it cannot
 * find. inflate always routes through bind.
 */
package com.soldedor.sac.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.baseres.databinding.LayoutToolbarBinding;
import com.soldedor.sac.login.R;

public final class DialogBindPhoneErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView desc;

  /**
   * This is a nested binding built from the view under R.id.toolbar, not the toolbar view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  public DialogBindPhoneErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView desc, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. The view is added
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_phone_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneErrorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If content is missing, desc and toolbar are never checked. Only the first absent id reaches
    // the message.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound only after both text views are found, so its own failures appear only
      // when they are present.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new DialogBindPhoneErrorBinding((LinearLayout) rootView, content, desc,
          binding_toolbar);
    }
    // For example, a missing R.id.desc produces "Missing required view with ID:
    // <package>:id/desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
