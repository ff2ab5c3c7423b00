/*
 * Gives typed access to the views of the common_dialog_symmetry_desc layout: a description, two
 * button labels and a divider, with no title field. The inflate overloads build the tree from that
 * resource and pass it to bind. bind resolves each child by id in a fixed order and throws on the
 * first one absent, so a returned instance never holds a null view.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class CommonDialogSymmetryDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root itself, cast in bind, not a separate child, and it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGrayBtn;

  @NonNull
  public final TextView tvGreenBtn;

  @NonNull
  public final View viewDivider;

  private CommonDialogSymmetryDescBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvDescription,
      @NonNull TextView tvGrayBtn, @NonNull TextView tvGreenBtn, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.container = container;
    this.tvDescription = tvDescription;
    this.tvGrayBtn = tvGrayBtn;
    this.tvGreenBtn = tvGreenBtn;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSymmetryDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSymmetryDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_symmetry_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSymmetryDescBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gray_btn;
      TextView tvGrayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayBtn == null) {
        break missingId;
      }

      id = R.id.tv_green_btn;
      TextView tvGreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenBtn == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Only a View is needed here, so a view of any type with this id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same reference already held as container.
      return new CommonDialogSymmetryDescBinding((RelativeLayout) rootView, container,
          tvDescription, tvGrayBtn, tvGreenBtn, viewDivider);
    }
    // Reached only through a break. For example, with both tv_gray_btn and view_divider absent,
    // tv_gray_btn is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
