// Stand-in for the Polyv player's PolyvVideoView: plays nothing and shows nothing, but keeps a player's state (vid, prepared/playing/paused/completed, position, duration, speed, bitrate) and calls its listeners as a player would.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.listener.IPolyvOnAudioFocusChangeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLongTouchListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayerErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    /** Length of every loaded video: there is no media here to take a length from. */
    static final int STAND_IN_DURATION_MS = 30 * 60 * 1000;
    private static final int TICK_MS = 1000;

    private enum State { IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private String vid;
    private PolyvVideoVO video;
    private int duration;
    private int position;
    private long playStartedAt;
    private float speed = 1f;
    private int bitRate = PolyvBitRate.chaoQing.getNum();
    private String viewerId;
    private boolean playWhenReady;
    private boolean preloadPlayReported;

    private int seekType;
    private int aspectRatio;
    private boolean autoContinue;
    private boolean autoPlay;
    private boolean openPreload;
    private boolean looping;
    private boolean needGestureDetector;
    private boolean openSRT;
    private View bufferingIndicator;

    private IPolyvOnPreloadPlayListener onPreloadPlayListener;
    private IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    private IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    private IPolyvOnGestureRightUpListener onGestureRightUpListener;
    private IPolyvOnGestureRightDownListener onGestureRightDownListener;
    private IPolyvOnGestureClickListener onGestureClickListener;
    private IPolyvOnGestureLongTouchListener onGestureLongTouchListener;
    private IPolyvOnGestureDoubleClickListener onGestureDoubleClickListener;
    private IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    private IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;
    private IPolyvOnPlayPauseListener onPlayPauseListener;
    private IPolyvOnVideoStatusListener onVideoStatusListener;
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    private IPolyvOnVideoPlayerErrorListener onVideoPlayerErrorListener;
    private IPolyvOnVideoSRTListener onVideoSRTListener;
    private IPolyvOnAudioFocusChangeListener onAudioFocusChangeListener;
    private IPolyvOnGetCurrentPositionListener onGetCurrentPositionListener;

    private final Runnable prepare = this::onPreparedInternal;
    /**
     * Stands in for playback progress: while playing, it reports the position once a second and
     * declares completion when the clock reaches the fixed length, since no media ends here.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != State.PLAYING) {
                return;
            }
            int pos = getCurrentPosition();
            if (onGetCurrentPositionListener != null) {
                onGetCurrentPositionListener.onGet(vid, pos);
            }
            if (pos >= duration) {
                onCompletionInternal();
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public PolyvVideoView(Context context) {
        super(context);
        setClickable(true);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    // ---- loading ----

    public void setVid(String vid) {
        load(vid);
    }

    public void setVid(String vid, int bitRate) {
        this.bitRate = bitRate;
        load(vid);
    }

    public void setVidWithViewerId(String vid, String viewerId) {
        this.viewerId = viewerId;
        load(vid);
    }

    public void setVideoPath(String path) {
        load(path);
    }

    /**
     * Fetches and decodes nothing, unlike the SDK, which loads the video and can report an error:
     * it resets state and queues preparation on the main looper, so any vid or path, even null or
     * unknown, reaches onPrepared on the next message.
     */
    private void load(String source) {
        handler.removeCallbacks(prepare);
        handler.removeCallbacks(tick);
        vid = source;
        video = null;
        duration = 0;
        position = 0;
        playWhenReady = autoPlay;
        preloadPlayReported = false;
        state = State.PREPARING;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.VISIBLE);
        }
        handler.post(prepare);
    }

    private void onPreparedInternal() {
        if (state != State.PREPARING) {
            return;
        }
        state = State.PREPARED;
        duration = STAND_IN_DURATION_MS;
        // The video info is built here from the vid rather than fetched from the service.
        video = new PolyvVideoVO(vid, PolyvBitRate.values().length);
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.GONE);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (playWhenReady && state == State.PREPARED) {
            start();
        }
    }

    // ---- playback ----

    public void start() {
        if (state == State.PREPARING || state == State.IDLE) {
            playWhenReady = state == State.PREPARING;
            return;
        }
        if (state == State.PLAYING) {
            return;
        }
        if (state == State.COMPLETED) {
            position = 0;
        }
        state = State.PLAYING;
        playStartedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
        if (openPreload && !preloadPlayReported) {
            preloadPlayReported = true;
            if (onPreloadPlayListener != null) {
                onPreloadPlayListener.onPlay();
            }
        }
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    public void pause() {
        if (state == State.PREPARING) {
            playWhenReady = false;
            return;
        }
        if (state != State.PLAYING) {
            return;
        }
        position = getCurrentPosition();
        state = State.PAUSED;
        handler.removeCallbacks(tick);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    /**
     * Moves the position at once, with no buffering. The target is clamped to 0 and, once
     * prepared, to the fixed length, so a seek to 40 minutes lands on 1800000.
     */
    public void seekTo(int msec) {
        int target = Math.max(0, msec);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        position = target;
        if (state == State.PLAYING) {
            playStartedAt = SystemClock.uptimeMillis();
        } else if (state == State.COMPLETED && target < duration) {
            state = State.PAUSED;
        }
    }

    public void destroy() {
        handler.removeCallbacks(prepare);
        handler.removeCallbacks(tick);
        state = State.IDLE;
        vid = null;
        video = null;
        duration = 0;
        position = 0;
        playWhenReady = false;
    }

    private void onCompletionInternal() {
        handler.removeCallbacks(tick);
        position = duration;
        state = State.COMPLETED;
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onCompletion();
        }
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
        if (looping && state == State.COMPLETED) {
            start();
        }
    }

    public void onActivityResume() {
        if (state == State.PAUSED) {
            start();
        }
    }

    public void onActivityStop() {
        pause();
    }

    // ---- state ----

    public int getDuration() {
        return duration;
    }

    public int getCurrentPosition() {
        if (state != State.PLAYING) {
            return position;
        }
        // The position comes from the clock, not a decoder: starting at 10000 ms, 2000 ms of play
        // at speed 1.5 gives 13000.
        long elapsed = (long) ((SystemClock.uptimeMillis() - playStartedAt) * speed);
        return (int) Math.min(duration, position + elapsed);
    }

    public int getBufferPercentage() {
        // Reports a full buffer once prepared and none otherwise, because nothing is downloaded.
        return isInPlaybackState() ? 100 : 0;
    }

    public String getCurrentVid() {
        return vid;
    }

    public PolyvVideoVO getVideo() {
        return video;
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    public boolean isInPlaybackState() {
        return state == State.PREPARED || state == State.PLAYING || state == State.PAUSED || state == State.COMPLETED;
    }

    public boolean isPlayState() {
        return state == State.PLAYING;
    }

    public boolean isPauseState() {
        return state == State.PAUSED;
    }

    public boolean isPausState() {
        return isPauseState();
    }

    public boolean isCompletedState() {
        return state == State.COMPLETED;
    }

    public boolean isPreparedState() {
        return state == State.PREPARED;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        if (state == State.PLAYING) {
            position = getCurrentPosition();
            playStartedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
    }

    public int getBitRate() {
        return bitRate;
    }

    public boolean changeBitRate(int bitRate) {
        // Only records the level and reports success; no stream is switched.
        this.bitRate = bitRate;
        return true;
    }

    /** A blank frame the size of the view: nothing is drawn. */
    public Bitmap screenshot() {
        return Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
    }

    // ---- brightness and volume, 0..100 ----

    public int getBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        if (b >= 0) {
            return (int) (b * 100);
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return system * 100 / 255;
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(0, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(lp);
    }

    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int volume) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(100, volume)) * max / 100, 0);
    }

    // ---- gestures: a tap is the only one told apart ----

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (needGestureDetector && onGestureClickListener != null) {
            onGestureClickListener.callback(true, true);
            return true;
        }
        return handled;
    }

    /**
     * Empty: no gesture state is kept here.
     */
    public void clearGestureInfo() {
    }

    // ---- settings ----

    public void setSeekType(int seekType) {
        // Stored only; seeking here never depends on it.
        this.seekType = seekType;
    }

    /**
     * Stored only; each load starts at position 0 whatever this holds.
     */
    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOpenPreload(boolean openPreload) {
        this.openPreload = openPreload;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setNeedGestureDetector(boolean need) {
        this.needGestureDetector = need;
    }

    /**
     * Stored only; nothing is drawn, so it changes no layout.
     */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setPlayerBufferingIndicator(View indicator) {
        this.bufferingIndicator = indicator;
    }

    /**
     * Stored only; no subtitles are read, so the SRT listener is never called.
     */
    public void setOpenSRT(boolean open) {
        this.openSRT = open;
    }

    // ---- listeners ----

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener l) {
        onPreloadPlayListener = l;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener l) {
        onGestureLeftUpListener = l;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener l) {
        onGestureLeftDownListener = l;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener l) {
        onGestureRightUpListener = l;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener l) {
        onGestureRightDownListener = l;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        onGestureClickListener = l;
    }

    public void setOnGestureLongTouchListener(IPolyvOnGestureLongTouchListener l) {
        onGestureLongTouchListener = l;
    }

    public void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener l) {
        onGestureDoubleClickListener = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        onGestureSwipeLeftListener = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        onGestureSwipeRightListener = l;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener l) {
        onPlayPauseListener = l;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener l) {
        onVideoStatusListener = l;
    }

    /**
     * Stored but never called, because playback here cannot fail; the player error listener is
     * never called either.
     */
    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        onVideoPlayErrorListener = l;
    }

    public void setOnVideoPlayerErrorListener(IPolyvOnVideoPlayerErrorListener l) {
        onVideoPlayerErrorListener = l;
    }

    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener l) {
        onVideoSRTListener = l;
    }

    public void setOnAudioFocusChangeListener(IPolyvOnAudioFocusChangeListener l) {
        onAudioFocusChangeListener = l;
    }

    public void setOnGetCurrentPositionListener(IPolyvOnGetCurrentPositionListener l) {
        onGetCurrentPositionListener = l;
    }
}
