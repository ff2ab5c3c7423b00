/*
 * Binds the item_comment_diff_tag layout, whose root is a single TextView with no identified
 * children, so getRoot is the only accessor and bind performs no ID lookups.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class ItemCommentDiffTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCommentDiffTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDiffTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDiffTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_comment_diff_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDiffTagBinding bind(@NonNull View rootView) {
    // There is no missing-ID path; the only failure is a ClassCastException when the given view is
    // not a TextView.
    return new ItemCommentDiffTagBinding((TextView) rootView);
  }
}
