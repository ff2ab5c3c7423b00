/*
 * Holds typed references to the views of the plv_point_reward_window layout: a LinearLayout root
 * and eighteen children, including a bead widget, a button, a close image, six radio buttons, a
 * radio group, a RecyclerView, a ViewPager and several text and layout views. Both inflate
 * overloads build the tree from that layout resource and pass its root to bind. bind looks up each
 * required child by ID and either builds the binding or throws an exception naming the first ID it
 * could not find. Callers then reach the root through getRoot and each child through a public
 * final field, with no further lookups.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVBeadWidget;

/**
 * Every field is assigned once, in the private constructor, and only bind calls that constructor
 * after all eighteen lookups succeed, so an instance never holds a null view.
 */
public final class PlvPointRewardWindowBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and exposed only through getRoot, which returns it
   * with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PLVBeadWidget plvBeadPointReward;

  @NonNull
  public final Button plvBtnPointRewardMakeReward;

  @NonNull
  public final ImageView plvIvPointRewardClose;

  @NonNull
  public final LinearLayout plvLlRewardBottom;

  @NonNull
  public final LinearLayout plvLlRewardDialogView;

  /**
   * Each of the six radio buttons is a separate required field, so removing any one from the
   * layout makes bind throw instead of returning a binding.
   */
  @NonNull
  public final RadioButton plvRbPointRewardReward1;

  @NonNull
  public final RadioButton plvRbPointRewardReward10;

  @NonNull
  public final RadioButton plvRbPointRewardReward5;

  @NonNull
  public final RadioButton plvRbPointRewardReward66;

  @NonNull
  public final RadioButton plvRbPointRewardReward666;

  @NonNull
  public final RadioButton plvRbPointRewardReward88;

  @NonNull
  public final RadioGroup plvRgPointRewardSendCount;

  @NonNull
  public final RecyclerView plvRvRewardLandscape;

  @NonNull
  public final TextView plvTvPointRewardRemainingPoint;

  @NonNull
  public final TextView plvTvPointRewardTitle;

  /**
   * Typed as RelativeLayout; bind assigns the view found under this ID to a variable of that type,
   * so the view in the layout must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout plvTvPointRewardTopLayout;

  @NonNull
  public final View plvVTopTransparent;

  @NonNull
  public final ViewPager plvVpPointReward;

  private PlvPointRewardWindowBinding(@NonNull LinearLayout rootView,
      @NonNull PLVBeadWidget plvBeadPointReward, @NonNull Button plvBtnPointRewardMakeReward,
      @NonNull ImageView plvIvPointRewardClose, @NonNull LinearLayout plvLlRewardBottom,
      @NonNull LinearLayout plvLlRewardDialogView, @NonNull RadioButton plvRbPointRewardReward1,
      @NonNull RadioButton plvRbPointRewardReward10, @NonNull RadioButton plvRbPointRewardReward5,
      @NonNull RadioButton plvRbPointRewardReward66,
      @NonNull RadioButton plvRbPointRewardReward666,
      @NonNull RadioButton plvRbPointRewardReward88,
      @NonNull RadioGroup plvRgPointRewardSendCount, @NonNull RecyclerView plvRvRewardLandscape,
      @NonNull TextView plvTvPointRewardRemainingPoint, @NonNull TextView plvTvPointRewardTitle,
      @NonNull RelativeLayout plvTvPointRewardTopLayout, @NonNull View plvVTopTransparent,
      @NonNull ViewPager plvVpPointReward) {
    this.rootView = rootView;
    this.plvBeadPointReward = plvBeadPointReward;
    this.plvBtnPointRewardMakeReward = plvBtnPointRewardMakeReward;
    this.plvIvPointRewardClose = plvIvPointRewardClose;
    this.plvLlRewardBottom = plvLlRewardBottom;
    this.plvLlRewardDialogView = plvLlRewardDialogView;
    this.plvRbPointRewardReward1 = plvRbPointRewardReward1;
    this.plvRbPointRewardReward10 = plvRbPointRewardReward10;
    this.plvRbPointRewardReward5 = plvRbPointRewardReward5;
    this.plvRbPointRewardReward66 = plvRbPointRewardReward66;
    this.plvRbPointRewardReward666 = plvRbPointRewardReward666;
    this.plvRbPointRewardReward88 = plvRbPointRewardReward88;
    this.plvRgPointRewardSendCount = plvRgPointRewardSendCount;
    this.plvRvRewardLandscape = plvRvRewardLandscape;
    this.plvTvPointRewardRemainingPoint = plvTvPointRewardRemainingPoint;
    this.plvTvPointRewardTitle = plvTvPointRewardTitle;
    this.plvTvPointRewardTopLayout = plvTvPointRewardTopLayout;
    this.plvVTopTransparent = plvVTopTransparent;
    this.plvVpPointReward = plvVpPointReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root stays detached. With no parent, LayoutInflater
   * also ignores the layout parameters declared on the XML root.
   */
  @NonNull
  public static PlvPointRewardWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvPointRewardWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when attachToParent is true. The parent
    // is still passed so it can supply layout parameters for the root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.plv_point_reward_window, parent, false);
    // When attachToParent is true the caller must pass a non-null parent; with a null parent the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvPointRewardWindowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw below exactly
    // when some lookup failed.
    missingId: {
      // Lookups run in this fixed order, which checks _10 before _5, and the first failure stops
      // the rest. For example, if both the close image and the title are absent, the exception
      // names only plv_iv_point_reward_close.
      id = R.id.plv_bead_point_reward;
      // findChildViewById searches the views below rootView but not rootView itself. Its result is
      // assigned to a typed variable, so a view that has the right ID but the wrong class raises
      // ClassCastException here rather than the missing-ID error.
      PLVBeadWidget plvBeadPointReward = ViewBindings.findChildViewById(rootView, id);
      if (plvBeadPointReward == null) {
        break missingId;
      }

      id = R.id.plv_btn_point_reward_make_reward;
      Button plvBtnPointRewardMakeReward = ViewBindings.findChildViewById(rootView, id);
      if (plvBtnPointRewardMakeReward == null) {
        break missingId;
      }

      id = R.id.plv_iv_point_reward_close;
      ImageView plvIvPointRewardClose = ViewBindings.findChildViewById(rootView, id);
      if (plvIvPointRewardClose == null) {
        break missingId;
      }

      id = R.id.plv_ll_reward_bottom;
      LinearLayout plvLlRewardBottom = ViewBindings.findChildViewById(rootView, id);
      if (plvLlRewardBottom == null) {
        break missingId;
      }

      id = R.id.plv_ll_reward_dialog_view;
      LinearLayout plvLlRewardDialogView = ViewBindings.findChildViewById(rootView, id);
      if (plvLlRewardDialogView == null) {
        break missingId;
      }

      id = R.id.plv_rb_point_reward_reward_1;
      RadioButton plvRbPointRewardReward1 = ViewBindings.findChildViewById(rootView, id);
      if (plvRbPointRewardReward1 == null) {
        break missingId;
      }

      id = R.id.plv_rb_point_reward_reward_10;
      RadioButton plvRbPointRewardReward10 = ViewBindings.findChildViewById(rootView, id);
      if (plvRbPointRewardReward10 == null) {
        break missingId;
      }

      id = R.id.plv_rb_point_reward_reward_5;
      RadioButton plvRbPointRewardReward5 = ViewBindings.findChildViewById(rootView, id);
      if (plvRbPointRewardReward5 == null) {
        break missingId;
      }

      id = R.id.plv_rb_point_reward_reward_66;
      RadioButton plvRbPointRewardReward66 = ViewBindings.findChildViewById(rootView, id);
      if (plvRbPointRewardReward66 == null) {
        break missingId;
      }

      id = R.id.plv_rb_point_reward_reward_666;
      RadioButton plvRbPointRewardReward666 = ViewBindings.findChildViewById(rootView, id);
      if (plvRbPointRewardReward666 == null) {
        break missingId;
      }

      id = R.id.plv_rb_point_reward_reward_88;
      RadioButton plvRbPointRewardReward88 = ViewBindings.findChildViewById(rootView, id);
      if (plvRbPointRewardReward88 == null) {
        break missingId;
      }

      id = R.id.plv_rg_point_reward_send_count;
      RadioGroup plvRgPointRewardSendCount = ViewBindings.findChildViewById(rootView, id);
      if (plvRgPointRewardSendCount == null) {
        break missingId;
      }

      id = R.id.plv_rv_reward_landscape;
      RecyclerView plvRvRewardLandscape = ViewBindings.findChildViewById(rootView, id);
      if (plvRvRewardLandscape == null) {
        break missingId;
      }

      id = R.id.plv_tv_point_reward_remaining_point;
      TextView plvTvPointRewardRemainingPoint = ViewBindings.findChildViewById(rootView, id);
      if (plvTvPointRewardRemainingPoint == null) {
        break missingId;
      }

      id = R.id.plv_tv_point_reward_title;
      TextView plvTvPointRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (plvTvPointRewardTitle == null) {
        break missingId;
      }

      id = R.id.plv_tv_point_reward_top_layout;
      RelativeLayout plvTvPointRewardTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvTvPointRewardTopLayout == null) {
        break missingId;
      }

      id = R.id.plv_v_top_transparent;
      View plvVTopTransparent = ViewBindings.findChildViewById(rootView, id);
      if (plvVTopTransparent == null) {
        break missingId;
      }

      id = R.id.plv_vp_point_reward;
      ViewPager plvVpPointReward = ViewBindings.findChildViewById(rootView, id);
      if (plvVpPointReward == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root that is not a LinearLayout
      // raises ClassCastException at this point.
      return new PlvPointRewardWindowBinding((LinearLayout) rootView, plvBeadPointReward,
          plvBtnPointRewardMakeReward, plvIvPointRewardClose, plvLlRewardBottom,
          plvLlRewardDialogView, plvRbPointRewardReward1, plvRbPointRewardReward10,
          plvRbPointRewardReward5, plvRbPointRewardReward66, plvRbPointRewardReward666,
          plvRbPointRewardReward88, plvRgPointRewardSendCount, plvRvRewardLandscape,
          plvTvPointRewardRemainingPoint, plvTvPointRewardTitle, plvTvPointRewardTopLayout,
          plvVTopTransparent, plvVpPointReward);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
