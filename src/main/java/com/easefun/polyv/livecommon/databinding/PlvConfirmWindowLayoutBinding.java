/*
 * Gives typed access to plv_confirm_window_layout, whose root is a PLVRoundRectLayout holding a
 * title, content text, left and right buttons and two plain View dividers. inflate builds the tree
 * and passes the root to bind. bind looks up six children by id and only then calls the private
 * constructor, so every public field is non-null once an instance exists. Layout ids use
 * underscores while fields use camel case; for example, plv_confirm_title maps to plvConfirmTitle.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

public final class PlvConfirmWindowLayoutBinding implements ViewBinding {
  /**
   * Held with its concrete PLVRoundRectLayout type, and getRoot returns that type rather than
   * plain View.
   */
  @NonNull
  private final PLVRoundRectLayout rootView;

  @NonNull
  public final TextView plvConfirmContent;

  /**
   * Plain View; bind checks only that it exists, not its class.
   */
  @NonNull
  public final View plvConfirmSeparatorLine;

  @NonNull
  public final TextView plvConfirmTitle;

  @NonNull
  public final TextView plvLeftConfirmBtn;

  @NonNull
  public final TextView plvRightConfirmBtn;

  @NonNull
  public final View plvSplitView;

  private PlvConfirmWindowLayoutBinding(@NonNull PLVRoundRectLayout rootView,
      @NonNull TextView plvConfirmContent, @NonNull View plvConfirmSeparatorLine,
      @NonNull TextView plvConfirmTitle, @NonNull TextView plvLeftConfirmBtn,
      @NonNull TextView plvRightConfirmBtn, @NonNull View plvSplitView) {
    this.rootView = rootView;
    this.plvConfirmContent = plvConfirmContent;
    this.plvConfirmSeparatorLine = plvConfirmSeparatorLine;
    this.plvConfirmTitle = plvConfirmTitle;
    this.plvLeftConfirmBtn = plvLeftConfirmBtn;
    this.plvRightConfirmBtn = plvRightConfirmBtn;
    this.plvSplitView = plvSplitView;
  }

  @Override
  @NonNull
  public PLVRoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvConfirmWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvConfirmWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.plv_confirm_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvConfirmWindowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order: content, separator line, title, left button, right button, split view. If the title
    // and both buttons are missing, the exception names plv_confirm_title, since lookups stop at
    // the first gap.
    missingId: {
      id = R.id.plv_confirm_content;
      TextView plvConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (plvConfirmContent == null) {
        break missingId;
      }

      id = R.id.plv_confirm_separator_line;
      View plvConfirmSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (plvConfirmSeparatorLine == null) {
        break missingId;
      }

      id = R.id.plv_confirm_title;
      TextView plvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (plvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.plv_left_confirm_btn;
      TextView plvLeftConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (plvLeftConfirmBtn == null) {
        break missingId;
      }

      id = R.id.plv_right_confirm_btn;
      TextView plvRightConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (plvRightConfirmBtn == null) {
        break missingId;
      }

      id = R.id.plv_split_view;
      View plvSplitView = ViewBindings.findChildViewById(rootView, id);
      if (plvSplitView == null) {
        break missingId;
      }

      // The cast requires the root to be a PLVRoundRectLayout, else ClassCastException.
      return new PlvConfirmWindowLayoutBinding((PLVRoundRectLayout) rootView, plvConfirmContent,
          plvConfirmSeparatorLine, plvConfirmTitle, plvLeftConfirmBtn, plvRightConfirmBtn,
          plvSplitView);
    }
    // Builds the message from the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
