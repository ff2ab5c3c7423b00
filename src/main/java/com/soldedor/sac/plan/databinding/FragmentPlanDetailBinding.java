/*
 * Binds the fragment_plan_detail layout, whose root is a FrameLayout, to thirteen typed fields.
 * One of those fields is itself a binding for an included layout. inflate inflates the layout and
 * passes the root to bind. bind resolves each id in order, hands the lastLearn subtree to
 * ItemMainPlanModuleBinding.bind, and constructs the object only when every lookup succeeded. The
 * private constructor makes bind the only path, and the fields never change afterwards.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;

public final class FragmentPlanDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id without a cast failure.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView examType;

  @NonNull
  public final ImageView iconReset;

  /**
   * A nested binding rather than a view, built by ItemMainPlanModuleBinding.bind from the view
   * found under R.id.lastLearn. Its own fields reach the views inside that subtree.
   */
  @NonNull
  public final ItemMainPlanModuleBinding lastLearn;

  @NonNull
  public final LinearLayout lastLearnContainer;

  @NonNull
  public final LinearLayout modulesContainer;

  @NonNull
  public final TextView planName;

  @NonNull
  public final RecyclerView recyclerModule;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resetBtn;

  @NonNull
  public final FrameLayout resetContainer;

  @NonNull
  public final TextView stateModuleCount;

  @NonNull
  public final FrameLayout topContainer;

  private FragmentPlanDetailBinding(@NonNull FrameLayout rootView, @NonNull View emptyView,
      @NonNull TextView examType, @NonNull ImageView iconReset, @NonNull ItemMainPlanModuleBinding lastLearn,
      @NonNull LinearLayout lastLearnContainer, @NonNull LinearLayout modulesContainer,
      @NonNull TextView planName, @NonNull RecyclerView recyclerModule,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resetBtn,
      @NonNull FrameLayout resetContainer, @NonNull TextView stateModuleCount,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.examType = examType;
    this.iconReset = iconReset;
    this.lastLearn = lastLearn;
    this.lastLearnContainer = lastLearnContainer;
    this.modulesContainer = modulesContainer;
    this.planName = planName;
    this.recyclerModule = recyclerModule;
    this.recyclerView = recyclerView;
    this.resetBtn = resetBtn;
    this.resetContainer = resetContainer;
    this.stateModuleCount = stateModuleCount;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.examType;
      TextView examType = ViewBindings.findChildViewById(rootView, id);
      if (examType == null) {
        break missingId;
      }

      // The resource id is icon_reset while the field is iconReset, and bind links the two here.
      // Renaming the id in the layout means changing this line.
      id = R.id.icon_reset;
      ImageView iconReset = ViewBindings.findChildViewById(rootView, id);
      if (iconReset == null) {
        break missingId;
      }

      id = R.id.lastLearn;
      // Looked up as plain View because the whole view under this id is handed to the nested
      // binding below.
      View lastLearn = ViewBindings.findChildViewById(rootView, id);
      if (lastLearn == null) {
        break missingId;
      }
      // Any exception this call raises propagates out of bind before the remaining ids here are
      // checked. A layout broken in several places may therefore report the nested failure first.
      ItemMainPlanModuleBinding binding_lastLearn = ItemMainPlanModuleBinding.bind(lastLearn);

      id = R.id.lastLearnContainer;
      LinearLayout lastLearnContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastLearnContainer == null) {
        break missingId;
      }

      id = R.id.modulesContainer;
      LinearLayout modulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (modulesContainer == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.recyclerModule;
      RecyclerView recyclerModule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerModule == null) {
        break missingId;
      }

      // recyclerModule and recyclerView are two distinct RecyclerViews of the same type. Swapping
      // these ids would bind each list to the other's view without any error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      LinearLayout resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.resetContainer;
      FrameLayout resetContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetContainer == null) {
        break missingId;
      }

      id = R.id.stateModuleCount;
      TextView stateModuleCount = ViewBindings.findChildViewById(rootView, id);
      if (stateModuleCount == null) {
        break missingId;
      }

      id = R.id.topContainer;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all lookups, so a root of another class fails with
      // ClassCastException rather than with the missing-id message.
      return new FragmentPlanDetailBinding((FrameLayout) rootView, emptyView, examType, iconReset,
          binding_lastLearn, lastLearnContainer, modulesContainer, planName, recyclerModule,
          recyclerView, resetBtn, resetContainer, stateModuleCount, topContainer);
    }
    // id holds the first id whose lookup came back null. getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
