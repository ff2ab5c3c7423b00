/*
 * Binds a layout whose LinearLayout root holds a FrameLayout, two ImageViews, a plain View and two
 * TextViews. inflate creates the root and optionally attaches it. bind finds all six children by
 * ID in a fixed order, throwing on the first missing one before casting the root.
 */
package com.soldedor.sac.module.databinding;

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

import com.soldedor.sac.module.R;

/**
 * Binds item_module_pdf, whose root must be a LinearLayout.
 */
public final class ItemModulePdfBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it after the child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final TextView vipTag;

  @NonNull
  public final TextView title;

  private ItemModulePdfBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout topContainer, @NonNull ImageView imageView, @NonNull View maskView, @NonNull ImageView videoBtn, @NonNull TextView vipTag, @NonNull TextView title) {
    this.rootView = rootView;
    this.topContainer = topContainer;
    this.imageView = imageView;
    this.maskView = maskView;
    this.videoBtn = videoBtn;
    this.vipTag = vipTag;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModulePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModulePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent give layout params without adding root; attachToParent then
    // decides, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_module_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModulePdfBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order topContainer, imageView, maskView, videoBtn, vipTag, title; if maskView
    // is missing, id equals R.id.maskView at the break and the last three are skipped.
    missingId: {
      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.videoBtn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.vipTag;
      TextView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemModulePdfBinding((LinearLayout) rootView, topContainer, imageView, maskView, videoBtn, vipTag, title);
    }
    // getResourceName turns the failed ID into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
