/*
 * Gives typed access to the dialog_subjective_card layout: a LinearLayout root, a TextView
 * cardText, an ImageView dismissView and a RecyclerView. bind is the single point where these are
 * resolved; both inflate methods call it, and it either returns a fully populated instance or
 * throws naming the first absent view.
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

public final class DialogSubjectiveCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final ImageView dismissView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSubjectiveCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cardText,
      @NonNull ImageView dismissView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardText = cardText;
    this.dismissView = dismissView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubjectiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when present, shapes only the root's layout params during inflation; attaching is a
   * separate addView that runs only when attachToParent is true, and needs a non-null parent then.
   */
  @NonNull
  public static DialogSubjectiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subjective_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run cardText, dismissView, recyclerView, each after setting id; with
   * cardText and dismissView present but no recyclerView, id ends as R.id.recyclerView and
   * getResourceName turns it into the text of the exception.
   */
  @NonNull
  public static DialogSubjectiveCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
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

      return new DialogSubjectiveCardBinding((LinearLayout) rootView, cardText, dismissView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
