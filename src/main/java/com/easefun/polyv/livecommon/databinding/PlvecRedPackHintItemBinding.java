/*
 * Wraps the plvec_red_pack_hint_item layout, whose root is a PLVTriangleIndicateLayout and which
 * exposes no child views. bind only checks the root and casts it, so it never looks up any id.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateLayout;

public final class PlvecRedPackHintItemBinding implements ViewBinding {
  @NonNull
  private final PLVTriangleIndicateLayout rootView;

  private PlvecRedPackHintItemBinding(@NonNull PLVTriangleIndicateLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PLVTriangleIndicateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecRedPackHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecRedPackHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request. A true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.plvec_red_pack_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecRedPackHintItemBinding bind(@NonNull View rootView) {
    // Because no child lookup runs here, this explicit check is the only thing that rejects a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a PLVTriangleIndicateLayout.
    return new PlvecRedPackHintItemBinding((PLVTriangleIndicateLayout) rootView);
  }
}
