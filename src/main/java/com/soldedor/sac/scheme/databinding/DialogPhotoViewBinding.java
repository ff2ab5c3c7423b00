/*
 * Inflates or wraps the single-photo dialog layout and exposes its root frame, a zoomable
 * PhotoView and a download icon as typed fields. Both inflate overloads end in bind. bind looks up
 * each child by id and either returns a binding with every field set or throws an exception naming
 * the first id it could not find.
 */
package com.soldedor.sac.scheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.soldedor.sac.scheme.R;

public final class DialogPhotoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ImageView ivDownload;

  private DialogPhotoViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull PhotoView imageView, @NonNull ImageView ivDownload) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.imageView = imageView;
    this.ivDownload = ivDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand on the next line, which means bind always receives the layout's
    // own root, and a caller asking for attachment must pass a non-null parent.
    View root = inflater.inflate(R.layout.dialog_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported below.
    int id;
    missingId: {
      // The root view itself serves as flRoot, so it needs no id lookup and cannot be missing. The
      // cast requires the layout's root to be a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      return new DialogPhotoViewBinding((FrameLayout) rootView, flRoot, imageView, ivDownload);
    }
    // Reached only through a break, with id holding the resource id whose lookup returned null.
    // getResourceName turns that id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
