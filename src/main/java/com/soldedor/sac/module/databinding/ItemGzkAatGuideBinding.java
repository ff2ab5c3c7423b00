/*
 * Binds the item_gzk_aat_guide layout, keeping a FrameLayout root and a single TextView. The
 * inflate overloads delegate to bind, which performs the one lookup.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ItemGzkAatGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSure;

  private ItemGzkAatGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGzkAatGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGzkAatGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is the explicit addView, which
    // requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_gzk_aat_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGzkAatGuideBinding bind(@NonNull View rootView) {
    int id;
    // With one child, the block has a single exit: on a null lookup, id already holds R.id.tvSure
    // for the message.
    missingId: {
      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemGzkAatGuideBinding((FrameLayout) rootView, tvSure);
    }
    // Converts the id to its full resource name so the exception identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
