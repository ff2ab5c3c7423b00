/*
 * Binds a pop_series_collect layout: checkBtn and desc, both TextViews, are found among the root's
 * children and kept with the LinearLayout root for the caller to use.
 */
package com.soldedor.sac.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.baseres.R;

/**
 * Binds pop_series_collect: the collect result text and the button that opens my collection.
 */
public final class PopSeriesCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkBtn;

  @NonNull
  public final TextView desc;

  private PopSeriesCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView checkBtn, @NonNull TextView desc) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSeriesCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSeriesCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and attaches manually when attachToParent is
    // true. The caller must then pass a non-null parent.
    View root = inflater.inflate(R.layout.pop_series_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSeriesCollectBinding bind(@NonNull View rootView) {
    int id;
    // checkBtn is looked up first. If it is missing, the exception names id/checkBtn even when
    // desc is missing too, and desc is looked up only after checkBtn is found.
    missingId: {
      id = R.id.checkBtn;
      TextView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new PopSeriesCollectBinding((LinearLayout) rootView, checkBtn, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
