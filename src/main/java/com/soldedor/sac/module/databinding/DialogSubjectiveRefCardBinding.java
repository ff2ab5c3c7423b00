/*
 * Gives typed access to the dialog_subjective_ref_card layout, whose LinearLayout root holds two
 * TextViews, an ImageView and a RecyclerView. inflate always routes through bind, so the same id
 * checks apply whether the caller inflates or binds an existing view. A returned object therefore
 * has all four references set.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * Keeps no state beyond the views found at bind time, so a new tree needs a new call to bind.
 */
public final class DialogSubjectiveRefCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final ImageView dismissView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sureBtn;

  private DialogSubjectiveRefCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardText, @NonNull ImageView dismissView,
      @NonNull RecyclerView recyclerView, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.dismissView = dismissView;
    this.recyclerView = recyclerView;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectiveRefCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubjectiveRefCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root, which bind must
    // receive. The caller's flag is honoured by the addView below.
    View root = inflater.inflate(R.layout.dialog_subjective_ref_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubjectiveRefCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.dismissView;
      ImageView dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // Lookups run in field order, so with several children missing only the first is reported:
      // cardText before dismissView, and so on. The cast needs a LinearLayout root.
      return new DialogSubjectiveRefCardBinding((LinearLayout) rootView, cardText, dismissView,
          recyclerView, sureBtn);
    }
    // getResourceName yields package, type and entry, so when only sureBtn is absent the message
    // ends in id/sureBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
