/*
 * Binds the layout item_gzk_aat_question_card, whose root is itself the only bound view, so no
 * lookup by ID takes place.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldedor.sac.module.R;

public final class ItemGzkAatQuestionCardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCard;

  private ItemGzkAatQuestionCardBinding(@NonNull TextView rootView, @NonNull TextView tvCard) {
    this.rootView = rootView;
    this.tvCard = tvCard;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGzkAatQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGzkAatQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gzk_aat_question_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGzkAatQuestionCardBinding bind(@NonNull View rootView) {
    // This check is needed because nothing below would fail on null: the casts accept null, and a
    // binding holding null views would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCard and the root are the same object; the cast throws ClassCastException if the root is
    // not a TextView.
    TextView tvCard = (TextView) rootView;

    return new ItemGzkAatQuestionCardBinding((TextView) rootView, tvCard);
  }
}
