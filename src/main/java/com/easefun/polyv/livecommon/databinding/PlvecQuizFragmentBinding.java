/*
 * Gives typed access to the plvec_quiz_fragment layout: a LinearLayout root holding a
 * PLVMessageRecyclerView, a SwipeRefreshLayout and an unread-count TextView. inflate builds the
 * hierarchy and then calls bind, which resolves the three children by id and throws if any one of
 * them is absent.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVMessageRecyclerView;

public final class PlvecQuizFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PLVMessageRecyclerView quizMsgRv;

  @NonNull
  public final SwipeRefreshLayout swipeLoadView;

  @NonNull
  public final TextView unreadMsgTv;

  private PlvecQuizFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PLVMessageRecyclerView quizMsgRv, @NonNull SwipeRefreshLayout swipeLoadView,
      @NonNull TextView unreadMsgTv) {
    this.rootView = rootView;
    this.quizMsgRv = quizMsgRv;
    this.swipeLoadView = swipeLoadView;
    this.unreadMsgTv = unreadMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecQuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It is attached separately, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.plvec_quiz_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecQuizFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order listed, and id keeps the last id tried. If unread_msg_tv
    // alone is absent, the exception names unread_msg_tv.
    missingId: {
      id = R.id.quiz_msg_rv;
      PLVMessageRecyclerView quizMsgRv = ViewBindings.findChildViewById(rootView, id);
      if (quizMsgRv == null) {
        break missingId;
      }

      id = R.id.swipe_load_view;
      SwipeRefreshLayout swipeLoadView = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadView == null) {
        break missingId;
      }

      id = R.id.unread_msg_tv;
      TextView unreadMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // LinearLayout.
      return new PlvecQuizFragmentBinding((LinearLayout) rootView, quizMsgRv, swipeLoadView,
          unreadMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
