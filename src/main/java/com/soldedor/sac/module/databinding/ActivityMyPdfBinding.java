/*
 * Maps the activity_my_pdf layout onto six typed views under a LinearLayout root: a group of
 * filter views, a RecyclerView and a SacToolbar. inflate creates the tree and passes its root to
 * bind. bind searches each id in a fixed order and returns the holder only when every search
 * succeeds. Otherwise it throws with the name of the first missing id, so the fields must track
 * the layout XML.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

public final class ActivityMyPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SacToolbar toolBar;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after all six
   * views are found.
   */
  private ActivityMyPdfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterContainer, @NonNull ImageView filterImage,
      @NonNull TextView filterText, @NonNull TextView filterTitle,
      @NonNull RecyclerView recyclerView, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterImage = filterImage;
    this.filterText = filterText;
    this.filterTitle = filterTitle;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied and the tree
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build LayoutParams but is not attached to here. attachToParent true
    // requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_my_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPdfBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The block ends at the first null result with id naming that view. For example, if filterText
    // is missing, filterContainer and filterImage are found, id is R.id.filterText, and the last
    // three lookups never run.
    missingId: {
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
      // filterText and filterTitle are both TextView, so swapping their ids in the layout would
      // bind without error but give each field the other view.
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This assignment casts to RecyclerView, so a view of another class under recyclerView
      // throws ClassCastException rather than the missing-id exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout.
      return new ActivityMyPdfBinding((LinearLayout) rootView, filterContainer, filterImage,
          filterText, filterTitle, recyclerView, toolBar);
    }
    // getResourceName produces the full resource name of the id that failed, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
