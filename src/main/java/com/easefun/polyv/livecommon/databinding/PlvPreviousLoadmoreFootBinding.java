/*
 * Binds the plv_previous_loadmore_foot layout, a ConstraintLayout root with one required TextView.
 * inflate builds the tree and optionally adds it to a parent before calling bind. bind finds the
 * text view by ID and wraps both views, or throws an exception naming that ID when the view is
 * absent.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvPreviousLoadmoreFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child the binding exposes; bind fails without it.
   */
  @NonNull
  public final TextView plvFootLoadMoreTv;

  private PlvPreviousLoadmoreFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView plvFootLoadMoreTv) {
    this.rootView = rootView;
    this.plvFootLoadMoreTv = plvFootLoadMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvPreviousLoadmoreFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvPreviousLoadmoreFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; attaching happens below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.plv_previous_loadmore_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvPreviousLoadmoreFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required ID, so any missing-view error from this class names
      // plv_foot_load_more_tv.
      id = R.id.plv_foot_load_more_tv;
      TextView plvFootLoadMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (plvFootLoadMoreTv == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a ConstraintLayout
      // raises ClassCastException.
      return new PlvPreviousLoadmoreFootBinding((ConstraintLayout) rootView, plvFootLoadMoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
