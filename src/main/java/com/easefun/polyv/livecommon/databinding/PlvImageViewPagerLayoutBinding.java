/*
 * Binds the image view pager layout: a FrameLayout root with a download image, a page text view
 * and a PLVSimpleViewPager. inflate creates the view tree and passes it to bind, which can also
 * wrap a tree inflated elsewhere. bind checks the three children by id in a fixed sequence and
 * throws as soon as one is absent, so every field of a returned binding refers to a found view.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVSimpleViewPager;

@SuppressWarnings("ALL")
public final class PlvImageViewPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final PLVSimpleViewPager vpImageViewer;

  private PlvImageViewPagerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDownload, @NonNull TextView tvPage,
      @NonNull PLVSimpleViewPager vpImageViewer) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvPage = tvPage;
    this.vpImageViewer = vpImageViewer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvImageViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no container layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvImageViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.plv_image_view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvImageViewPagerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order is download image, page text, then pager; if both the page text and the pager are
      // missing, the error names the page text id.
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.vp_image_viewer;
      PLVSimpleViewPager vpImageViewer = ViewBindings.findChildViewById(rootView, id);
      if (vpImageViewer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new PlvImageViewPagerLayoutBinding((FrameLayout) rootView, ivDownload, tvPage,
          vpImageViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
