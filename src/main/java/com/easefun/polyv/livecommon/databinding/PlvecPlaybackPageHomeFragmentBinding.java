/*
 * Binds the playback home page layout to typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds each required child by resource ID,
 * then hands them all to the private constructor. An instance exists only after every lookup
 * succeeds, so each public field is non-null for the life of the binding. A missing child stops
 * bind at the first ID in lookup order and throws a NullPointerException naming that ID. Callers
 * reach the views through the public final fields and the root through getRoot; nothing is
 * reassigned after construction.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVMessageRecyclerView;
import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateTextView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECBulletinView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECGreetingView;
import com.easefun.polyv.liveecommerce.modules.chatroom.widget.PLVECRedpackView;
import com.easefun.polyv.liveecommerce.modules.commodity.PLVECCommodityPushLayout2;
import com.easefun.polyv.liveecommerce.scenes.fragments.widget.PLVECWatchInfoView;

/**
 * 回放主页
 */
public final class PlvecPlaybackPageHomeFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to RelativeLayout, so this is that
   * same object and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once by the constructor from a lookup in bind. If the view
   * under an ID in the layout has a different class than the field's declared type, the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final PLVECBulletinView bulletinLy;

  @NonNull
  public final TextView cardEnterCdTv;

  @NonNull
  public final PLVTriangleIndicateTextView cardEnterTipsView;

  @NonNull
  public final ImageView cardEnterView;

  /**
   * 聊天RV
   */
  @NonNull
  public final PLVMessageRecyclerView chatMsgRv;

  @NonNull
  public final PLVECGreetingView greetLy;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView moreVideoListIv;

  @NonNull
  public final ImageView playControlIv;

  @NonNull
  public final RelativeLayout playControlLy;

  @NonNull
  public final SeekBar playProgressSb;

  @NonNull
  public final TextView playTimeTv;

  @NonNull
  public final ImageView playbackCommodityIv;

  @NonNull
  public final PLVECRedpackView plvecChatroomRedPackWidgetView;

  @NonNull
  public final PLVECCommodityPushLayout2 plvecCommodityPushLayout;

  @NonNull
  public final ImageView plvecControllerBackIv;

  @NonNull
  public final TextView plvecPlaybackLotteryEnterCdTv;

  @NonNull
  public final PLVTriangleIndicateTextView plvecPlaybackLotteryEnterTipsView;

  @NonNull
  public final ImageView plvecPlaybackLotteryEnterView;

  @NonNull
  public final TextView plvlcChatPlaybackTipsTv;

  @NonNull
  public final SwipeRefreshLayout swipeLoadView;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final TextView unreadMsgTv;

  @NonNull
  public final PLVECWatchInfoView watchInfoLy;

  /**
   * Private so instances come only from bind, which passes the root plus one argument per field in
   * declaration order, each already checked non-null there.
   */
  private PlvecPlaybackPageHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PLVECBulletinView bulletinLy, @NonNull TextView cardEnterCdTv,
      @NonNull PLVTriangleIndicateTextView cardEnterTipsView, @NonNull ImageView cardEnterView,
      @NonNull PLVMessageRecyclerView chatMsgRv, @NonNull PLVECGreetingView greetLy,
      @NonNull ImageView moreIv, @NonNull ImageView moreVideoListIv,
      @NonNull ImageView playControlIv, @NonNull RelativeLayout playControlLy,
      @NonNull SeekBar playProgressSb, @NonNull TextView playTimeTv,
      @NonNull ImageView playbackCommodityIv,
      @NonNull PLVECRedpackView plvecChatroomRedPackWidgetView,
      @NonNull PLVECCommodityPushLayout2 plvecCommodityPushLayout,
      @NonNull ImageView plvecControllerBackIv, @NonNull TextView plvecPlaybackLotteryEnterCdTv,
      @NonNull PLVTriangleIndicateTextView plvecPlaybackLotteryEnterTipsView,
      @NonNull ImageView plvecPlaybackLotteryEnterView, @NonNull TextView plvlcChatPlaybackTipsTv,
      @NonNull SwipeRefreshLayout swipeLoadView, @NonNull TextView totalTimeTv,
      @NonNull TextView unreadMsgTv, @NonNull PLVECWatchInfoView watchInfoLy) {
    // Plain assignments with no copies or checks; the fields alias views that live in the root's
    // tree, so changes made through them show in that tree.
    this.rootView = rootView;
    this.bulletinLy = bulletinLy;
    this.cardEnterCdTv = cardEnterCdTv;
    this.cardEnterTipsView = cardEnterTipsView;
    this.cardEnterView = cardEnterView;
    this.chatMsgRv = chatMsgRv;
    this.greetLy = greetLy;
    this.moreIv = moreIv;
    this.moreVideoListIv = moreVideoListIv;
    this.playControlIv = playControlIv;
    this.playControlLy = playControlLy;
    this.playProgressSb = playProgressSb;
    this.playTimeTv = playTimeTv;
    this.playbackCommodityIv = playbackCommodityIv;
    this.plvecChatroomRedPackWidgetView = plvecChatroomRedPackWidgetView;
    this.plvecCommodityPushLayout = plvecCommodityPushLayout;
    this.plvecControllerBackIv = plvecControllerBackIv;
    this.plvecPlaybackLotteryEnterCdTv = plvecPlaybackLotteryEnterCdTv;
    this.plvecPlaybackLotteryEnterTipsView = plvecPlaybackLotteryEnterTipsView;
    this.plvecPlaybackLotteryEnterView = plvecPlaybackLotteryEnterView;
    this.plvlcChatPlaybackTipsTv = plvlcChatPlaybackTipsTv;
    this.swipeLoadView = swipeLoadView;
    this.totalTimeTv = totalTimeTv;
    this.unreadMsgTv = unreadMsgTv;
    this.watchInfoLy = watchInfoLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object that bind received; after the single-argument inflate it has no parent until the
    // caller adds it to a container.
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackPageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach: the root gets no layout params from a parent, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackPageHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the new root, and bind would search the
    // wrong view. Passing parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.plvec_playback_page_home_fragment, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing child can throw after the
    // root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackPageHomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is written before each search so that after a
    // break it names exactly the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor call. Lookups run in a fixed order, so if both bulletin_ly and more_iv were
    // absent, only bulletin_ly would be reported.
    missingId: {
      id = R.id.bulletin_ly;
      // findChildViewById searches below rootView for a view with this ID and returns null when
      // none matches; the result is cast to the declared local type.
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
      PLVTriangleIndicateTextView cardEnterTipsView = ViewBindings.findChildViewById(rootView, id);
      if (cardEnterTipsView == null) {
        break missingId;
      }

      id = R.id.card_enter_view;
      ImageView cardEnterView = ViewBindings.findChildViewById(rootView, id);
      if (cardEnterView == null) {
        break missingId;
      }

      id = R.id.chat_msg_rv;
      PLVMessageRecyclerView chatMsgRv = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgRv == null) {
        break missingId;
      }

      id = R.id.greet_ly;
      PLVECGreetingView greetLy = ViewBindings.findChildViewById(rootView, id);
      if (greetLy == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.more_video_list_iv;
      ImageView moreVideoListIv = ViewBindings.findChildViewById(rootView, id);
      if (moreVideoListIv == null) {
        break missingId;
      }

      id = R.id.play_control_iv;
      ImageView playControlIv = ViewBindings.findChildViewById(rootView, id);
      if (playControlIv == null) {
        break missingId;
      }

      id = R.id.play_control_ly;
      RelativeLayout playControlLy = ViewBindings.findChildViewById(rootView, id);
      if (playControlLy == null) {
        break missingId;
      }

      id = R.id.play_progress_sb;
      SeekBar playProgressSb = ViewBindings.findChildViewById(rootView, id);
      if (playProgressSb == null) {
        break missingId;
      }

      id = R.id.play_time_tv;
      TextView playTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimeTv == null) {
        break missingId;
      }

      id = R.id.playback_commodity_iv;
      ImageView playbackCommodityIv = ViewBindings.findChildViewById(rootView, id);
      if (playbackCommodityIv == null) {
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

      id = R.id.plvec_playback_lottery_enter_cd_tv;
      TextView plvecPlaybackLotteryEnterCdTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackLotteryEnterCdTv == null) {
        break missingId;
      }

      id = R.id.plvec_playback_lottery_enter_tips_view;
      PLVTriangleIndicateTextView plvecPlaybackLotteryEnterTipsView = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackLotteryEnterTipsView == null) {
        break missingId;
      }

      id = R.id.plvec_playback_lottery_enter_view;
      ImageView plvecPlaybackLotteryEnterView = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackLotteryEnterView == null) {
        break missingId;
      }

      id = R.id.plvlc_chat_playback_tips_tv;
      TextView plvlcChatPlaybackTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcChatPlaybackTipsTv == null) {
        break missingId;
      }

      id = R.id.swipe_load_view;
      SwipeRefreshLayout swipeLoadView = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadView == null) {
        break missingId;
      }

      id = R.id.total_time_tv;
      TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      id = R.id.unread_msg_tv;
      TextView unreadMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgTv == null) {
        break missingId;
      }

      id = R.id.watch_info_ly;
      PLVECWatchInfoView watchInfoLy = ViewBindings.findChildViewById(rootView, id);
      // Last required view; once this check passes, every local in the block is non-null.
      if (watchInfoLy == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views. The cast assumes the layout's
      // top element is a RelativeLayout; any other root type fails here with a ClassCastException.
      return new PlvecPlaybackPageHomeFragmentBinding((RelativeLayout) rootView, bulletinLy,
          cardEnterCdTv, cardEnterTipsView, cardEnterView, chatMsgRv, greetLy, moreIv,
          moreVideoListIv, playControlIv, playControlLy, playProgressSb, playTimeTv,
          playbackCommodityIv, plvecChatroomRedPackWidgetView, plvecCommodityPushLayout,
          plvecControllerBackIv, plvecPlaybackLotteryEnterCdTv, plvecPlaybackLotteryEnterTipsView,
          plvecPlaybackLotteryEnterView, plvlcChatPlaybackTipsTv, swipeLoadView, totalTimeTv,
          unreadMsgTv, watchInfoLy);
    }
    // Turns the numeric ID into its full package:type/entry resource name so the message is
    // readable; getResourceName itself throws if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate either get a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
