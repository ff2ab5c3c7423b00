/*
 * Binds radio_button into a parent supplied by the caller instead of owning a root of its own.
 * inflate requires a parent, inflates the layout directly into it, and then binds the parent, so
 * getRoot returns that parent. bind finds the TextView by id and throws a NullPointerException
 * naming the id if it is missing.
 */
package com.soldedor.sac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.common.R;

public final class RadioButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  private RadioButtonBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the layout is always inflated into the parent and cannot stand
    // alone.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches the parent
    // for the TextView.
    inflater.inflate(R.layout.radio_button, parent);
    return bind(parent);
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, since it is the caller's parent, whose type
      // this class does not fix.
      return new RadioButtonBinding(rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
