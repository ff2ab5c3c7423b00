/*
 * Wraps an inflated item_fm_pdf layout whose root is a LinearLayout and keeps direct references to
 * five of its child views: four TextViews and one ImageView. Callers either inflate the layout
 * through inflate, which hands the new tree to bind, or pass an already inflated view straight to
 * bind. bind looks up every child by id once, so later code reads fields instead of searching the
 * tree. If a view cannot be found, binding fails at once with a NullPointerException that names
 * the first missing id.
 */
package com.soldedor.sac.fm.databinding;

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

import com.soldedor.sac.fm.R;

public final class ItemFmPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freeTag;

  @NonNull
  public final ImageView rightDefault;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipTag;

  private ItemFmPdfBinding(@NonNull LinearLayout rootView, @NonNull TextView freeTag,
      @NonNull ImageView rightDefault, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView vipTag) {
    this.rootView = rootView;
    this.freeTag = freeTag;
    this.rightDefault = rightDefault;
    this.time = time;
    this.title = title;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFmPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params. The view is then
   * attached by addView when attachToParent is true, so a true flag requires a non-null parent.
   */
  @NonNull
  public static ItemFmPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fm_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFmPdfBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // Ids are checked in the order freeTag, rightDefault, time, title, vipTag. If freeTag and
    // rightDefault exist but time is absent, id still holds R.id.time when the block is left, and
    // title and vipTag are never searched.
    missingId: {
      id = R.id.freeTag;
      TextView freeTag = ViewBindings.findChildViewById(rootView, id);
      if (freeTag == null) {
        break missingId;
      }

      id = R.id.rightDefault;
      ImageView rightDefault = ViewBindings.findChildViewById(rootView, id);
      if (rightDefault == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      // This line is reached only when all five lookups succeeded. The cast assumes the layout
      // root is a LinearLayout; any other root type throws ClassCastException here.
      return new ItemFmPdfBinding((LinearLayout) rootView, freeTag, rightDefault, time, title,
          vipTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
