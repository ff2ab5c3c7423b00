/*
 * Wraps one inflated item_my_card view tree and exposes its six required children as final fields.
 * Both inflate overloads end in bind, which can also bind an existing tree. bind checks the
 * children in a fixed order and stops at the first one it cannot find, reporting it by resource
 * name. Otherwise it builds the instance through the private constructor, so every field is
 * non-null once construction succeeds.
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
 * Binds item_my_card: a LinearLayout root with the cover, vip or free tag, title and progress text of one card deck.
 */
public final class ItemMyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child of the card, separate from the root; its lookup needs a view of exactly
   * that type.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView freeTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipTag;

  private ItemMyCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomContainer, @NonNull ImageView cardImage, @NonNull TextView desc, @NonNull TextView freeTag, @NonNull TextView title, @NonNull TextView vipTag) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cardImage = cardImage;
    this.desc = desc;
    this.freeTag = freeTag;
    this.title = title;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attach stays false so that inflate
    // returns the card's root. addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_my_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookup order is bottomContainer, cardImage, desc, freeTag, title, vipTag. If freeTag and
    // vipTag are both missing, the break happens with id set to freeTag, so only freeTag appears
    // in the message. A view with a matching id but the wrong type throws ClassCastException
    // instead.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.freeTag;
      TextView freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vipTag;
      TextView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // All six lookups can succeed and this cast can still throw if the root is not a
      // LinearLayout.
      return new ItemMyCardBinding((LinearLayout) rootView, bottomContainer, cardImage, desc, freeTag, title, vipTag);
    }
    // Only a break reaches here, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
