/*
 * Binds the dialog_open_vip layout, whose FrameLayout root must hold checkVip, payBtn, a
 * RecyclerView and a title TextView. inflate builds the tree and passes the root to bind, which
 * finds each child in a fixed order and constructs the binding only if all four exist. Otherwise
 * it throws naming the first one absent.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class DialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView checkVip;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private DialogOpenVipBinding(@NonNull FrameLayout rootView, @NonNull TextView checkVip,
      @NonNull TextView payBtn, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkVip = checkVip;
    this.payBtn = payBtn;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root while still
    // using the parent's layout params. Manual attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go checkVip, payBtn, recyclerView, title. For example, a layout lacking payBtn
    // leaves id as R.id.payBtn, and recyclerView and title are never searched.
    missingId: {
      id = R.id.checkVip;
      TextView checkVip = ViewBindings.findChildViewById(rootView, id);
      if (checkVip == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.title is the same constant used by DialogModuleFilterBinding, where it is bound as a
      // FrameLayout. The id alone says nothing about the view type; each layout decides it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found. A root that is not a FrameLayout fails this cast with
      // ClassCastException.
      return new DialogOpenVipBinding((FrameLayout) rootView, checkVip, payBtn, recyclerView,
          title);
    }
    // The missing view's int id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
