/*
 * Binds the dialog_gzk_video_question layout, rooted at a ConstraintLayout, to eleven typed child
 * views: two LinearLayouts, two RichTextViews, two ImageViews, a NestedScrollView, a RecyclerView
 * and three TextViews. The inflate overloads create the tree and delegate to bind. bind resolves
 * each child by id in order and builds the instance through the private constructor, or throws if
 * any id is absent. All fields are public and final, so callers read the views directly but cannot
 * replace them after binding.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.sac.module.R;

public final class DialogGzkVideoQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout analysisContainer;

  @NonNull
  public final RichTextView analysisText;

  @NonNull
  public final ImageView ivResultGif;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final RichTextView tvQuestion;

  /**
   * Stores references to the views bind has already found and does no checks itself, which is why
   * it is private and reachable only through bind.
   */
  private DialogGzkVideoQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout analysisContainer, @NonNull RichTextView analysisText,
      @NonNull ImageView ivResultGif, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultContainer,
      @NonNull ImageView resultIcon, @NonNull TextView resultText, @NonNull TextView skipBtn,
      @NonNull TextView submitBtn, @NonNull RichTextView tvQuestion) {
    this.rootView = rootView;
    this.analysisContainer = analysisContainer;
    this.analysisText = analysisText;
    this.ivResultGif = ivResultGif;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.resultContainer = resultContainer;
    this.resultIcon = resultIcon;
    this.resultText = resultText;
    this.skipBtn = skipBtn;
    this.submitBtn = submitBtn;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGzkVideoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGzkVideoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot true would make inflate return parent instead of the layout's root, which bind
    // could not use, so attaching is done separately below and parent only informs the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_gzk_video_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkVideoQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Eleven lookups follow, each writing id before calling findChildViewById; the first null
      // breaks out, so a tree missing both skipBtn and tv_question reports only skipBtn, the ninth
      // lookup.
      id = R.id.analysisContainer;
      LinearLayout analysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisContainer == null) {
        break missingId;
      }

      id = R.id.analysisText;
      // The view's type is inferred from the variable it is assigned to, so a view of a different
      // class under this id would fail with ClassCastException rather than break out.
      RichTextView analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.iv_result_gif;
      ImageView ivResultGif = ViewBindings.findChildViewById(rootView, id);
      if (ivResultGif == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.resultIcon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_question;
      RichTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout.
      return new DialogGzkVideoQuestionBinding((ConstraintLayout) rootView, analysisContainer,
          analysisText, ivResultGif, nestedScrollView, recyclerView, resultContainer, resultIcon,
          resultText, skipBtn, submitBtn, tvQuestion);
    }
    // Only a break reaches here, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
