/*
 * Wraps the inflated subjective-result layout, a ConstraintLayout root with twenty-nine required
 * child views held as public final fields. Both inflate overloads inflate
 * R.layout.activity_subjective_result and pass the root to bind. bind looks up each child in a
 * fixed order, where the order decides which id is reported when several are missing, and throws
 * on the first gap. Only a fully populated instance is ever constructed, so callers may
 * dereference any field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.GzkArcProgressView;
import com.soldedor.sac.module.R;

public final class ActivitySubjectiveResultBinding implements ViewBinding {
  /**
   * The outermost ConstraintLayout is private and reached through getRoot; it is a different view
   * from the nested topView and bottomView ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avgUseTime;

  @NonNull
  public final ImageView bgView;

  /**
   * A nested ConstraintLayout under its own id, looked up like the other children.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView btnAnalysis;

  @NonNull
  public final TextView btnRedo;

  @NonNull
  public final LinearLayout diffContainer;

  @NonNull
  public final ImageView diffImage;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGray;

  /**
   * Typed as plain View, so this lookup accepts any view class under R.id.lineView; the same holds
   * for middleView.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View middleView;

  @NonNull
  public final ImageView myTimeArrow;

  @NonNull
  public final TextView myUseTime;

  /**
   * Declared as GzkArcProgressView, so bind requires that exact class, or a subclass, under
   * R.id.progressView.
   */
  @NonNull
  public final GzkArcProgressView progressView;

  /**
   * One of two RecyclerView fields with distinct ids; bind resolves each independently, and both
   * must be present.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshResult;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final FrameLayout rvToolbar;

  @NonNull
  public final FrameLayout scoredContainer;

  @NonNull
  public final LinearLayout scoringContainer;

  @NonNull
  public final ImageView scoringGif;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvAvgStr;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalStr;

  /**
   * The thirty parameters follow the order used in bind. Many share a type, for example the eleven
   * TextViews, so swapping two same-typed arguments still compiles but binds the wrong view to a
   * field.
   */
  private ActivitySubjectiveResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avgUseTime, @NonNull ImageView bgView, @NonNull ConstraintLayout bottomView,
      @NonNull TextView btnAnalysis, @NonNull TextView btnRedo,
      @NonNull LinearLayout diffContainer, @NonNull ImageView diffImage, @NonNull ImageView ivBlack,
      @NonNull ImageView ivClose, @NonNull ImageView ivGray, @NonNull View lineView,
      @NonNull LinearLayout llBottom, @NonNull View middleView, @NonNull ImageView myTimeArrow,
      @NonNull TextView myUseTime, @NonNull GzkArcProgressView progressView,
      @NonNull RecyclerView recyclerView, @NonNull TextView refreshResult,
      @NonNull LinearLayout resultContainer, @NonNull RecyclerView resultRecycler,
      @NonNull FrameLayout rvToolbar, @NonNull FrameLayout scoredContainer,
      @NonNull LinearLayout scoringContainer, @NonNull ImageView scoringGif,
      @NonNull ConstraintLayout topView, @NonNull TextView tvAvgStr, @NonNull TextView tvCard,
      @NonNull TextView tvScore, @NonNull TextView tvTotalStr) {
    this.rootView = rootView;
    this.avgUseTime = avgUseTime;
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.btnAnalysis = btnAnalysis;
    this.btnRedo = btnRedo;
    this.diffContainer = diffContainer;
    this.diffImage = diffImage;
    this.ivBlack = ivBlack;
    this.ivClose = ivClose;
    this.ivGray = ivGray;
    this.lineView = lineView;
    this.llBottom = llBottom;
    this.middleView = middleView;
    this.myTimeArrow = myTimeArrow;
    this.myUseTime = myUseTime;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.refreshResult = refreshResult;
    this.resultContainer = resultContainer;
    this.resultRecycler = resultRecycler;
    this.rvToolbar = rvToolbar;
    this.scoredContainer = scoredContainer;
    this.scoringContainer = scoringContainer;
    this.scoringGif = scoringGif;
    this.topView = topView;
    this.tvAvgStr = tvAvgStr;
    this.tvCard = tvCard;
    this.tvScore = tvScore;
    this.tvTotalStr = tvTotalStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySubjectiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is deferred to addView.
    // With attachToParent true and a null parent, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_subjective_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the root remains in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectiveResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.avgUseTime;
      // findChildViewById searches beneath the root and returns null for an absent id. Because its
      // generic result is cast to TextView, a different view class under the id throws
      // ClassCastException rather than breaking out.
      TextView avgUseTime = ViewBindings.findChildViewById(rootView, id);
      if (avgUseTime == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_analysis;
      TextView btnAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalysis == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      TextView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.diffContainer;
      LinearLayout diffContainer = ViewBindings.findChildViewById(rootView, id);
      if (diffContainer == null) {
        break missingId;
      }

      id = R.id.diffImage;
      ImageView diffImage = ViewBindings.findChildViewById(rootView, id);
      if (diffImage == null) {
        break missingId;
      }

      id = R.id.iv_black;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gray;
      ImageView ivGray = ViewBindings.findChildViewById(rootView, id);
      if (ivGray == null) {
        break missingId;
      }

      id = R.id.lineView;
      // The plain View type means this step can fail only when the id is absent.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.middleView;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.myTimeArrow;
      ImageView myTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (myTimeArrow == null) {
        break missingId;
      }

      id = R.id.myUseTime;
      TextView myUseTime = ViewBindings.findChildViewById(rootView, id);
      if (myUseTime == null) {
        break missingId;
      }

      id = R.id.progressView;
      // A view under this id that is not a GzkArcProgressView fails here with ClassCastException,
      // before any later lookup runs.
      GzkArcProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshResult;
      TextView refreshResult = ViewBindings.findChildViewById(rootView, id);
      if (refreshResult == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.resultRecycler;
      RecyclerView resultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultRecycler == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      FrameLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.scoredContainer;
      FrameLayout scoredContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoredContainer == null) {
        break missingId;
      }

      id = R.id.scoringContainer;
      LinearLayout scoringContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoringContainer == null) {
        break missingId;
      }

      id = R.id.scoringGif;
      ImageView scoringGif = ViewBindings.findChildViewById(rootView, id);
      if (scoringGif == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_avg_str;
      TextView tvAvgStr = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStr == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_total_str;
      TextView tvTotalStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStr == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw even after
      // all twenty-nine lookups have succeeded.
      return new ActivitySubjectiveResultBinding((ConstraintLayout) rootView, avgUseTime, bgView,
          bottomView, btnAnalysis, btnRedo, diffContainer, diffImage, ivBlack, ivClose, ivGray,
          lineView, llBottom, middleView, myTimeArrow, myUseTime, progressView, recyclerView,
          refreshResult, resultContainer, resultRecycler, rvToolbar, scoredContainer,
          scoringContainer, scoringGif, topView, tvAvgStr, tvCard, tvScore, tvTotalStr);
    }
    // For example, if diffImage and tv_score are both absent, the block exits at diffImage, so the
    // message names only that id and tv_score is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
