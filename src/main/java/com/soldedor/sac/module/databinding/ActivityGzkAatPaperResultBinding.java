/*
 * Connects the activity_gzk_aat_paper_result layout to typed view references. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up twenty-three views below
 * the root by id and stores them, with the root, in a new instance. Because the constructor is
 * private and bind is its only caller, each public field holds a view that was actually found. If
 * any id is absent, bind throws a NullPointerException naming the first missing id, so a caller
 * gets either a complete binding or an exception.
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

public final class ActivityGzkAatPaperResultBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, held as its layout root type; getRoot returns it, and
   * every public field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView btnAnalysis;

  @NonNull
  public final TextView btnRedo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGray;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final View middleView;

  @NonNull
  public final GzkArcProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rvToolbar;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvAvgStr;

  @NonNull
  public final TextView tvAvgTime;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvNumStr;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTiNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalStr;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only stores what bind hands over: the root and the twenty-three views, each already checked
   * for null.
   */
  private ActivityGzkAatPaperResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ConstraintLayout bottomView,
      @NonNull TextView btnAnalysis, @NonNull TextView btnRedo, @NonNull ImageView ivClose,
      @NonNull ImageView ivGray, @NonNull ImageView ivGreen, @NonNull ImageView ivRed,
      @NonNull LinearLayout llBottom, @NonNull View middleView,
      @NonNull GzkArcProgressView progressView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rvToolbar, @NonNull ConstraintLayout topView,
      @NonNull TextView tvAvgStr, @NonNull TextView tvAvgTime, @NonNull TextView tvCard,
      @NonNull TextView tvNumStr, @NonNull TextView tvScore, @NonNull TextView tvTiNum,
      @NonNull TextView tvTime, @NonNull TextView tvTotalStr, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.btnAnalysis = btnAnalysis;
    this.btnRedo = btnRedo;
    this.ivClose = ivClose;
    this.ivGray = ivGray;
    this.ivGreen = ivGreen;
    this.ivRed = ivRed;
    this.llBottom = llBottom;
    this.middleView = middleView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.rvToolbar = rvToolbar;
    this.topView = topView;
    this.tvAvgStr = tvAvgStr;
    this.tvAvgTime = tvAvgTime;
    this.tvCard = tvCard;
    this.tvNumStr = tvNumStr;
    this.tvScore = tvScore;
    this.tvTiNum = tvTiNum;
    this.tvTime = tvTime;
    this.tvTotalStr = tvTotalStr;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
   * attached.
   */
  @NonNull
  public static ActivityGzkAatPaperResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGzkAatPaperResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. With true, LayoutInflater
    // returns the parent rather than the layout's root, and bind would then search and cast the
    // wrong view. A non-null parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_gzk_aat_paper_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that was already inflated from this layout. Lookups run in a fixed order, and
   * each must find a view before the next one runs. The final cast requires rootView to be a
   * ConstraintLayout, or a ClassCastException follows after all lookups succeed.
   */
  @NonNull
  public static ActivityGzkAatPaperResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label turns each null check into an early exit. Falling out of the block leaves id
    // holding the id that failed, while success leaves by return and never reaches the throw.
    missingId: {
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

      id = R.id.iv_green;
      ImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.middleView;
      // middleView is typed as a plain View, so a view of any class with this id satisfies the
      // lookup; the typed lookups also need the found view to match their variable's type.
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.progressView;
      GzkArcProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      FrameLayout rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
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

      id = R.id.tv_avg_time;
      TextView tvAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTime == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_num_str;
      TextView tvNumStr = ViewBindings.findChildViewById(rootView, id);
      if (tvNumStr == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_ti_num;
      TextView tvTiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTiNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_str;
      TextView tvTotalStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStr == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view.
      return new ActivityGzkAatPaperResultBinding((ConstraintLayout) rootView, bgView, bottomView,
          btnAnalysis, btnRedo, ivClose, ivGray, ivGreen, ivRed, llBottom, middleView, progressView,
          recyclerView, rvToolbar, topView, tvAvgStr, tvAvgTime, tvCard, tvNumStr, tvScore,
          tvTiNum, tvTime, tvTotalStr, tvTotalTime);
    }
    // getResourceName turns the numeric id back into its package:type/entry name. For example, if
    // tv_score is the first id not found, the message ends in id/tv_score. If iv_close were also
    // missing, iv_close would be named instead, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
