/*
 * Binds the image chat item's LinearLayout root to a PLVRoundImageView and a message TextView.
 * Every inflate path ends in bind. bind looks up the image first, then the text, and either builds
 * the binding or throws naming the first id it could not find.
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
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundImageView;

public final class PlvecChatMessageImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PLVRoundImageView chatImgIv;

  @NonNull
  public final TextView chatMsgTv;

  private PlvecChatMessageImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull PLVRoundImageView chatImgIv, @NonNull TextView chatMsgTv) {
    this.rootView = rootView;
    this.chatImgIv = chatImgIv;
    this.chatMsgTv = chatMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecChatMessageImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecChatMessageImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the addView below performs the only attach. A true
    // attachToParent with a null parent makes that addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.plvec_chat_message_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecChatMessageImgItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the first view not found.
    int id;
    missingId: {
      // The image is looked up before the text. When both are missing, the exception names
      // chat_img_iv, and chat_msg_tv is never searched.
      id = R.id.chat_img_iv;
      PLVRoundImageView chatImgIv = ViewBindings.findChildViewById(rootView, id);
      if (chatImgIv == null) {
        break missingId;
      }

      id = R.id.chat_msg_tv;
      TextView chatMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new PlvecChatMessageImgItemBinding((LinearLayout) rootView, chatImgIv, chatMsgTv);
    }
    // id is the one whose lookup returned null, resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
