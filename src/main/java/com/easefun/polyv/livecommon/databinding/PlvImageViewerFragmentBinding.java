/*
 * Wraps the image viewer fragment layout, whose root is itself a PLVChatImageViewer. bind does no
 * id lookups; imageViewer and the root are the same object, so code may use either reference.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.imageScan.PLVChatImageViewer;

@SuppressWarnings("ALL")
public final class PlvImageViewerFragmentBinding implements ViewBinding {
  @NonNull
  private final PLVChatImageViewer rootView;

  @NonNull
  public final PLVChatImageViewer imageViewer;

  private PlvImageViewerFragmentBinding(@NonNull PLVChatImageViewer rootView,
      @NonNull PLVChatImageViewer imageViewer) {
    this.rootView = rootView;
    this.imageViewer = imageViewer;
  }

  @Override
  @NonNull
  public PLVChatImageViewer getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvImageViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the viewer detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvImageViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plv_image_viewer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvImageViewerFragmentBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView; the casts below would otherwise let null
    // through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a PLVChatImageViewer.
    PLVChatImageViewer imageViewer = (PLVChatImageViewer) rootView;
    return new PlvImageViewerFragmentBinding((PLVChatImageViewer) rootView, imageViewer);
  }
}
