/*
 * Binds the inside-webview interact layout, whose RelativeLayout root also serves as the webview
 * parent and contains a close image. Only the close image is looked up by id; plvWebviewParent is
 * the root itself, so a missing close image is the only missing-view error bind can raise.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

@SuppressWarnings("ALL")
public final class PlvInteractInsideWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView plvCloseIv;

  @NonNull
  public final RelativeLayout plvWebviewParent;

  private PlvInteractInsideWebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plvCloseIv, @NonNull RelativeLayout plvWebviewParent) {
    this.rootView = rootView;
    this.plvCloseIv = plvCloseIv;
    this.plvWebviewParent = plvWebviewParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvInteractInsideWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvInteractInsideWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.plv_interact_inside_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvInteractInsideWebviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.plv_close_iv;
      ImageView plvCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvCloseIv == null) {
        break missingId;
      }

      // plvWebviewParent and the root are the same object; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout plvWebviewParent = (RelativeLayout) rootView;
      return new PlvInteractInsideWebviewLayoutBinding((RelativeLayout) rootView, plvCloseIv,
          plvWebviewParent);
    }
    // Reached only when the close image is absent, so the message always names the resource of
    // plv_close_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
