/*
 * Binds fragment_main_series, whose root is itself a RecyclerView and which has no child views to
 * bind, so bind only checks and casts the root.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class FragmentMainSeriesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentMainSeriesBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSeriesBinding bind(@NonNull View rootView) {
    // This is the only check bind performs; with no children to look up, no id-based error message
    // is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecyclerView.
    return new FragmentMainSeriesBinding((RecyclerView) rootView);
  }
}
