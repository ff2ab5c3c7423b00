/*
 * Binds the my-answer section layout, a LinearLayout root with ten children: score texts, score
 * containers, answer text, tip text and the time view. It can be inflated directly, or built by
 * the marked-analysis binding, which finds the section view and calls bind. bind resolves the ten
 * IDs one after another and constructs the binding only when none is missing. All fields are final
 * and set only by the private constructor, so a binding once built always refers to the same
 * views.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class ItemSlManualMarkedMyAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullMarks;

  @NonNull
  public final RichTextView myAnswerText;

  @NonNull
  public final LinearLayout myScoreContainer;

  @NonNull
  public final TextView myScoreText;

  @NonNull
  public final TextView omittedAnswer;

  @NonNull
  public final TextView partMarks;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final LinearLayout scoreDetailContainer;

  @NonNull
  public final RichTextView scoreTip;

  @NonNull
  public final TextView useTime;

  /**
   * The parameters come in the same order as the lookups in bind, so each found view goes to the
   * field of the same name.
   */
  private ItemSlManualMarkedMyAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fullMarks, @NonNull RichTextView myAnswerText,
      @NonNull LinearLayout myScoreContainer, @NonNull TextView myScoreText,
      @NonNull TextView omittedAnswer, @NonNull TextView partMarks,
      @NonNull LinearLayout scoreContainer, @NonNull LinearLayout scoreDetailContainer,
      @NonNull RichTextView scoreTip, @NonNull TextView useTime) {
    this.rootView = rootView;
    this.fullMarks = fullMarks;
    this.myAnswerText = myAnswerText;
    this.myScoreContainer = myScoreContainer;
    this.myScoreText = myScoreText;
    this.omittedAnswer = omittedAnswer;
    this.partMarks = partMarks;
    this.scoreContainer = scoreContainer;
    this.scoreDetailContainer = scoreDetailContainer;
    this.scoreTip = scoreTip;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlManualMarkedMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlManualMarkedMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sl_manual_marked_my_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlManualMarkedMyAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. When several children are missing, the
      // one reported is the first in that order, for example fullMarks before useTime.
      id = R.id.fullMarks;
      TextView fullMarks = ViewBindings.findChildViewById(rootView, id);
      if (fullMarks == null) {
        break missingId;
      }

      id = R.id.myAnswerText;
      // The ID names myAnswerText and useTime also appear in the marking binding. Lookups are
      // limited to this rootView, so the two layouts never pick up each other's views.
      RichTextView myAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerText == null) {
        break missingId;
      }

      id = R.id.myScoreContainer;
      // Assigning to LinearLayout casts the found view. A different view type under this ID throws
      // ClassCastException, not the missing-view error.
      LinearLayout myScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (myScoreContainer == null) {
        break missingId;
      }

      id = R.id.myScoreText;
      TextView myScoreText = ViewBindings.findChildViewById(rootView, id);
      if (myScoreText == null) {
        break missingId;
      }

      id = R.id.omittedAnswer;
      TextView omittedAnswer = ViewBindings.findChildViewById(rootView, id);
      if (omittedAnswer == null) {
        break missingId;
      }

      id = R.id.partMarks;
      TextView partMarks = ViewBindings.findChildViewById(rootView, id);
      if (partMarks == null) {
        break missingId;
      }

      id = R.id.scoreContainer;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.scoreDetailContainer;
      LinearLayout scoreDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailContainer == null) {
        break missingId;
      }

      id = R.id.scoreTip;
      RichTextView scoreTip = ViewBindings.findChildViewById(rootView, id);
      if (scoreTip == null) {
        break missingId;
      }

      id = R.id.useTime;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups passed. The root must be a LinearLayout, or the cast
      // throws.
      return new ItemSlManualMarkedMyAnswerBinding((LinearLayout) rootView, fullMarks, myAnswerText,
          myScoreContainer, myScoreText, omittedAnswer, partMarks, scoreContainer,
          scoreDetailContainer, scoreTip, useTime);
    }
    // If only scoreTip is absent, the break leaves id as R.id.scoreTip, and the message ends with
    // its resource name of the form package:id/scoreTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
