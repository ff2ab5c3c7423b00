/*
 * Gives typed, non-null access to the views of the activity_module_comment layout. Both inflate
 * methods build the layout and hand its root to bind. bind looks up each required child by id in a
 * fixed order and wraps the bottomDis child in its own ItemModuleBottomDisBinding. The private
 * constructor runs only once every lookup has returned a view, and the first missing one aborts
 * with a NullPointerException naming its id.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldedor.sac.SacToolbar;
import com.soldedor.sac.baseres.databinding.ItemModuleBottomDisBinding;
import com.soldedor.sac.main.R;
import com.soldedor.sac.view.TabLayout;

public final class ActivityModuleCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of an included section rather than a view; bind builds it with
   * ItemModuleBottomDisBinding.bind from the child found under R.id.bottomDis.
   */
  @NonNull
  public final ItemModuleBottomDisBinding bottomDis;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SacToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityModuleCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemModuleBottomDisBinding bottomDis, @NonNull TextView name, @NonNull TextView num,
      @NonNull TextView score, @NonNull TextView scoreText, @NonNull TabLayout tabLayout,
      @NonNull SacToolbar toolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomDis = bottomDis;
    this.name = name;
    this.num = num;
    this.score = score;
    this.scoreText = scoreText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params, and the view is added by hand below, so bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_module_comment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleCommentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomDis;
      // When several ids are missing, only the first one reached is reported, so bottomDis is
      // named ahead of any of the others.
      View bottomDis = ViewBindings.findChildViewById(rootView, id);
      if (bottomDis == null) {
        break missingId;
      }
      ItemModuleBottomDisBinding bindingBottomDis = ItemModuleBottomDisBinding.bind(bottomDis);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      SacToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityModuleCommentBinding((LinearLayout) rootView, bindingBottomDis, name, num,
          score, scoreText, tabLayout, toolbar, viewPager2);
    }
    // This is reached only through break, so id is the lookup that returned null. For example, if
    // num were missing, the message would end with id/num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
