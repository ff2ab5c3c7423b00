/*
 * Wraps the fragment_module_live_list layout, whose root view is itself the RecyclerView, in a
 * typed binding. No child lookup takes place: bind casts the given root and stores it both as the
 * root and as recyclerView.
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

public final class FragmentModuleLiveListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, so getRoot and recyclerView return one instance.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentModuleLiveListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModuleLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModuleLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_module_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModuleLiveListBinding bind(@NonNull View rootView) {
    // An explicit null check, since there are no child lookups here that would otherwise fail with
    // a named ID. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new FragmentModuleLiveListBinding((RecyclerView) rootView, recyclerView);
  }
}
