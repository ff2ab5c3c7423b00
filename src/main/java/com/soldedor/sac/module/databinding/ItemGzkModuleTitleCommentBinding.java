/*
 * Wraps the item_gzk_module_title_comment layout, whose root is a LinearLayout holding an avatar
 * image and two text views. Both inflate overloads route into bind, so the id checks are the same
 * whichever entry point is used. bind either returns a fully populated holder or throws; it never
 * returns one with a missing view.
 */
package com.soldedor.sac.module.databinding;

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

import com.soldedor.sac.module.R;

public final class ItemGzkModuleTitleCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView checkBtn;

  @NonNull
  public final TextView content;

  private ItemGzkModuleTitleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView checkBtn, @NonNull TextView content) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkBtn = checkBtn;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGzkModuleTitleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGzkModuleTitleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given, but attaching is left to the explicit
    // addView so that the attach flag alone controls it.
    View root = inflater.inflate(R.layout.item_gzk_module_title_comment, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGzkModuleTitleCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in the order avatar, checkBtn, content; the first one absent from the
      // tree is the one reported.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkBtn;
      TextView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, or a ClassCastException follows.
      return new ItemGzkModuleTitleCommentBinding((LinearLayout) rootView, avatar, checkBtn,
          content);
    }
    // The id left by the last assignment before the break names the missing view, for example
    // content when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
