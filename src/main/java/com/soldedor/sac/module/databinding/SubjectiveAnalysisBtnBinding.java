/*
 * Binds subjective_analysis_btn into a supplied parent and exposes an image, a play container
 * FrameLayout, a RoundRectProgressView and a label. inflate attaches the layout to the parent and
 * binds the parent. bind resolves the four children in order and throws with the name of the first
 * missing id, so a returned binding has all four fields set.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;
import com.soldedor.sac.view.RoundRectProgressView;

public final class SubjectiveAnalysisBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final RoundRectProgressView progressView;

  @NonNull
  public final TextView textView;

  private SubjectiveAnalysisBtnBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout playContainer, @NonNull RoundRectProgressView progressView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playContainer = playContainer;
    this.progressView = progressView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectiveAnalysisBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a named exception because the views need a container to be
    // inflated into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the parent is non-null, inflation attaches the views to it, and the parent then
    // serves as the root.
    inflater.inflate(R.layout.subjective_analysis_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static SubjectiveAnalysisBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides what is reported. With imageView present but playContainer and textView
    // missing, the break happens at playContainer, so only that id reaches the message.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playContainer;
      FrameLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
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

      // rootView is stored uncast, so any View type works as the root here.
      return new SubjectiveAnalysisBtnBinding(rootView, imageView, playContainer, progressView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
