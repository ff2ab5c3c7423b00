/*
 * Maps the activity_objective_paper layout onto a FragmentContainerView and a toolBar view under a
 * FrameLayout root. inflate builds the tree and bind resolves both ids in order. bind returns the
 * holder or throws naming the first id not found.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;

public final class ActivityObjectivePaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * toolBar is typed only as View, so any view with this id passes the check. Callers must cast it
   * themselves to use anything beyond View.
   */
  @NonNull
  public final View toolBar;

  /**
   * The constructor is private and only reached from bind once both lookups have returned non-null
   * views.
   */
  private ActivityObjectivePaperBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull View toolBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectivePaperBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left detached, so its root's layout_ attributes
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectivePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. Attaching only happens when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_objective_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectivePaperBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The layout id is fragment_container while the field is fragmentContainer, so a failure
      // message shows the underscore form.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Because the target type here is View, this lookup can fail only by not finding the id,
      // never by a class mismatch.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching what getRoot returns.
      return new ActivityObjectivePaperBinding((FrameLayout) rootView, fragmentContainer, toolBar);
    }
    // The id of the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
