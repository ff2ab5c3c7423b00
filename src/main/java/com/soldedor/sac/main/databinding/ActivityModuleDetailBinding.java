/*
 * Gives typed, non-null access to 24 child views of the activity_module_detail layout, plus the
 * binding of its included detail section. Both inflate paths build the layout and pass its root to
 * bind. bind looks each id up in turn, hands the view under R.id.detail to
 * ItemModuleDetailBinding.bind, and calls the private constructor only after all 25 lookups
 * succeed. The first missing id aborts with a NullPointerException carrying its resource name, so
 * a partly filled binding is never returned. The root is a RelativeLayout, and getRoot returns it
 * with that type.
 */
package com.soldedor.sac.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.soldedor.sac.main.R;
import com.soldedor.sac.view.CollectButton;
import com.soldedor.sac.view.StarLayout;
import com.soldedor.sac.view.TabLayout;

public final class ActivityModuleDetailBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it receives to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activeTime;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView appointment;

  @NonNull
  public final LinearLayout bottomActive;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final RelativeLayout bottomPreview;

  /**
   * Looked up under R.id.btn_back. The field name drops the underscore, as btnShare does for
   * R.id.btn_share.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout btnShare;

  /**
   * Bound as the CollectButton type, so the view under this id must be that widget or the lookup's
   * assignment fails.
   */
  @NonNull
  public final CollectButton collectContainer;

  /**
   * A nested binding, not a view; bind builds it with ItemModuleDetailBinding.bind from the child
   * under R.id.detail.
   */
  @NonNull
  public final ItemModuleDetailBinding detail;

  @NonNull
  public final TextView giveFriend;

  /**
   * Typed as the AndroidX Toolbar, while the field named toolbar holds a FrameLayout found under a
   * different id.
   */
  @NonNull
  public final Toolbar holderView;

  @NonNull
  public final TextView learnNum;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView moduleBg;

  @NonNull
  public final ImageView moduleIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView score;

  @NonNull
  public final RelativeLayout scoreContainer;

  @NonNull
  public final StarLayout starLayout;

  @NonNull
  public final TextView startLearn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView time;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Parameters are positional and match field order. Adding a view means changing this signature,
   * the assignments and the single call in bind together.
   */
  private ActivityModuleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activeTime, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView appointment, @NonNull LinearLayout bottomActive,
      @NonNull FrameLayout bottomContainer, @NonNull RelativeLayout bottomPreview,
      @NonNull ImageButton btnBack, @NonNull FrameLayout btnShare,
      @NonNull CollectButton collectContainer, @NonNull ItemModuleDetailBinding detail,
      @NonNull TextView giveFriend, @NonNull Toolbar holderView, @NonNull TextView learnNum,
      @NonNull View line, @NonNull ImageView moduleBg, @NonNull ImageView moduleIcon,
      @NonNull TextView name, @NonNull TextView score, @NonNull RelativeLayout scoreContainer,
      @NonNull StarLayout starLayout, @NonNull TextView startLearn, @NonNull TabLayout tabLayout,
      @NonNull TextView tagName, @NonNull TextView time, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.activeTime = activeTime;
    this.appBarLayout = appBarLayout;
    this.appointment = appointment;
    this.bottomActive = bottomActive;
    this.bottomContainer = bottomContainer;
    this.bottomPreview = bottomPreview;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.collectContainer = collectContainer;
    this.detail = detail;
    this.giveFriend = giveFriend;
    this.holderView = holderView;
    this.learnNum = learnNum;
    this.line = line;
    this.moduleBg = moduleBg;
    this.moduleIcon = moduleIcon;
    this.name = name;
    this.score = score;
    this.scoreContainer = scoreContainer;
    this.starLayout = starLayout;
    this.startLearn = startLearn;
    this.tabLayout = tabLayout;
    this.tagName = tagName;
    this.time = time;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs. The
    // parent only provides layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_module_detail, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.activeTime;
      // findChildViewById is generic, so a view of the wrong type under an id fails with a
      // ClassCastException on this assignment rather than returning null. When both activeTime and
      // time are missing, only activeTime is named, since it is checked first.
      TextView activeTime = ViewBindings.findChildViewById(rootView, id);
      if (activeTime == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appointment;
      TextView appointment = ViewBindings.findChildViewById(rootView, id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.bottomActive;
      LinearLayout bottomActive = ViewBindings.findChildViewById(rootView, id);
      if (bottomActive == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomPreview;
      RelativeLayout bottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (bottomPreview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.collectContainer;
      CollectButton collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.detail;
      // Kept as a plain View because only ItemModuleDetailBinding.bind uses it; the field stores
      // the returned binding instead.
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      ItemModuleDetailBinding bindingDetail = ItemModuleDetailBinding.bind(detail);

      id = R.id.giveFriend;
      TextView giveFriend = ViewBindings.findChildViewById(rootView, id);
      if (giveFriend == null) {
        break missingId;
      }

      id = R.id.holderView;
      Toolbar holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.learnNum;
      TextView learnNum = ViewBindings.findChildViewById(rootView, id);
      if (learnNum == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moduleBg;
      ImageView moduleBg = ViewBindings.findChildViewById(rootView, id);
      if (moduleBg == null) {
        break missingId;
      }

      id = R.id.moduleIcon;
      ImageView moduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scoreContainer;
      RelativeLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.starLayout;
      StarLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.startLearn;
      TextView startLearn = ViewBindings.findChildViewById(rootView, id);
      if (startLearn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tagName;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The id toolbar is bound here as a FrameLayout, so the view under it in this layout must be
      // a FrameLayout or a subclass.
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Many arguments share a type, such as the TextViews. Swapping two of them would still
      // compile but wire the wrong view to a field.
      return new ActivityModuleDetailBinding((RelativeLayout) rootView, activeTime, appBarLayout,
          appointment, bottomActive, bottomContainer, bottomPreview, btnBack, btnShare,
          collectContainer, bindingDetail, giveFriend, holderView, learnNum, line, moduleBg,
          moduleIcon, name, score, scoreContainer, starLayout, startLearn, tabLayout, tagName, time,
          toolbar);
    }
    // Reached only through break with id set to the failed lookup. A missing btn_back, for
    // example, is named by its resource entry btn_back, not by the field name btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
