/*
 * Binds the fragment_sl_manual_question layout, rooted in a NestedScrollView, to five required
 * child views. inflate builds the tree from the layout resource and passes it to bind, and bind
 * can also wrap a tree obtained elsewhere. bind looks up each ID in order and builds the binding
 * only when all five are present. Otherwise it reports the first missing ID by its resource name.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class FragmentSlManualQuestionBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final TextView changeAnswerBtn;

  @NonNull
  public final TextView myAnswer;

  @NonNull
  public final LinearLayout myAnswerContainer;

  @NonNull
  public final RichTextView tvContent;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentSlManualQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView answerCount, @NonNull TextView changeAnswerBtn, @NonNull TextView myAnswer,
      @NonNull LinearLayout myAnswerContainer, @NonNull RichTextView tvContent) {
    this.rootView = rootView;
    this.answerCount = answerCount;
    this.changeAnswerBtn = changeAnswerBtn;
    this.myAnswer = myAnswer;
    this.myAnswerContainer = myAnswerContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlManualQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlManualQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; with attach false, the inflater
    // returns the layout's root itself.
    View root = inflater.inflate(R.layout.fragment_sl_manual_question, parent, false);
    // Needs a non-null parent when true, because addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlManualQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the ID that failed. For example,
    // if myAnswer and tvContent were both absent, myAnswer is reported because it is checked
    // first.
    missingId: {
      id = R.id.answerCount;
      TextView answerCount = ViewBindings.findChildViewById(rootView, id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.changeAnswerBtn;
      TextView changeAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAnswerBtn == null) {
        break missingId;
      }

      id = R.id.myAnswer;
      TextView myAnswer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswer == null) {
        break missingId;
      }

      id = R.id.myAnswerContainer;
      LinearLayout myAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A ClassCastException arises here if bind gets a root that is not a NestedScrollView.
      return new FragmentSlManualQuestionBinding((NestedScrollView) rootView, answerCount,
          changeAnswerBtn, myAnswer, myAnswerContainer, tvContent);
    }
    // Converts the numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
