/*
 * Binds R.layout.item_container5, a LinearLayout root holding a tab row (tabContainer with
 * tabLayout), a divider, a filter frame, a FrameLayout container and a ViewPager2. inflate creates
 * the tree and passes its root to bind. bind resolves the six views by ID in field order and
 * either returns a fully populated binding or throws naming the first ID it could not find.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.main.R;
import com.soldedor.sac.view.TabLayout;

/**
 * Holds the views of R.layout.item_container5. tabLayout is com.soldedor.sac.view.TabLayout, so a
 * view of another class under that ID throws ClassCastException during lookup.
 */
public final class ItemContainer5Binding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as plain View, so a view of any class under R.id.divider binds, and no cast can fail for
   * this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout filter;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemContainer5Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull View divider, @NonNull FrameLayout filter, @NonNull LinearLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.filter = filter;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainer5Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainer5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_container5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainer5Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first ID whose lookup returned null. For example, if filter is
    // missing, tabContainer, tabLayout and viewPager2 are never searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      // A null here can only mean the ID is absent, since any view class is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filter;
      FrameLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all six views were found. The root cast requires a LinearLayout at the
      // top of the layout.
      return new ItemContainer5Binding((LinearLayout) rootView, container, divider, filter,
          tabContainer, tabLayout, viewPager2);
    }
    // The int ID is turned into its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
