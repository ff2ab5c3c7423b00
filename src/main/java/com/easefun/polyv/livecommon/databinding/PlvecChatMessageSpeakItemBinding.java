/*
 * Inflates R.layout.plvec_chat_message_speak_item and binds its root LinearLayout and eight child
 * views to typed final fields, so callers reach views without repeated id lookups. Either inflate
 * overload calls bind, which looks up each child by id and then calls the private constructor.
 * bind can also be called on a view that was inflated elsewhere. If any child is missing, bind
 * throws before any instance exists, so a binding never holds a null view.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECChatMessageQuoteLayout;

/**
 * Holds references fixed at construction; inflating the layout again needs a new binding, since
 * these fields never follow a different view tree.
 */
public final class PlvecChatMessageSpeakItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower LinearLayout type
   * instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatMsgTv;

  @NonNull
  public final ImageView plvecChatMsgFileShareIv;

  @NonNull
  public final LinearLayout plvecChatMsgOverLengthControlLl;

  @NonNull
  public final TextView plvecChatMsgOverLengthCopyBtn;

  @NonNull
  public final TextView plvecChatMsgOverLengthMoreBtn;

  @NonNull
  public final View plvecChatMsgOverLengthSplitLine;

  @NonNull
  public final PLVECChatMessageQuoteLayout plvecChatMsgQuoteLayout;

  @NonNull
  public final View plvecChatMsgQuoteSplitLine;

  /**
   * Private, so bind is the only caller, and bind passes a view only after its null check has
   * succeeded.
   */
  private PlvecChatMessageSpeakItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatMsgTv, @NonNull ImageView plvecChatMsgFileShareIv,
      @NonNull LinearLayout plvecChatMsgOverLengthControlLl,
      @NonNull TextView plvecChatMsgOverLengthCopyBtn,
      @NonNull TextView plvecChatMsgOverLengthMoreBtn,
      @NonNull View plvecChatMsgOverLengthSplitLine,
      @NonNull PLVECChatMessageQuoteLayout plvecChatMsgQuoteLayout,
      @NonNull View plvecChatMsgQuoteSplitLine) {
    this.rootView = rootView;
    this.chatMsgTv = chatMsgTv;
    this.plvecChatMsgFileShareIv = plvecChatMsgFileShareIv;
    this.plvecChatMsgOverLengthControlLl = plvecChatMsgOverLengthControlLl;
    this.plvecChatMsgOverLengthCopyBtn = plvecChatMsgOverLengthCopyBtn;
    this.plvecChatMsgOverLengthMoreBtn = plvecChatMsgOverLengthMoreBtn;
    this.plvecChatMsgOverLengthSplitLine = plvecChatMsgOverLengthSplitLine;
    this.plvecChatMsgQuoteLayout = plvecChatMsgQuoteLayout;
    this.plvecChatMsgQuoteSplitLine = plvecChatMsgQuoteSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecChatMessageSpeakItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, so its layout_
    // attributes have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecChatMessageSpeakItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent,
    // which is the view bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.plvec_chat_message_speak_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecChatMessageSpeakItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // The label and the String local below share the name missingId, which Java allows because
    // labels and variables use separate namespaces.
    missingId: {
      id = R.id.chat_msg_tv;
      // Lookup order decides which id gets reported: if the text view is present but the
      // file-share image is absent, id still holds R.id.plvec_chat_msg_file_share_iv at the break.
      TextView chatMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgTv == null) {
        break missingId;
      }

      id = R.id.plvec_chat_msg_file_share_iv;
      ImageView plvecChatMsgFileShareIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatMsgFileShareIv == null) {
        break missingId;
      }

      id = R.id.plvec_chat_msg_over_length_control_ll;
      LinearLayout plvecChatMsgOverLengthControlLl = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatMsgOverLengthControlLl == null) {
        break missingId;
      }

      id = R.id.plvec_chat_msg_over_length_copy_btn;
      TextView plvecChatMsgOverLengthCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatMsgOverLengthCopyBtn == null) {
        break missingId;
      }

      id = R.id.plvec_chat_msg_over_length_more_btn;
      TextView plvecChatMsgOverLengthMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatMsgOverLengthMoreBtn == null) {
        break missingId;
      }

      id = R.id.plvec_chat_msg_over_length_split_line;
      View plvecChatMsgOverLengthSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatMsgOverLengthSplitLine == null) {
        break missingId;
      }

      id = R.id.plvec_chat_msg_quote_layout;
      PLVECChatMessageQuoteLayout plvecChatMsgQuoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatMsgQuoteLayout == null) {
        break missingId;
      }

      id = R.id.plvec_chat_msg_quote_split_line;
      View plvecChatMsgQuoteSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatMsgQuoteSplitLine == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after every
      // child has been found.
      return new PlvecChatMessageSpeakItemBinding((LinearLayout) rootView, chatMsgTv,
          plvecChatMsgFileShareIv, plvecChatMsgOverLengthControlLl, plvecChatMsgOverLengthCopyBtn,
          plvecChatMsgOverLengthMoreBtn, plvecChatMsgOverLengthSplitLine, plvecChatMsgQuoteLayout,
          plvecChatMsgQuoteSplitLine);
    }
    // Only reached through a break, so id is the first missing child; getResourceName turns it
    // into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
