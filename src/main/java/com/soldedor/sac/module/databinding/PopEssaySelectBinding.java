/*
 * Binds the pop_essay_select tree, a FrameLayout root holding a ViewStub, into typed fields.
 * inflate produces the tree, and bind finds the stub and builds the binding.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

/**
 * This class is used to access layout resource R.layout.pop_essay_select.
 */
@SuppressWarnings("all")
public final class PopEssaySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the stub itself. Once inflated, a ViewStub is removed from its parent and replaced
   * by the inflated layout, so this field then no longer points into the live tree.
   */
  @NonNull
  public final ViewStub viewStub;

  private PopEssaySelectBinding(@NonNull FrameLayout rootView, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEssaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEssaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attachment to the explicit addView step alone.
    View root = inflater.inflate(R.layout.pop_essay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEssaySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out with id still set to R.id.viewStub, which the thrown message
      // names.
      if (viewStub == null) {
        break missingId;
      }

      return new PopEssaySelectBinding((FrameLayout) rootView, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
