/*
 * Gives typed access to the views of the plvec_playback_previous_list_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a hierarchy
 * the caller already has. bind looks up four required children by id and builds an instance only
 * when it finds all of them; otherwise it throws, naming the first id it could not find.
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
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundImageView;

public final class PlvecPlaybackPreviousListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView plvecPlaybackItemMask;

  @NonNull
  public final PLVRoundImageView plvecPreviousItemIm;

  @NonNull
  public final TextView plvecPreviousItemTimeTv;

  @NonNull
  public final TextView plvecPreviousItemTitleTv;

  private PlvecPlaybackPreviousListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView plvecPlaybackItemMask, @NonNull PLVRoundImageView plvecPreviousItemIm,
      @NonNull TextView plvecPreviousItemTimeTv, @NonNull TextView plvecPreviousItemTitleTv) {
    this.rootView = rootView;
    this.plvecPlaybackItemMask = plvecPlaybackItemMask;
    this.plvecPreviousItemIm = plvecPreviousItemIm;
    this.plvecPreviousItemTimeTv = plvecPreviousItemTimeTv;
    this.plvecPreviousItemTitleTv = plvecPreviousItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackPreviousListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item is inflated without layout params from any
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackPreviousListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is done by the addView below. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.plvec_playback_previous_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackPreviousListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break out of this labeled block leaves id
    // holding the id that failed. The lookups run in a fixed order. For example, if the mask is
    // found but the image is not, id ends as R.id.plvec_previous_item_im and the later two are
    // never searched.
    missingId: {
      id = R.id.plvec_playback_item_mask;
      TextView plvecPlaybackItemMask = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackItemMask == null) {
        break missingId;
      }

      id = R.id.plvec_previous_item_im;
      PLVRoundImageView plvecPreviousItemIm = ViewBindings.findChildViewById(rootView, id);
      if (plvecPreviousItemIm == null) {
        break missingId;
      }

      id = R.id.plvec_previous_item_time_tv;
      TextView plvecPreviousItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPreviousItemTimeTv == null) {
        break missingId;
      }

      id = R.id.plvec_previous_item_title_tv;
      TextView plvecPreviousItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPreviousItemTitleTv == null) {
        break missingId;
      }

      return new PlvecPlaybackPreviousListItemBinding((ConstraintLayout) rootView,
          plvecPlaybackItemMask, plvecPreviousItemIm, plvecPreviousItemTimeTv,
          plvecPreviousItemTitleTv);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the exception
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
