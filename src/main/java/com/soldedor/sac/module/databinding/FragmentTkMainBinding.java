/*
 * Wraps fragment_tk_main, whose root is itself a RecyclerView with no children that have IDs, so
 * bind does no lookups and the binding holds just that root.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;

public final class FragmentTkMainBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The root is the only view held, so getRoot gives callers the list directly.
   */
  private FragmentTkMainBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTkMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so this method always binds the inflated root.
    View root = inflater.inflate(R.layout.fragment_tk_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTkMainBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so a null rootView is caught explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a RecyclerView.
    return new FragmentTkMainBinding((RecyclerView) rootView);
  }
}
