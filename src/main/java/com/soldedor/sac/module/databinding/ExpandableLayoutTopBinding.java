/*
 * Binds a FrameLayout-rooted layout holding an icon, a title and a toggle image, exposing each as
 * a public field. Callers either go through inflate, which builds the tree and calls bind, or call
 * bind directly on a tree they already have. bind either finds all three children or throws, so a
 * returned binding never holds a null field.
 */
package com.soldedor.sac.module.databinding;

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

import com.soldedor.sac.module.R;

public final class ExpandableLayoutTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toggleBtn;

  private ExpandableLayoutTopBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull ImageView toggleBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableLayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it afterward when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.expandable_layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableLayoutTopBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this block skips the return and falls to the throw, with id still holding the
    // ID of the lookup that failed; for example, with the title absent, id equals R.id.title and
    // the message carries that resource name.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      ImageView toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ExpandableLayoutTopBinding((FrameLayout) rootView, icon, title, toggleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
