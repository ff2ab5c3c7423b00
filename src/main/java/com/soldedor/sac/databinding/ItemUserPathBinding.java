/*
 * Binds the item_user_path layout, whose root is a single TextView with no bound children. inflate
 * builds the view and passes it to bind, which checks and casts it and wraps it as the binding's
 * only field.
 */
package com.soldedor.sac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.R;

public final class ItemUserPathBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemUserPathBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the TextView root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_user_path, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPathBinding bind(@NonNull View rootView) {
    // Explicit null check, because the cast below would let null through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView view = (TextView) rootView;
    return new ItemUserPathBinding(view);
  }
}
