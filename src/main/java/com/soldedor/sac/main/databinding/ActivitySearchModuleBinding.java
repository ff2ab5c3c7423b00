/*
 * Gives the module search screen typed references to six views under a LinearLayout root: the
 * searchText field, the delBtn image, the searchBtn text, their container, a toolBar layout and a
 * fragment container. inflate inflates activity_search_module unattached, attaches it when asked
 * and hands it to bind. bind resolves delBtn, fragmentContainer, searchBtn, searchContainer,
 * searchText and toolBar in that order and throws on the first missing id, naming it.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

/**
 * Fields are final and set only by bind through the private constructor.
 */
public final class ActivitySearchModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final LinearLayout toolBar;

  private ActivitySearchModuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView delBtn, @NonNull FrameLayout fragmentContainer, @NonNull TextView searchBtn, @NonNull LinearLayout searchContainer, @NonNull EditText searchText, @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.fragmentContainer = fragmentContainer;
    this.searchBtn = searchBtn;
    this.searchContainer = searchContainer;
    this.searchText = searchText;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the binding root even when parent is given;
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchModuleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the failed view; falling through
    // to the constructor means all six were found.
    missingId: {
      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchText;
      // searchText must be an EditText; a view of another class with this id throws
      // ClassCastException on assignment.
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivitySearchModuleBinding((LinearLayout) rootView, delBtn, fragmentContainer, searchBtn, searchContainer, searchText, toolBar);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
