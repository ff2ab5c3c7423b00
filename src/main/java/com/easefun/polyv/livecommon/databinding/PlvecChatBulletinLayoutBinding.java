/*
 * Binds the bulletin layout's LinearLayout root, a TextView icon and a PLVMarqueeTextView to typed
 * fields. Both inflate overloads build the view tree and pass it to bind. bind looks up each child
 * by id, then either returns the binding or throws a NullPointerException that names the absent
 * id.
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
import com.easefun.polyv.livecommon.ui.widget.PLVMarqueeTextView;

public final class PlvecChatBulletinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bulletinIc;

  @NonNull
  public final PLVMarqueeTextView bulletinTv;

  private PlvecChatBulletinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bulletinIc, @NonNull PLVMarqueeTextView bulletinTv) {
    this.rootView = rootView;
    this.bulletinIc = bulletinIc;
    this.bulletinTv = bulletinTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecChatBulletinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecChatBulletinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout params from
    // parent without adding the view, so the addView below keeps those params. A true flag needs a
    // non-null parent, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.plvec_chat_bulletin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecChatBulletinLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.bulletin_ic;
      TextView bulletinIc = ViewBindings.findChildViewById(rootView, id);
      if (bulletinIc == null) {
        break missingId;
      }

      id = R.id.bulletin_tv;
      PLVMarqueeTextView bulletinTv = ViewBindings.findChildViewById(rootView, id);
      if (bulletinTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new PlvecChatBulletinLayoutBinding((LinearLayout) rootView, bulletinIc, bulletinTv);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, it holds
    // bulletin_tv when the icon is found but the marquee view is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
