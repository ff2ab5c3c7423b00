/*
 * Holds typed references into dialog_gzk_essay_app_question. inflate creates the LinearLayout
 * tree, and bind resolves content_text as a RichTextView plus dismiss_view and top_view as plain
 * Views, failing with the id of the first one not found. Each field is set once in the private
 * constructor and never changes.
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

/**
 * Binding for dialog_gzk_essay_app_question: the handle bar, the close area and the question's rich text.
 */
public final class DialogGzkEssayAppQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView contentText;

  /**
   * dismissView and topView are typed only as View, so any widget class under those ids is
   * accepted, and only generic View methods are available without a cast.
   */
  @NonNull
  public final View dismissView;

  @NonNull
  public final View topView;

  private DialogGzkEssayAppQuestionBinding(@NonNull LinearLayout rootView, @NonNull RichTextView contentText, @NonNull View dismissView, @NonNull View topView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dismissView = dismissView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGzkEssayAppQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams only. The view is added by hand when attachToParent is true,
   * which requires parent to be non-null.
   */
  @NonNull
  public static DialogGzkEssayAppQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gzk_essay_app_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkEssayAppQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The order is content_text, dismiss_view, top_view; a break at any step skips the remaining
    // lookups.
    missingId: {
      id = R.id.content_text;
      RichTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dismiss_view;
      View dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new DialogGzkEssayAppQuestionBinding((LinearLayout) rootView, contentText, dismissView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
