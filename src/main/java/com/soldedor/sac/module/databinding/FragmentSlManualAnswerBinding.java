/*
 * Binds the fragment_sl_manual_answer layout to typed, non-null view references so callers avoid
 * repeated lookups. A caller either uses an inflate overload, which creates the view tree and
 * hands it to bind, or calls bind on a tree it already holds. bind looks up each of the nineteen
 * required child IDs in a fixed order and stops at the first one that is absent. When all are
 * found, it passes every view to the private constructor, which stores them in public final
 * fields, and getRoot returns the root FrameLayout.
 */
package com.soldedor.sac.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.gzk.view.RichTextView;
import com.soldedor.paper.view.ExpandableLayout;
import com.soldedor.paper.view.SLGuideTabLayout;
import com.soldedor.paper.view.SLMarkLayout;
import com.soldedor.paper.view.SubjectiveFloatingBtn;
import com.soldedor.sac.module.R;
import com.soldedor.tk.TiSettingLayout;

public final class FragmentSlManualAnswerBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, unlike the
   * child views.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buyVipBtn;

  @NonNull
  public final TextView checkMaterial;

  @NonNull
  public final SubjectiveFloatingBtn floatingBtn;

  @NonNull
  public final TiSettingLayout guideContainer;

  @NonNull
  public final ExpandableLayout guideLayout;

  /**
   * Only the view is bound here; no adapter or layout manager is set, so the caller must supply
   * both before it shows any items.
   */
  @NonNull
  public final RecyclerView guideRecyclerView;

  @NonNull
  public final SLGuideTabLayout guideTabLayout;

  @NonNull
  public final SLMarkLayout markLayout;

  @NonNull
  public final LinearLayout markTip;

  /**
   * Holds the stub itself. Once a caller inflates it, Android removes the stub from the hierarchy,
   * so the inflated content must be taken from the inflate call's return value rather than from
   * this field.
   */
  @NonNull
  public final ViewStub markedViewStub;

  @NonNull
  public final ViewStub markingViewStub;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final RichTextView standAnswer;

  /**
   * Bound from the layout ID tv_content; the material and question bindings look up the same ID,
   * each within its own tree.
   */
  @NonNull
  public final RichTextView tvContent;

  @NonNull
  public final ExpandableLayout videoContainer;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView videoMask;

  @NonNull
  public final LinearLayout vipContainer;

  @NonNull
  public final FrameLayout vipTag;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSlManualAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buyVipBtn, @NonNull TextView checkMaterial,
      @NonNull SubjectiveFloatingBtn floatingBtn, @NonNull TiSettingLayout guideContainer,
      @NonNull ExpandableLayout guideLayout, @NonNull RecyclerView guideRecyclerView,
      @NonNull SLGuideTabLayout guideTabLayout, @NonNull SLMarkLayout markLayout,
      @NonNull LinearLayout markTip, @NonNull ViewStub markedViewStub,
      @NonNull ViewStub markingViewStub, @NonNull TextView playBtn,
      @NonNull RichTextView standAnswer, @NonNull RichTextView tvContent,
      @NonNull ExpandableLayout videoContainer, @NonNull ImageView videoCover,
      @NonNull ImageView videoMask, @NonNull LinearLayout vipContainer,
      @NonNull FrameLayout vipTag) {
    this.rootView = rootView;
    this.buyVipBtn = buyVipBtn;
    this.checkMaterial = checkMaterial;
    this.floatingBtn = floatingBtn;
    this.guideContainer = guideContainer;
    this.guideLayout = guideLayout;
    this.guideRecyclerView = guideRecyclerView;
    this.guideTabLayout = guideTabLayout;
    this.markLayout = markLayout;
    this.markTip = markTip;
    this.markedViewStub = markedViewStub;
    this.markingViewStub = markingViewStub;
    this.playBtn = playBtn;
    this.standAnswer = standAnswer;
    this.tvContent = tvContent;
    this.videoContainer = videoContainer;
    this.videoCover = videoCover;
    this.videoMask = videoMask;
    this.vipContainer = vipContainer;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlManualAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlManualAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params for it. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_sl_manual_answer, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlManualAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was not found. Lookups run in this fixed order, so when several views
    // are absent, only the earliest in the sequence is reported.
    missingId: {
      id = R.id.buyVipBtn;
      // findChildViewById searches the root's descendants, not the root itself; a null result
      // means no view under the root carries this ID.
      TextView buyVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyVipBtn == null) {
        break missingId;
      }

      id = R.id.checkMaterial;
      TextView checkMaterial = ViewBindings.findChildViewById(rootView, id);
      if (checkMaterial == null) {
        break missingId;
      }

      id = R.id.floatingBtn;
      SubjectiveFloatingBtn floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = R.id.guideContainer;
      TiSettingLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      ExpandableLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideRecyclerView;
      RecyclerView guideRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guideRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideTabLayout;
      SLGuideTabLayout guideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideTabLayout == null) {
        break missingId;
      }

      id = R.id.markLayout;
      SLMarkLayout markLayout = ViewBindings.findChildViewById(rootView, id);
      if (markLayout == null) {
        break missingId;
      }

      id = R.id.markTip;
      LinearLayout markTip = ViewBindings.findChildViewById(rootView, id);
      if (markTip == null) {
        break missingId;
      }

      id = R.id.markedViewStub;
      ViewStub markedViewStub = ViewBindings.findChildViewById(rootView, id);
      if (markedViewStub == null) {
        break missingId;
      }

      id = R.id.markingViewStub;
      ViewStub markingViewStub = ViewBindings.findChildViewById(rootView, id);
      if (markingViewStub == null) {
        break missingId;
      }

      id = R.id.playBtn;
      TextView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.standAnswer;
      RichTextView standAnswer = ViewBindings.findChildViewById(rootView, id);
      if (standAnswer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RichTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ExpandableLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoCover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoMask;
      ImageView videoMask = ViewBindings.findChildViewById(rootView, id);
      if (videoMask == null) {
        break missingId;
      }

      id = R.id.vipContainer;
      LinearLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vipTag;
      FrameLayout vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a FrameLayout, for example when bind is handed a view inflated from
      // a different layout.
      return new FragmentSlManualAnswerBinding((FrameLayout) rootView, buyVipBtn, checkMaterial,
          floatingBtn, guideContainer, guideLayout, guideRecyclerView, guideTabLayout, markLayout,
          markTip, markedViewStub, markingViewStub, playBtn, standAnswer, tvContent, videoContainer,
          videoCover, videoMask, vipContainer, vipTag);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
