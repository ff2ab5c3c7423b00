/*
 * Connects the fragment_gallery_preview layout to typed references for seven child views. Among
 * them are a PhotoView from the picture library and the project's SacToolbar, next to plain
 * ImageViews, TextViews and a FrameLayout. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called directly on an existing view. bind resolves each
 * required ID in turn and throws on the first one not found, so every field of a returned binding
 * is non-null; the root is cast to LinearLayout.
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

import com.luck.picture.lib.photoview.PhotoView;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

public final class FragmentGalleryPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView checkBtn;

  @NonNull
  public final ImageView maskView;

  /**
   * findChildViewById returns a generic type, so if a view of another class sits under this ID,
   * the failure shows up as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView submitBtn;

  /**
   * Typed as the project's own SacToolbar, so the layout must declare that class under the toolBar
   * ID.
   */
  @NonNull
  public final SacToolbar toolBar;

  private FragmentGalleryPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull TextView checkBtn,
      @NonNull ImageView maskView, @NonNull PhotoView photoView,
      @NonNull ImageView previewImage, @NonNull TextView submitBtn,
      @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.checkBtn = checkBtn;
    this.maskView = maskView;
    this.photoView = photoView;
    this.previewImage = previewImage;
    this.submitBtn = submitBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case so that inflate returns the layout root; attaching, when
    // asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_gallery_preview, parent, false);
    if (attachToParent) {
      // parent is expected to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryPreviewBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved; after a break, it is the ID reported as missing.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported. If maskView and submitBtn were both
      // absent, the break at maskView ends the search and only maskView is named.
      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.checkBtn;
      TextView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.maskView;
      ImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new FragmentGalleryPreviewBinding((LinearLayout) rootView, bottomContainer, checkBtn,
          maskView, photoView, previewImage, submitBtn, toolBar);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
