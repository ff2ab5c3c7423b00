/*
 * Gives typed access to the eight child views of the item_main_plan_module layout, whose root must
 * be a FrameLayout. The inflate methods create the tree, optionally add it to a parent, and hand
 * it to bind. bind finds difficulty, divider, learnNum, moduleIconView, name, progressText,
 * progressView and time by id in that order, and stops at the first one absent. Only a fully
 * resolved set of views is ever wrapped, so every field is non-null for the binding's lifetime.
 */
package com.soldedor.sac.plan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.plan.R;
import com.soldedor.sac.view.ModuleIconView;
import com.soldedor.sac.view.SacProgressView;

public final class ItemMainPlanModuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView difficulty;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView learnNum;

  @NonNull
  public final ModuleIconView moduleIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final SacProgressView progressView;

  @NonNull
  public final TextView time;

  /**
   * Five parameters are TextView, so their order must match the call in bind exactly; a mismatch
   * compiles but sends text to the wrong view.
   */
  private ItemMainPlanModuleBinding(@NonNull FrameLayout rootView, @NonNull TextView difficulty,
      @NonNull View divider, @NonNull TextView learnNum, @NonNull ModuleIconView moduleIconView,
      @NonNull TextView name, @NonNull TextView progressText,
      @NonNull SacProgressView progressView, @NonNull TextView time) {
    this.rootView = rootView;
    this.difficulty = difficulty;
    this.divider = divider;
    this.learnNum = learnNum;
    this.moduleIconView = moduleIconView;
    this.name = name;
    this.progressText = progressText;
    this.progressView = progressView;
    this.time = time;
  }

  /**
   * Returns the root as FrameLayout, the type that bind cast it to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPlanModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPlanModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is handed to bind; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_main_plan_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPlanModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error path name the failed view. If every
      // view exists except time, the seven earlier lookups succeed, and the message names
      // R.id.time.
      id = R.id.difficulty;
      TextView difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.learnNum;
      TextView learnNum = ViewBindings.findChildViewById(rootView, id);
      if (learnNum == null) {
        break missingId;
      }

      id = R.id.moduleIconView;
      ModuleIconView moduleIconView = ViewBindings.findChildViewById(rootView, id);
      if (moduleIconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressView;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // type fails with ClassCastException on this line rather than with the missing-view error.
      SacProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; the FrameLayout cast throws
      // if the root is of another type.
      return new ItemMainPlanModuleBinding((FrameLayout) rootView, difficulty, divider, learnNum,
          moduleIconView, name, progressText, progressView, time);
    }
    // Turns the id left by the failed step into its full resource name, so the exception says
    // which layout id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
