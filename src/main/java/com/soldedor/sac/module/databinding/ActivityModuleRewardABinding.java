/*
 * Maps the activity_module_reward_a layout onto nineteen typed view fields under a LinearLayout
 * root. inflate creates the tree and hands the root to bind. bind looks up every field by id in a
 * fixed order and builds the holder only when all of them are present. Otherwise it throws with
 * the resource name of the first id that was not found. Several fields share a class: three
 * LinearLayouts, two LinearGroups and many TextViews. The checks therefore confirm only that each
 * id exists with a compatible class, not which element of the layout it sits on.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;
import com.soldedor.sac.view.CircleImageView;
import com.soldedor.sac.view.FlowTagLayout;
import com.soldedor.sac.view.LinearGroup;

public final class ActivityModuleRewardABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final CircleImageView authorIcon;

  @NonNull
  public final TextView completionRate;

  @NonNull
  public final TextView expectations;

  @NonNull
  public final TextView moduleDesc;

  @NonNull
  public final LinearLayout notRewardContainer;

  @NonNull
  public final TextView notRewardTitle;

  @NonNull
  public final LinearLayout rewardAmount;

  @NonNull
  public final LinearLayout rewardContainer;

  @NonNull
  public final TextView rewardCount;

  @NonNull
  public final LinearGroup rewardGroup;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardRank;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final LinearGroup rewardUsers;

  @NonNull
  public final TextView satisfaction;

  @NonNull
  public final FlowTagLayout tags;

  @NonNull
  public final SacToolbar toolBar;

  /**
   * The constructor is private and only reached from bind, after every lookup has returned a
   * non-null view. Its argument order must match the call in bind, which passes the views in the
   * same order as the lookups.
   */
  private ActivityModuleRewardABinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull CircleImageView authorIcon, @NonNull TextView completionRate,
      @NonNull TextView expectations, @NonNull TextView moduleDesc,
      @NonNull LinearLayout notRewardContainer, @NonNull TextView notRewardTitle,
      @NonNull LinearLayout rewardAmount, @NonNull LinearLayout rewardContainer,
      @NonNull TextView rewardCount, @NonNull LinearGroup rewardGroup,
      @NonNull ImageView rewardIcon, @NonNull TextView rewardRank, @NonNull TextView rewardText,
      @NonNull TextView rewardTitle, @NonNull LinearGroup rewardUsers,
      @NonNull TextView satisfaction, @NonNull FlowTagLayout tags, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.author = author;
    this.authorIcon = authorIcon;
    this.completionRate = completionRate;
    this.expectations = expectations;
    this.moduleDesc = moduleDesc;
    this.notRewardContainer = notRewardContainer;
    this.notRewardTitle = notRewardTitle;
    this.rewardAmount = rewardAmount;
    this.rewardContainer = rewardContainer;
    this.rewardCount = rewardCount;
    this.rewardGroup = rewardGroup;
    this.rewardIcon = rewardIcon;
    this.rewardRank = rewardRank;
    this.rewardText = rewardText;
    this.rewardTitle = rewardTitle;
    this.rewardUsers = rewardUsers;
    this.satisfaction = satisfaction;
    this.tags = tags;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleRewardABinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment, so the root's own layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleRewardABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's root rather than the
    // parent. Attaching happens afterwards and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_module_reward_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleRewardABinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The block is left early at the first missing view. For example, if rewardRank is missing,
    // the twelve lookups before it succeed, id ends as R.id.rewardRank, and rewardText through
    // toolBar are never searched.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.authorIcon;
      // Because findChildViewById is generic, the assignment casts to CircleImageView. A view with
      // this id but a different class throws ClassCastException here rather than taking the
      // missing-id path.
      CircleImageView authorIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorIcon == null) {
        break missingId;
      }

      id = R.id.completionRate;
      TextView completionRate = ViewBindings.findChildViewById(rootView, id);
      if (completionRate == null) {
        break missingId;
      }

      id = R.id.expectations;
      TextView expectations = ViewBindings.findChildViewById(rootView, id);
      if (expectations == null) {
        break missingId;
      }

      id = R.id.moduleDesc;
      TextView moduleDesc = ViewBindings.findChildViewById(rootView, id);
      if (moduleDesc == null) {
        break missingId;
      }

      id = R.id.notRewardContainer;
      // notRewardContainer, rewardAmount and rewardContainer all bind as plain LinearLayout. Any
      // LinearLayout, or subclass, under the right id passes, so these checks catch only a missing
      // id, not a mix-up between containers.
      LinearLayout notRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (notRewardContainer == null) {
        break missingId;
      }

      id = R.id.notRewardTitle;
      TextView notRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (notRewardTitle == null) {
        break missingId;
      }

      id = R.id.rewardAmount;
      LinearLayout rewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.rewardContainer;
      LinearLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.rewardCount;
      TextView rewardCount = ViewBindings.findChildViewById(rootView, id);
      if (rewardCount == null) {
        break missingId;
      }

      id = R.id.rewardGroup;
      // rewardGroup and rewardUsers are both LinearGroup. If their ids were swapped in the layout,
      // bind would still succeed, with each field pointing at the other view.
      LinearGroup rewardGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardGroup == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardRank;
      TextView rewardRank = ViewBindings.findChildViewById(rootView, id);
      if (rewardRank == null) {
        break missingId;
      }

      id = R.id.rewardText;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.rewardUsers;
      LinearGroup rewardUsers = ViewBindings.findChildViewById(rootView, id);
      if (rewardUsers == null) {
        break missingId;
      }

      id = R.id.satisfaction;
      TextView satisfaction = ViewBindings.findChildViewById(rootView, id);
      if (satisfaction == null) {
        break missingId;
      }

      id = R.id.tags;
      // The tags view must be a FlowTagLayout or a subclass of it for this assignment to succeed.
      FlowTagLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, matching the type that
      // getRoot returns.
      return new ActivityModuleRewardABinding((LinearLayout) rootView, author, authorIcon,
          completionRate, expectations, moduleDesc, notRewardContainer, notRewardTitle, rewardAmount,
          rewardContainer, rewardCount, rewardGroup, rewardIcon, rewardRank, rewardText, rewardTitle,
          rewardUsers, satisfaction, tags, toolBar);
    }
    // The message uses the id left over from the failed lookup, converted to its full resource
    // name, so it points at a specific entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
