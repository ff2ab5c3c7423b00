/*
 * Binds the item_main_series layout by looking up five required children under its LinearLayout
 * root: collection, desc and name as text views, and num and tag as image views. The inflate
 * overloads create the tree and delegate to bind, the only path that builds a binding. bind checks
 * the children in field order and throws on the first missing ID, so a layout edit that drops or
 * renames any of them shows up when bind runs.
 */
package com.soldedor.sac.main.databinding;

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

import com.soldedor.sac.main.R;

public final class ItemMainSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collection;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  /**
   * Here num is an ImageView, while the num field in ItemMainModuleChildBinding is a TextView.
   * Each binding casts to its own declared type.
   */
  @NonNull
  public final ImageView num;

  @NonNull
  public final ImageView tag;

  private ItemMainSeriesBinding(@NonNull LinearLayout rootView, @NonNull TextView collection,
      @NonNull TextView desc, @NonNull TextView name, @NonNull ImageView num,
      @NonNull ImageView tag) {
    this.rootView = rootView;
    this.collection = collection;
    this.desc = desc;
    this.name = name;
    this.num = num;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSeriesBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.collection;
      TextView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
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

      // If the layout's num view is not an ImageView, the assignment throws ClassCastException
      // rather than taking the missing-view path.
      id = R.id.num;
      ImageView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ItemMainSeriesBinding((LinearLayout) rootView, collection, desc, name, num, tag);
    }
    // Runs only after a break. For example, if collection and desc exist but name does not, id
    // still equals R.id.name and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
