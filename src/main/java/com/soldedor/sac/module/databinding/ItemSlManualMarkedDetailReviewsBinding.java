/*
 * Binds the detail-reviews section layout, whose root is an ExpandableLayout and whose children
 * are three tab views, the row that holds them, and a FragmentContainerView. It can be inflated on
 * its own, or built by the marked-analysis binding, which passes in the view it found and calls
 * bind. bind resolves all five children before building the object, so a layout missing any one of
 * them fails before a binding exists.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.paper.view.ExpandableLayout;
import com.soldedor.sac.module.R;

public final class ItemSlManualMarkedDetailReviewsBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  @NonNull
  public final TextView defectTab;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TextView logicTab;

  @NonNull
  public final TextView missTab;

  @NonNull
  public final LinearLayout tabLayout;

  private ItemSlManualMarkedDetailReviewsBinding(@NonNull ExpandableLayout rootView,
      @NonNull TextView defectTab, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull TextView logicTab, @NonNull TextView missTab, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.defectTab = defectTab;
    this.fragmentContainerView = fragmentContainerView;
    this.logicTab = logicTab;
    this.missTab = missTab;
    this.tabLayout = tabLayout;
  }

  /**
   * The return type is narrowed to ExpandableLayout, so callers can use its own methods without
   * casting.
   */
  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlManualMarkedDetailReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlManualMarkedDetailReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching takes that parent's layout params. Actual
    // attachment is left to the addView step below.
    View root = inflater.inflate(R.layout.item_sl_manual_marked_detail_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlManualMarkedDetailReviewsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.defectTab;
      TextView defectTab = ViewBindings.findChildViewById(rootView, id);
      if (defectTab == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      // The binding only keeps a reference to this container. Which fragment it holds is decided
      // elsewhere.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.logicTab;
      TextView logicTab = ViewBindings.findChildViewById(rootView, id);
      if (logicTab == null) {
        break missingId;
      }

      id = R.id.missTab;
      TextView missTab = ViewBindings.findChildViewById(rootView, id);
      if (missTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // tabLayout is looked up last, after the three tabs it holds, so a missing tab is reported
      // before a missing row.
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be an ExpandableLayout for this cast to work. A view passed in from another
      // layout fails here with ClassCastException.
      return new ItemSlManualMarkedDetailReviewsBinding((ExpandableLayout) rootView, defectTab,
          fragmentContainerView, logicTab, missTab, tabLayout);
    }
    // For example, if the layout lacks missTab, the break leaves id as R.id.missTab, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
