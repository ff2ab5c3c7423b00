/*
 * Binds the chat input layout's LinearLayout root and seven children to typed fields. These are a
 * background View, an EditText, a send TextView, a ConstraintLayout quote area, two ImageViews and
 * a quote TextView. The inflate overloads create the tree and hand it to bind. bind resolves the
 * seven children in a fixed order, and the first one missing stops the lookup with an exception
 * naming it.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;

public final class PlvecChatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View chatInputBg;

  @NonNull
  public final EditText chatInputEt;

  @NonNull
  public final TextView chatSendTv;

  @NonNull
  public final ConstraintLayout plvecChatInputQuoteMsgLayout;

  @NonNull
  public final ImageView plvecChatQuoteCloseIv;

  @NonNull
  public final TextView plvecChatQuoteNameContentTv;

  @NonNull
  public final ImageView quizToggleIv;

  /**
   * The constructor is private and is reached only from bind after every lookup succeeds. Every
   * field is therefore non-null on any instance.
   */
  private PlvecChatInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull View chatInputBg,
      @NonNull EditText chatInputEt, @NonNull TextView chatSendTv,
      @NonNull ConstraintLayout plvecChatInputQuoteMsgLayout,
      @NonNull ImageView plvecChatQuoteCloseIv, @NonNull TextView plvecChatQuoteNameContentTv,
      @NonNull ImageView quizToggleIv) {
    this.rootView = rootView;
    this.chatInputBg = chatInputBg;
    this.chatInputEt = chatInputEt;
    this.chatSendTv = chatSendTv;
    this.plvecChatInputQuoteMsgLayout = plvecChatInputQuoteMsgLayout;
    this.plvecChatQuoteCloseIv = plvecChatQuoteCloseIv;
    this.plvecChatQuoteNameContentTv = plvecChatQuoteNameContentTv;
    this.quizToggleIv = quizToggleIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the root is added, at most once, by the addView call below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.plvec_chat_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecChatInputLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the first view not found.
    int id;
    missingId: {
      // Lookups follow this order: chat_input_bg, chat_input_et, chat_send_tv, the quote layout,
      // its close icon, its text, then quiz_toggle_iv. If the first three are found but the quote
      // layout is not, id names plvec_chat_input_quote_msg_layout, and the last three are never
      // searched.
      id = R.id.chat_input_bg;
      View chatInputBg = ViewBindings.findChildViewById(rootView, id);
      if (chatInputBg == null) {
        break missingId;
      }

      id = R.id.chat_input_et;
      EditText chatInputEt = ViewBindings.findChildViewById(rootView, id);
      if (chatInputEt == null) {
        break missingId;
      }

      id = R.id.chat_send_tv;
      TextView chatSendTv = ViewBindings.findChildViewById(rootView, id);
      if (chatSendTv == null) {
        break missingId;
      }

      // All seven ids are searched among rootView's descendants, so views nested inside the quote
      // area are found as well.
      id = R.id.plvec_chat_input_quote_msg_layout;
      ConstraintLayout plvecChatInputQuoteMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatInputQuoteMsgLayout == null) {
        break missingId;
      }

      id = R.id.plvec_chat_quote_close_iv;
      ImageView plvecChatQuoteCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatQuoteCloseIv == null) {
        break missingId;
      }

      id = R.id.plvec_chat_quote_name_content_tv;
      TextView plvecChatQuoteNameContentTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatQuoteNameContentTv == null) {
        break missingId;
      }

      id = R.id.quiz_toggle_iv;
      ImageView quizToggleIv = ViewBindings.findChildViewById(rootView, id);
      if (quizToggleIv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, or a ClassCastException is
      // thrown instead.
      return new PlvecChatInputLayoutBinding((LinearLayout) rootView, chatInputBg, chatInputEt,
          chatSendTv, plvecChatInputQuoteMsgLayout, plvecChatQuoteCloseIv,
          plvecChatQuoteNameContentTv, quizToggleIv);
    }
    // id holds whichever of the seven lookups returned null. Its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
