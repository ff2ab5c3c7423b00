/*
 * Gives typed access to an ImageView, an EssayScoreProgressView and a TextView that a merge layout
 * places into a caller's parent. inflate adds them and binds the parent, and bind finds all three
 * by ID or throws naming the first that is missing.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.EssayScoreProgressView;
import com.soldedor.sac.module.R;

/**
 * Binds item_essay_analysis_score_uncompleted, a merge layout: the scoring progress, its gif and status text.
 */
public final class ItemEssayAnalysisScoreUncompletedBinding implements ViewBinding {
  /**
   * Set to the parent passed in, so getRoot returns that container rather than a view declared in
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final EssayScoreProgressView progressView;

  @NonNull
  public final TextView tvStatus;

  private ItemEssayAnalysisScoreUncompletedBinding(@NonNull View rootView, @NonNull ImageView ivGif, @NonNull EssayScoreProgressView progressView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.progressView = progressView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout: its children go straight into parent, which becomes the root.
   */
  @NonNull
  public static ItemEssayAnalysisScoreUncompletedBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is reported here because merge content has nowhere to go without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_essay_analysis_score_uncompleted, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemEssayAnalysisScoreUncompletedBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order iv_gif, progressView, tv_status; id keeps the ID of the current step,
    // so the code after the block knows which one failed.
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.progressView;
      EssayScoreProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemEssayAnalysisScoreUncompletedBinding(rootView, ivGif, progressView, tvStatus);
    }
    // For example, a missing progressView gives a message ending in id/progressView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
