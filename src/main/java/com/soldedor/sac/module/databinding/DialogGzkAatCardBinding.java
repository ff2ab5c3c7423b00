/*
 * Turns the dialog_gzk_aat_card layout into one object holding its RelativeLayout root and five
 * children, including a RecyclerView and an EssayUnderLineTextView. inflate builds the tree from
 * the layout resource and hands the root to bind. bind finds each child by id in field order and
 * builds the instance only when none is missing. Nothing here configures the RecyclerView; this
 * class only finds it.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.EssayUnderLineTextView;
import com.soldedor.sac.module.R;

public final class DialogGzkAatCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dismissView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EssayUnderLineTextView tvCard;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only caller, and it has found all five children first.
   */
  private DialogGzkAatCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dismissView, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull EssayUnderLineTextView tvCard,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.dismissView = dismissView;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.tvCard = tvCard;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGzkAatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGzkAatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The add happens below if attachToParent is true, and
    // a null parent then throws at addView.
    View root = inflater.inflate(R.layout.dialog_gzk_aat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkAatCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // Order: dismissView, lineView, recyclerView, tvCard, tv_submit. Example: if recyclerView is
    // absent, the first two succeed, id becomes R.id.recyclerView, and the message names it.
    // tvCard and tv_submit are not searched.
    missingId: {
      id = R.id.dismissView;
      FrameLayout dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // No adapter or layout manager is set here, so the caller must supply them before the list
      // can show items.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCard;
      // Cast to EssayUnderLineTextView; a view of another type under this id throws
      // ClassCastException.
      EssayUnderLineTextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      // The resource entry is tv_submit while the field is tvSubmit, so a failure message shows
      // the underscore form.
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new DialogGzkAatCardBinding((RelativeLayout) rootView, dismissView, lineView,
          recyclerView, tvCard, tvSubmit);
    }
    // id is the lookup that returned null; getResourceName renders it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
