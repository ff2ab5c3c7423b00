/*
 * Binds item_module_card, a LinearLayout whose children include a RelativeLayout container, a file
 * icon, a number text and a title. Callers inflate it fresh or bind an existing view, and bind
 * checks the four children in a fixed order before building the holder. Any missing child stops
 * the build and is named in the thrown exception, so no partially filled holder is ever handed
 * out.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ItemModuleCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  private ItemModuleCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView fileIcon, @NonNull TextView num,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.fileIcon = fileIcon;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the card's layout params tied to the parent's type
    // while leaving the card detached until addView is called.
    View root = inflater.inflate(R.layout.item_module_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is found by id like the other children, so it must be a descendant of the root
      // and not the root itself.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.num;
      // num is a TextView; any number shown in it has to be set as text by the caller.
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the RelativeLayout container is a separate, nested view.
      return new ItemModuleCardBinding((LinearLayout) rootView, container, fileIcon, num, title);
    }
    // For example, if fileIcon is absent, id still holds its value from the fileIcon step, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
