/*
 * Binds the multi-photo dialog layout, exposing its RelativeLayout root, a download icon, a name
 * label and a PhotoViewPager as typed fields. Both inflate overloads end in bind, which checks the
 * children in a fixed order: download icon, then name label, then pager. It stops at the first one
 * missing and throws an exception carrying that id's resource name; otherwise every field of the
 * returned binding is non-null.
 */
package com.soldedor.sac.scheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.scheme.R;
import com.soldedor.scheme.PhotoViewPager;

public final class DialogPhotosViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final PhotoViewPager viewPager;

  private DialogPhotosViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDownload,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvPaperName,
      @NonNull PhotoViewPager viewPager) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.rlRoot = rlRoot;
    this.tvPaperName = tvPaperName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotosViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotosViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment happens below, and only when
    // attachToParent is true, so a caller asking for attachment must supply a non-null parent.
    View root = inflater.inflate(R.layout.dialog_photos_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotosViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      // rlRoot is the root view cast to its type, not a looked-up child, so it cannot be missing.
      // The cast requires the layout root to be a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PhotoViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogPhotosViewBinding((RelativeLayout) rootView, ivDownload, rlRoot,
          tvPaperName, viewPager);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // view that failed. For example, a layout that has the icon and label but lacks the pager
    // reports the viewPager id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
