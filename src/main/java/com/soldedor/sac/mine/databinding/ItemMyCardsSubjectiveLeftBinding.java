/*
 * Wraps an inflated item_my_cards_subjective_left layout whose root is itself the single TextView,
 * so there are no children to look up. The inflate overloads pass that root to bind, which
 * null-checks it, casts it and stores it.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.mine.R;

/**
 * Binds item_my_cards_subjective_left: a single TextView, the root itself.
 */
public final class ItemMyCardsSubjectiveLeftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemMyCardsSubjectiveLeftBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCardsSubjectiveLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCardsSubjectiveLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the TextView rather than the parent; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_my_cards_subjective_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCardsSubjectiveLeftBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at run time, so a null root is turned into a named exception here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a TextView fails here with ClassCastException; callers reach the
    // text only through getRoot.
    return new ItemMyCardsSubjectiveLeftBinding((TextView) rootView);
  }
}
