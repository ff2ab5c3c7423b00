/*
 * Binds plv_player_retry_layout, a RelativeLayout root holding one TextView exposed as
 * plvPlayerRetryTv. inflate creates the tree and passes it to bind, which finds the text view by
 * id and throws rather than return a binding without it.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvPlayerRetryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView plvPlayerRetryTv;

  private PlvPlayerRetryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plvPlayerRetryTv) {
    this.rootView = rootView;
    this.plvPlayerRetryTv = plvPlayerRetryTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvPlayerRetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvPlayerRetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the RelativeLayout root itself; attaching is a separate
    // step below that needs a non-null parent.
    View root = inflater.inflate(R.layout.plv_player_retry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvPlayerRetryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The break path is taken only when plv_player_retry_tv is not found under the root.
    missingId: {
      id = R.id.plv_player_retry_tv;
      TextView plvPlayerRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (plvPlayerRetryTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead.
      return new PlvPlayerRetryLayoutBinding((RelativeLayout) rootView, plvPlayerRetryTv);
    }
    // The message names the missing id in "package:id/name" form, as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
