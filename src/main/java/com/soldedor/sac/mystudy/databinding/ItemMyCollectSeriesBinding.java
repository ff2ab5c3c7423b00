/*
 * Turns one list-item layout into an object with a FrameLayout root, a background image and three
 * text views. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * existing view to bind. bind resolves the four children in a fixed order and builds the object
 * only when every lookup succeeds, so the public fields are never null.
 */
package com.soldedor.sac.mystudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.mystudy.R;

public final class ItemMyCollectSeriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView moduleNum;

  @NonNull
  public final TextView name;

  /**
   * Private: instances come only from bind.
   */
  private ItemMyCollectSeriesBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgView, @NonNull TextView desc, @NonNull TextView moduleNum, @NonNull TextView name) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.desc = desc;
    this.moduleNum = moduleNum;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_collect_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bgView, desc, moduleNum, name and stop at the first failure. For
    // example, if desc is missing, only bgView has been found and the message names desc.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.moduleNum;
      TextView moduleNum = ViewBindings.findChildViewById(rootView, id);
      if (moduleNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemMyCollectSeriesBinding((FrameLayout) rootView, bgView, desc, moduleNum, name);
    }
    // Builds the message from the resource name so the log shows which view id was missing, then
    // throws NullPointerException. Nothing is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
