/*
 * Gives typed access to the loading popup's LinearLayout root, its Lottie animation view and its
 * text view. inflate builds the view tree and hands it to bind. bind must find imageView and then
 * textView under the root, or it throws a NullPointerException naming the first ID not found.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.sac.module.R;

/**
 * Binds dialog_gzk_loading: the saving/loading popup with its animation and its text line.
 */
public final class DialogGzkLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView imageView;

  @NonNull
  public final TextView textView;

  private DialogGzkLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGzkLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGzkLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says. Attaching happens separately, so
    // bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.dialog_gzk_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGzkLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // The lookup's result type is inferred from the variable. An imageView ID on a plain
      // ImageView therefore fails with ClassCastException here rather than at the null check.
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check and runs only after both lookups succeed.
      return new DialogGzkLoadingBinding((LinearLayout) rootView, imageView, textView);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
