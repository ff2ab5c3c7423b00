/*
 * Wraps one list-item layout whose root holds a rich text view, a vote progress view and a text
 * view, all exposed as final fields. By default inflate builds the view tree without attaching it
 * and passes it to bind. bind finds each child by id and throws when one is absent.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.gzk.view.VoteProgressView;
import com.soldedor.sac.module.R;

/**
 * Binds item_vote_option, whose root must be a RelativeLayout.
 */
public final class ItemVoteOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView option;

  @NonNull
  public final VoteProgressView progressView;

  @NonNull
  public final TextView rate;

  /**
   * Only bind calls this, after all three lookups return non-null views.
   */
  private ItemVoteOptionBinding(@NonNull RelativeLayout rootView, @NonNull RichTextView option, @NonNull VoteProgressView progressView, @NonNull TextView rate) {
    this.rootView = rootView;
    this.option = option;
    this.progressView = progressView;
    this.rate = rate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are not applied, and the root is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vote_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path and skip the
    // constructor. id still holds the resource id of the lookup that failed.
    missingId: {
      id = R.id.option;
      RichTextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.progressView;
      VoteProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      return new ItemVoteOptionBinding((RelativeLayout) rootView, option, progressView, rate);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // for example one ending in id/rate when the rate view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
