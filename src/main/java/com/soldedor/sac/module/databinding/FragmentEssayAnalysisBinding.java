/*
 * Binds the essay analysis layout, rooted in a NestedScrollView, which holds an
 * EssayScoreProgressLayout, two LinearLayout containers, two plain TextViews and three
 * RichTextViews. inflate creates the tree from the layout resource and calls bind. bind looks up
 * all eight children by ID in a fixed order and either builds a binding with every field set or
 * throws naming the first child it could not find. A returned binding therefore never holds a null
 * field.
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

import com.soldedor.gzk.view.EssayScoreProgressLayout;
import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class FragmentEssayAnalysisBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EssayScoreProgressLayout essayScoreProgressLayout;

  @NonNull
  public final LinearLayout lvMyAnswer;

  @NonNull
  public final LinearLayout lvScore;

  @NonNull
  public final TextView tvComments;

  /**
   * tvMyAnswer, tvQuestion and tvStandAnswer are typed RichTextView; if the view under one of
   * those IDs has another type, the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final RichTextView tvMyAnswer;

  @NonNull
  public final RichTextView tvQuestion;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final RichTextView tvStandAnswer;

  private FragmentEssayAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull EssayScoreProgressLayout essayScoreProgressLayout,
      @NonNull LinearLayout lvMyAnswer, @NonNull LinearLayout lvScore,
      @NonNull TextView tvComments, @NonNull RichTextView tvMyAnswer,
      @NonNull RichTextView tvQuestion, @NonNull TextView tvScore,
      @NonNull RichTextView tvStandAnswer) {
    this.rootView = rootView;
    this.essayScoreProgressLayout = essayScoreProgressLayout;
    this.lvMyAnswer = lvMyAnswer;
    this.lvScore = lvScore;
    this.tvComments = tvComments;
    this.tvMyAnswer = tvMyAnswer;
    this.tvQuestion = tvQuestion;
    this.tvScore = tvScore;
    this.tvStandAnswer = tvStandAnswer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEssayAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssayAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the view is added below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_essay_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssayAnalysisBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Order matters only for the error message: if both lv_score and tv_comments are absent, the
    // break at the lv_score check leaves id equal to R.id.lv_score, and tv_comments is never
    // looked up.
    missingId: {
      id = R.id.essayScoreProgressLayout;
      EssayScoreProgressLayout essayScoreProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayScoreProgressLayout == null) {
        break missingId;
      }

      id = R.id.lv_my_answer;
      LinearLayout lvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lvMyAnswer == null) {
        break missingId;
      }

      id = R.id.lv_score;
      LinearLayout lvScore = ViewBindings.findChildViewById(rootView, id);
      if (lvScore == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      RichTextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      RichTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_stand_answer;
      RichTextView tvStandAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvStandAnswer == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the root cast throws ClassCastException
      // unless the root is a NestedScrollView.
      return new FragmentEssayAnalysisBinding((NestedScrollView) rootView,
          essayScoreProgressLayout, lvMyAnswer, lvScore, tvComments, tvMyAnswer, tvQuestion,
          tvScore, tvStandAnswer);
    }
    // The numeric id is turned back into its resource name so the NullPointerException states
    // which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
