/*
 * Plays audio through one PolyvVideoView, built on the application context, and is driven entirely
 * over the event bus. Other components post REQUEST_PLAY, REQUEST_PAUSE and REQUEST_SEEK messages,
 * and onMessage hands them on the main thread to play, pause and seekTo. The player's listeners
 * report back with PLAY, PAUSE, PROGRESS, FOCUS_CHANGED and ERROR messages. init must run first,
 * because it registers for messages and creates the view; until then every player call is a
 * null-safe no-op. destroy unregisters and releases the view.
 */
package com.soldedor.paper.subjective

import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.soldedor.sac.SacApplication
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubjectiveAudio {

    companion object {
        const val SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PLAY = "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PLAY"
        const val SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE = "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE"
        const val SUBJECTIVE_AUDIO_MESSAGE_REQUEST_SEEK = "SUBJECTIVE_AUDIO_MESSAGE_REQUEST_SEEK"
        const val SUBJECTIVE_AUDIO_MESSAGE_PLAY = "SUBJECTIVE_AUDIO_MESSAGE_PLAY"
        const val SUBJECTIVE_AUDIO_MESSAGE_PAUSE = "SUBJECTIVE_AUDIO_MESSAGE_PAUSE"
        const val SUBJECTIVE_AUDIO_MESSAGE_PROGRESS = "SUBJECTIVE_AUDIO_MESSAGE_PROGRESS"
        const val SUBJECTIVE_AUDIO_MESSAGE_FOCUS_CHANGED = "SUBJECTIVE_AUDIO_MESSAGE_FOCUS_CHANGED"
        const val SUBJECTIVE_AUDIO_MESSAGE_ERROR = "SUBJECTIVE_AUDIO_MESSAGE_ERROR"
    }

    private var videoView: PolyvVideoView? = null
    private var vid: String? = null

    fun init() {
        // Registration happens before the view exists, so a request arriving in between would
        // reach a null videoView and be silently ignored.
        EventBusUtils.register(this)
        initVideoView()
    }

    fun play(vid: String) {
        // The player resumes in place only when the same vid is paused; any other case reloads
        // through setVid, which starts playing because autoplay is enabled in initVideoView.
        if (videoView?.currentVid == vid && videoView?.isPauseState == true) {
            videoView?.start()
        } else {
            videoView?.setVid(vid)
        }
        // PLAY is posted even when videoView is null, so listeners may show playing state for
        // audio that never started.
        EventBusUtils.sendMessage("", SUBJECTIVE_AUDIO_MESSAGE_PLAY) { putString("vid", vid) }
    }

    fun pause() {
        videoView?.pause()
        EventBusUtils.sendMessage("", SUBJECTIVE_AUDIO_MESSAGE_PAUSE) {}
    }

    fun seekTo(seconds: Int, vid: String) {
        // A seek is dropped unless it targets the vid currently loaded, so a stale request from
        // another item cannot move this playback.
        if (videoView?.currentVid != vid) {
            return
        }
        // Seconds become milliseconds here, e.g. 90 becomes 90000.
        videoView?.seekTo(seconds * 1000)
    }

    fun destroy() {
        EventBusUtils.unregister(this)
        videoView?.destroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: Message) {
        when (message.code) {
            // A missing vid becomes an empty string, which never matches a loaded vid and so
            // always goes through setVid.
            SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PLAY -> play(message.getString("vid") ?: "")
            SUBJECTIVE_AUDIO_MESSAGE_REQUEST_PAUSE -> pause()
            SUBJECTIVE_AUDIO_MESSAGE_REQUEST_SEEK -> seekTo(message.getInt("pos"), message.getString("vid") ?: "")
        }
    }

    private fun initVideoView() {
        videoView = PolyvVideoView(SacApplication.app).apply {
            setAutoPlay(true)
        }
        videoView?.setSeekType(1)
        videoView?.setOpenPreload(true)
        videoView?.setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 { code ->
            if (videoView?.isPlaying == true) {
                videoView?.pause()
            }
            EventBusUtils.sendMessage("", SUBJECTIVE_AUDIO_MESSAGE_ERROR) {}
            true
        })
        // Any focus change pauses active playback, and FOCUS_CHANGED is posted whatever the focus
        // state.
        videoView?.setOnAudioFocusChangeListener { i, b ->
            if (videoView?.isPlaying == true) {
                videoView?.pause()
            }
            EventBusUtils.sendMessage("", SUBJECTIVE_AUDIO_MESSAGE_FOCUS_CHANGED) {}
        }
        videoView?.setOnGetCurrentPositionListener { vid, position ->
            videoView?.duration
            // progress and duration are sent in seconds
            EventBusUtils.sendMessage("", SUBJECTIVE_AUDIO_MESSAGE_PROGRESS) {
                // Integer division truncates, e.g. position 65999 ms is reported as 65; duration
                // falls back to 0 while the view is null.
                putString("vid", vid!!)
                putInt("progress", position / 1000)
                putInt("duration", (videoView?.duration ?: 0) / 1000)
            }
        }
        videoView?.setOnCompletionListener {
            // Completion is reported as PAUSE, so listeners treat finished audio the same as
            // paused audio.
            EventBusUtils.sendMessage("", SUBJECTIVE_AUDIO_MESSAGE_PAUSE) {}
        }
    }
}
