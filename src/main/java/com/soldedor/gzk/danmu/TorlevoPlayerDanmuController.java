/*
 * Drives a danmaku overlay alongside a video player: it loads the comment list for a video,
 * prepares the overlay with the parser it gets back, starts it at the player's position and keeps
 * it paused or seeked in step with the player. initView must create the manager, context and
 * listeners before anything else can work, so setVid and start called earlier only set the
 * isPrepare and isStart flags, which initView replays at its end. Display settings are saved to
 * MMKV and applied to the shared DanmakuContext. Comments the user sends are drawn at once and
 * also posted to the server.
 */
package com.soldedor.gzk.danmu;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.BilibiliDanmakuTransfer;
import com.easefun.polyvsdk.sub.danmaku.auxiliary.PolyvDanmakuTransfer;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.utils.Utils;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import net.torlevo.danmaku.controller.DrawHandler;
import net.torlevo.danmaku.controller.IDanmakuView;
import net.torlevo.danmaku.danmaku.model.BaseDanmaku;
import net.torlevo.danmaku.danmaku.model.DanmakuTimer;
import net.torlevo.danmaku.danmaku.model.android.DanmakuContext;
import net.torlevo.danmaku.danmaku.parser.BaseDanmakuParser;
import net.torlevo.danmaku.ui.widget.DanmakuView;

public class TorlevoPlayerDanmuController {

    private static final String TAG = TorlevoPlayerDanmuController.class.getSimpleName();
    private IDanmakuView iDanmakuView;
    private DanmakuContext mContext;
    private TorlevoDanmakuManager2 danmakuManager;
    private String vid;
    private int limit;
    private Activity activity;
    private PolyvVideoView videoView;
    /**
     * Flags for setVid or start requests made before initView created the manager or view;
     * initView replays them.
     */
    private boolean isPrepare, isStart;
    private TorlevoDanmakuManager2.GetDanmakuListener getDanmakuListener;
    private TorlevoDanmakuManager2.SendDanmakuListener sendDanmakuListener;
    private DrawHandler.Callback callback;

    /**
     * Set by pause and cleared by resume; after a start or seek, a PAUSE message 30 ms later
     * pauses the view again so it stays still while this is set.
     */
    private boolean status_pause;
    private static final int SEEKTOFITTIME = 12;
    private static final int PAUSE = 13;
    /**
     * -1 means no sample; seekToFitTime records the position at the first check and the last
     * polled position here.
     */
    private long seekToTime = -1;
    private long updateTime = -1;
    private static final String DM_SETTING_ALPHA = "DM_SETTING_ALPHA";
    private static final String DM_SETTING_SPEED = "DM_SETTING_SPEED";
    private static final String DM_SETTING_FONT_SIZE = "DM_SETTING_FONT_SIZE";
    private static final String DM_SETTING_AREA = "DM_SETTING_AREA";
    private static final String DM_SETTING_TOGGLE = "DM_SETTING_TOGGLE";

    /**
     * Indexed by speed level: the default level 2 gives factor 1, and level 4 gives 0.6.
     */
    private final float[] speeds = {1.4f, 1.2f, 1f, 0.8f, 0.6f};//默认第2档,倍数
    /**
     * Indexed by font level: the default level 2 gives scale 1, and level 4 gives 1.33333.
     */
    private final float[] dmFontSize = {0.77777f, 0.88888f,1, 1.11111f, 1.33333f};//默认第2档

    /**
     * Runs on the main looper, so the delayed seek polling and re-pause work on the UI thread;
     * PAUSE does nothing if resume already cleared status_pause.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEEKTOFITTIME:
                    seekToFitTime();
                    break;
                case PAUSE:
                    if (status_pause) pause();
                    break;
                default:
                    break;
            }
        }
    };

    public void setVid(String vid, PolyvVideoView videoView) {
        setVid(vid, -1, videoView);
    }

    public void setVid(String vid, int limit, PolyvVideoView videoView) {
        this.videoView = videoView;
        this.vid = vid;
        this.limit = limit;
        // Before initView there is no manager yet, so this only marks the load as pending.
        prepareDanmaku(vid, limit);
    }

    /**
     * 设置弹幕速度
     * @param speedLevel 0-4,数值越大速度因子越小
     */
    public void setDmSpeed(int speedLevel) {
        // The level is stored before it is used as an index, so it must be 0-4, and initView must
        // already have created mContext.
        MMKV.defaultMMKV().putInt(DM_SETTING_SPEED, speedLevel);
        mContext.setScrollSpeedFactor(speeds[speedLevel]);
    }

    /**
     * 设置弹幕大小
     * @param fontSizeLevel 0-4,数值越大字越大
     */
    public void setDmFontSize(int fontSizeLevel) {
        MMKV.defaultMMKV().putInt(DM_SETTING_FONT_SIZE, fontSizeLevel);
        mContext.setScaleTextSize(dmFontSize[fontSizeLevel]);
    }

    /**
     * 设置弹幕显示区域
     * @param level 每10对应一行
     */
    public void setDmArea(int level) {
        MMKV.defaultMMKV().putInt(DM_SETTING_AREA, level);
        // Ten units per line: the default 100 gives 10 lines, 35 gives 3, and anything under 10
        // gives 0, which is raised to 1.
        int maxlines = level/10;
        if(maxlines == 0){
            maxlines = 1;//最小一行
        }

        final HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, maxlines); // 滚动弹幕最大显示maxlines行
        maxLinesPair.put(BaseDanmaku.TYPE_FIX_TOP, maxlines); // 顶部固定弹幕最大显示maxlines行
        // Bottom fixed comments stay at one line, whatever the level.
        maxLinesPair.put(BaseDanmaku.TYPE_FIX_BOTTOM, 1); // 底部固定弹幕最大显示1行
        mContext.setMaximumLines(maxLinesPair);
    }

    /**
     * 设置弹幕透明度
     * @param alpha 0-1
     */
    public void setDmAlpha(float alpha) {
        // Saved so initView can restore it in a later session.
        MMKV.defaultMMKV().putFloat(DM_SETTING_ALPHA, alpha);
        mContext.setDanmakuTransparency(alpha);
    }

    public float getDmAlpha() {
        // Default is fully opaque when nothing is saved.
        return MMKV.defaultMMKV().getFloat(DM_SETTING_ALPHA, 1F);
    }

    public int getDmSpeed() {
        // Defaults of 2 for speed and font size pick the middle entries of speeds and dmFontSize.
        return MMKV.defaultMMKV().getInt(DM_SETTING_SPEED, 2);
    }

    public int getDmFontSize() {
        return MMKV.defaultMMKV().getInt(DM_SETTING_FONT_SIZE, 2);
    }

    public int getDmArea() {
        // Default 100 gives 10 lines through setDmArea.
        return MMKV.defaultMMKV().getInt(DM_SETTING_AREA, 100);
    }

    public void initView(Activity mActivity, DanmakuView iDanmakuView) {
        this.activity = mActivity;
        this.iDanmakuView = iDanmakuView;
        // Sets up the network helper that the danmaku manager is expected to use.
        DanmakuRetrofitHelper.init(mActivity);

        danmakuManager = new TorlevoDanmakuManager2(mActivity);

        // Passed to preventOverlapping: scrolling comments may overlap, while top and bottom fixed
        // ones may not.
        HashMap<Integer, Boolean> mDanmakuTypeList = new HashMap<>();
        mDanmakuTypeList.put(BaseDanmaku.TYPE_SCROLL_RL, false);
        mDanmakuTypeList.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mDanmakuTypeList.put(BaseDanmaku.TYPE_FIX_BOTTOM, true);

        // Must exist before the setters below, which write straight into mContext.
        mContext = DanmakuContext.create();

        /**
         * 弹幕配置
         */
        setDmAlpha(getDmAlpha());
        // Reads each saved value and applies it again; the setters also write the same value back
        // to MMKV.
        setDmSpeed(getDmSpeed());
        setDmFontSize(getDmFontSize());
        setDmArea(getDmArea());


        // Turns off merging of duplicate comments, sets a 16 dp margin converted to pixels, and
        // uses SacCacheStuffer to draw each comment.
        mContext.setDanmakuStyle(2, 2f)
                .setDuplicateMergingEnabled(false)
                .setDanmakuMargin(Utils.dp2px(16f))
                .setCacheStuffer(new SacCacheStuffer(), null)
                .preventOverlapping(mDanmakuTypeList);

        if (mActivity != null) {
            float refreshRate = mActivity.getWindowManager().getDefaultDisplay().getRefreshRate();  //刷新率
            // One frame in whole milliseconds: at 60 Hz, 1000 / 60 truncates to 16.
            int interval = (int) (1000 / refreshRate);
            mContext.setFrameUpateRate(interval);
        }

        this.iDanmakuView.showFPS(false); // 是否显示FPS信息
        this.iDanmakuView.enableDanmakuDrawingCache(false); // 是否使用弹幕绘制缓存

        // On a loaded list it logs each entry, then prepares the view with the parser; the
        // callback set in start reacts once preparing is done.
        getDanmakuListener = new TorlevoDanmakuManager2.GetDanmakuListener() {
            @Override
            public void success(BaseDanmakuParser parse, TorlevoDanmakuEntity2 entity) {
                for (TorlevoDanmakuInfo2 torlevoDanmaku : entity.getAllDanmaku()) {
                    AppExtensionKt.log("TorlevoDanmakuInfo:" + torlevoDanmaku.toString());
                }
                if (TorlevoPlayerDanmuController.this.iDanmakuView != null) {
                    TorlevoPlayerDanmuController.this.iDanmakuView.prepare(parse, mContext);
                }
            }

            @Override
            public void fail(Throwable t) {
                toastMsg(t.getMessage());
            }
        };

        sendDanmakuListener = new TorlevoDanmakuManager2.SendDanmakuListener() {
            @Override
            public void success(String response) {
                // A response that is not valid JSON is only logged; otherwise code 200 shows the
                // success toast and any other code shows the server's message.
                Gson gson = new Gson();
                TorlevoAddDanmakuResult torlevoAddDanmakuResult;
                try {
                    torlevoAddDanmakuResult = gson.fromJson(response, TorlevoAddDanmakuResult.class);
                } catch (JsonSyntaxException e) {
                    PolyvCommonLog.e(TAG, e.getMessage());
                    return;
                }
                if (torlevoAddDanmakuResult.getCode() == 200) {
                    toastMsg("发送成功");
                } else {
                    toastMsg(torlevoAddDanmakuResult.getMessage());
                }
            }

            @Override
            public void fail(Throwable t) {
                toastMsg(t.getMessage());
            }
        };

        // Runs when the view finishes preparing; it starts drawing at the player's position only
        // while the player is playing, and pauses again if a pause was requested meanwhile.
        callback = new DrawHandler.Callback() {
            @Override
            public void prepared() {
                if (TorlevoPlayerDanmuController.this.videoView != null && !TorlevoPlayerDanmuController.this.videoView.isPlaying()) {
                    return;
                }
                if (TorlevoPlayerDanmuController.this.iDanmakuView != null) {
                    TorlevoPlayerDanmuController.this.iDanmakuView.start(TorlevoPlayerDanmuController.this.videoView.getCurrentPosition());
                    if (status_pause) {
                        handler.sendEmptyMessageDelayed(PAUSE, 30);
                    }
                }
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        };

        // Replays load and start requests made before the view and manager existed.
        if (isPrepare) prepareDanmaku(vid, limit);
        if (isStart) start();
    }

    private void toastMsg(String msg) {
        if (activity != null)
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    private void prepareDanmaku(String vid, int limit) {
        if (danmakuManager == null) {
            isPrepare = true;
            return;
        }
        // Clears what the view shows for the previous video before the new list is fetched.
        if (iDanmakuView != null) {
            iDanmakuView.release();
        }
        danmakuManager.getDanmaku(vid, limit, getDanmakuListener);
    }

    /**
     * Does nothing while the player is paused. An unprepared view gets the callback, which starts
     * it later; a prepared view starts at the current position now; with no view yet, the start is
     * deferred to initView.
     */
    public void start() {
        if (videoView != null && !videoView.isPlaying()) {
            return;
        }
        if (iDanmakuView != null) {
            if (!iDanmakuView.isPrepared()) {
                iDanmakuView.setCallback(callback);
            } else {
                iDanmakuView.start(videoView.getCurrentPosition());
                if (status_pause) {
                    handler.sendEmptyMessageDelayed(PAUSE, 30);
                }
            }
        } else {
            isStart = true;
        }
    }

    public void hide() {
        if (iDanmakuView != null)
            iDanmakuView.hide();
        // The toggle is saved even when there is no view to hide.
        MMKV.defaultMMKV().putBoolean(DM_SETTING_TOGGLE, false);
    }

    public void show() {
        if (iDanmakuView != null)
            iDanmakuView.show();
        MMKV.defaultMMKV().putBoolean(DM_SETTING_TOGGLE, true);
    }

    public Boolean getToggle() {
        // Shown by default when no choice was saved.
        return MMKV.defaultMMKV().getBoolean(DM_SETTING_TOGGLE, true);
    }

    public Boolean isShown() {
        if (iDanmakuView != null)
            return iDanmakuView.isShown();
        return false;
    }

    public void pause() {
        pause(true);
    }

    /**
     * The flag is set even when the view is not prepared, so a later start or seek still pauses
     * it.
     */
    public void pause(boolean notNeedHandler) {
        status_pause = true;
        if (iDanmakuView != null && iDanmakuView.isPrepared()) {
            iDanmakuView.pause();
        }
    }

    public void resume() {
        resume(true);
    }

    /**
     * Leaves status_pause set while the player is not playing. Passing false lines the view up
     * with the player first; seekTo then polls on later messages.
     */
    public void resume(boolean notNeedHandler) {
        if (videoView != null && !videoView.isPlaying()) {
            return;
        }
        if (status_pause) {
            status_pause = false;
            if (iDanmakuView != null && iDanmakuView.isPrepared()) {
                if (!notNeedHandler) {
                    seekTo();
                    iDanmakuView.resume();
                } else {
                    iDanmakuView.resume();
                }
            }
        }
    }

    /**
     * Pending messages are dropped first so none runs against the released view; after this, start
     * only marks a deferred start.
     */
    public void release() {
        handler.removeMessages(SEEKTOFITTIME);
        handler.removeMessages(PAUSE);
        if (iDanmakuView != null) {
            iDanmakuView.release();
            iDanmakuView = null;
        }
    }

    public void seekTo() {
        if (iDanmakuView != null) {
            seekToFitTime();
        }
    }

    /**
     * Waits until the player moves past the last sample before seeking the view. Example: first
     * call at 5000 ms stores 5000 in both fields and checks again in 300 ms; if the player still
     * reads 5000 it waits again, and at 5300 it seeks the view to 5300 and clears both samples. A
     * position below seekToTime seeks at once.
     */
    private void seekToFitTime() {
        if (videoView != null) {
            if (seekToTime == -1) {
                seekToTime = videoView.getCurrentPosition();
            }
            long videoCurrentPosition = videoView.getCurrentPosition();
            //位置未越过上次记录的位置时，300ms后再检查
            if (videoCurrentPosition >= seekToTime && (updateTime == -1 || videoCurrentPosition <= updateTime)) {
                updateTime = videoCurrentPosition;
                handler.removeMessages(SEEKTOFITTIME);
                handler.sendMessageDelayed(handler.obtainMessage(SEEKTOFITTIME), 300);
                return;
            }
            if (iDanmakuView != null) {
                iDanmakuView.seekTo(videoCurrentPosition);
                if (status_pause) {
                    handler.sendEmptyMessageDelayed(PAUSE, 30);
                }
            }
            seekToTime = -1;
            updateTime = -1;
        }
    }

    public void send(PolyvVideoView videoView, String mContent, String mMode, String mFontSize, int mColor) {
        // A blank or whitespace-only message is refused with a toast and not sent.
        if (mContent.trim().isEmpty()) {
            toastMsg("发送信息不能为空！");
            return;
        }
        // Drawn on the screen at once, before the server call, whatever the server later replies.
        addDanmaku(mContent, mMode, mFontSize, mColor);

        String time;
        if (videoView != null) {
            // Uses the player passed in, not the field; with no player the comment is sent as
            // 00:00:00.
            time = PolyvDanmakuTransfer.toTorlevoDanmakuTime(videoView.getCurrentPosition());
        } else {
            time = "00:00:00";
        }

        TorlevoDanmakuInfo2 torlevoDanmakuInfo = new TorlevoDanmakuInfo2(vid, mContent, time, mFontSize, mMode, mColor, Utils.getUserId());
        danmakuManager.sendDanmaku(torlevoDanmakuInfo, sendDanmakuListener);
    }

    /**
     * Builds a comment from the mode string converted by BilibiliDanmakuTransfer and adds it to
     * the view; if no comment can be made for that mode or there is no view, nothing is drawn.
     */
    private void addDanmaku(CharSequence content, String type, String size, int color) {
        final BaseDanmaku danmaku = mContext.mDanmakuFactory
                .createDanmaku(BilibiliDanmakuTransfer.toBilibiliFontMode(type));
        if (danmaku == null || iDanmakuView == null) {
            return;
        }
        danmaku.userId = Utils.getUserId();
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = false;
        // Set 100 ms after the view's current time, so it appears just after the present moment.
        danmaku.setTime(iDanmakuView.getCurrentTime() + 100);
        // size must be a decimal integer string, or parsing throws here.
        int sizeInt = Integer.parseInt(size);
        // Scaled by screen density: size 16 at density 3 gives 16 * 2.4 = 38.4.
        danmaku.textSize = sizeInt * (mContext.getDisplayer().getDensity() - 0.6f);
        danmaku.textColor = color;
        // Black text gets a white shadow and every other colour a black one, so the outline
        // contrasts with the text.
        if (color != Color.BLACK) {
            danmaku.textShadowColor = Color.BLACK;
        } else {
            danmaku.textShadowColor = Color.WHITE;
        }
        iDanmakuView.addDanmaku(danmaku);
    }

}
