/*
 * Binds item_paper_area, a layout whose root is a single TextView, so there are no children to
 * look up. inflate builds the view and calls bind. bind checks it for null and casts it, so a root
 * of another type throws ClassCastException.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.common.R;

public final class ItemPaperAreaBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPaperAreaBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToParent false in the inflate call so the TextView, not the parent, is returned
    // and bound.
    View root = inflater.inflate(R.layout.item_paper_area, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperAreaBinding bind(@NonNull View rootView) {
    // Explicit check, so a null argument is reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPaperAreaBinding((TextView) rootView);
  }
}
