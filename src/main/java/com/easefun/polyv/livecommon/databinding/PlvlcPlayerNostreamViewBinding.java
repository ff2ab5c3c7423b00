/*
 * Gives typed access to the views of the plvlc_player_nostream_view layout, which are added
 * directly into a caller-supplied parent instead of under a root of their own. Its one inflate
 * method inflates into that parent and then binds the parent. bind looks up four required children
 * by id, so getRoot() returns the parent that was passed in.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvlcPlayerNostreamViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller passed in, not a
   * layout-specific class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView plvChangeLinesTv;

  @NonNull
  public final TextView plvRefreshTv;

  @NonNull
  public final ImageView plvlcIvPlaceholderImg;

  @NonNull
  public final TextView plvlcTvPlaceholderText;

  private PlvlcPlayerNostreamViewBinding(@NonNull View rootView,
      @NonNull TextView plvChangeLinesTv, @NonNull TextView plvRefreshTv,
      @NonNull ImageView plvlcIvPlaceholderImg, @NonNull TextView plvlcTvPlaceholderText) {
    this.rootView = rootView;
    this.plvChangeLinesTv = plvChangeLinesTv;
    this.plvRefreshTv = plvRefreshTv;
    this.plvlcIvPlaceholderImg = plvlcIvPlaceholderImg;
    this.plvlcTvPlaceholderText = plvlcTvPlaceholderText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvlcPlayerNostreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are placed into it, and with no parent there
    // would be no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the four children
    // become descendants of parent itself.
    inflater.inflate(R.layout.plvlc_player_nostream_view, parent);
    // bind is given the parent, not the return value of inflate, so the binding's root is the
    // container the views were added to.
    return bind(parent);
  }

  @NonNull
  public static PlvlcPlayerNostreamViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id holds the last id tried. If plv_refresh_tv is
    // absent, the block exits with id equal to R.id.plv_refresh_tv.
    missingId: {
      id = R.id.plv_change_lines_tv;
      TextView plvChangeLinesTv = ViewBindings.findChildViewById(rootView, id);
      if (plvChangeLinesTv == null) {
        break missingId;
      }

      id = R.id.plv_refresh_tv;
      TextView plvRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (plvRefreshTv == null) {
        break missingId;
      }

      id = R.id.plvlc_iv_placeholder_img;
      ImageView plvlcIvPlaceholderImg = ViewBindings.findChildViewById(rootView, id);
      if (plvlcIvPlaceholderImg == null) {
        break missingId;
      }

      id = R.id.plvlc_tv_placeholder_text;
      TextView plvlcTvPlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (plvlcTvPlaceholderText == null) {
        break missingId;
      }

      // No cast is needed because rootView is kept as a plain View.
      return new PlvlcPlayerNostreamViewBinding(rootView, plvChangeLinesTv, plvRefreshTv,
          plvlcIvPlaceholderImg, plvlcTvPlaceholderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
