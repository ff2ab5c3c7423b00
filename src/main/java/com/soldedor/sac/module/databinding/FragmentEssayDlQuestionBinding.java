/*
 * Inflates the fragment_essay_dl_question layout and keeps typed references to its RelativeLayout
 * root and four child views. Both inflate overloads end in bind, which searches below the root for
 * each child id in a fixed order. An instance is built only when all four are found; otherwise an
 * exception is thrown and no instance exists. Callers read the public final fields after inflate
 * or bind returns, and use getRoot to get the view to show.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class FragmentEssayDlQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final RichTextView contentText;

  @NonNull
  public final TextView questionText;

  private FragmentEssayDlQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomBtn, @NonNull FrameLayout bottomContainer,
      @NonNull RichTextView contentText, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.bottomContainer = bottomContainer;
    this.contentText = contentText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssayDlQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssayDlQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so the root's layout attributes
    // become params for that parent type, while attaching is left to the flag below. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_essay_dl_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssayDlQuestionBinding bind(@NonNull View rootView) {
    // The first child that is not found is reported by its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that failed. With
    // bottomBtn present and bottomContainer absent, id is R.id.bottomContainer, the message names
    // it, and contentText and questionText are never searched.
    missingId: {
      id = R.id.bottomBtn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.contentText;
      RichTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root of another type fails here
      // with ClassCastException rather than the missing-view error.
      return new FragmentEssayDlQuestionBinding((RelativeLayout) rootView, bottomBtn,
          bottomContainer, contentText, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
