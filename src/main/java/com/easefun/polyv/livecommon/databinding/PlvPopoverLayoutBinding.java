/*
 * Binds the plv_popover_layout tree, a RelativeLayout root holding an interact layout and a
 * point-reward layout. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and hands the root to bind. bind returns a binding only when both children are found
 * under their IDs; otherwise it throws with the name of the first missing ID.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.interact.PLVInteractLayout2;
import com.easefun.polyv.livecommon.module.modules.reward.PLVPointRewardLayout;

public final class PlvPopoverLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PLVInteractLayout2 plvLayoutInteract;

  @NonNull
  public final PLVPointRewardLayout plvLayoutReward;

  private PlvPopoverLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PLVInteractLayout2 plvLayoutInteract,
      @NonNull PLVPointRewardLayout plvLayoutReward) {
    this.rootView = rootView;
    this.plvLayoutInteract = plvLayoutInteract;
    this.plvLayoutReward = plvLayoutReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvPopoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvPopoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflation. Passing true for attachToParent with a null
    // parent therefore fails at addView.
    View root = inflater.inflate(R.layout.plv_popover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvPopoverLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The interact layout is checked first, so if both children are absent the exception names
      // plv_layout_interact.
      id = R.id.plv_layout_interact;
      PLVInteractLayout2 plvLayoutInteract = ViewBindings.findChildViewById(rootView, id);
      if (plvLayoutInteract == null) {
        break missingId;
      }

      id = R.id.plv_layout_reward;
      PLVPointRewardLayout plvLayoutReward = ViewBindings.findChildViewById(rootView, id);
      if (plvLayoutReward == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root of another type raises
      // ClassCastException.
      return new PlvPopoverLayoutBinding((RelativeLayout) rootView, plvLayoutInteract,
          plvLayoutReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
