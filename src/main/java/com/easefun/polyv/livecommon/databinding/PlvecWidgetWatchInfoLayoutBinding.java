/*
 * Gives typed access to the plvec_widget_watch_info_layout views under a LinearLayout root: a
 * CircleImageView avatar, a nickname TextView and a watch-count TextView. The inflate overloads
 * create the layout and pass it to bind. bind resolves the three children in order and builds the
 * instance only when every one is present; otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlvecWidgetWatchInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView nickTv;

  @NonNull
  public final TextView watchCountTv;

  private PlvecWidgetWatchInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarIv, @NonNull TextView nickTv, @NonNull TextView watchCountTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nickTv = nickTv;
    this.watchCountTv = watchCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecWidgetWatchInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecWidgetWatchInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.plvec_widget_watch_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecWidgetWatchInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The avatar is searched first, then the nickname, then the watch count. If the avatar is
    // present but nick_tv is not, the block exits with id equal to R.id.nick_tv and watch_count_tv
    // is never searched.
    missingId: {
      id = R.id.avatar_iv;
      CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      TextView nickTv = ViewBindings.findChildViewById(rootView, id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.watch_count_tv;
      TextView watchCountTv = ViewBindings.findChildViewById(rootView, id);
      if (watchCountTv == null) {
        break missingId;
      }

      return new PlvecWidgetWatchInfoLayoutBinding((LinearLayout) rootView, avatarIv, nickTv,
          watchCountTv);
    }
    // Converts the numeric id to its resource name so the thrown message shows a readable
    // identifier such as package:id/nick_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
