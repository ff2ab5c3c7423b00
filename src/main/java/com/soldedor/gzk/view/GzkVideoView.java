/*
 * Wraps an embedded player view in a FrameLayout and adds overlay controls: top and bottom
 * controller bars, slide-in panels for speed, bit rate, danmu settings and chapters, gestures for
 * brightness, volume, swipe seeking and long-press speed-up, plus screenshots and danmu input. A
 * host calls startPlay; the first call, made while the player has no current vid, runs initVideo
 * to wire every player listener, and later calls only switch the vid. A main-looper Handler drives
 * two timed tasks: the progress refresh roughly once per second and the three-second auto-hide of
 * the controller. mControllerState records which overlay is showing so that one tap can toggle or
 * dismiss it. The view observes its hosting activity's lifecycle and pauses, resumes and releases
 * the player and danmu controller to match it.
 */
package com.soldedor.gzk.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.application.PolyvSettings;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.soldedor.gzk.adapter.VideoChapterAdapter;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.bean.VideoJump;
import com.soldedor.gzk.danmu.DanmuSendDialog;
import com.soldedor.gzk.danmu.TorlevoPlayerDanmuController;
import com.soldedor.gzk.dialog.SaveScreenShotDialog;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.gzk.utils.ToastUtils;
import com.soldedor.image.GlideUtilKt;
import com.soldedor.permission.Permission;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.LayoutGzkVideoBinding;
import com.soldedor.sac.utils.TorlevoInitHelper;
import com.soldedor.sac.utils.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The hosting Context must be a ComponentActivity, because onFinishInflate casts it to register
 * this view as a lifecycle observer; any other Context throws ClassCastException there.
 */
public class GzkVideoView extends FrameLayout implements LifecycleObserver {

  /**
   * Message codes for the handler below: SHOW_PROGRESS re-runs startUpdateTimeTask and
   * HIDE_MEDIA_CONTROLLER runs hideMediaController, so each timed task can be cancelled on its own
   * with removeMessages.
   */
  private static final int SHOW_PROGRESS = 1;
  private static final int HIDE_MEDIA_CONTROLLER = 2;
  /**
   * Text color of the selected entry in the speed and bit-rate lists; the entry selected before it
   * is set back to white.
   */
  private final int greenColor = Color.parseColor("#FF3333");
  private final LayoutGzkVideoBinding binding;
  private PolyvVideoView videoView; // 视频播放器
  private TorlevoPlayerDanmuController danmuController;
  /**
   * In milliseconds. 0 means no swipe is in progress, so the next swipe callback seeds it from the
   * current position; the rewind handler uses -1 for "before the start" so that reaching the
   * beginning is not confused with that idle 0.
   */
  private int fastForwardPos = 0; // 视频快进的时长
  /**
   * Child index of the highlighted entry in speedContainer; handleSpeedClick turns this child
   * white before highlighting the new one. It starts at 0.
   */
  private int speedIndex;
  /**
   * Child index of the highlighted entry in bitRateContainer, used the same way by
   * handleBitRateClick.
   */
  private int bitRateIndex;
  private float oldSpeed; // 长按改变速率前的速率，还原的时候使用
  /**
   * Guards initBitRateList, which runs from every prepared callback, so the list is wired and its
   * default picked only once.
   */
  private boolean isInitBitRate; // 是否初始化码率列表
  /**
   * Read by the single-tap handler to decide whether a tap shows the controller, hides it or
   * closes the side panels; while ANIMATING, taps do nothing.
   */
  private ControllerState mControllerState = ControllerState.DEFAULT; // 控制器状态
  private String mVid; // 视频播放id

  /**
   * Created on the first tap of the danmu input and reused afterwards.
   */
  private DanmuSendDialog danmuSendDialog;

  /**
   * 是否进入画中画模式
   */
  private boolean isInPip = false;

  /**
   * Optional and may be null; every call site checks it first.
   */
  private VideoProgressListener mListener;

  /**
   * The binding inflates the layout straight into this FrameLayout. The danmu controller exists
   * from here on, but it is bound to its view only in startPlay.
   */
  public GzkVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    binding = LayoutGzkVideoBinding.inflate(LayoutInflater.from(context), this);
    danmuController = new TorlevoPlayerDanmuController();
  }

  /**
   * Child views exist only once inflation has finished, so all wiring that does not depend on a
   * video is done here instead of in the constructor.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    AppExtensionKt.setOnClickScale(binding.ivBack, v -> {
      // 退出播放页面
      if (getContext() instanceof Activity) {
        ((Activity) getContext()).finish();
      }
    });

    // Rounded translucent panel behind the loading GIF; the player shows and hides this container
    // itself once it is set as the buffering indicator below.
    binding.loadingContainer.setBackground(ShapeUtils.createFillShape("#BF000000", 12));
    GlideUtilKt.loadGif(binding.imageLoading, R.drawable.app_ic_loading);

    // The top bar fades from dark at the top edge to transparent, and the bottom bar uses the same
    // colors from the bottom edge, so the icons stay readable over any frame.
    binding.topController.setBackground(ShapeUtils.createGradientColor(
        new String[]{"#CC000000", "#33000000", "#00000000"},
        GradientDrawable.Orientation.TOP_BOTTOM
    ));
    binding.bottomController.setBackground(ShapeUtils.createGradientColor(
        new String[]{"#CC000000", "#33000000", "#00000000"},
        GradientDrawable.Orientation.BOTTOM_TOP
    ));

    videoView = binding.torlevoVideoView;
    // 设置视频的缓冲界面
    videoView.setPlayerBufferingIndicator(binding.loadingContainer);

    // Registering here means the view is tied to the activity that inflated it; the
    // onLifecycleEvent methods below depend on this.
    ComponentActivity activity = (ComponentActivity) getContext();
    activity.getLifecycle().addObserver(this);
    // The auto-hide timer is restarted before the readiness check, so a tap keeps the controller
    // visible for another three seconds even when the player cannot yet play or pause. The lambda
    // returns null because the helper takes a Kotlin function that returns Unit.
    AppExtensionKt.setOnClickListener2(binding.ivPlayBtn, v -> {
      startAutoHideMediaController();
      if (!videoView.isInPlaybackState()) {
        return null;
      }
      if (videoView.isPlaying()) {
        pauseVideo();
      } else {
        playVideo();
      }
      return null;
    });
  }

  /**
   * Passes the jump target and both callbacks straight to the jump button view, which owns its own
   * show and dismiss logic.
   */
  public void showJumpVideoButton(VideoJump videoJump, Runnable onClick, Runnable onClose) {
    binding.jumpToOtherVideoButton.show(videoJump, onClick, onClose);
  }

  /**
   * One-time player setup, called from startPlay only while the player has no current vid. It
   * makes sure the player SDK is initialised, wires the speed and bit-rate controls, and installs
   * every listener, so all later behaviour of the view depends on it having run.
   */
  private void initVideo(Activity activity) {
    if (!TorlevoInitHelper.isInit()) {
      TorlevoInitHelper.init();
    }
    new PolyvSettings(activity).setRenderViewType(2);
    initProgress();

    initSpeedBtn(); // 初始化速率按钮
    initBitrateBtn(); // 初始化码率按钮
    initSpeedList(); // 初始化速率列表
    // Speed 1 is applied at once; initSpeedList also selects the 1.0 entry, but only in a posted
    // call that runs after this method returns.
    videoView.setSpeed(1f); // 设置默认速率
    videoView.setSeekType(1); // 设置视频拖动的方式

    videoView.setAutoContinue(true);
    videoView.setAutoPlay(true); // 是否自动播放
    videoView.setOpenPreload(true);
    videoView.setNeedGestureDetector(true); // 启用手势
    videoView.setAspectRatio(1);
    // The danmu layer starts when the preloaded video begins to play.
    videoView.setOnPreloadPlayListener(() -> danmuController.start());

    ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener((what, extra) -> {
      switch (what) {
        case 701: // 开始缓冲
          danmuController.pause(false);
          break;
        case 702: // 缓冲结束
          // After buffering ends the danmu layer resumes only if the user has not paused, so
          // comments do not keep scrolling over a paused frame.
          if (!videoView.isPausState()) {
            danmuController.resume(false);
          }
          break;
      }
      return true;
    });

    // Vertical drags on the left half change brightness and on the right half change volume; each
    // callback moves the value by one step (5 for brightness, 10 for volume) rather than by the
    // drag distance moveY.
    videoView.setOnGestureLeftUpListener((moveY, endGesture) -> setLight(activity, true, endGesture));

    videoView.setOnGestureLeftDownListener((moveY, endGesture) -> setLight(activity, false, endGesture));

    videoView.setOnGestureRightUpListener((moveY, endGesture) -> setVolume(true, endGesture));

    videoView.setOnGestureRightDownListener((moveY, endGesture) -> setVolume(false, endGesture));

    // Single tap: DEFAULT shows the controller, CONTROLLER hides it, and with a side panel open
    // the tap closes it and brings the controller back. No branch handles ANIMATING, so taps
    // during a transition are ignored.
    videoView.setOnGestureClickListener((event, landscape) -> {
      if (mControllerState == ControllerState.DEFAULT) {
        showMediaController();
      } else if (mControllerState == ControllerState.CONTROLLER) {
        hideMediaController();
      } else if (mControllerState == ControllerState.SPEED_BITRATE) {
        hideSpeedBitrateList(true);
        hideSpeedBitrateList(false);
        hideDmSettingList();
        hideChapterList();
        showMediaController();
      }
    });

    // Long press plays at 3x while the finger is down. oldSpeed saves the speed selected before,
    // e.g. 1.25f, and it is restored on release; the speed list highlight is never changed.
    videoView.setOnGestureLongTouchListener((landscape, start, end) -> {
      hideMediaController();
      if (start) {
        oldSpeed = videoView.getSpeed();
        binding.speed3.setVisibility(VISIBLE);
        videoView.setSpeed(3.0f);
      } else if (end) {
        videoView.setSpeed(oldSpeed);
        binding.speed3.setVisibility(GONE);
      }
    });

    // Double tap toggles play and pause; in any other player state, such as completed or still
    // preparing, it does nothing.
    videoView.setOnGestureDoubleClickListener(() -> {
      if (videoView.isPlayState()) {
        videoView.pause();
      } else if (videoView.isPauseState()) {
        videoView.start();
      }
    });

    ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(() -> {
      initBitRateList(videoView.getVideo().getDfNum(), videoView.getBitRate());
      binding.loadingContainer.setVisibility(GONE);
      binding.progressView.setMaxProgress(videoView.getDuration());

      binding.centerProgressView.setViewMaxValue(videoView.getDuration());

      startUpdateTimeTask();

      binding.progressView.setOnSeekListener(new GzkVideoProgressView.Callback() {
        @Override
        public void onSeekTo(int progress, int max) {
          // Releasing the seek bar seeks and then calls playVideo, so dragging also resumes a
          // paused video; the auto-hide timer restarts so the controller stays up for three more
          // seconds.
          startAutoHideMediaController();
          if (!videoView.isInPlaybackState()) {
            return;
          }
          videoView.seekTo(progress);
          playVideo();
        }

        @Override
        public void onSeekIng(int progress, int max) {
          if (!videoView.isInPlaybackState()) {
            return;
          }
          binding.progressView.setProgressText(progress);
        }
      });

    });

    // Rewind swipe: each callback moves the target back 10 s. From 25000 ms, three steps give
    // 15000, 5000 and then -5000, which becomes -1. When the gesture ends, -1 is clamped to 0, the
    // player seeks there, and playback restarts if the video had completed.
    videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
      @Override
      public void callback(boolean fingerUp, int process, boolean endGesture) {
        if (fastForwardPos == 0) {
          fastForwardPos = videoView.getCurrentPosition(); // 快退初始位置
        }

        if (endGesture) {
          if (fastForwardPos < 0) {
            fastForwardPos = 0;
          }
          videoView.seekTo(fastForwardPos);
          danmuController.seekTo();
          if (videoView.isCompletedState()) {
            videoView.start();
            danmuController.resume();
          }
          // Back to idle so the next swipe seeds again from the current position.
          fastForwardPos = 0;
        } else {
          fastForwardPos = fastForwardPos - 10000;
          if (fastForwardPos <= 0) {
            fastForwardPos = -1;
          }
        }
        // The overlay receives the pending target, which is -1 while the rewind has gone past the
        // start.
        binding.centerProgressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), endGesture,
                                                        false
        );
      }
    });

    // Fast-forward swipe: each callback adds 10 s, capped at the duration. With 50000 ms played of
    // 55000 ms, one step gives 60000, capped to 55000.
    videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
      @Override
      public void callback(boolean fingerUp, int process, boolean endGesture) {
        if (fastForwardPos == 0) {
          fastForwardPos = videoView.getCurrentPosition();
        }

        if (endGesture) {
          // After a completed video, a target equal to the duration leaves both branches false, so
          // nothing seeks and playback stays finished; a smaller target seeks and restarts.
          if (fastForwardPos > videoView.getDuration()) {
            fastForwardPos = videoView.getDuration();
          }
          if (!videoView.isCompletedState()) {
            videoView.seekTo(fastForwardPos);
            // 弹幕快进
            danmuController.seekTo();
          } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
            // 播放完后继续快进时，跳转并重新开始播放
            videoView.seekTo(fastForwardPos);
            // 弹幕快进
            danmuController.seekTo();
            videoView.start();
            danmuController.resume();
          }
          fastForwardPos = 0;
        } else {
          fastForwardPos = fastForwardPos + 10000;
          if (fastForwardPos > videoView.getDuration()) {
            fastForwardPos = videoView.getDuration();
          }
        }
        binding.centerProgressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), endGesture, true);
      }
    });

    // Keeps the progress loop, the play button icon and the danmu layer in step with the player:
    // pausing stops the loop and the comments, and playing restarts both.
    videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
      @Override
      public void onPause() {
        stopUpdateTimeTask();
        binding.ivPlayBtn.setImageResource(R.mipmap.ic_gzk_video_play);
        danmuController.pause();
      }

      @Override
      public void onPlay() {
        startUpdateTimeTask();
        binding.ivPlayBtn.setImageResource(R.mipmap.ic_gzk_video_pause);
        danmuController.resume();
      }

      @Override
      public void onCompletion() {
        if (mListener != null) {
          mListener.onVideoCompleted();
        }
      }
    });

    // Statuses below 60 are shown to the user as a toast with the number; all others are only
    // logged.
    videoView.setOnVideoStatusListener(status -> {
      if (status < 60) {
        ToastUtils.toast(getContext(), "状态错误 " + status);
      } else {
        AppExtensionKt.log(String.format(Locale.getDefault(), "状态正常 %d", status));
      }
    });

    // Shows the error code in a dialog, but only while the player view is attached to a window,
    // because a dialog cannot be shown without one. Returning true reports the error as handled.
    videoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) errorCode -> {
      String tip = "(error code " + errorCode + ")";
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setTitle("错误");
      builder.setMessage(tip);
      builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
      if (videoView.getWindowToken() != null) {
        builder.show();
      }
      return true;
    });

    ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(() -> danmuController.pause());

    // Subtitles are turned on, but both subtitle views stay hidden until the first subtitle
    // callback.
    videoView.setOpenSRT(true);
    binding.srtTextView.setVisibility(GONE);
    binding.topSrtTextView.setVisibility(GONE);
    videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
      @Override
      public void onVideoSRT(List<PolyvSRTItemVO> subSRTItemList) {
        // Both lines are cleared on every callback, so a null or empty list removes old text.
        // Items go to the bottom or top view by position, and a later item for the same position
        // overwrites an earlier one.
        binding.srtTextView.setText("");
        binding.topSrtTextView.setText("");
        if (subSRTItemList != null) {
          for (PolyvSRTItemVO srtItemVO : subSRTItemList) {
            if (srtItemVO.isBottomCenterSubTitle()) {
              binding.srtTextView.setText(srtItemVO.getSubTitle());
            } else if (srtItemVO.isTopCenterSubTitle()) {
              binding.topSrtTextView.setText(srtItemVO.getSubTitle());
            }
          }
        }
        binding.srtTextView.setVisibility(VISIBLE);
        binding.topSrtTextView.setVisibility(VISIBLE);
      }
    });

    // These three need the activity and player set up above, so they run last.
    setScreenShot();
    setReport();
    setDm(activity);
  }

  /**
   * From API 33 (TIRAMISU) no storage permission is requested before saving to the gallery; on
   * older versions WRITE_EXTERNAL_STORAGE must be granted before startScreenShot runs.
   */
  private void setScreenShot() {
    AppExtensionKt.setOnClickScale(binding.screenShotBtn, v -> {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        startScreenShot();
      } else {
        Permission
            .with(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .name("存储")
            .reason("为了保存视频截图，我们需要访问您终端设备的存储权限。")
            .request(getContext(), this::startScreenShot);
      }
    });
  }

  /**
   * Grabs the current frame and saves it under a name made from the current epoch milliseconds. On
   * success a preview dialog opens at the end edge of the player, 120 dp in, vertically centered.
   */
  private void startScreenShot() {
    Bitmap bitmap = videoView.screenshot();
    Utils.saveBitmapToGallery(
        getContext(),
        bitmap,
        "sac_" + System.currentTimeMillis() + ".png",
        uri -> {
          AppExtensionKt.popToast("截图保存成功");
          new SaveScreenShotDialog(getContext(), bitmap, uri).showAtLocation(videoView, Gravity.END | Gravity.CENTER_VERTICAL, AppExtensionKt.dp(120), 0);
          return null;
        }, () -> {
          AppExtensionKt.popToast("截图保存失败");
          return null;
        });
  }

  /**
   * mVid is read when the button is tapped, so the report always targets the vid from the latest
   * startPlay.
   */
  private void setReport() {
    AppExtensionKt.setOnClickScale(binding.ivReport, v ->
        ARouter.getInstance()
            .build("/module/report")
            .withString("group", "video")
            .withString("target_id", mVid)
            .navigation());
  }

  /**
   * The initial state comes from the controller's saved toggle. The input pill scales horizontally
   * from its left edge (pivotX 0), so a closed pill has scaleX 0 and cannot be seen.
   */
  private void setDm(Activity activity) {
    boolean isOpen = danmuController.getToggle();
    binding.btnDm.setImageResource(isOpen ? R.mipmap.ic_video_dm_open : R.mipmap.ic_video_dm_close);
    binding.clickInputView.setScaleX(isOpen ? 1 : 0);
    binding.clickInputView.setPivotX(0);

    if (isOpen) {
      danmuController.show();
    } else {
      danmuController.hide();
    }

    AppExtensionKt.setOnClickScale(
        binding.btnDm, v -> {
          // The controller's toggle and the button icon change only in the end action, after the 0
          // to 1 scale animation has finished.
          if (danmuController.getToggle()) {
            binding.clickInputView.animate()
                .scaleX(0)
                .withEndAction(() -> {
                  danmuController.hide();
                  binding.btnDm.setImageResource(R.mipmap.ic_video_dm_close);
                })
                .start();
          } else {
            binding.clickInputView.animate()
                .scaleX(1)
                .withEndAction(() -> {
                  danmuController.show();
                  binding.btnDm.setImageResource(R.mipmap.ic_video_dm_open);
                })
                .start();
          }
        }
    );

    AppExtensionKt.setOnClickScale(binding.btnDmSetting, v -> showDmSettingList());

    binding.clickInputView.setBackground(ShapeUtils.createFillShape("#26FFFFFF", 100));
    // Tapping the input pauses playback and hides the controller before the send dialog opens.
    // Sent text goes to the controller with fixed mode, size and color arguments, and closing the
    // dialog always calls playVideo, even if the video was paused before.
    AppExtensionKt.setOnClickListener2(binding.clickInputView, v -> {
      pauseVideo();
      hideMediaController();
      if (danmuSendDialog == null) {
        danmuSendDialog = new DanmuSendDialog(activity, text -> {
          danmuController.send(
              binding.torlevoVideoView,
              text,
              "roll",
              "18",
              -1
          );
          return null;
        });
        danmuSendDialog.setOnDismissListener(dialog -> playVideo());
      }
      danmuSendDialog.show();
      return null;
    });

    // The slider works in whole percent and the controller in a 0..1 fraction: alpha 0.8 shows as
    // 80, and moving the slider to 50 stores 0.5.
    binding.alphaSetting.bindData("不透明度", null, (int) (100f * danmuController.getDmAlpha()), v -> {
      danmuController.setDmAlpha(v / 100f);
      return null;
    });

    // The chosen label's index (0 to 4, slowest first) is passed straight to setDmSpeed, and
    // getDmSpeed's value is used as the starting index.
    List<String> speedOptions = Arrays.asList("慢", "较慢", "适中", "较快", "快");
    binding.speedSetting.bindData("弹幕速度", speedOptions, danmuController.getDmSpeed(), v -> {
      danmuController.setDmSpeed(v);
      return null;
    });

    // Works the same way as the speed setting: font size is an index into five labels, smallest
    // first.
    List<String> fontSizeOptions = Arrays.asList("很小", "小", "标准", "大", "很大");
    binding.fontSizeSetting.bindData("字号大小", fontSizeOptions, danmuController.getDmFontSize(), v -> {
      danmuController.setDmFontSize(v);
      return null;
    });

    // No label list is passed here; the controller's area value is passed to and from the setting
    // view unchanged.
    binding.areaSetting.bindData("显示区域", null, danmuController.getDmArea(), v -> {
      danmuController.setDmArea(v);
      return null;
    });
  }

  /**
   * isInPip is set before the host's listener runs, so the ON_PAUSE that follows entering
   * picture-in-picture leaves playback running.
   */
  public void setPip(View.OnClickListener listener) {
    AppExtensionKt.setOnClickScale(binding.ivLandPip, v -> {
      isInPip = true;
      listener.onClick(v);
    });
  }

  /**
   * Makes the thin seek bar easier to grab by giving it a touch area 40 px taller above and below
   * its hit rect. This is posted so the hit rect is read after the bar has been laid out.
   */
  private void initProgress() {
    binding.progressViewGroup.post(
        () -> {
          // 扩大ProgressView可触摸视图的范围
          Rect rect = new Rect();
          binding.progressView.getHitRect(rect);
          rect.top -= 40;
          rect.bottom += 40;
          // Each touch inside the enlarged area keeps its x and has its y moved to the bar's
          // vertical middle, so the bar accepts it as a touch on itself; returning true consumes
          // the event.
          TouchDelegate touchDelegate = new TouchDelegate(rect, binding.progressView) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
              float x = event.getX();
              event.setLocation(x, (binding.progressView.getHeight()) / 2f);
              binding.progressView.dispatchTouchEvent(event);
              return true;
            }
          };
          binding.progressViewGroup.setTouchDelegate(touchDelegate);
        }
    );
  }


  /**
   * 初始化速率按钮
   */
  private void initSpeedBtn() {
    AppExtensionKt.setOnClickListener2(binding.speedBtn, v -> {
      showSpeedBitrateList(true);
      return null;
    });
  }

  /**
   * 初始化码率按钮
   */
  private void initBitrateBtn() {
    AppExtensionKt.setOnClickListener2(binding.bitRateBtn, v -> {
      showSpeedBitrateList(false);
      return null;
    });
  }

  /**
   * Child i of speedContainer maps to entry i of the speed table in handleSpeedClick (fastest
   * first), so the layout's children must line up with that table.
   */
  private void initSpeedList() {

    int size = binding.speedContainer.getChildCount();
    for (int i = 0; i < size; i++) {
      int index = i;
      TextView child = (TextView) binding.speedContainer.getChildAt(i);
      AppExtensionKt.setOnClickListener2(child, v -> {
        handleSpeedClick(index);
        return null;
      });
    }

    // Deferred until the container has been laid out. With six children, size - 2 is index 4,
    // which is 1f in the table.
    binding.speedContainer.post(() -> handleSpeedClick(size - 2)); // 初始正常速度1.0
  }

  /**
   * maxBitRate is the number of bit rates the video offers, and bit rates are numbered from 1
   * while children are numbered from 0. With maxBitRate 2 and a default of 3: the default is
   * clamped to 2, children 2 and up are hidden, and child 1 is selected, which calls
   * changeBitRate(2).
   */
  private void initBitRateList(int maxBitRate, int defaultBiteRate) {
    if (isInitBitRate) {
      return;
    }
    isInitBitRate = true;
    if (defaultBiteRate > maxBitRate) {
      defaultBiteRate = maxBitRate;
    }
    int size = binding.bitRateContainer.getChildCount();
    for (int i = 0; i < size; i++) {
      View child = binding.bitRateContainer.getChildAt(i);
      if (i > maxBitRate - 1) {
        child.setVisibility(GONE);
      } else {
        int index = i;
        AppExtensionKt.setOnClickListener2(child, v -> {
          handleBitRateClick(index);
          return null;
        });
      }
    }
    handleBitRateClick(defaultBiteRate - 1); // 设置默认码率
  }

  /**
   * Applies the speed, moves the highlight from speedIndex to index and slides the list away. On
   * the first call speedIndex is still 0, so whitening child 0 does no harm.
   */
  private void handleSpeedClick(int index) {
    float[] speed = new float[]{2f, 1.75f, 1.5f, 1.25f, 1f, 0.75f};
    videoView.setSpeed(speed[index]);

    TextView oldView = (TextView) binding.speedContainer.getChildAt(speedIndex);
    oldView.setTextColor(Color.WHITE);

    TextView newView = (TextView) binding.speedContainer.getChildAt(index);
    newView.setTextColor(greenColor);

    speedIndex = index;
    hideSpeedBitrateList(true);
  }

  /**
   * Converts the 0-based child index back to the player's 1-based bit rate and copies the chosen
   * label onto the bit-rate button.
   */
  private void handleBitRateClick(int index) {
    videoView.changeBitRate(index + 1);

    TextView oldView = (TextView) binding.bitRateContainer.getChildAt(bitRateIndex);
    oldView.setTextColor(Color.WHITE);

    TextView newView = (TextView) binding.bitRateContainer.getChildAt(index);
    newView.setTextColor(greenColor);

    binding.bitRateBtn.setText(newView.getText());

    bitRateIndex = index;
    hideSpeedBitrateList(false); // 切换码率后隐藏视图
  }

  /**
   * 更新进度
   */
  private void startUpdateTimeTask() {
    if (videoView == null) {
      return;
    }
    int currentPosition = videoView.getCurrentPosition();
    int duration = videoView.getDuration();
    // A completed video, or a position past the duration, shows as exactly the duration, so the
    // bar ends full.
    if (videoView.isCompletedState() || currentPosition > duration) {
      currentPosition = duration;
    }
    int bufferedPos = videoView.getBufferPercentage();
    binding.progressView.setProgress(currentPosition);
    binding.progressView.setSecondProgress(bufferedPos);
    handler.removeMessages(SHOW_PROGRESS);
    // The next refresh is aligned to the next whole second: at 12345 ms the delay is 1000 - 345 =
    // 655 ms, so it fires near 13000.
    handler.sendMessageDelayed(handler.obtainMessage(SHOW_PROGRESS), 1000 - currentPosition % 1000);
    if (mListener != null) {
      // Whole seconds are reported: 12345 ms is reported as 12.
      mListener.onVideoProgress(currentPosition / 1000);
    }
  }

  /**
   * Removes only the progress refresh; a pending auto-hide stays scheduled.
   */
  private void stopUpdateTimeTask() {
    handler.removeMessages(SHOW_PROGRESS);
  }

  /**
   * 显示倍速或者码率列表弹框
   *
   * @param speed true->速率、false->码率
   */
  private void showSpeedBitrateList(boolean speed) {
    // The controller is hidden first. Its 200 ms animation sets DEFAULT before this panel's 250 ms
    // animation sets SPEED_BITRATE, so the panel's state wins.
    hideMediaController();
    ViewGroup viewGroup = speed ? binding.speedContainer : binding.bitRateContainer;
    // 如果视图已经在屏幕中
    if (viewGroup.getTranslationX() == 0) {
      return;
    }

    mControllerState = ControllerState.ANIMATING;

    ObjectAnimator controllerAnimator = ObjectAnimator.ofFloat(
        viewGroup, "translationX",
        viewGroup.getTranslationX(),
        0f
    );
    controllerAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        mControllerState = ControllerState.SPEED_BITRATE;
      }
    });
    controllerAnimator.setDuration(250);
    controllerAnimator.start();
  }

  /**
   * 隐藏倍速或者码率列表弹框
   *
   * @param speed true->速率、false->码率
   */
  private void hideSpeedBitrateList(boolean speed) {
    ViewGroup viewGroup = speed ? binding.speedContainer : binding.bitRateContainer;
    // 如果视图已经在屏幕外
    if (viewGroup.getTranslationX() == viewGroup.getWidth()) {
      return;
    }

    mControllerState = ControllerState.ANIMATING;

    ObjectAnimator controllerAnimator = ObjectAnimator.ofFloat(
        viewGroup, "translationX",
        viewGroup.getTranslationX(),
        (float) viewGroup.getWidth()
    );
    controllerAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Resets to DEFAULT only if no other transition has finished in the meantime. A tap that
        // hides the panels and shows the controller gets CONTROLLER after 200 ms; when the 250 ms
        // hide ends it finds CONTROLLER and leaves it.
        if (mControllerState == ControllerState.ANIMATING) {
          mControllerState = ControllerState.DEFAULT;
        }
      }
    });
    controllerAnimator.setDuration(250);
    controllerAnimator.start();
  }

  /**
   * Same slide-in as the speed and bit-rate lists, for the danmu settings panel; it shares the
   * SPEED_BITRATE state, so a tap closes it like the other panels.
   */
  private void showDmSettingList() {
    hideMediaController();
    // 如果视图已经在屏幕中
    if (binding.dmSettingContainer.getTranslationX() == 0) {
      return;
    }

    mControllerState = ControllerState.ANIMATING;

    ObjectAnimator controllerAnimator = ObjectAnimator.ofFloat(
        binding.dmSettingContainer, "translationX",
        binding.dmSettingContainer.getTranslationX(),
        0f
    );
    controllerAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        mControllerState = ControllerState.SPEED_BITRATE;
      }
    });
    controllerAnimator.setDuration(250);
    controllerAnimator.start();
  }

  /**
   * Same guarded slide-out as hideSpeedBitrateList, for the danmu settings panel.
   */
  private void hideDmSettingList() {
    // 如果视图已经在屏幕外
    if (binding.dmSettingContainer.getTranslationX() == binding.dmSettingContainer.getWidth()) {
      return;
    }

    mControllerState = ControllerState.ANIMATING;

    ObjectAnimator controllerAnimator = ObjectAnimator.ofFloat(
        binding.dmSettingContainer, "translationX",
        binding.dmSettingContainer.getTranslationX(),
        (float) binding.dmSettingContainer.getWidth()
    );
    controllerAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (mControllerState == ControllerState.ANIMATING) {
          mControllerState = ControllerState.DEFAULT;
        }
      }
    });
    controllerAnimator.setDuration(250);
    controllerAnimator.start();
  }

  /**
   * Same slide-in, for the chapter list; it also ends in SPEED_BITRATE.
   */
  private void showChapterList() {
    hideMediaController();
    // 如果视图已经在屏幕中
    if (binding.chaptersView.getTranslationX() == 0) {
      return;
    }

    mControllerState = ControllerState.ANIMATING;

    ObjectAnimator controllerAnimator = ObjectAnimator.ofFloat(
        binding.chaptersView, "translationX",
        binding.chaptersView.getTranslationX(),
        0f
    );
    controllerAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        mControllerState = ControllerState.SPEED_BITRATE;
      }
    });
    controllerAnimator.setDuration(250);
    controllerAnimator.start();
  }

  /**
   * Same guarded slide-out, for the chapter list; it is also called after a chapter is picked.
   */
  private void hideChapterList() {
    // 如果视图已经在屏幕外
    if (binding.chaptersView.getTranslationX() == binding.chaptersView.getWidth()) {
      return;
    }

    mControllerState = ControllerState.ANIMATING;

    ObjectAnimator controllerAnimator = ObjectAnimator.ofFloat(
        binding.chaptersView, "translationX",
        binding.chaptersView.getTranslationX(),
        (float) binding.chaptersView.getWidth()
    );
    controllerAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (mControllerState == ControllerState.ANIMATING) {
          mControllerState = ControllerState.DEFAULT;
        }
      }
    });
    controllerAnimator.setDuration(250);
    controllerAnimator.start();
  }

  /**
   * Slides both bars back to translationY 0 and fades in the screenshot button over 200 ms. Only
   * the top bar's animator sets CONTROLLER, since all three run for the same length of time.
   */
  private void showMediaController() {
    // 如果视图已经在屏幕中
    if (binding.topController.getTranslationY() == 0) {
      return;
    }
    long startTime = System.currentTimeMillis();
    mControllerState = ControllerState.ANIMATING;

    ObjectAnimator topControllerAnimator = ObjectAnimator.ofFloat(
        binding.topController, "translationY",
        binding.topController.getTranslationY(), 0f
    );
    topControllerAnimator.setDuration(200);

    ObjectAnimator bottomControllerAnimator = ObjectAnimator.ofFloat(
        binding.bottomController, "translationY",
        binding.bottomController.getTranslationY(), 0f
    );
    bottomControllerAnimator.setDuration(200);

    ObjectAnimator showScreenShotBtn = ObjectAnimator.ofFloat(
        binding.screenShotBtn, "alpha",
        binding.screenShotBtn.getAlpha(), 1f
    );
    showScreenShotBtn.setDuration(200);

    topControllerAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        mControllerState = ControllerState.CONTROLLER;
      }
    });

    topControllerAnimator.start();
    bottomControllerAnimator.start();
    showScreenShotBtn.start();

    // Each show restarts the three-second auto-hide.
    startAutoHideMediaController();
  }

  /**
   * Moves the top bar up and the bottom bar down by their own heights, and fades out the
   * screenshot button. A pending auto-hide is cancelled because this hide replaces it.
   */
  private void hideMediaController() {
    // 如果视图已经在屏幕外
    if (binding.topController.getTranslationY() == -binding.topController.getHeight()) {
      return;
    }

    mControllerState = ControllerState.ANIMATING;

    // 取消自动隐藏控制器
    cancelAutoHideMediaController();

    ObjectAnimator topControllerAnimator = ObjectAnimator.ofFloat(
        binding.topController, "translationY",
        binding.topController.getTranslationY(), (float) -binding.topController.getHeight()
    );
    topControllerAnimator.setDuration(200);

    ObjectAnimator bottomControllerAnimator = ObjectAnimator.ofFloat(
        binding.bottomController, "translationY",
        binding.bottomController.getTranslationY(), (float) binding.bottomController.getHeight()
    );
    bottomControllerAnimator.setDuration(200);

    ObjectAnimator hideScreenShotBtn = ObjectAnimator.ofFloat(
        binding.screenShotBtn, "alpha",
        binding.screenShotBtn.getAlpha(), 0f
    );
    hideScreenShotBtn.setDuration(200);

    topControllerAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Unlike the panel hides, this sets DEFAULT without checking, so a panel that started
        // opening during these 200 ms still ends in SPEED_BITRATE, since its animation ends later.
        mControllerState = ControllerState.DEFAULT;
      }
    });

    topControllerAnimator.start();
    bottomControllerAnimator.start();
    hideScreenShotBtn.start();
  }

  /**
   * 开始自动隐藏控制器
   */
  private void startAutoHideMediaController() {
    // 延迟3s自动隐藏控制器
    cancelAutoHideMediaController();
    handler.sendMessageDelayed(handler.obtainMessage(HIDE_MEDIA_CONTROLLER), 3000);
  }

  /**
   * 取消自动隐藏控制器
   */
  private void cancelAutoHideMediaController() {
    handler.removeMessages(HIDE_MEDIA_CONTROLLER);
  }

  /**
   * 设置亮度
   *
   * @param up true->亮度增加、false->亮度减少
   */
  private void setLight(Activity activity, boolean up, boolean endGesture) {
    int lightValue = videoView.getBrightness(activity) + (up ? 5 : -5);
    if (lightValue > 100) {
      lightValue = 100;
    }
    if (lightValue < 0) {
      lightValue = 0;
    }
    videoView.setBrightness(activity, lightValue);
    binding.torlevoPlayerLightView.setViewLightValue(lightValue, endGesture);
  }

  /**
   * 设置音量
   *
   * @param up true->音量增加、false->音量减少
   */
  private void setVolume(boolean up, boolean endGesture) {
    int volumeValue = videoView.getVolume() + (up ? 10 : -10);
    if (volumeValue > 100) {
      volumeValue = 100;
    }
    if (volumeValue < 0) {
      volumeValue = 0;
    }
    videoView.setVolume(volumeValue);
    binding.torlevoPlayerVolumeView.setViewVolumeValue(volumeValue, endGesture);
  }

  /**
   * Bound to the main looper, so both timed tasks run on the UI thread and may change views
   * directly.
   */
  private final Handler handler = new Handler(Looper.getMainLooper()) {

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == SHOW_PROGRESS) {
        startUpdateTimeTask();
      } else if (msg.what == HIDE_MEDIA_CONTROLLER) {
        hideMediaController();
      }
    }
  };

  /**
   * A null or empty list hides the chapter panel and its button, and nothing is wired. Otherwise
   * picking a chapter closes the panel before passing the resource to the caller; initPos is
   * handed to the adapter.
   */
  public void initChapters(
      List<GzkModuleBean.Node.Resource> chapters,
      int initPos,
      Function1<GzkModuleBean.Node.Resource, Unit> listener
  ) {
    if (chapters == null || chapters.isEmpty()) {
      binding.chaptersView.setVisibility(GONE);
      binding.chapterBtn.setVisibility(GONE);
      return;
    }
    binding.chaptersView.setLayoutManager(new LinearLayoutManager(getContext()));
    VideoChapterAdapter videoChapterAdapter = new VideoChapterAdapter(chapters, initPos, resource -> {
      hideChapterList();
      listener.invoke(resource);
      return null;
    });

    binding.chaptersView.setAdapter(videoChapterAdapter);

    AppExtensionKt.setOnClickListener2(binding.chapterBtn, v -> {
      showChapterList();
      return null;
    });
  }

  /**
   * Records in onPause whether the video was playing, so onResume restarts only a video that was
   * playing. It starts true, so the first resume plays.
   */
  private boolean isResumeToPlay = true;

  /**
   * mVid is set before anything else so that the report button sees it. Setup runs only while the
   * player has no current vid, so later calls reuse the listeners and just load the new vid at the
   * chaoQing bit-rate number.
   */
  public void startPlay(Activity activity, String vid, String title) {
    mVid = vid;
    if (TextUtils.isEmpty(videoView.getCurrentVid())) {
      initVideo(activity);
      danmuController.initView(activity, binding.danmakuView);
    }

    binding.tvTitle.setText(title);
    videoView.setVid(vid, PolyvBitRate.chaoQing.getNum());
    danmuController.setVid(vid, videoView);
  }

  /**
   * Starts unconditionally; the player's play callback then updates the icon, the progress loop
   * and the danmu layer.
   */
  public void playVideo() {
    videoView.start();
  }

  /**
   * Pauses only when playing, so a call on a paused or completed player does nothing.
   */
  public void pauseVideo() {
    if (videoView.isPlaying()) {
      videoView.pause();
    }
  }

  public void setProgressListener(VideoProgressListener progressListener) {
    mListener = progressListener;
  }

  /**
   * Only logs. An observer added while the activity is already created still receives ON_CREATE,
   * because the lifecycle replays the events up to the current state.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void onCreate() {
    AppExtensionKt.log("GzkVideoView onCreate");
  }

  /**
   * Clears the PiP flag and sets the button icon from isResumeToPlay; the player and the danmu
   * layer resume only if the video was playing when the activity paused.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    AppExtensionKt.log("GzkVideoView onResume");
    isInPip = false;
    binding.ivPlayBtn.setImageResource(isResumeToPlay ? R.mipmap.ic_gzk_video_pause : R.mipmap.ic_gzk_video_play);
    if (isResumeToPlay) {
      videoView.onActivityResume();
      danmuController.resume();
    }
  }

  /**
   * Skipped in picture-in-picture so the video keeps playing in the small window. Otherwise
   * gesture state and overlays are cleared, and whether the video was playing is saved before it
   * is paused.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    AppExtensionKt.log("GzkVideoView onPause");
    if (!isInPip) {
      videoView.clearGestureInfo(); // 清除手势信息
      binding.torlevoPlayerLightView.hide();
      binding.centerProgressView.hide();
      isResumeToPlay = videoView.isPlaying();
      pauseVideo();
      danmuController.pause();
    }
  }

  /**
   * Forwarded to the player whether or not picture-in-picture is active.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void onStop() {
    videoView.onActivityStop();
  }

  /**
   * Releases the player and the danmu controller, closes an open send dialog and removes both
   * handler messages, so no progress or hide task runs after the player is destroyed.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    videoView.destroy(); // 销毁播放器
    danmuController.release();
    if (danmuSendDialog != null) {
      danmuSendDialog.dismiss();
    }
    stopUpdateTimeTask();
    cancelAutoHideMediaController(); // 取消自动隐藏控制器
  }

  /**
   * Tracks overlay visibility for the tap handler. SPEED_BITRATE stands for any open side panel
   * (speed, bit rate, danmu settings or chapters), and ANIMATING makes taps be ignored.
   */
  private enum ControllerState {
    DEFAULT, // 默认
    ANIMATING, // 执行动画中
    SPEED_BITRATE, // 设置倍速或者码率中
    CONTROLLER // 显示控制器中
  }

  /**
   * onVideoProgress receives whole seconds on each progress refresh, and onVideoCompleted comes
   * from the player's play-pause listener when playback completes.
   */
  public interface VideoProgressListener {
    void onVideoProgress(long currentTime);

    void onVideoCompleted();
  }
}
