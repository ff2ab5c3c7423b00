/*
 * Plays course videos with interactive breaks. `handleIntent` sets `justPlayVideo` when there is
 * no resource id but there is a vid; that mode plays directly, without a chapter list, finish
 * report or breaks. Otherwise chapters come from `GzkModuleActivity`, and `request` fetches the
 * video info and the break list, then loads each break by type. `onVideoProgress` reports
 * completion once near the end and triggers any loaded break at its exact second. Dialog fragments
 * report back through `onReceiveFragmentCmd`.
 */
package com.soldedor.gzk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.soldedor.gzk.bean.ChoiceOption;
import com.soldedor.gzk.bean.GzkModuleBean;
import com.soldedor.gzk.bean.GzkVideoInfo;
import com.soldedor.gzk.bean.VideoBreak;
import com.soldedor.gzk.bean.VideoBreaks;
import com.soldedor.gzk.bean.VideoChoice;
import com.soldedor.gzk.bean.VideoPercent;
import com.soldedor.gzk.dialog.GzkOtherVideoCompletedDialog;
import com.soldedor.gzk.dialog.GzkVideoCompletedDialog;
import com.soldedor.gzk.dialog.GzkVideoGuideDialog;
import com.soldedor.gzk.dialog.GzkVideoQuestionDialog;
import com.soldedor.gzk.dialog.VideoVoteDialog;
import com.soldedor.gzk.log.GzkEvents;
import com.soldedor.gzk.net.API;
import com.soldedor.gzk.view.GzkVideoView;
import com.soldedor.mobevent.event.annotation.MobEvent;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.databinding.ActivityGzkVideoBinding;
import com.soldedor.sac.utils.PipUtils;
import com.soldedor.sac.utils.TorlevoScreenUtils;
import com.soldedor.sac.utils.Utils;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GzkVideoActivity extends GzkResourceBaseActivity implements GzkVideoView.VideoProgressListener {

	private String mTitle;
	/**
	 * `mVid` is a player id played directly; `mVideoId` is the numeric id used for the info and
	 * break lookups.
	 */
	private String mVid;
	private int mVideoId;
	private int mResourceId;

	private GzkVideoInfo mGzkVideoInfo;
	/**
	 * Set when the user takes the jump-video button, so that `onResume` restarts playback on
	 * return.
	 */
	private boolean isJumpToOtherVideo;
	private VideoBreaks videoBreaks;
	private GzkVideoQuestionDialog gzkVideoQuestionDialog;
	private GzkVideoCompletedDialog gzkVideoCompletedDialog;
	private GzkVideoGuideDialog gzkVideoGuideDialog;
	private GzkOtherVideoCompletedDialog gzkOtherVideoCompletedDialog;

	private ActivityGzkVideoBinding binding;
	/**
	 * Timestamp of the last break interaction; progress ticks within 2000 ms after it are ignored.
	 */
	private long breakTime;

	// 是直接播放视频 不进行资源完成请求
	private boolean justPlayVideo;
	/**
	 * onVideoProgress runs on every tick; this flag keeps the finish request to one per resource.
	 */
	private final AtomicBoolean isComponentFinishRequested = new AtomicBoolean(false);
	// Set when the guide could not be shown because state was already saved.
	private boolean isGuidePending;

	/**
	 * Resource plus video id: the full chapter, break and finish-report flow.
	 */
	public static void launch(Context context, int resourceId, int videoId, String title) {
		Intent intent = new Intent(context, GzkVideoActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("resource_id", resourceId);
		intent.putExtra("video_id", videoId);
		context.startActivity(intent);
	}

	/**
	 * Vid only: `justPlayVideo` becomes true.
	 */
	public static void launch(Context context, String vid) {
		Intent intent = new Intent(context, GzkVideoActivity.class);
		intent.putExtra("vid", vid);
		context.startActivity(intent);
	}

	/**
	 * A nonzero resource id keeps the chapter flow, but `mVideoId` stays 0, so `request` plays
	 * `mVid` with no breaks.
	 */
	public static void launch(Context context, int resourceId, String vid) {
		Intent intent = new Intent(context, GzkVideoActivity.class);
		intent.putExtra("resource_id", resourceId);
		intent.putExtra("vid", vid);
		context.startActivity(intent);
	}

	private void handleIntent() {
		Intent intent = getIntent();
		mTitle = intent.getStringExtra("title");
		if (TextUtils.isEmpty(mTitle)) {
			mTitle = "";
		}
		mResourceId = intent.getIntExtra("resource_id", 0);
		mVideoId = intent.getIntExtra("video_id", 0);
		mVid = intent.getStringExtra("vid");
		// For example, resource id 0 with vid "abc" gives true, while resource id 5 with any vid
		// gives false.
		justPlayVideo = mResourceId == 0 && !TextUtils.isEmpty(mVid);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen();
		binding = ActivityGzkVideoBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// 2050 ms puts the guide just after the 2000 ms loading overlay from
		// `GzkResourceBaseActivity` is removed.
		binding.getRoot().postDelayed(this::showGuideDialog, 50 + 2000);

		handleIntent();
		if (!justPlayVideo) {
			// Stays 0, the first chapter, if `mResourceId` is not in the list.
			int selectIndex = 0;
			List<GzkModuleBean.Node.Resource> allVideoResource = GzkModuleActivity.getAllVideoResource();
			for (int i = 0; i < allVideoResource.size(); i++) {
				if (allVideoResource.get(i).id == mResourceId) {
					selectIndex = i;
					break;
				}
			}

			binding.videoView.initChapters(allVideoResource, selectIndex, resource -> {
				mTitle = resource.video_title;
				mResourceId = resource.id;
				// Resets the finish flag so that each chapter can report completion once.
				isComponentFinishRequested.set(false);
				if (!TextUtils.isEmpty(resource.detail)) {
					// Takes the first comma-separated item of detail, so "42,7" gives 42; an empty
					// detail keeps the previous video id.
					mVideoId = Integer.parseInt(resource.detail.split(",")[0]);
				}
				binding.videoView.pauseVideo();

				MobEvent.get(GzkEvents.class).onBulkComponentView(mResourceId + "", "video");

				request();

				return null;
			});
			request();
		} else {
			// Deferred to a later main-thread message instead of starting inside `onCreate`.
			binding.getRoot().post(() -> startPlayVideo(mVid, mTitle));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows the guide that `showGuideDialog` deferred because fragment state was already
		// saved.
		if (isGuidePending) {
			isGuidePending = false;
			showGuideDialog();
		}
		if (isJumpToOtherVideo) {
			play();
			// Gives a 2-second grace period before the next break can fire after returning.
			breakTime = System.currentTimeMillis();
			isJumpToOtherVideo = false;
		}
	}

	private void request() {
		if (mVideoId != 0) {
			// The info and break requests are independent; breaks may arrive before or after
			// playback starts, and each fires only once it is loaded.
			API.getVideoInfo(this, mVideoId, gzkVideoInfo -> {
				mGzkVideoInfo = gzkVideoInfo;
				startPlayVideo(mGzkVideoInfo.vid, mTitle);
				return null;
			});

			API.getVideoBreaks(this, mVideoId, breaks -> {
				videoBreaks = breaks;
				for (VideoBreak videoBreak : breaks.getBreaks()) {
					requestBreak(videoBreak);
				}
				return null;
			});
		} else {
			startPlayVideo(mVid, mTitle);
		}
	}

	private void requestBreak(VideoBreak videoBreak) {
		String type = videoBreak.getType();
		// Types outside these three are never marked loaded, so they never trigger.
		switch (type) {
			case "choice_question":
				API.getVideoChoiceQuestion(this, videoBreak.getId(), videoChoice -> {
					videoBreak.setLoaded(true);
					videoBreak.setChoice(videoChoice);
					return null;
				});
				break;
			case "jump_video":
				API.getVideoJump(this, videoBreak.getId(), videoJump -> {
					videoBreak.setLoaded(true);
					videoBreak.setVideoJump(videoJump);
					return null;
				});
				break;
			case "percent_question":
				API.getVideoPercentQuestion(this, videoBreak.getId(), percent -> {
					videoBreak.setLoaded(true);
					videoBreak.setPercent(percent);
					return null;
				});
				break;
		}
	}

	private void startPlayVideo(String vid, String title) {
		binding.videoView.startPlay(this, vid, title);
		// The listener and PiP button are attached on each start; PiP is entered only on API 26
		// (O) and above.
		binding.videoView.setProgressListener(this);

		binding.videoView.setPip(v -> {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				PipUtils.enterPiPMode(this);
			}
		});
	}

	private void play() {
		binding.videoView.playVideo();
	}

	private void pause() {
		binding.videoView.pauseVideo();
	}

	private void handleVideoBreak(VideoBreak videoBreak) {
		// Choice breaks pause and ask a question. Jump breaks show a button without pausing.
		// Percent breaks open a vote dialog while the video keeps playing.
		if (TextUtils.equals(videoBreak.getType(), "choice_question")) {
			pause();
			showQuestionDialog(videoBreak);
		} else if (TextUtils.equals(videoBreak.getType(), "jump_video")) {
			MobEvent.get(GzkEvents.class).onBulkJumpVideoView(mResourceId + "");
			breakTime = System.currentTimeMillis();
			// The first callback marks the jump so `onResume` resumes playback; the second resumes
			// playback here.
			binding.videoView.showJumpVideoButton(videoBreak.getVideoJump(), () -> {
				isJumpToOtherVideo = true;
				MobEvent.get(GzkEvents.class).onBulkJumpVideoClick(mResourceId + "");
			}, this::play);
		} else if (TextUtils.equals(videoBreak.getType(), "percent_question")) {
			showVoteDialog(videoBreak);
		}
	}

	private void showVoteDialog(VideoBreak videoBreak) {
		// Marked shown so later ticks of the same second skip it; the dismiss listener clears the
		// flag.
		videoBreak.setShow(true);
		int duration = videoBreak.getDuration();

		VideoPercent percent = videoBreak.getPercent();
		if (percent == null) {
			return;
		}
		VideoVoteDialog dialog = new VideoVoteDialog(this);
		dialog.bindData(duration, percent);
		// 两个选项时显示在右下角，否则显示在右侧居中
		if (percent.getQuestion().getOption().size() == 2) {
			// Two options go to the bottom-right corner with 16 dp margins; any other count goes
			// to the right side, vertically centred.
			int marginX = Utils.dp2px(16);
			int marginY = Utils.dp2px(16);
			dialog.showAtLocation(binding.getRoot(),
					Gravity.BOTTOM | Gravity.END, marginX, marginY);
		} else {
			dialog.showAtLocation(binding.getRoot(),
					Gravity.CENTER_VERTICAL | Gravity.END, Utils.dp2px(16), 0);
		}
		dialog.setOnDismissListener(() -> {
			breakTime = System.currentTimeMillis();
			videoBreak.setShow(false);
		});
	}

	@Override
	public void onVideoProgress(long progress) {
		// Suppresses finish reports and breaks for 2 s after `breakTime`.
		if (System.currentTimeMillis() - breakTime < 2000) {
			// 两秒内不进入break事件
			return;
		}

		// 视频结束前两分钟触发componentFinish接口
		if (!justPlayVideo && !isComponentFinishRequested.get() && mGzkVideoInfo != null && mGzkVideoInfo.duration_sec - progress <= 120) {
			// With `duration_sec` 600, progress 480 leaves 120 s and triggers the report; the flag
			// limits it to one request per resource.
			requestComponentFinish();
		}
		if (videoBreaks == null || videoBreaks.getBreaks().isEmpty()) {
			return;
		}
		// 检索数据 当前数据已经加载完成
		for (VideoBreak vb : videoBreaks.getBreaks()) {
			// Breaks fire only on an exact second match, and only the first matching break is
			// handled per tick.
			long breakTime = vb.getPoint_sec();
			if (breakTime == progress && vb.isLoaded() && !vb.isShow()) {
				handleVideoBreak(vb);
				return;
			}
		}
	}

	@Override
	public void onVideoCompleted() {
		showCompletedDialog();
	}

	private void requestComponentFinish() {
		// The flag is set before the request, so later ticks skip it until a chapter change resets
		// it.
		isComponentFinishRequested.compareAndSet(false, true);
		MobEvent.get(GzkEvents.class).onBulkComponentFinish(mResourceId + "", "video");
		API.componentFinish(this, mResourceId, "", () -> null);
	}

	public static final String GZK_VIDEO_GUIDE_FLAG = "GZK_VIDEO_GUIDE_FLAG";

	private void showGuideDialog() {
		if (isDestroyed() || isFinishing()) {
			return;
		}
		if (getSupportFragmentManager().isStateSaved()) {
			isGuidePending = true;
			return;
		}
		// Defaults to true, so the guide keeps appearing until `finishGuideDialog` stores false.
		boolean shouldShowGuide = MMKV.defaultMMKV().getBoolean(GZK_VIDEO_GUIDE_FLAG, true);
		if (shouldShowGuide) {
			gzkVideoGuideDialog = new GzkVideoGuideDialog();
			gzkVideoGuideDialog.show(getSupportFragmentManager(), "GzkVideoGuideDialog");
		}
	}

	private void finishGuideDialog() {
		MMKV.defaultMMKV().putBoolean(GZK_VIDEO_GUIDE_FLAG, false);
		if (gzkVideoGuideDialog != null) {
			gzkVideoGuideDialog.dismiss();
		}
	}

	private void showQuestionDialog(VideoBreak videoBreak) {
		VideoChoice choice = videoBreak.getChoice();
		videoBreak.setShow(true);
		// Any earlier question dialog is dismissed before a new one replaces it.
		if (gzkVideoQuestionDialog != null) {
			gzkVideoQuestionDialog.dismiss();
		}
		gzkVideoQuestionDialog = GzkVideoQuestionDialog.newInstance(videoBreak.getVideo_id(), choice);
		// Records the answer locally by marking the question selected and the option whose mark
		// matches; a null choice records nothing.
		gzkVideoQuestionDialog.setCallback((mark, __) -> {
			if (choice == null) {
				return;
			}
			choice.getQuestion().set_selected(true);
			for (ChoiceOption option : choice.getQuestion().getOption()) {
				if (TextUtils.equals(option.getMark(), mark)) {
					option.set_selected(true);
					break;
				}
			}
		});
		// Dismissing only clears the shown flag; playback resumes through the
		// "finish_question_dialog" command.
		gzkVideoQuestionDialog.setOnDismissListener(() -> videoBreak.setShow(false));
		gzkVideoQuestionDialog.show(getSupportFragmentManager(), "GzkVideoQuestionDialog");
	}

	private void finishQuestionDialog() {
		if (gzkVideoQuestionDialog != null) {
			gzkVideoQuestionDialog.dismiss();
		}
		play();
		// Gives the resumed video a 2-second grace period before the next break check.
		breakTime = System.currentTimeMillis();
	}

	private void showCompletedDialog() {
		// Direct-play mode uses the other completion dialog, which has no resource id or title.
		if (justPlayVideo) {
			gzkOtherVideoCompletedDialog = GzkOtherVideoCompletedDialog.newInstance();
			gzkOtherVideoCompletedDialog.show(getSupportFragmentManager(), "GzkOtherVideoCompletedDialog");
		} else {
			gzkVideoCompletedDialog = GzkVideoCompletedDialog.newInstance(mResourceId, mTitle);
			gzkVideoCompletedDialog.show(getSupportFragmentManager(), "GzkVideoCompletedDialog");
		}
	}

	private void finishCompletedDialog(boolean toModule) {
		if (gzkVideoCompletedDialog != null) {
			gzkVideoCompletedDialog.dismiss();
		}
		if (gzkOtherVideoCompletedDialog != null) {
			gzkOtherVideoCompletedDialog.dismiss();
		}
		// "Next" opens the following resource from `GzkModuleActivity`, if one exists; either way
		// this screen finishes.
		if (!toModule) {
			GzkModuleBean.Node.Resource nextResource = GzkModuleActivity.getNextResource(mResourceId);
			if (nextResource != null) {
				GzkModuleActivity.jumpToResource(this, nextResource);
			}
		}
		finish();
	}

	@Override
	public void onReceiveFragmentCmd(String cmd, Bundle args) {
		super.onReceiveFragmentCmd(cmd, args);
		// Commands sent by the dialog fragments; unknown commands are ignored.
		switch (cmd) {
			case "finish_guide_dialog": {
				finishGuideDialog();
				break;
			}
			case "finish_question_dialog": {
				finishQuestionDialog();
				break;
			}
			case "finish_video_completed_module": {
				finishCompletedDialog(true);
				break;
			}
			case "finish_video_completed_next": {
				finishCompletedDialog(false);
				break;
			}
			case "finish_activity": {
				finish();
				break;
			}
		}
	}

	@Override
	public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
		AppExtensionKt.log("GzkVideoView onPictureInPictureModeChanged isInPictureInPictureMode = " + isInPictureInPictureMode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Returns the screen to portrait after the full-screen playback set in `onCreate`.
		TorlevoScreenUtils.setPortrait(this);
	}


}
