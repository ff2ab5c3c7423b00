/*
 * Wraps the module dialog's FrameLayout root with typed references to its list, its
 * TriangleRoundRectView and its title TextView. Callers either inflate the layout, optionally
 * adding it to a parent, or bind a tree that already exists. Both paths end in bind, which checks
 * recyclerView, triangleRoundRectView and tvTitle in that order.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.TriangleRoundRectView;
import com.soldedor.sac.module.R;

/**
 * Binds dialog_gzk_module, whose root must be a FrameLayout.
 */
public final class DialogGzkModuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared with the custom view class, so the layout must use that class, or a subclass of it,
   * under this ID.
   */
  @NonNull
  public final TriangleRoundRectView triangleRoundRectView;

  @NonNull
  public final TextView tvTitle;

  private DialogGzkModuleBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TriangleRoundRectView triangleRoundRectView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.triangleRoundRectView = triangleRoundRectView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGzkModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGzkModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gzk_module, parent, false);
    if (attachToParent) {
      // addView uses the root's layout params, which the inflate call above resolved against the
      // type of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.triangleRoundRectView;
      // The lookup is typed, so a view with this ID but of another class throws ClassCastException
      // at this assignment.
      TriangleRoundRectView triangleRoundRectView = ViewBindings.findChildViewById(rootView, id);
      if (triangleRoundRectView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is the only check on the root, and it runs after all three children
      // are found.
      return new DialogGzkModuleBinding((FrameLayout) rootView, recyclerView, triangleRoundRectView, tvTitle);
    }
    // Only a break from the block above gets here, and id is the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
