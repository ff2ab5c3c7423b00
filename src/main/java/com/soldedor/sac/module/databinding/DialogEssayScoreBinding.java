/*
 * Gives typed access to the views of the dialog_essay_score layout: an EssayScoreProgressLayout
 * and a tv_check label under a LinearLayout root. inflate builds the tree and calls bind, which
 * finds both children by id and throws naming the first one missing.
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

import com.soldedor.gzk.view.EssayScoreProgressLayout;
import com.soldedor.sac.module.R;

public final class DialogEssayScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EssayScoreProgressLayout, so a view of another class carrying that id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final EssayScoreProgressLayout essayScoreProgressLayout;

  @NonNull
  public final TextView tvCheck;

  private DialogEssayScoreBinding(@NonNull LinearLayout rootView,
      @NonNull EssayScoreProgressLayout essayScoreProgressLayout, @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.essayScoreProgressLayout = essayScoreProgressLayout;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEssayScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEssayScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_essay_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEssayScoreBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // Checked before tv_check, so a layout lacking both reports essayScoreProgressLayout.
      id = R.id.essayScoreProgressLayout;
      EssayScoreProgressLayout essayScoreProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (essayScoreProgressLayout == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // Only now is the root cast, after both children are found.
      return new DialogEssayScoreBinding((LinearLayout) rootView, essayScoreProgressLayout,
          tvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
