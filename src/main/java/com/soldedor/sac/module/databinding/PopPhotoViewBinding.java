/*
 * Holds typed references to the background view, the image view and the PhotoView of the
 * pop_photo_view layout, whose root is a FrameLayout. Both inflate overloads end in bind. bind
 * resolves all three children and fails on the first missing id, so a caller gets a binding only
 * when every view is present.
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

import com.luck.picture.lib.photoview.PhotoView;
import com.soldedor.sac.module.R;

public final class PopPhotoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhotoView photoView;

  private PopPhotoViewBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull ImageView imageView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imageView = imageView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout params, while false leaves attaching to the
    // check below. The one-argument overload passes a null parent and never attaches.
    View root = inflater.inflate(R.layout.pop_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPhotoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before it searches, so a break out of this block leaves id naming
    // the missing view. For example, with no photoView child, id holds R.id.photoView when control
    // reaches the throw.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new PopPhotoViewBinding((FrameLayout) rootView, bgView, imageView, photoView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
