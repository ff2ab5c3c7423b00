/*
 * Gives typed access to plv_copy_answer_board_popup_layout. Its root is a LinearLayout containing
 * a nested LinearLayout, two TextViews, and two plain Views named invertedTriangleView and
 * splitView. inflate builds the tree and hands it to bind. bind resolves the five children in a
 * fixed order and returns a new instance only when all were found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvCopyAnswerBoardPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child LinearLayout looked up by id, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout copyAnswerParentLy;

  @NonNull
  public final View invertedTriangleView;

  @NonNull
  public final TextView longPressAnswerTv;

  @NonNull
  public final TextView longPressCopyTv;

  @NonNull
  public final View splitView;

  private PlvCopyAnswerBoardPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyAnswerParentLy, @NonNull View invertedTriangleView,
      @NonNull TextView longPressAnswerTv, @NonNull TextView longPressCopyTv,
      @NonNull View splitView) {
    this.rootView = rootView;
    this.copyAnswerParentLy = copyAnswerParentLy;
    this.invertedTriangleView = invertedTriangleView;
    this.longPressAnswerTv = longPressAnswerTv;
    this.longPressCopyTv = longPressCopyTv;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvCopyAnswerBoardPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvCopyAnswerBoardPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.plv_copy_answer_board_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvCopyAnswerBoardPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup; if longPressCopyTv and splitView are both absent, the
    // message names long_press_copy_tv because the search stops there.
    missingId: {
      id = R.id.copy_answer_parent_ly;
      LinearLayout copyAnswerParentLy = ViewBindings.findChildViewById(rootView, id);
      if (copyAnswerParentLy == null) {
        break missingId;
      }

      id = R.id.inverted_triangle_view;
      View invertedTriangleView = ViewBindings.findChildViewById(rootView, id);
      if (invertedTriangleView == null) {
        break missingId;
      }

      id = R.id.long_press_answer_tv;
      TextView longPressAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (longPressAnswerTv == null) {
        break missingId;
      }

      id = R.id.long_press_copy_tv;
      TextView longPressCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (longPressCopyTv == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      // Root must be a LinearLayout or this cast throws ClassCastException.
      return new PlvCopyAnswerBoardPopupLayoutBinding((LinearLayout) rootView, copyAnswerParentLy,
          invertedTriangleView, longPressAnswerTv, longPressCopyTv, splitView);
    }
    // Turns the failing id into its resource name so the message identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
