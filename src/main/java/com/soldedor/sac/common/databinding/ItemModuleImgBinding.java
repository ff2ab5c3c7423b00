/*
 * Binds item_module_img: a FrameLayout root with icon, isLock and isVip images and a tag TextView.
 * Both inflate overloads lead to bind. bind finds the four children in order and builds the object
 * only when all exist. If one is absent, it throws a NullPointerException naming that child's
 * resource id.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.common.R;

public final class ItemModuleImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView isLock;

  @NonNull
  public final ImageView isVip;

  @NonNull
  public final TextView tag;

  /**
   * Called only from bind after all four lookups succeed.
   */
  private ItemModuleImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView isLock, @NonNull ImageView isVip, @NonNull TextView tag) {
    this.rootView = rootView;
    this.icon = icon;
    this.isLock = isLock;
    this.isVip = isVip;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_module_img, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleImgBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    // Labeled block; a missing view breaks out with id set to it. For example, if isVip is absent
    // the message names isVip, and tag is never looked up.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.isLock;
      ImageView isLock = ViewBindings.findChildViewById(rootView, id);
      if (isLock == null) {
        break missingId;
      }

      id = R.id.isVip;
      ImageView isVip = ViewBindings.findChildViewById(rootView, id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // A root other than FrameLayout makes this cast fail with ClassCastException.
      return new ItemModuleImgBinding((FrameLayout) rootView, icon, isLock, isVip, tag);
    }
    // Turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
