/*
 * Binds a layout whose content is inflated straight into an existing ViewGroup. inflate attaches
 * the content to the given parent and then binds that parent, so the parent itself becomes the
 * binding's root. bind looks up textView and then underLine by id and throws an error naming the
 * first one absent.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

public final class GradientUnderlineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View underLine;

  private GradientUnderlineViewBinding(@NonNull View rootView, @NonNull TextView textView,
      @NonNull View underLine) {
    this.rootView = rootView;
    this.textView = textView;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no form without a parent, because the parent serves as the root. The explicit null
   * check fails before any inflation work, with a message naming the argument.
   */
  @NonNull
  public static GradientUnderlineViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent; its return value is
    // ignored because bind is handed parent directly.
    inflater.inflate(R.layout.gradient_underline_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GradientUnderlineViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // No cast is made, so any View, including the parent passed to inflate, can serve as the
      // root.
      return new GradientUnderlineViewBinding(rootView, textView, underLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
