/*
 * Holds typed references to the image, round-rect progress and text views of the
 * subjective_review_btn layout. inflate adds the layout's views into the given parent and binds
 * that parent as the root, while bind alone can wrap a parent that already holds those views. The
 * three lookups run in a fixed order, and any miss ends in a NullPointerException naming the
 * missing id.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;
import com.soldedor.sac.view.RoundRectProgressView;

public final class SubjectiveReviewBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundRectProgressView progressView;

  @NonNull
  public final TextView textView;

  private SubjectiveReviewBtnBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull RoundRectProgressView progressView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressView = progressView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectiveReviewBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since inflation attaches into it and the parent itself
    // is then returned by getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.subjective_review_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static SubjectiveReviewBtnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id holds the first absent id: with
    // imageView and progressView present but textView absent, the error carries textView's
    // resource name.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressView;
      RoundRectProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SubjectiveReviewBtnBinding(rootView, imageView, progressView, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
