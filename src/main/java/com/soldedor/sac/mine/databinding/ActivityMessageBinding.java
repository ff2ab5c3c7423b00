/*
 * Wraps one inflated activity_message view tree and exposes its three required children as final
 * fields. Both inflate overloads pass the new root to bind, which can also be used on an existing
 * tree. bind finds each child in a fixed order and fails on the first missing one. Otherwise it
 * builds the instance through the private constructor, so each field is non-null from then on.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.mine.R;

/**
 * Binds activity_message: a LinearLayout root with the toolbar, the prompt bar and the message list.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promptContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SacToolbar toolBar;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout promptContainer, @NonNull RecyclerView recyclerView, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.promptContainer = promptContainer;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the new root rather than the parent. Attaching
    // happens below only on request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Children are tried as promptContainer, recyclerView, toolBar. If the first two are both
    // missing, the break happens with id set to promptContainer, so only that one is named.
    missingId: {
      id = R.id.promptContainer;
      LinearLayout promptContainer = ViewBindings.findChildViewById(rootView, id);
      if (promptContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even after all lookups
      // succeed.
      return new ActivityMessageBinding((LinearLayout) rootView, promptContainer, recyclerView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
