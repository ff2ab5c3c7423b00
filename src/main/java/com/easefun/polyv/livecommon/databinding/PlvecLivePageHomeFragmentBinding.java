/*
 * Gives typed, non-null access to the child views of the R.layout.plvec_live_page_home_fragment
 * layout through one immutable object. Callers either inflate the layout through one of the
 * inflate overloads, or pass an existing root view straight to bind. In both cases bind looks up
 * every required id beneath the root in a fixed order and hands the results to the private
 * constructor, which only stores them. If any id yields no view, bind throws a
 * NullPointerException naming that id's resource instead of returning a partly filled binding. No
 * state is shared beyond the final fields, so an instance is fixed once built.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.interact.entrance.PLVInteractEntranceLayout;
import com.easefun.polyv.livecommon.module.modules.reward.view.effect.PLVPointRewardEffectWidget;
import com.easefun.polyv.livecommon.ui.widget.PLVNoOverScrollViewPager;
import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateTextView;
import com.easefun.polyv.livecommon.ui.widget.textview.PLVDrawableListenerTextView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECBulletinView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECGreetingView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECLikeIconView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECRedpackView;
import com.easefun.polyv.liveecommerce.modules.commodity.PLVECCommodityPushLayout2;
import com.easefun.polyv.liveecommerce.modules.player.widget.PLVECNetworkTipsView;
import com.easefun.polyv.liveecommerce.modules.reward.widget.PLVECRewardGiftAnimView;
import com.easefun.polyv.liveecommerce.scenes.fragments.widget.PLVECBlackTabLayout;
import com.easefun.polyv.liveecommerce.scenes.fragments.widget.PLVECWatchInfoView;
import com.soldedor.sac.view.SwitchButton;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds 46 named child views plus the root, each taken from one id lookup in bind; an instance can
 * only exist if every one of those lookups succeeded.
 */
public final class PlvecLivePageHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is stored as a RelativeLayout because bind
   * casts the root to that type, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and assigned exactly once in the constructor. Callers can
   * read them without null checks for as long as they hold the binding.
   */
  @NonNull
  public final SwitchButton audioSwitch;

  @NonNull
  public final PLVECBlackTabLayout blackTabLy;

  @NonNull
  public final LinearLayout bottomBtnsContainer;

  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final PLVECBulletinView bulletinLy;

  @NonNull
  public final TextView cardEnterCdTv;

  @NonNull
  public final PLVTriangleIndicateTextView cardEnterTipsView;

  @NonNull
  public final ImageView cardEnterView;

  @NonNull
  public final PLVNoOverScrollViewPager chatMsgVp;

  @NonNull
  public final ImageView commodityIv;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final ImageView friendBtn;

  @NonNull
  public final FrameLayout goodsBtn;

  @NonNull
  public final PLVECGreetingView greetLy;

  @NonNull
  public final PLVECLikeIconView likeBt;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final LinearLayout moreLy;

  @NonNull
  public final SwitchButton msgSwith;

  @NonNull
  public final PLVECRedpackView plvecChatroomRedPackWidgetView;

  /**
   * The declared type here must match the view class the layout uses at
   * R.id.plvec_commodity_push_layout. Otherwise the assignment from the generic lookup in bind
   * fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final PLVECCommodityPushLayout2 plvecCommodityPushLayout;

  @NonNull
  public final ImageView plvecControllerBackIv;

  @NonNull
  public final PLVInteractEntranceLayout plvecInteractEntranceLy;

  @NonNull
  public final TextView plvecLiveLotteryEnterCdTv;

  @NonNull
  public final PLVTriangleIndicateTextView plvecLiveLotteryEnterTipsView;

  @NonNull
  public final ImageView plvecLiveLotteryEnterView;

  @NonNull
  public final PLVECNetworkTipsView plvecLiveNetworkTipsLayout;

  @NonNull
  public final LinearLayout plvecPendantLy;

  @NonNull
  public final PLVPointRewardEffectWidget plvecPointRewardEffect;

  @NonNull
  public final SVGAImageView plvecRewardSvg;

  @NonNull
  public final ImageView qqBtn;

  @NonNull
  public final TextView quizNewMsgTipsTv;

  @NonNull
  public final ImageView rewardIv;

  @NonNull
  public final PLVECRewardGiftAnimView rewardLy;

  @NonNull
  public final PLVDrawableListenerTextView sendMsgTv;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final LinearLayout topBtnsContainer;

  @NonNull
  public final ImageView topSettingBtn;

  @NonNull
  public final ImageView topShareBtn;

  @NonNull
  public final LinearLayout topToolBar;

  @NonNull
  public final SwitchButton voiceSwitch;

  @NonNull
  public final PLVECWatchInfoView watchInfoLy;

  @NonNull
  public final ImageView wxBtn;

  /**
   * Private so that the only route in is bind, which guarantees none of these arguments is null.
   * The parameter order must match the argument order of the call at the end of bind.
   */
  private PlvecLivePageHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton audioSwitch, @NonNull PLVECBlackTabLayout blackTabLy,
      @NonNull LinearLayout bottomBtnsContainer, @NonNull LinearLayout bottomToolbar,
      @NonNull PLVECBulletinView bulletinLy, @NonNull TextView cardEnterCdTv,
      @NonNull PLVTriangleIndicateTextView cardEnterTipsView, @NonNull ImageView cardEnterView,
      @NonNull PLVNoOverScrollViewPager chatMsgVp, @NonNull ImageView commodityIv,
      @NonNull ImageView copyBtn, @NonNull ImageView friendBtn, @NonNull FrameLayout goodsBtn,
      @NonNull PLVECGreetingView greetLy, @NonNull PLVECLikeIconView likeBt,
      @NonNull TextView likeCountTv, @NonNull ImageView moreIv, @NonNull LinearLayout moreLy,
      @NonNull SwitchButton msgSwith,
      @NonNull PLVECRedpackView plvecChatroomRedPackWidgetView,
      @NonNull PLVECCommodityPushLayout2 plvecCommodityPushLayout,
      @NonNull ImageView plvecControllerBackIv,
      @NonNull PLVInteractEntranceLayout plvecInteractEntranceLy,
      @NonNull TextView plvecLiveLotteryEnterCdTv,
      @NonNull PLVTriangleIndicateTextView plvecLiveLotteryEnterTipsView,
      @NonNull ImageView plvecLiveLotteryEnterView,
      @NonNull PLVECNetworkTipsView plvecLiveNetworkTipsLayout,
      @NonNull LinearLayout plvecPendantLy,
      @NonNull PLVPointRewardEffectWidget plvecPointRewardEffect,
      @NonNull SVGAImageView plvecRewardSvg, @NonNull ImageView qqBtn,
      @NonNull TextView quizNewMsgTipsTv, @NonNull ImageView rewardIv,
      @NonNull PLVECRewardGiftAnimView rewardLy, @NonNull PLVDrawableListenerTextView sendMsgTv,
      @NonNull ImageView settingBtn, @NonNull LinearLayout settingContainer,
      @NonNull ImageView shareBtn, @NonNull LinearLayout shareContainer,
      @NonNull LinearLayout topBtnsContainer, @NonNull ImageView topSettingBtn,
      @NonNull ImageView topShareBtn, @NonNull LinearLayout topToolBar,
      @NonNull SwitchButton voiceSwitch, @NonNull PLVECWatchInfoView watchInfoLy,
      @NonNull ImageView wxBtn) {
    // Plain reference stores with no checks, because bind has already rejected any missing view
    // before this runs.
    this.rootView = rootView;
    this.audioSwitch = audioSwitch;
    this.blackTabLy = blackTabLy;
    this.bottomBtnsContainer = bottomBtnsContainer;
    this.bottomToolbar = bottomToolbar;
    this.bulletinLy = bulletinLy;
    this.cardEnterCdTv = cardEnterCdTv;
    this.cardEnterTipsView = cardEnterTipsView;
    this.cardEnterView = cardEnterView;
    this.chatMsgVp = chatMsgVp;
    this.commodityIv = commodityIv;
    this.copyBtn = copyBtn;
    this.friendBtn = friendBtn;
    this.goodsBtn = goodsBtn;
    this.greetLy = greetLy;
    this.likeBt = likeBt;
    this.likeCountTv = likeCountTv;
    this.moreIv = moreIv;
    this.moreLy = moreLy;
    this.msgSwith = msgSwith;
    this.plvecChatroomRedPackWidgetView = plvecChatroomRedPackWidgetView;
    this.plvecCommodityPushLayout = plvecCommodityPushLayout;
    this.plvecControllerBackIv = plvecControllerBackIv;
    this.plvecInteractEntranceLy = plvecInteractEntranceLy;
    this.plvecLiveLotteryEnterCdTv = plvecLiveLotteryEnterCdTv;
    this.plvecLiveLotteryEnterTipsView = plvecLiveLotteryEnterTipsView;
    this.plvecLiveLotteryEnterView = plvecLiveLotteryEnterView;
    this.plvecLiveNetworkTipsLayout = plvecLiveNetworkTipsLayout;
    this.plvecPendantLy = plvecPendantLy;
    this.plvecPointRewardEffect = plvecPointRewardEffect;
    this.plvecRewardSvg = plvecRewardSvg;
    this.qqBtn = qqBtn;
    this.quizNewMsgTipsTv = quizNewMsgTipsTv;
    this.rewardIv = rewardIv;
    this.rewardLy = rewardLy;
    this.sendMsgTv = sendMsgTv;
    this.settingBtn = settingBtn;
    this.settingContainer = settingContainer;
    this.shareBtn = shareBtn;
    this.shareContainer = shareContainer;
    this.topBtnsContainer = topBtnsContainer;
    this.topSettingBtn = topSettingBtn;
    this.topShareBtn = topShareBtn;
    this.topToolBar = topToolBar;
    this.voiceSwitch = voiceSwitch;
    this.watchInfoLy = watchInfoLy;
    this.wxBtn = wxBtn;
  }

  /**
   * Returns the same RelativeLayout that bind received. It is the view a fragment would hand back
   * from its view-creation callback or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known yet. The layout is inflated detached, so layout
   * params from a parent are not applied.
   */
  @NonNull
  public static PlvecLivePageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This path therefore never reaches the
    // parent.addView call in the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds, so a missing view is detected only after the layout
   * has already been added to parent. The caller must pass a non-null parent whenever
   * attachToParent is true, since parent is dereferenced on that path.
   */
  @NonNull
  public static PlvecLivePageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachment is requested. The inflater then
    // returns the layout's own root, which bind needs, rather than parent, which it would return
    // after attaching.
    View root = inflater.inflate(R.layout.plvec_live_page_home_fragment, parent, false);
    // Attaching by hand after a detached inflate keeps the parent's layout params on root while
    // still giving bind the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attachment, the view stays in parent with no binding referring to
    // it.
    return bind(root);
  }

  /**
   * Can be used on a root inflated elsewhere, such as one built by a fragment. rootView must be
   * the top of this layout, because it is cast to RelativeLayout once all lookups pass.
   */
  @NonNull
  public static PlvecLivePageHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block gives a single exit for every failed lookup. Falling off its end is
    // impossible because the last statement inside returns. Reaching the code after the block
    // therefore always means id holds the first missing view's id.
    missingId: {
      // id is set before each lookup, not after, so that when a lookup returns null the break
      // leaves id pointing at exactly that view.
      id = R.id.audioSwitch;
      // findChildViewById returns null when no matching view is found beneath rootView, and that
      // null is the only signal that triggers the break. Its result is cast to the declared local
      // type through a generic return.
      SwitchButton audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      // Worked case: if audioSwitch is found but black_tab_ly is absent, id equals
      // R.id.black_tab_ly at the break. The exception then names that resource, and the already
      // found audioSwitch is simply discarded.
      id = R.id.black_tab_ly;
      PLVECBlackTabLayout blackTabLy = ViewBindings.findChildViewById(rootView, id);
      if (blackTabLy == null) {
        break missingId;
      }

      id = R.id.bottomBtnsContainer;
      LinearLayout bottomBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnsContainer == null) {
        break missingId;
      }

      id = R.id.bottomToolbar;
      LinearLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.bulletin_ly;
      PLVECBulletinView bulletinLy = ViewBindings.findChildViewById(rootView, id);
      if (bulletinLy == null) {
        break missingId;
      }

      id = R.id.card_enter_cd_tv;
      TextView cardEnterCdTv = ViewBindings.findChildViewById(rootView, id);
      if (cardEnterCdTv == null) {
        break missingId;
      }

      id = R.id.card_enter_tips_view;
      // A view of a different class at this id would make this assignment throw
      // ClassCastException. Only a wholly absent view reaches the NullPointerException path.
      PLVTriangleIndicateTextView cardEnterTipsView = ViewBindings.findChildViewById(rootView, id);
      if (cardEnterTipsView == null) {
        break missingId;
      }

      id = R.id.card_enter_view;
      ImageView cardEnterView = ViewBindings.findChildViewById(rootView, id);
      if (cardEnterView == null) {
        break missingId;
      }

      id = R.id.chat_msg_vp;
      PLVNoOverScrollViewPager chatMsgVp = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgVp == null) {
        break missingId;
      }

      id = R.id.commodity_iv;
      ImageView commodityIv = ViewBindings.findChildViewById(rootView, id);
      if (commodityIv == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.friendBtn;
      ImageView friendBtn = ViewBindings.findChildViewById(rootView, id);
      if (friendBtn == null) {
        break missingId;
      }

      id = R.id.goodsBtn;
      FrameLayout goodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodsBtn == null) {
        break missingId;
      }

      id = R.id.greet_ly;
      PLVECGreetingView greetLy = ViewBindings.findChildViewById(rootView, id);
      if (greetLy == null) {
        break missingId;
      }

      id = R.id.like_bt;
      PLVECLikeIconView likeBt = ViewBindings.findChildViewById(rootView, id);
      if (likeBt == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.more_ly;
      LinearLayout moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.msgSwith;
      SwitchButton msgSwith = ViewBindings.findChildViewById(rootView, id);
      if (msgSwith == null) {
        break missingId;
      }

      id = R.id.plvec_chatroom_red_pack_widget_view;
      PLVECRedpackView plvecChatroomRedPackWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (plvecChatroomRedPackWidgetView == null) {
        break missingId;
      }

      id = R.id.plvec_commodity_push_layout;
      PLVECCommodityPushLayout2 plvecCommodityPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityPushLayout == null) {
        break missingId;
      }

      id = R.id.plvec_controller_back_iv;
      ImageView plvecControllerBackIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecControllerBackIv == null) {
        break missingId;
      }

      id = R.id.plvec_interact_entrance_ly;
      PLVInteractEntranceLayout plvecInteractEntranceLy = ViewBindings.findChildViewById(rootView, id);
      if (plvecInteractEntranceLy == null) {
        break missingId;
      }

      id = R.id.plvec_live_lottery_enter_cd_tv;
      TextView plvecLiveLotteryEnterCdTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveLotteryEnterCdTv == null) {
        break missingId;
      }

      id = R.id.plvec_live_lottery_enter_tips_view;
      PLVTriangleIndicateTextView plvecLiveLotteryEnterTipsView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveLotteryEnterTipsView == null) {
        break missingId;
      }

      id = R.id.plvec_live_lottery_enter_view;
      ImageView plvecLiveLotteryEnterView = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveLotteryEnterView == null) {
        break missingId;
      }

      id = R.id.plvec_live_network_tips_layout;
      PLVECNetworkTipsView plvecLiveNetworkTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecLiveNetworkTipsLayout == null) {
        break missingId;
      }

      id = R.id.plvec_pendant_ly;
      LinearLayout plvecPendantLy = ViewBindings.findChildViewById(rootView, id);
      if (plvecPendantLy == null) {
        break missingId;
      }

      id = R.id.plvec_point_reward_effect;
      PLVPointRewardEffectWidget plvecPointRewardEffect = ViewBindings.findChildViewById(rootView, id);
      if (plvecPointRewardEffect == null) {
        break missingId;
      }

      id = R.id.plvec_reward_svg;
      SVGAImageView plvecRewardSvg = ViewBindings.findChildViewById(rootView, id);
      if (plvecRewardSvg == null) {
        break missingId;
      }

      id = R.id.qqBtn;
      ImageView qqBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqBtn == null) {
        break missingId;
      }

      id = R.id.quiz_new_msg_tips_tv;
      TextView quizNewMsgTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (quizNewMsgTipsTv == null) {
        break missingId;
      }

      id = R.id.reward_iv;
      ImageView rewardIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.reward_ly;
      PLVECRewardGiftAnimView rewardLy = ViewBindings.findChildViewById(rootView, id);
      if (rewardLy == null) {
        break missingId;
      }

      id = R.id.send_msg_tv;
      PLVDrawableListenerTextView sendMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgTv == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.settingContainer;
      LinearLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.topBtnsContainer;
      LinearLayout topBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBtnsContainer == null) {
        break missingId;
      }

      id = R.id.top_setting_btn;
      ImageView topSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (topSettingBtn == null) {
        break missingId;
      }

      id = R.id.top_share_btn;
      ImageView topShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (topShareBtn == null) {
        break missingId;
      }

      id = R.id.topToolBar;
      LinearLayout topToolBar = ViewBindings.findChildViewById(rootView, id);
      if (topToolBar == null) {
        break missingId;
      }

      id = R.id.voiceSwitch;
      SwitchButton voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      id = R.id.watch_info_ly;
      PLVECWatchInfoView watchInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (watchInfoLy == null) {
        break missingId;
      }

      // This is the last of the 46 lookups. Their order matters only for which id gets reported
      // when several views are missing at once: the earliest in this sequence wins.
      id = R.id.wxBtn;
      ImageView wxBtn = ViewBindings.findChildViewById(rootView, id);
      if (wxBtn == null) {
        break missingId;
      }

      // Runs only after all lookups have succeeded, so the RelativeLayout cast is the last check
      // made. A root of another type fails here with a ClassCastException, not a missing-view
      // message.
      return new PlvecLivePageHomeFragmentBinding((RelativeLayout) rootView, audioSwitch, blackTabLy,
          bottomBtnsContainer, bottomToolbar, bulletinLy, cardEnterCdTv, cardEnterTipsView,
          cardEnterView, chatMsgVp, commodityIv, copyBtn, friendBtn, goodsBtn, greetLy, likeBt,
          likeCountTv, moreIv, moreLy, msgSwith, plvecChatroomRedPackWidgetView,
          plvecCommodityPushLayout, plvecControllerBackIv, plvecInteractEntranceLy,
          plvecLiveLotteryEnterCdTv, plvecLiveLotteryEnterTipsView, plvecLiveLotteryEnterView,
          plvecLiveNetworkTipsLayout, plvecPendantLy, plvecPointRewardEffect, plvecRewardSvg,
          qqBtn, quizNewMsgTipsTv, rewardIv, rewardLy, sendMsgTv, settingBtn, settingContainer,
          shareBtn, shareContainer, topBtnsContainer, topSettingBtn, topShareBtn, topToolBar,
          voiceSwitch, watchInfoLy, wxBtn);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the view. Resources throws its own NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so every caller of bind or
    // inflate either gets a complete binding or an exception naming the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
