/*
 * Binds sl_manual_correct_status_view into an existing parent and exposes an avatars layout, a
 * content TextView, a Lottie animation icon and a teacher container. inflate attaches the layout
 * to the parent and passes the parent to bind. bind resolves the four children and throws naming
 * the first missing id; the parent is kept as the root.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldedor.paper.view.SLManualAvatarsLayout;
import com.soldedor.sac.module.R;

public final class SlManualCorrectStatusViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SLManualAvatarsLayout avatars;

  @NonNull
  public final TextView content;

  @NonNull
  public final LottieAnimationView icon;

  @NonNull
  public final LinearLayout teacher;

  private SlManualCorrectStatusViewBinding(@NonNull View rootView,
      @NonNull SLManualAvatarsLayout avatars, @NonNull TextView content,
      @NonNull LottieAnimationView icon, @NonNull LinearLayout teacher) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.content = content;
    this.icon = icon;
    this.teacher = teacher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlManualCorrectStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has nowhere to go without a parent, so null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation, so no separate addView call is needed.
    inflater.inflate(R.layout.sl_manual_correct_status_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SlManualCorrectStatusViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so the code after the block knows which lookup failed.
    // With avatars and teacher both missing, only avatars is reported.
    missingId: {
      id = R.id.avatars;
      SLManualAvatarsLayout avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.teacher;
      LinearLayout teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      // The field types follow the view classes in the layout. A view that has the right id but a
      // different class fails the assignment with ClassCastException.
      return new SlManualCorrectStatusViewBinding(rootView, avatars, content, icon, teacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
