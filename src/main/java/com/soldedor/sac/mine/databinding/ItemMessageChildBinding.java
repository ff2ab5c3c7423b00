/*
 * Wraps one inflated item_message_child view tree and exposes its five required children as final
 * fields. It is used directly through inflate or bind, and also as the nested card binding in
 * ActivityMessageInfoBinding. bind finds each child in a fixed order and fails on the first
 * missing one. Otherwise it builds the instance through the private constructor, so every field is
 * non-null.
 */
package com.soldedor.sac.mine.databinding;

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

import com.soldedor.sac.mine.R;

/**
 * Binds item_message_child: a LinearLayout root with the sender avatar, unread dot, name, time and content of one message.
 */
public final class ItemMessageChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so the layout can use any widget for this id and bind will still accept
   * it.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView time;

  private ItemMessageChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView content, @NonNull TextView name, @NonNull View redPoint, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.name = name;
    this.redPoint = redPoint;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_message_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChildBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookup order is avatar, content, name, redPoint, time. With content and time both absent, id
    // still holds content at the break, so only content is named. A wrongly typed view with one of
    // these ids throws ClassCastException instead.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.redPoint;
      // No type requirement applies here; the only failure is a missing id.
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, even when this binding is reached
      // through an included card.
      return new ItemMessageChildBinding((LinearLayout) rootView, avatar, content, name, redPoint, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
