/*
 * inflate inflates activity_about, optionally adds it to a parent, and passes the root to bind.
 * bind checks rateApp, toolBar, updateApp and version in that order and returns an instance only
 * when all four exist. The private constructor stores them, so each public field is final and
 * non-null. The first absent id, not the full set of missing ones, is reported in the exception.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

/**
 * Binds activity_about: a LinearLayout root with the toolbar, the version text and the rate and update buttons.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rateApp;

  /**
   * Typed as SacToolbar, so the view under R.id.toolBar must be that class or bind throws
   * ClassCastException while assigning it.
   */
  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final TextView updateApp;

  @NonNull
  public final TextView version;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView rateApp, @NonNull SacToolbar toolBar, @NonNull TextView updateApp, @NonNull TextView version) {
    this.rootView = rootView;
    this.rateApp = rateApp;
    this.toolBar = toolBar;
    this.updateApp = updateApp;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params; it joins parent only through the
    // conditional addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rateApp;
      TextView rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.updateApp;
      TextView updateApp = ViewBindings.findChildViewById(rootView, id);
      if (updateApp == null) {
        break missingId;
      }

      // version is checked last. Were only it missing, the three views already found would be
      // dropped and the exception would name version.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the activity layout's root to be a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, rateApp, toolBar, updateApp, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
