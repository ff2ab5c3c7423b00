/*
 * Inflates the fragment_essay_subjective_analysis_item layout and binds a NestedScrollView root to
 * thirteen descendant views. The descendants are two ImageViews, five RichTextViews, two
 * FrameLayouts, two LinearLayouts and two TextViews. A NestedScrollView accepts one direct child,
 * so every lookup in bind has to reach down through that single child. The lookups run in
 * alphabetical order of id name, and bind throws at the first one missing. Each reference is
 * resolved once and stored in a public final field, so callers can use the fields instead of
 * searching the tree again.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class FragmentEssaySubjectiveAnalysisItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * analysisIcon, analysisText and analysisTitle are an ImageView, a RichTextView and a
   * FrameLayout. standIcon, standText and standTitle below repeat that same trio of types.
   */
  @NonNull
  public final ImageView analysisIcon;

  @NonNull
  public final RichTextView analysisText;

  @NonNull
  public final FrameLayout analysisTitle;

  @NonNull
  public final TextView holderPlaceText;

  @NonNull
  public final RichTextView myAnswerText;

  /**
   * myScoreContainer is a LinearLayout that is bound separately from myScoreText. Hiding the
   * container does not change the text view's own visibility value.
   */
  @NonNull
  public final LinearLayout myScoreContainer;

  @NonNull
  public final TextView myScoreText;

  @NonNull
  public final RichTextView questionText;

  /**
   * scorePlaceholder is a LinearLayout, while scorePointText is a RichTextView. Both are required,
   * so the layout must contain both.
   */
  @NonNull
  public final LinearLayout scorePlaceholder;

  @NonNull
  public final RichTextView scorePointText;

  @NonNull
  public final ImageView standIcon;

  @NonNull
  public final RichTextView standText;

  @NonNull
  public final FrameLayout standTitle;

  private FragmentEssaySubjectiveAnalysisItemBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView analysisIcon, @NonNull RichTextView analysisText,
      @NonNull FrameLayout analysisTitle, @NonNull TextView holderPlaceText,
      @NonNull RichTextView myAnswerText, @NonNull LinearLayout myScoreContainer,
      @NonNull TextView myScoreText, @NonNull RichTextView questionText,
      @NonNull LinearLayout scorePlaceholder, @NonNull RichTextView scorePointText,
      @NonNull ImageView standIcon, @NonNull RichTextView standText,
      @NonNull FrameLayout standTitle) {
    this.rootView = rootView;
    this.analysisIcon = analysisIcon;
    this.analysisText = analysisText;
    this.analysisTitle = analysisTitle;
    this.holderPlaceText = holderPlaceText;
    this.myAnswerText = myAnswerText;
    this.myScoreContainer = myScoreContainer;
    this.myScoreText = myScoreText;
    this.questionText = questionText;
    this.scorePlaceholder = scorePlaceholder;
    this.scorePointText = scorePointText;
    this.standIcon = standIcon;
    this.standText = standText;
    this.standTitle = standTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The scroll container itself is returned, not its single child. The bound views are
    // descendants of that child.
    return rootView;
  }

  @NonNull
  public static FragmentEssaySubjectiveAnalysisItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller must add the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEssaySubjectiveAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the NestedScrollView's layout attributes turn into params for that
    // parent. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_essay_subjective_analysis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEssaySubjectiveAnalysisItemBinding bind(@NonNull View rootView) {
    // The first child that is not found is reported by its resource name.
    int id;
    // There are thirteen sequential lookups, each a tree search. The first null sets id and skips
    // the rest. For example, with holderPlaceText and standIcon both missing, the message names
    // holderPlaceText because it comes fourth and standIcon eleventh.
    missingId: {
      id = R.id.analysisIcon;
      ImageView analysisIcon = ViewBindings.findChildViewById(rootView, id);
      if (analysisIcon == null) {
        break missingId;
      }

      id = R.id.analysisText;
      RichTextView analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.analysisTitle;
      FrameLayout analysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisTitle == null) {
        break missingId;
      }

      id = R.id.holderPlaceText;
      TextView holderPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (holderPlaceText == null) {
        break missingId;
      }

      id = R.id.myAnswerText;
      RichTextView myAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerText == null) {
        break missingId;
      }

      id = R.id.myScoreContainer;
      LinearLayout myScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (myScoreContainer == null) {
        break missingId;
      }

      id = R.id.myScoreText;
      TextView myScoreText = ViewBindings.findChildViewById(rootView, id);
      if (myScoreText == null) {
        break missingId;
      }

      // questionText here is a RichTextView. A view with the same id name in
      // fragment_essay_dl_question is a plain TextView, but each bind searches only its own root,
      // so the two never mix.
      id = R.id.questionText;
      RichTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.scorePlaceholder;
      LinearLayout scorePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (scorePlaceholder == null) {
        break missingId;
      }

      id = R.id.scorePointText;
      RichTextView scorePointText = ViewBindings.findChildViewById(rootView, id);
      if (scorePointText == null) {
        break missingId;
      }

      id = R.id.standIcon;
      ImageView standIcon = ViewBindings.findChildViewById(rootView, id);
      if (standIcon == null) {
        break missingId;
      }

      id = R.id.standText;
      RichTextView standText = ViewBindings.findChildViewById(rootView, id);
      if (standText == null) {
        break missingId;
      }

      id = R.id.standTitle;
      FrameLayout standTitle = ViewBindings.findChildViewById(rootView, id);
      if (standTitle == null) {
        break missingId;
      }

      // Thirteen children go to the constructor in the same alphabetical order as the fields. The
      // root cast to NestedScrollView runs only after every lookup has succeeded.
      return new FragmentEssaySubjectiveAnalysisItemBinding((NestedScrollView) rootView,
          analysisIcon, analysisText, analysisTitle, holderPlaceText, myAnswerText, myScoreContainer,
          myScoreText, questionText, scorePlaceholder, scorePointText, standIcon, standText,
          standTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
