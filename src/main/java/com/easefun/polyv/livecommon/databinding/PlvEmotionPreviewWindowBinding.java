/*
 * Holds typed references to the views of the emotion preview window layout: a GIF image view and a
 * triangle indicator layout under a RelativeLayout root. Both inflate overloads end in bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up each child by id in a fixed
 * order and throws on the first missing one, so a returned binding has every field set.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateLayout;

import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings("ALL")
public final class PlvEmotionPreviewWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView plvGifImageView;

  @NonNull
  public final PLVTriangleIndicateLayout plvTriangleLayout;

  private PlvEmotionPreviewWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView plvGifImageView,
      @NonNull PLVTriangleIndicateLayout plvTriangleLayout) {
    this.rootView = rootView;
    this.plvGifImageView = plvGifImageView;
    this.plvTriangleLayout = plvTriangleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvEmotionPreviewWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvEmotionPreviewWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the root itself;
    // attaching happens through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.plv_emotion_preview_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvEmotionPreviewWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.plv_gif_image_view;
      GifImageView plvGifImageView = ViewBindings.findChildViewById(rootView, id);
      if (plvGifImageView == null) {
        break missingId;
      }

      id = R.id.plv_triangle_layout;
      PLVTriangleIndicateLayout plvTriangleLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvTriangleLayout == null) {
        break missingId;
      }

      return new PlvEmotionPreviewWindowBinding((RelativeLayout) rootView, plvGifImageView,
          plvTriangleLayout);
    }
    // When the GIF view is missing, id still holds R.id.plv_gif_image_view, so the message names
    // that view even if the triangle layout is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
