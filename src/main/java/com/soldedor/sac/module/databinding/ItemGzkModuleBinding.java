/*
 * Holds typed references to the views of the item_gzk_module layout: a root ConstraintLayout, four
 * image views and a title text view. Callers either inflate the layout with one of the inflate
 * methods or hand an already inflated view to bind. Both paths end in bind, which looks up each
 * required child by id and builds the holder only when every lookup succeeds. The fields are final
 * and set once, so a holder stays tied to the single view tree it was built from.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ItemGzkModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root; bind gets it by casting the root view, not by an id
   * lookup, because ViewBindings.findChildViewById searches only the root's children.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivBoxBg;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView tvTitle;

  private ItemGzkModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivBg, @NonNull ImageView ivBox,
      @NonNull ImageView ivBoxBg, @NonNull ImageView ivMap, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivBg = ivBg;
    this.ivBox = ivBox;
    this.ivBoxBg = ivBoxBg;
    this.ivMap = ivMap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGzkModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGzkModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the new view detached; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_gzk_module, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGzkModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the given view is not a ConstraintLayout.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // Each step stores its id before searching, so a break leaves id holding the first child
      // that was not found.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_box_bg;
      ImageView ivBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxBg == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGzkModuleBinding((ConstraintLayout) rootView, itemView, ivBg, ivBox, ivBoxBg,
          ivMap, tvTitle);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
