/*
 * Binds the item_essay_sub_question_paper layout, a LinearLayout root, to three typed final
 * fields: an answer text, its frame container and a RichTextView. inflate delegates to bind, which
 * resolves the ids in field order. It throws a NullPointerException naming the first absent id,
 * and otherwise builds the binding.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

/**
 * The ids here reuse the same R.id constants as ItemEssaySubQuestionAppBinding and
 * ItemEssaySubQuestionDefBinding. In a tree holding several of these layouts, a search from a
 * shared ancestor returns whichever match it meets first. Binding each layout's own root keeps the
 * lookups apart.
 */
public final class ItemEssaySubQuestionPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myAnswerContent;

  @NonNull
  public final FrameLayout myAnswerTextContainer;

  @NonNull
  public final RichTextView questionText;

  private ItemEssaySubQuestionPaperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myAnswerContent, @NonNull FrameLayout myAnswerTextContainer,
      @NonNull RichTextView questionText) {
    this.rootView = rootView;
    this.myAnswerContent = myAnswerContent;
    this.myAnswerTextContainer = myAnswerTextContainer;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssaySubQuestionPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssaySubQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here with addView, so bind receives the inflated root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_essay_sub_question_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssaySubQuestionPaperBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If myAnswerContent is present but myAnswerTextContainer is
      // absent, the exception names myAnswerTextContainer whether or not questionText exists.
      id = R.id.myAnswerContent;
      TextView myAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerContent == null) {
        break missingId;
      }

      id = R.id.myAnswerTextContainer;
      FrameLayout myAnswerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerTextContainer == null) {
        break missingId;
      }

      id = R.id.questionText;
      RichTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all three children were found.
      return new ItemEssaySubQuestionPaperBinding((LinearLayout) rootView, myAnswerContent,
          myAnswerTextContainer, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
