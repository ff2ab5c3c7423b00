/*
 * Binds the item_gallery_pic layout to two ImageViews under a FrameLayout root. Creation goes
 * through inflate, which delegates to bind, or through bind on a view inflated elsewhere. Both
 * references are found once and stored in final fields.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ItemGalleryPicBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, getRoot here returns a FrameLayout, and bind casts to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivStatus;

  private ItemGalleryPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivStatus) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attaching happens through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPicBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_pic, then iv_status. id holds whichever was being searched when a
    // lookup returns null, so the first absent view is the one reported.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemGalleryPicBinding((FrameLayout) rootView, ivPic, ivStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
