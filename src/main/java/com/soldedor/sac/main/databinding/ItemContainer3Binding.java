/*
 * Binds R.layout.item_container3, a LinearLayout root whose container, more, seriesTabLayout and
 * viewPager2 views are looked up once by ID and kept as fields. inflate builds the tree and hands
 * its root to bind. bind returns an instance only when all four views exist, and otherwise throws
 * naming the first missing ID.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soldedor.sac.main.R;

public final class ItemContainer3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final TabLayout seriesTabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so every instance passes through bind's checks and no field can be null.
   */
  private ItemContainer3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout more, @NonNull TabLayout seriesTabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.container = container;
    this.more = more;
    this.seriesTabLayout = seriesTabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_container3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainer3Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just searched. For example, a
    // missing seriesTabLayout skips the viewPager2 lookup and is the one named in the exception.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.more;
      LinearLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.seriesTabLayout;
      // This field is the Material TabLayout class. A view of another class under this ID fails
      // the assignment with ClassCastException.
      TabLayout seriesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new ItemContainer3Binding((LinearLayout) rootView, container, more, seriesTabLayout,
          viewPager2);
    }
    // Reachable only through a break, so id always holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
