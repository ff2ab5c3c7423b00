/*
 * Maps the activity_module_pdf_resources layout onto typed fields. Either inflate overload builds
 * the view tree and passes its root to bind, which looks up the five required child views by id
 * and stores them with the root in an immutable holder. Code that already has the inflated tree
 * can call bind directly. If any id is absent from the layout, bind throws, so the fields and the
 * layout XML must change together.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

public final class ActivityModulePdfResourcesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAllBtn;

  @NonNull
  public final SacToolbar toolBar;

  @NonNull
  public final ImageView topDownloadBtn;

  /**
   * The constructor is private, so instances come only from bind, which passes it views that were
   * already found in the tree.
   */
  private ActivityModulePdfResourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView downloadBtn, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectAllBtn, @NonNull SacToolbar toolBar,
      @NonNull ImageView topDownloadBtn) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.recyclerView = recyclerView;
    this.selectAllBtn = selectAllBtn;
    this.toolBar = toolBar;
    this.topDownloadBtn = topDownloadBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModulePdfResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a container, and
    // the returned tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModulePdfResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can build the root's LayoutParams while
    // this method decides about attaching. attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_module_pdf_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModulePdfResourcesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The lookups run in order, and the first one that finds nothing breaks out of the block with
    // id still set to that view's id. For example, if recyclerView is absent, downloadBtn is
    // found, id becomes R.id.recyclerView, and selectAllBtn is never looked up.
    missingId: {
      id = R.id.downloadBtn;
      // findChildViewById is generic, so a view with this id but a different class fails here with
      // ClassCastException instead of reaching the missing-id message.
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAllBtn;
      TextView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topDownloadBtn;
      ImageView topDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (topDownloadBtn == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a RelativeLayout.
      return new ActivityModulePdfResourcesBinding((RelativeLayout) rootView, downloadBtn,
          recyclerView, selectAllBtn, toolBar, topDownloadBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
