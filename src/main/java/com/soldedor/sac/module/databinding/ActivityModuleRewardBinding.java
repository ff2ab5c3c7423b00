/*
 * Maps the activity_module_reward layout onto four typed views under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind checks each id in turn and either returns a filled
 * holder or throws naming the first id it could not find. getRoot gives back the same LinearLayout
 * that bind received.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.module.R;
import com.soldedor.sac.view.LinearGroup;

public final class ActivityModuleRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rewardCount;

  @NonNull
  public final LinearGroup rewardGroup;

  @NonNull
  public final LinearGroup rewardUsers;

  @NonNull
  public final SacToolbar toolBar;

  /**
   * The constructor is private, so a holder exists only after bind has found all four views.
   */
  private ActivityModuleRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rewardCount, @NonNull LinearGroup rewardGroup,
      @NonNull LinearGroup rewardUsers, @NonNull SacToolbar toolBar) {
    this.rootView = rootView;
    this.rewardCount = rewardCount;
    this.rewardGroup = rewardGroup;
    this.rewardUsers = rewardUsers;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attachment, leaving the root's layout_ attributes unresolved
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.activity_module_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleRewardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The lookup order decides which id is reported. If both rewardGroup and toolBar are absent,
    // id stops at R.id.rewardGroup and the message names that one.
    missingId: {
      id = R.id.rewardCount;
      TextView rewardCount = ViewBindings.findChildViewById(rootView, id);
      if (rewardCount == null) {
        break missingId;
      }

      id = R.id.rewardGroup;
      LinearGroup rewardGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardGroup == null) {
        break missingId;
      }

      id = R.id.rewardUsers;
      // rewardUsers has the same class as rewardGroup, so the checks here confirm presence and
      // class but would not notice the two ids being swapped in the layout.
      LinearGroup rewardUsers = ViewBindings.findChildViewById(rootView, id);
      if (rewardUsers == null) {
        break missingId;
      }

      id = R.id.toolBar;
      SacToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ActivityModuleRewardBinding((LinearLayout) rootView, rewardCount, rewardGroup,
          rewardUsers, toolBar);
    }
    // getResourceName turns the int id back into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
