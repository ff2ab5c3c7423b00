/*
 * Binds item_subjective_result: a LinearLayout root with questionNum, score and useTime TextViews
 * and two plain Views, redPoint and divider. inflate creates the hierarchy and delegates to bind,
 * which resolves the five ids in order and builds the holder only if all are present.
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

import com.soldedor.sac.module.R;

/**
 * Views of R.layout.item_subjective_result: one question's row on the essay result (number, score, time used, red mark, divider).
 */
public final class ItemSubjectiveResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionNum;

  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final View divider;

  private ItemSubjectiveResultBinding(@NonNull LinearLayout rootView, @NonNull TextView questionNum, @NonNull View redPoint, @NonNull TextView score, @NonNull TextView useTime, @NonNull View divider) {
    this.rootView = rootView;
    this.questionNum = questionNum;
    this.redPoint = redPoint;
    this.score = score;
    this.useTime = useTime;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand so bind gets the inflated
    // root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subjective_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectiveResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id set to the first missing view; e.g.
    // if both score and divider are absent, only score is reported.
    missingId: {
      id = R.id.questionNum;
      TextView questionNum = ViewBindings.findChildViewById(rootView, id);
      if (questionNum == null) {
        break missingId;
      }

      id = R.id.redPoint;
      // redPoint and divider are typed as plain View, so any view class with these ids is
      // accepted.
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.useTime;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSubjectiveResultBinding((LinearLayout) rootView, questionNum, redPoint, score, useTime, divider);
    }
    // The missing id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
