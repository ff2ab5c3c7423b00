/*
 * Binds the custom gift chat item's LinearLayout root and its one message TextView. Both inflate
 * overloads build the tree and pass it to bind. bind either returns the binding or throws a
 * NullPointerException naming chat_msg_tv when that view is absent.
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

public final class PlvecChatMessageCustomGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatMsgTv;

  private PlvecChatMessageCustomGiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatMsgTv) {
    this.rootView = rootView;
    this.chatMsgTv = chatMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecChatMessageCustomGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecChatMessageCustomGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, since the attach flag is false. Attaching happens below
    // through addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.plvec_chat_message_custom_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecChatMessageCustomGiftItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.chat_msg_tv;
      TextView chatMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PlvecChatMessageCustomGiftItemBinding((LinearLayout) rootView, chatMsgTv);
    }
    // With a single lookup, a break here can only mean chat_msg_tv was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
