/*
 * Binds the layout item_gzk_essay_subjective_card: a FrameLayout root with two required children,
 * strokeView, held only as a plain View, and textView. inflate builds the root without attaching
 * it, optionally adds it to a parent, then calls bind. bind looks up both IDs and either returns
 * the binding or throws.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ItemGzkEssaySubjectiveCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View strokeView;

  @NonNull
  public final TextView textView;

  private ItemGzkEssaySubjectiveCardBinding(@NonNull FrameLayout rootView,
      @NonNull View strokeView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.strokeView = strokeView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGzkEssaySubjectiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGzkEssaySubjectiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gzk_essay_subjective_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGzkEssaySubjectiveCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.strokeView;
      // strokeView is typed as View, so any view class under this ID is accepted; only its absence
      // makes the lookup fail.
      View strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemGzkEssaySubjectiveCardBinding((FrameLayout) rootView, strokeView, textView);
    }
    // The numeric ID is turned into its resource name so the message names the view, for example
    // one ending in id/textView when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
