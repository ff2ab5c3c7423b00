/*
 * Gives typed access to the plvec_red_pack_widget_layout views under a ConstraintLayout root: a
 * PLVRoundRectGradientTextView for the countdown and an ImageView. The inflate overloads create
 * the hierarchy and hand it to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVRoundRectGradientTextView;

public final class PlvecRedPackWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PLVRoundRectGradientTextView plvecRedPackCountDownTv;

  @NonNull
  public final ImageView plvecRedPackIv;

  private PlvecRedPackWidgetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PLVRoundRectGradientTextView plvecRedPackCountDownTv,
      @NonNull ImageView plvecRedPackIv) {
    this.rootView = rootView;
    this.plvecRedPackCountDownTv = plvecRedPackCountDownTv;
    this.plvecRedPackIv = plvecRedPackIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecRedPackWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecRedPackWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as the inflated layout itself.
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plvec_red_pack_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecRedPackWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The countdown view is looked up before the image, and id is updated before each search. If
    // the countdown is found but the image is not, id is R.id.plvec_red_pack_iv when the block is
    // left.
    missingId: {
      id = R.id.plvec_red_pack_count_down_tv;
      PLVRoundRectGradientTextView plvecRedPackCountDownTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecRedPackCountDownTv == null) {
        break missingId;
      }

      id = R.id.plvec_red_pack_iv;
      ImageView plvecRedPackIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecRedPackIv == null) {
        break missingId;
      }

      return new PlvecRedPackWidgetLayoutBinding((ConstraintLayout) rootView,
          plvecRedPackCountDownTv, plvecRedPackIv);
    }
    // Resolves the failing id to its resource name so the message reads like "Missing required
    // view with ID: package:id/plvec_red_pack_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
