/*
 * inflate creates activity_active_code and passes its root to bind. bind locates the FrameLayout
 * container and then the toolbar. It returns an instance only when both are present; otherwise it
 * throws NullPointerException naming the first missing id. Both fields are final and set once in
 * the private constructor.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

/**
 * Binds activity_active_code: a LinearLayout root with the toolbar and the container the code, success and fail pages replace each other in.
 */
public final class ActivityActiveCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; bind adds nothing to it, so whatever fills it is added by the caller
   * afterwards.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SacToolbar toolBar;

  private ActivityActiveCodeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.container = container;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_active_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveCodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // container is looked up before toolBar, so if both are absent the exception names
      // container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Both children resolved; the root still has to be a LinearLayout for this cast to succeed.
      return new ActivityActiveCodeBinding((LinearLayout) rootView, container, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
