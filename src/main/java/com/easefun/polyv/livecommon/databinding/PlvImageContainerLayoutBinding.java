/*
 * Binds the image container layout: a FrameLayout root holding a circular loading progress view
 * and a scalable chat image view. inflate builds the tree and hands it to bind, and bind may also
 * be given an already-inflated root. Both children are looked up by id, the progress view first,
 * and the first absent one aborts binding with an exception naming its resource, so a returned
 * binding never holds a null child.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.imageScan.PLVScaleImageView;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVCircleProgressView;

@SuppressWarnings("ALL")
public final class PlvImageContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PLVCircleProgressView cpvImgLoading;

  @NonNull
  public final PLVScaleImageView ivChatImg;

  private PlvImageContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PLVCircleProgressView cpvImgLoading, @NonNull PLVScaleImageView ivChatImg) {
    this.rootView = rootView;
    this.cpvImgLoading = cpvImgLoading;
    this.ivChatImg = ivChatImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvImageContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvImageContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added with addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.plv_image_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvImageContainerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cpv_img_loading;
      // findChildViewById searches beneath the root, so the root itself can never satisfy this id.
      PLVCircleProgressView cpvImgLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpvImgLoading == null) {
        break missingId;
      }

      id = R.id.iv_chat_img;
      PLVScaleImageView ivChatImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatImg == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for a root of another type.
      return new PlvImageContainerLayoutBinding((FrameLayout) rootView, cpvImgLoading, ivChatImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
