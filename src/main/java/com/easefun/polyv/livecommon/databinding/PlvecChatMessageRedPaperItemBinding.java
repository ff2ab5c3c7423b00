/*
 * Binds the red paper chat item's ConstraintLayout root and its single content TextView. Both
 * inflate overloads build the tree and pass it to bind. bind either returns the binding or throws
 * naming plvec_chatroom_red_paper_content_tv when that view is absent under the root.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvecChatMessageRedPaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView plvecChatroomRedPaperContentTv;

  private PlvecChatMessageRedPaperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView plvecChatroomRedPaperContentTv) {
    this.rootView = rootView;
    this.plvecChatroomRedPaperContentTv = plvecChatroomRedPaperContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecChatMessageRedPaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached, so the caller
    // must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecChatMessageRedPaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets addView below attach the root at most once, while parent still
    // supplies layout params. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.plvec_chat_message_red_paper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecChatMessageRedPaperItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.plvec_chatroom_red_paper_content_tv;
      TextView plvecChatroomRedPaperContentTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatroomRedPaperContentTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, or a ClassCastException is
      // thrown.
      return new PlvecChatMessageRedPaperItemBinding((ConstraintLayout) rootView,
          plvecChatroomRedPaperContentTv);
    }
    // There is only one lookup, so reaching this line means the content TextView was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
