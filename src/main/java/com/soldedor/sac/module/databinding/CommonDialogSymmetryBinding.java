/*
 * Gives typed access to the views of the common_dialog_symmetry layout: a title, a description,
 * two button labels and a divider. Both inflate overloads build the tree from that resource and
 * hand it to bind, which can also wrap a tree inflated elsewhere. The constructor is private and
 * bind throws on any missing child, so every instance holds all its required views.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class CommonDialogSymmetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root rather than searching for a
   * child, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGrayBtn;

  @NonNull
  public final TextView tvGreenBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private CommonDialogSymmetryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvDescription,
      @NonNull TextView tvGrayBtn, @NonNull TextView tvGreenBtn, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.tvDescription = tvDescription;
    this.tvGrayBtn = tvGrayBtn;
    this.tvGreenBtn = tvGreenBtn;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSymmetryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is left detached and gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSymmetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below; passing parent still lets the root's layout
    // params be made for it. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_symmetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSymmetryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // Any other root type throws ClassCastException here, before any child is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gray_btn;
      TextView tvGrayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayBtn == null) {
        break missingId;
      }

      id = R.id.tv_green_btn;
      TextView tvGreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new CommonDialogSymmetryBinding((RelativeLayout) rootView, container, tvDescription,
          tvGrayBtn, tvGreenBtn, tvTitle, viewDivider);
    }
    // Turns the numeric id into its resource name, so a layout lacking only tv_gray_btn fails with
    // a message ending in id/tv_gray_btn, after tv_description was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
