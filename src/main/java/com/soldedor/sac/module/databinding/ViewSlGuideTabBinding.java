/*
 * Binds the view_sl_guide_tab layout's container, subTitle and title views to fields. inflate puts
 * the layout's views into the supplied parent and binds that parent, so getRoot returns the
 * caller's own ViewGroup rather than a new view.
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

import com.soldedor.sac.module.R;

public final class ViewSlGuideTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ViewSlGuideTabBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlGuideTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because it receives the inflated views and then serves as the root
    // passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_sl_guide_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSlGuideTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container, subTitle, title, and the first one that returns null is
    // the one reported.
    missingId: {
      id = R.id.container;
      // findChildViewById is generic, so if the view with this id is not a LinearLayout, this
      // assignment throws ClassCastException instead of reaching the missing-view error.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewSlGuideTabBinding(rootView, container, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
