/*
 * Wraps the marked-analysis item layout, whose root is a LinearLayout holding four sections, each
 * wrapped in its own section binding. Callers either use an inflate overload, which inflates the
 * layout and passes the root to bind, or call bind on a view they already have. bind finds each
 * section by ID, hands it to that section's bind, and builds an instance only after all four
 * succeed, so no field is null afterwards.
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

import com.soldedor.sac.module.R;

public final class ItemSlManualAnalysisMarkedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSlManualMarkedDetailReviewsBinding detailReviews;

  @NonNull
  public final ItemSlManualMarkedMyAnswerBinding myAnswer;

  @NonNull
  public final ItemSlManualMarkedReviewsBinding reviews;

  @NonNull
  public final ItemSlManualMarkedSuggestBinding suggest;

  private ItemSlManualAnalysisMarkedBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSlManualMarkedDetailReviewsBinding detailReviews,
      @NonNull ItemSlManualMarkedMyAnswerBinding myAnswer,
      @NonNull ItemSlManualMarkedReviewsBinding reviews,
      @NonNull ItemSlManualMarkedSuggestBinding suggest) {
    this.rootView = rootView;
    this.detailReviews = detailReviews;
    this.myAnswer = myAnswer;
    this.reviews = reviews;
    this.suggest = suggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlManualAnalysisMarkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlManualAnalysisMarkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the new root; attaching happens in
    // the explicit addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sl_manual_analysis_marked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlManualAnalysisMarkedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.detailReviews;
      View detailReviews = ViewBindings.findChildViewById(rootView, id);
      if (detailReviews == null) {
        break missingId;
      }
      // The section's own bind runs as soon as its view is found. So a child missing inside
      // detailReviews throws from that nested bind, naming the nested ID, before myAnswer is
      // looked up.
      ItemSlManualMarkedDetailReviewsBinding binding_detailReviews = ItemSlManualMarkedDetailReviewsBinding.bind(detailReviews);

      id = R.id.myAnswer;
      View myAnswer = ViewBindings.findChildViewById(rootView, id);
      if (myAnswer == null) {
        break missingId;
      }
      ItemSlManualMarkedMyAnswerBinding binding_myAnswer = ItemSlManualMarkedMyAnswerBinding.bind(myAnswer);

      id = R.id.reviews;
      View reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }
      ItemSlManualMarkedReviewsBinding binding_reviews = ItemSlManualMarkedReviewsBinding.bind(reviews);

      id = R.id.suggest;
      View suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }
      ItemSlManualMarkedSuggestBinding binding_suggest = ItemSlManualMarkedSuggestBinding.bind(suggest);

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException, not with the missing-view error.
      return new ItemSlManualAnalysisMarkedBinding((LinearLayout) rootView, binding_detailReviews,
          binding_myAnswer, binding_reviews, binding_suggest);
    }
    // id still holds the ID of the lookup that failed. For example, if myAnswer is absent, id is
    // left as R.id.myAnswer and the message ends with a resource name of the form
    // package:id/myAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
