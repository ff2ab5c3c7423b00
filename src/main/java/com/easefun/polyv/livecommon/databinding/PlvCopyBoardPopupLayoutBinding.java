/*
 * Gives typed access to plv_copy_board_popup_layout, whose LinearLayout root has one required
 * child, long_press_copy_tv. inflate builds the tree and bind resolves that child or throws.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvCopyBoardPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView longPressCopyTv;

  private PlvCopyBoardPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView longPressCopyTv) {
    this.rootView = rootView;
    this.longPressCopyTv = longPressCopyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvCopyBoardPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvCopyBoardPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.plv_copy_board_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvCopyBoardPopupLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed; the missing case throws directly with the
    // resource name of long_press_copy_tv.
    int id = R.id.long_press_copy_tv;
    TextView longPressCopyTv = ViewBindings.findChildViewById(rootView, id);
    if (longPressCopyTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new PlvCopyBoardPopupLayoutBinding((LinearLayout) rootView, longPressCopyTv);
  }
}
