/*
 * Binds the pop_subjective_updating layout, a FrameLayout root that holds one required TextView.
 * With a single child, bind checks it directly instead of tracking which id failed.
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

public final class PopSubjectiveUpdatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private PopSubjectiveUpdatingBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSubjectiveUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSubjectiveUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that addView below controls attachment. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_subjective_updating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSubjectiveUpdatingBinding bind(@NonNull View rootView) {
    // The search covers the views beneath rootView, not rootView itself. When the TextView is
    // missing, the message carries its resource name. Otherwise the root is cast to FrameLayout,
    // which throws ClassCastException for any other root type.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.textView)));
    }

    return new PopSubjectiveUpdatingBinding((FrameLayout) rootView, textView);
  }
}
