/*
 * Binds the interact entrance layout, a FrameLayout root with a question image, a question
 * LinearLayout and a question text view. Instances come from inflate, which builds the tree and
 * calls bind, or directly from bind on an existing tree. bind resolves the three children by id in
 * order and throws on the first one not found, so any returned binding has all three views.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

@SuppressWarnings("ALL")
public final class PlvInteractEntranceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView plvQuestionIv;

  @NonNull
  public final LinearLayout plvQuestionLy;

  @NonNull
  public final TextView plvQuestionTv;

  private PlvInteractEntranceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView plvQuestionIv, @NonNull LinearLayout plvQuestionLy,
      @NonNull TextView plvQuestionTv) {
    this.rootView = rootView;
    this.plvQuestionIv = plvQuestionIv;
    this.plvQuestionLy = plvQuestionLy;
    this.plvQuestionTv = plvQuestionTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvInteractEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvInteractEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so attaching is done only by addView below; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.plv_interact_entrance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvInteractEntranceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go image, container, then text; the first absent one is the id reported in the
      // exception.
      id = R.id.plv_question_iv;
      ImageView plvQuestionIv = ViewBindings.findChildViewById(rootView, id);
      if (plvQuestionIv == null) {
        break missingId;
      }

      id = R.id.plv_question_ly;
      LinearLayout plvQuestionLy = ViewBindings.findChildViewById(rootView, id);
      if (plvQuestionLy == null) {
        break missingId;
      }

      id = R.id.plv_question_tv;
      TextView plvQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (plvQuestionTv == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root has another type, even when all
      // children were found.
      return new PlvInteractEntranceLayoutBinding((FrameLayout) rootView, plvQuestionIv,
          plvQuestionLy, plvQuestionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
