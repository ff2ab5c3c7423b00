/*
 * Binds the fragment_main_module layout, a LinearLayout root holding a TextView managerBtn, a
 * NestedScrollView, a RecyclerView and a TabLayout. bind resolves the four children in that order
 * and constructs the binding only once all of them are found. The inflate overloads inflate the
 * layout detached, optionally add it to the given parent, and then call bind.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.soldedor.sac.main.R;

/**
 * Holds the views of R.layout.fragment_main_module. tabLayout here is the material TabLayout, not
 * com.soldedor.sac.view.TabLayout.
 */
public final class FragmentMainModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView managerBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMainModuleBinding(@NonNull LinearLayout rootView, @NonNull TextView managerBtn,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.managerBtn = managerBtn;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand gives one code path for both
    // values of attachToParent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainModuleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // managerBtn is looked up first, so its absence is the one reported even if other views are
      // also absent.
      id = R.id.managerBtn;
      TextView managerBtn = ViewBindings.findChildViewById(rootView, id);
      if (managerBtn == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the last lookup. If a view with this id exists but is not the material TabLayout,
      // the generic assignment throws ClassCastException instead of reporting a missing id.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and getRoot returns the root with that type.
      return new FragmentMainModuleBinding((LinearLayout) rootView, managerBtn, nestedScrollView,
          recyclerView, tabLayout);
    }
    // id still holds the last value set before the break. For example, it is R.id.recyclerView
    // when managerBtn and nestedScrollView were found but the RecyclerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
