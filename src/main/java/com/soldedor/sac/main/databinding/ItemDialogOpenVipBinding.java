/*
 * Binds R.layout.item_dialog_open_vip, a FrameLayout root holding a LinearLayout container, name,
 * desc, price and oldPrice text views, and a tag image. inflate inflates the layout and calls
 * bind. bind looks up the six views in field order, returning a binding only when all are present
 * and otherwise throwing with the first missing ID's name.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class ItemDialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * In this layout R.id.container must be a LinearLayout. The same ID is bound as a FrameLayout in
   * other layouts, and each bind checks only its own tree.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView tag;

  /**
   * Private, so a binding is created only by bind once every view is known to exist.
   */
  private ItemDialogOpenVipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView desc, @NonNull TextView name, @NonNull TextView oldPrice,
      @NonNull TextView price, @NonNull ImageView tag) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added at most once, by the addView below. A null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so on a break id names the first missing view. For
    // example, a missing name view is reported even if price and tag are also absent.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      // Typed as TextView, so any TextView subclass binds, while another class throws
      // ClassCastException.
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tag;
      // tag is an ImageView, so a view of another class under R.id.tag fails the assignment.
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Only reached when all six views were found. The root must be a FrameLayout for this cast
      // to succeed.
      return new ItemDialogOpenVipBinding((FrameLayout) rootView, container, desc, name, oldPrice,
          price, tag);
    }
    // Converts the failing int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
