/*
 * Binds the image scan layout's FrameLayout root and its single ImageView. The inflate overloads
 * create the tree and delegate to bind, which finds chat_img_iv under the root or throws naming
 * that id.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvecChatImgScanLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chatImgIv;

  private PlvecChatImgScanLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView chatImgIv) {
    this.rootView = rootView;
    this.chatImgIv = chatImgIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecChatImgScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecChatImgScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here defers attaching to the addView call below. The root still gets
    // parent's layout params when parent is non-null. A true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.plvec_chat_img_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecChatImgScanLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.chat_img_iv;
      ImageView chatImgIv = ViewBindings.findChildViewById(rootView, id);
      if (chatImgIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PlvecChatImgScanLayoutBinding((FrameLayout) rootView, chatImgIv);
    }
    // Only one lookup exists, so any break means chat_img_iv was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
