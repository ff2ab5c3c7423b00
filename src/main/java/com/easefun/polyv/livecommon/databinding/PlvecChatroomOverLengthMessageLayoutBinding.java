/*
 * Binds R.layout.plvec_chatroom_over_length_message_layout, whose root is a
 * PLVRoundRectConstraintLayout, to fields for its six child views, including a close button, a
 * scroll view, a copy button and title views. Control runs from inflate to bind and then to the
 * private constructor, and bind can also wrap a view that is already inflated. Every child is
 * required: bind checks them in a fixed order and throws NullPointerException naming the first
 * absent id. As a result, an instance exists only when all views are present.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectConstraintLayout;

/**
 * Instances are immutable holders; each field points at a view inside the tree rooted at getRoot.
 */
public final class PlvecChatroomOverLengthMessageLayoutBinding implements ViewBinding {
  /**
   * Typed as the custom rounded constraint layout so callers using getRoot can use its API without
   * casting.
   */
  @NonNull
  private final PLVRoundRectConstraintLayout rootView;

  @NonNull
  public final ImageView plvecChatroomOverLengthMessageCloseBtn;

  @NonNull
  public final ScrollView plvecChatroomOverLengthMessageContentSv;

  @NonNull
  public final TextView plvecChatroomOverLengthMessageCopyBtn;

  @NonNull
  public final TextView plvecChatroomOverLengthMessageTextTv;

  @NonNull
  public final TextView plvecChatroomOverLengthMessageTitle;

  @NonNull
  public final View plvecChatroomOverLengthMessageTitleSplitLine;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private PlvecChatroomOverLengthMessageLayoutBinding(
      @NonNull PLVRoundRectConstraintLayout rootView,
      @NonNull ImageView plvecChatroomOverLengthMessageCloseBtn,
      @NonNull ScrollView plvecChatroomOverLengthMessageContentSv,
      @NonNull TextView plvecChatroomOverLengthMessageCopyBtn,
      @NonNull TextView plvecChatroomOverLengthMessageTextTv,
      @NonNull TextView plvecChatroomOverLengthMessageTitle,
      @NonNull View plvecChatroomOverLengthMessageTitleSplitLine) {
    this.rootView = rootView;
    this.plvecChatroomOverLengthMessageCloseBtn = plvecChatroomOverLengthMessageCloseBtn;
    this.plvecChatroomOverLengthMessageContentSv = plvecChatroomOverLengthMessageContentSv;
    this.plvecChatroomOverLengthMessageCopyBtn = plvecChatroomOverLengthMessageCopyBtn;
    this.plvecChatroomOverLengthMessageTextTv = plvecChatroomOverLengthMessageTextTv;
    this.plvecChatroomOverLengthMessageTitle = plvecChatroomOverLengthMessageTitle;
    this.plvecChatroomOverLengthMessageTitleSplitLine = plvecChatroomOverLengthMessageTitleSplitLine;
  }

  @Override
  @NonNull
  public PLVRoundRectConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecChatroomOverLengthMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result stays detached and the caller must add getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecChatroomOverLengthMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself, while parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.plvec_chatroom_over_length_message_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecChatroomOverLengthMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Each failed lookup leaves id set to the view just looked up and jumps past the return to the
    // exception below.
    missingId: {
      id = R.id.plvec_chatroom_over_length_message_close_btn;
      // findChildViewById returns null when no view under rootView has this id; any non-null
      // result is assigned to the declared type here.
      ImageView plvecChatroomOverLengthMessageCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatroomOverLengthMessageCloseBtn == null) {
        break missingId;
      }

      id = R.id.plvec_chatroom_over_length_message_content_sv;
      ScrollView plvecChatroomOverLengthMessageContentSv = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatroomOverLengthMessageContentSv == null) {
        break missingId;
      }

      id = R.id.plvec_chatroom_over_length_message_copy_btn;
      TextView plvecChatroomOverLengthMessageCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatroomOverLengthMessageCopyBtn == null) {
        break missingId;
      }

      // The message text view is checked before the title, so if both are missing the error
      // reports the text view's id.
      id = R.id.plvec_chatroom_over_length_message_text_tv;
      TextView plvecChatroomOverLengthMessageTextTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatroomOverLengthMessageTextTv == null) {
        break missingId;
      }

      id = R.id.plvec_chatroom_over_length_message_title;
      TextView plvecChatroomOverLengthMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatroomOverLengthMessageTitle == null) {
        break missingId;
      }

      id = R.id.plvec_chatroom_over_length_message_title_split_line;
      View plvecChatroomOverLengthMessageTitleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatroomOverLengthMessageTitleSplitLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a PLVRoundRectConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new PlvecChatroomOverLengthMessageLayoutBinding((PLVRoundRectConstraintLayout) rootView,
          plvecChatroomOverLengthMessageCloseBtn, plvecChatroomOverLengthMessageContentSv,
          plvecChatroomOverLengthMessageCopyBtn, plvecChatroomOverLengthMessageTextTv,
          plvecChatroomOverLengthMessageTitle, plvecChatroomOverLengthMessageTitleSplitLine);
    }
    // id is the first missing child at this point; its resource name makes the exception message
    // identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
