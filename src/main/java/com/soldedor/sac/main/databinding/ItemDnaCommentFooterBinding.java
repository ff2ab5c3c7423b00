/*
 * Binds R.layout.item_dna_comment_footer, whose root is itself a TextView with no child views to
 * look up. bind therefore only checks for null and casts, and inflate inflates the layout and
 * hands its root to bind.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.main.R;

public final class ItemDnaCommentFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root TextView is the binding's only view. The constructor is private, so it is set only
   * through bind.
   */
  private ItemDnaCommentFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDnaCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDnaCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the root when asked, and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_dna_comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDnaCommentFooterBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what keeps a null root out of the binding. It
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a TextView.
    return new ItemDnaCommentFooterBinding((TextView) rootView);
  }
}
