/*
 * Binds the quoted-message layout's LinearLayout root to an ImageView and a name-and-content
 * TextView. The inflate overloads create the view tree and delegate to bind. bind resolves the
 * image first, then the text, and either returns the binding or throws a NullPointerException
 * naming the first id missing.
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

public final class PlvecChatMessageQuoteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView plvecChatQuoteMsgImageIv;

  @NonNull
  public final TextView plvecChatQuoteMsgNameContentTv;

  private PlvecChatMessageQuoteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView plvecChatQuoteMsgImageIv,
      @NonNull TextView plvecChatQuoteMsgNameContentTv) {
    this.rootView = rootView;
    this.plvecChatQuoteMsgImageIv = plvecChatQuoteMsgImageIv;
    this.plvecChatQuoteMsgNameContentTv = plvecChatQuoteMsgNameContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecChatMessageQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root stays detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecChatMessageQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the attach flag is false, parent contributes only layout params, and attaching is
    // done by addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plvec_chat_message_quote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecChatMessageQuoteLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the first view not found.
    int id;
    missingId: {
      // If the image view is absent, the search stops here. The exception then names
      // plvec_chat_quote_msg_image_iv even when the text view is also missing.
      id = R.id.plvec_chat_quote_msg_image_iv;
      ImageView plvecChatQuoteMsgImageIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatQuoteMsgImageIv == null) {
        break missingId;
      }

      id = R.id.plvec_chat_quote_msg_name_content_tv;
      TextView plvecChatQuoteMsgNameContentTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatQuoteMsgNameContentTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown
      // instead.
      return new PlvecChatMessageQuoteLayoutBinding((LinearLayout) rootView,
          plvecChatQuoteMsgImageIv, plvecChatQuoteMsgNameContentTv);
    }
    // Only reached by a break, so id names the failed lookup. For example, it names
    // plvec_chat_quote_msg_name_content_tv when the image was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
