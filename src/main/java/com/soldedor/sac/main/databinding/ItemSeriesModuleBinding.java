/*
 * Binds item_series_module: a LinearLayout holding an anchor view, four text labels (desc,
 * moduleNum, sortNum, title) and a RecyclerView. Both inflate overloads funnel into bind. bind
 * checks the six ids in order and builds the instance only when every one resolves, otherwise it
 * throws with the first missing id's resource name. Fields are final and assigned only in the
 * private constructor.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.main.R;

public final class ItemSeriesModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class placed under this id in the layout binds without a cast
   * failure.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView moduleNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sortNum;

  @NonNull
  public final TextView title;

  private ItemSeriesModuleBinding(@NonNull LinearLayout rootView, @NonNull View anchorView, @NonNull TextView desc, @NonNull TextView moduleNum, @NonNull RecyclerView recyclerView, @NonNull TextView sortNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.desc = desc;
    this.moduleNum = moduleNum;
    this.recyclerView = recyclerView;
    this.sortNum = sortNum;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; addView below is the only place it joins parent, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_series_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.moduleNum;
      TextView moduleNum = ViewBindings.findChildViewById(rootView, id);
      if (moduleNum == null) {
        break missingId;
      }

      // Only the view is located; bind sets no adapter or layout manager, so the caller must
      // supply both before the list shows anything.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sortNum;
      TextView sortNum = ViewBindings.findChildViewById(rootView, id);
      if (sortNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the layout's root were not a LinearLayout, this cast would throw ClassCastException
      // after all six lookups had already succeeded.
      return new ItemSeriesModuleBinding((LinearLayout) rootView, anchorView, desc, moduleNum, recyclerView, sortNum, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
