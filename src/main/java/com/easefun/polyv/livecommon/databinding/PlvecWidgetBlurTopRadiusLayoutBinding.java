/*
 * Gives typed access to the plvec_widget_blur_top_radius_layout layout, whose root is a
 * PLVRoundRectLayout containing a PLVBlurView. bind looks up only the blur view by id. The other
 * exposed field, plvecWidgetRoundLy, is the root itself cast to its type, so getRoot() and
 * plvecWidgetRoundLy refer to the same object.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.blurview.PLVBlurView;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

public final class PlvecWidgetBlurTopRadiusLayoutBinding implements ViewBinding {
  @NonNull
  private final PLVRoundRectLayout rootView;

  @NonNull
  public final PLVBlurView blurLy;

  @NonNull
  public final PLVRoundRectLayout plvecWidgetRoundLy;

  private PlvecWidgetBlurTopRadiusLayoutBinding(@NonNull PLVRoundRectLayout rootView,
      @NonNull PLVBlurView blurLy, @NonNull PLVRoundRectLayout plvecWidgetRoundLy) {
    this.rootView = rootView;
    this.blurLy = blurLy;
    this.plvecWidgetRoundLy = plvecWidgetRoundLy;
  }

  @Override
  @NonNull
  public PLVRoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecWidgetBlurTopRadiusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecWidgetBlurTopRadiusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.plvec_widget_blur_top_radius_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecWidgetBlurTopRadiusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // blur_ly is the only id searched, so a missing-view exception from this method can only
      // name blur_ly.
      id = R.id.blur_ly;
      PLVBlurView blurLy = ViewBindings.findChildViewById(rootView, id);
      if (blurLy == null) {
        break missingId;
      }

      // The root view carries this field's id, so no lookup is done and the root is cast and
      // reused directly. A root of any other type throws ClassCastException here.
      PLVRoundRectLayout plvecWidgetRoundLy = (PLVRoundRectLayout) rootView;

      return new PlvecWidgetBlurTopRadiusLayoutBinding((PLVRoundRectLayout) rootView, blurLy,
          plvecWidgetRoundLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
