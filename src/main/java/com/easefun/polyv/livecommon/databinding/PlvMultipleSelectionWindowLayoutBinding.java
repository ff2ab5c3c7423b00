/*
 * Binds plv_multiple_selection_window_layout, a LinearLayout root holding a cancel text view, an
 * inner LinearLayout, a mask view and a separator line. inflate creates the tree and hands it to
 * bind, which looks up the four children in a fixed order and stops at the first one absent. A
 * successful bind means every public field refers to a found view; getRoot returns the outer
 * LinearLayout, while plvMultipleSelectionLl is the one located by id under it.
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

public final class PlvMultipleSelectionWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView plvMultipleSelectionCancelTv;

  @NonNull
  public final LinearLayout plvMultipleSelectionLl;

  @NonNull
  public final View plvMultipleSelectionMaskView;

  @NonNull
  public final View plvMultipleSelectionSeparatorLine;

  private PlvMultipleSelectionWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView plvMultipleSelectionCancelTv,
      @NonNull LinearLayout plvMultipleSelectionLl, @NonNull View plvMultipleSelectionMaskView,
      @NonNull View plvMultipleSelectionSeparatorLine) {
    this.rootView = rootView;
    this.plvMultipleSelectionCancelTv = plvMultipleSelectionCancelTv;
    this.plvMultipleSelectionLl = plvMultipleSelectionLl;
    this.plvMultipleSelectionMaskView = plvMultipleSelectionMaskView;
    this.plvMultipleSelectionSeparatorLine = plvMultipleSelectionSeparatorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvMultipleSelectionWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvMultipleSelectionWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root rather than the parent; attachment is a
    // separate step that requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plv_multiple_selection_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvMultipleSelectionWindowLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error message below can name whichever view was not
    // found.
    int id;
    // Example: if the cancel text view and inner layout are found but the mask view is not, the
    // break leaves id at R.id.plv_multiple_selection_mask_view and the separator line is never
    // searched.
    missingId: {
      id = R.id.plv_multiple_selection_cancel_tv;
      TextView plvMultipleSelectionCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (plvMultipleSelectionCancelTv == null) {
        break missingId;
      }

      id = R.id.plv_multiple_selection_ll;
      LinearLayout plvMultipleSelectionLl = ViewBindings.findChildViewById(rootView, id);
      if (plvMultipleSelectionLl == null) {
        break missingId;
      }

      id = R.id.plv_multiple_selection_mask_view;
      View plvMultipleSelectionMaskView = ViewBindings.findChildViewById(rootView, id);
      if (plvMultipleSelectionMaskView == null) {
        break missingId;
      }

      id = R.id.plv_multiple_selection_separator_line;
      View plvMultipleSelectionSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (plvMultipleSelectionSeparatorLine == null) {
        break missingId;
      }

      return new PlvMultipleSelectionWindowLayoutBinding((LinearLayout) rootView,
          plvMultipleSelectionCancelTv, plvMultipleSelectionLl, plvMultipleSelectionMaskView,
          plvMultipleSelectionSeparatorLine);
    }
    // Reached only through a break; the resource name turns the failing int id into readable text
    // inside the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
