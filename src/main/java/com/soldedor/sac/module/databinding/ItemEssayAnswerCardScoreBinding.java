/*
 * Gives typed, non-null access to the views of the item_essay_answer_card_score layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind. bind looks up each required child by
 * id, throws a NullPointerException naming the first one missing, and otherwise hands every found
 * view to the private constructor. The fields are final and set once, so one binding always
 * describes one inflated tree; a new tree needs a new call to bind or inflate.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.sac.module.R;
import com.soldedor.sac.view.RingView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null for the life of the binding.
 */
public final class ItemEssayAnswerCardScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout lvEmpty;

  @NonNull
  public final LinearLayout lvRing;

  /**
   * RingView is a project class; the layout must declare exactly this class, or a subclass, at the
   * ringView id.
   */
  @NonNull
  public final RingView ringView;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvCompleteStr;

  @NonNull
  public final TextView tvRightRate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeStr;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewBg;

  private ItemEssayAnswerCardScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout lvEmpty, @NonNull LinearLayout lvRing,
      @NonNull RingView ringView, @NonNull TextView tvCompleteNum, @NonNull TextView tvCompleteStr,
      @NonNull TextView tvRightRate, @NonNull TextView tvTime, @NonNull TextView tvTimeStr,
      @NonNull View view1, @NonNull View view2, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.lvEmpty = lvEmpty;
    this.lvRing = lvRing;
    this.ringView = ringView;
    this.tvCompleteNum = tvCompleteNum;
    this.tvCompleteStr = tvCompleteStr;
    this.tvRightRate = tvRightRate;
    this.tvTime = tvTime;
    this.tvTimeStr = tvTimeStr;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssayAnswerCardScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ size attributes are not applied until the caller adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssayAnswerCardScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment is
    // left false here and done below with addView, so the value handed to bind is the inflated
    // root itself and never the parent.
    View root = inflater.inflate(R.layout.item_essay_answer_card_score, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssayAnswerCardScoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful run leaves through the return inside this block; only a break reaches the code
    // after it, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in field order. If iv_empty is present but lv_empty is absent, the second
      // check breaks with id = R.id.lv_empty, and the message names lv_empty even if later ids are
      // also absent.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lv_empty;
      LinearLayout lvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lvEmpty == null) {
        break missingId;
      }

      id = R.id.lv_ring;
      LinearLayout lvRing = ViewBindings.findChildViewById(rootView, id);
      if (lvRing == null) {
        break missingId;
      }

      id = R.id.ringView;
      // The generic lookup is assigned to a RingView, so a view of another class at this id fails
      // here with a ClassCastException rather than with the missing-view error.
      RingView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.tv_complete_num;
      TextView tvCompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tv_complete_str;
      TextView tvCompleteStr = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStr == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_str;
      TextView tvTimeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStr == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only after all twelve children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemEssayAnswerCardScoreBinding((ConstraintLayout) rootView, ivEmpty, lvEmpty,
          lvRing, ringView, tvCompleteNum, tvCompleteStr, tvRightRate, tvTime, tvTimeStr, view1,
          view2, viewBg);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
