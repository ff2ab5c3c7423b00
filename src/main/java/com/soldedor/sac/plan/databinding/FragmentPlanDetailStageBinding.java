/*
 * Binds the fragment_plan_detail_stage layout, whose root is a NestStickyHeaderLayout from
 * com.soldedor.plan.view. A NestedScrollView, a RecyclerView and a TextView are found beneath that
 * root. The inflate overloads inflate this layout and hand the root to bind. bind resolves the
 * three ids in order, stops at the first one missing, and casts the root only once all are
 * present.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.plan.view.NestStickyHeaderLayout;
import com.soldedor.sac.plan.R;

public final class FragmentPlanDetailStageBinding implements ViewBinding {
  /**
   * getRoot returns this with its own class, so callers can use NestStickyHeaderLayout methods
   * without casting.
   */
  @NonNull
  private final NestStickyHeaderLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stageIntro;

  private FragmentPlanDetailStageBinding(@NonNull NestStickyHeaderLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView stageIntro) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.stageIntro = stageIntro;
  }

  @Override
  @NonNull
  public NestStickyHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanDetailStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDetailStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView attaches when asked to, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan_detail_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanDetailStageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // R.id.recyclerView is shared with other layouts such as fragment_plan_detail.
      // findChildViewById only searches below this root, so it finds this layout's own list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stageIntro;
      TextView stageIntro = ViewBindings.findChildViewById(rootView, id);
      if (stageIntro == null) {
        break missingId;
      }

      // A root view of another class passes the three lookups and then fails this cast with
      // ClassCastException.
      return new FragmentPlanDetailStageBinding((NestStickyHeaderLayout) rootView, nestedScrollView,
          recyclerView, stageIntro);
    }
    // id still holds the id whose lookup returned null. It is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
