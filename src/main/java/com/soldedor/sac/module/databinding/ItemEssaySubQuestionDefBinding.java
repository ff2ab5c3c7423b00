/*
 * Binds the item_essay_sub_question_def layout, a LinearLayout root with one RichTextView child,
 * to a typed final field. With a single lookup, bind uses a plain if instead of a labeled block.
 * It throws a NullPointerException with the resource name of questionText if that view is absent,
 * and otherwise builds the binding.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class ItemEssaySubQuestionDefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView questionText;

  private ItemEssaySubQuestionDefBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView questionText) {
    this.rootView = rootView;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssaySubQuestionDefBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssaySubQuestionDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView after inflation keeps the returned root the inflated layout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_essay_sub_question_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssaySubQuestionDefBinding bind(@NonNull View rootView) {
    int id = R.id.questionText;
    RichTextView questionText = ViewBindings.findChildViewById(rootView, id);
    if (questionText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root element must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemEssaySubQuestionDefBinding((LinearLayout) rootView, questionText);
  }
}
