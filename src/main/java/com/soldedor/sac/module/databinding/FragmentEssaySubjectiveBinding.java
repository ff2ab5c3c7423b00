/*
 * Inflates the fragment_essay_subjective layout, whose root is itself a FragmentContainerView, and
 * binds it with no child lookups. bind checks only for null and casts, so both getRoot and
 * fragmentContainerView return the same object.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;

/**
 * 主观题页面
 */
public final class FragmentEssaySubjectiveBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * 主观题
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private FragmentEssaySubjectiveBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssaySubjectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssaySubjectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_essay_subjective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssaySubjectiveBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is rejected here with its own message instead of
    // failing on a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root object is used for this field and for the root field, so the holder stores no
    // separate child view. A root of any other type throws ClassCastException at this cast.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new FragmentEssaySubjectiveBinding((FragmentContainerView) rootView,
        fragmentContainerView);
  }
}
