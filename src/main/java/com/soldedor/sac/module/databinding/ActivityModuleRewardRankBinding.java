/*
 * Maps the activity_module_reward_rank layout onto two views, a BubbleChatLayout from the
 * com.soldedor.gzk.view package and a SacToolbar, under a LinearLayout root. inflate builds the
 * tree and bind resolves both ids in turn. bind either returns the holder or throws with the name
 * of the first id missing.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.BubbleChatLayout;
import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;

public final class ActivityModuleRewardRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleChatLayout bubbleChatLayout;

  @NonNull
  public final SacToolbar toolBar;

  /**
   * The constructor is private, so a holder exists only when bind has located both views.
   */
  private ActivityModuleRewardRankBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleChatLayout bubbleChatLayout, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.bubbleChatLayout = bubbleChatLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleRewardRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout_ attributes get no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleRewardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root. Attaching to a
    // non-null parent happens only when asked.
    View root = inflater.inflate(R.layout.activity_module_reward_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleRewardRankBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // With only two lookups, a missing bubbleChatLayout is reported first even if toolBar is also
    // missing, because the block exits before the second search.
    missingId: {
      id = R.id.bubbleChatLayout;
      // The assignment casts to BubbleChatLayout, so a view of another class under this id throws
      // ClassCastException here.
      BubbleChatLayout bubbleChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleChatLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityModuleRewardRankBinding((LinearLayout) rootView, bubbleChatLayout,
          toolBar);
    }
    // The numeric id of the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
