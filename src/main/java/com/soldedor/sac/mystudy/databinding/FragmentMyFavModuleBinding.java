/*
 * Wraps the fragment_my_fav_module layout, whose root view is itself a RecyclerView with nothing
 * else bound. The inflate overloads inflate that root and optionally attach it, and bind rejects
 * null and casts it.
 */
package com.soldedor.sac.mystudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.mystudy.R;

public final class FragmentMyFavModuleBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentMyFavModuleBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the RecyclerView root; it is added to the
    // parent below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_fav_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavModuleBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check is the only failure that is reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RecyclerView throws ClassCastException here, and getRoot
    // returns the root typed as RecyclerView.
    return new FragmentMyFavModuleBinding((RecyclerView) rootView);
  }
}
