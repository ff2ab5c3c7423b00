/*
 * Binds the activity_module_pdf layout, whose root must be a LinearLayout, to an object with a
 * typed field for each view ID. The inflate methods inflate the layout and then call bind, which
 * looks up each ID under the root and throws with the first absent ID's resource name. The view
 * under the emptyLayout ID is not kept as a plain view: bind passes it to
 * EmptyContentComViewBinding.bind and keeps the nested binding, so that layout's views are reached
 * through it.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.ModuleBottomBtnLayout;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.baseres.databinding.EmptyContentComViewBinding;
import com.soldedor.sac.module.R;

public final class ActivityModulePdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModuleBottomBtnLayout bottomBtnLayout;

  @NonNull
  public final RelativeLayout collectContainer;

  @NonNull
  public final TextView collectCount;

  /**
   * Holds a nested binding instead of a view: it is built from the view found under the
   * emptyLayout ID, and that nested layout's views are reached through it.
   */
  @NonNull
  public final EmptyContentComViewBinding emptyLayout;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SacToolbar, so the view under this ID must be of that class for the lookup in bind to
   * succeed.
   */
  @NonNull
  public final SacToolbar toolBar;

  /**
   * Private so that instances come only from bind, after every view and the nested binding have
   * been resolved.
   */
  private ActivityModulePdfBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleBottomBtnLayout bottomBtnLayout, @NonNull RelativeLayout collectContainer,
      @NonNull TextView collectCount, @NonNull EmptyContentComViewBinding emptyLayout,
      @NonNull LinearLayout filterContainer, @NonNull ImageView filterImage,
      @NonNull TextView filterText, @NonNull TextView filterTitle, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.collectContainer = collectContainer;
    this.collectCount = collectCount;
    this.emptyLayout = emptyLayout;
    this.filterContainer = filterContainer;
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.filterTitle = filterTitle;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModulePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModulePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's root rather than
    // parent; attaching, when asked for, is done on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_module_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModulePdfBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomBtnLayout;
      ModuleBottomBtnLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.collectContainer;
      RelativeLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.collectCount;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Fetched as a plain View because its concrete class matters only to the nested binding, not
      // to this class.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups, so
      // it is created even when a later ID then turns out to be missing.
      EmptyContentComViewBinding binding_emptyLayout = EmptyContentComViewBinding.bind(emptyLayout);

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // The cast to LinearLayout is checked only at run time; a root of another class throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityModulePdfBinding((LinearLayout) rootView, bottomBtnLayout,
          collectContainer, collectCount, binding_emptyLayout, filterContainer, filterImage,
          filterText, filterTitle, icon, recyclerView, toolBar);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null; its
    // resource name becomes the exception message, so a missing view is reported by name instead
    // of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
