/*
 * Binds the reviews section layout, whose root is a ConstraintLayout holding image views,
 * rich-text views, a divider row and an SLPlayerProgressView. It can be inflated on its own, or
 * built by the marked-analysis binding, which passes the found section view to bind. bind resolves
 * all nine child IDs in turn, and the private constructor is called only after every lookup
 * succeeds. The typed fields let callers reach each view without a cast.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.paper.subjective.SLPlayerProgressView;
import com.soldedor.sac.module.R;

public final class ItemSlManualMarkedReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioBg;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final RichTextView overall;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SLPlayerProgressView progressView;

  @NonNull
  public final RichTextView scoreDesc;

  @NonNull
  public final RichTextView summary;

  @NonNull
  public final ImageView teacher;

  /**
   * title is typed as an ImageView in this layout, unlike the TextView fields named title in other
   * bindings. A text view under this ID would fail the cast in bind.
   */
  @NonNull
  public final ImageView title;

  private ItemSlManualMarkedReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioBg, @NonNull LinearLayout divider, @NonNull RichTextView overall,
      @NonNull ImageView playBtn, @NonNull SLPlayerProgressView progressView,
      @NonNull RichTextView scoreDesc, @NonNull RichTextView summary, @NonNull ImageView teacher,
      @NonNull ImageView title) {
    this.rootView = rootView;
    this.audioBg = audioBg;
    this.divider = divider;
    this.overall = overall;
    this.playBtn = playBtn;
    this.progressView = progressView;
    this.scoreDesc = scoreDesc;
    this.summary = summary;
    this.teacher = teacher;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlManualMarkedReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlManualMarkedReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root its layout params. Attaching it, when
    // asked, is a separate step.
    View root = inflater.inflate(R.layout.item_sl_manual_marked_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlManualMarkedReviewsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.audioBg;
      // Each assignment casts the found view to the declared field type. A view of the wrong kind
      // under an ID throws ClassCastException, not the missing-view exception.
      ImageView audioBg = ViewBindings.findChildViewById(rootView, id);
      if (audioBg == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.overall;
      RichTextView overall = ViewBindings.findChildViewById(rootView, id);
      if (overall == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progressView;
      // The binding stores this progress view as found and does not configure it.
      SLPlayerProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scoreDesc;
      RichTextView scoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (scoreDesc == null) {
        break missingId;
      }

      id = R.id.summary;
      RichTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.teacher;
      ImageView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Nine non-null views reach this line, and the root must be a ConstraintLayout, or the cast
      // throws.
      return new ItemSlManualMarkedReviewsBinding((ConstraintLayout) rootView, audioBg, divider,
          overall, playBtn, progressView, scoreDesc, summary, teacher, title);
    }
    // Example: if audioBg through teacher are found but title is not, id is left as R.id.title.
    // The thrown message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
