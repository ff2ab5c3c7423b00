/*
 * Runs an FM playback service in the foreground, but leaves the actual playback to subclasses
 * through the open play, pause, skip, seek and query methods. Here those methods do nothing or
 * return zero or false. Commands arrive as intent actions in onStartCommand and as media session
 * callbacks, and both routes lead into the same handle methods. showNotification pushes state
 * outward: it updates the session's playback state and metadata, then rebuilds and reposts the
 * foreground notification, which reads its title and text back from the stored metadata. The
 * companion starts and stops the service from outside.
 */
package com.soldedor.fm.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat
import com.soldedor.fm.activity.FmPlayerActivity
import com.soldedor.permission.Permission
import com.soldedor.sac.fm.R
import com.soldedor.sac.utils.Utils

open class MediaPlaybackService : Service() {
    companion object {
        const val CHANNEL_ID = "fm_playback_channel"
        const val NOTIFICATION_ID = 888

        const val ACTION_PLAY = "com.soldedor.fm.PLAY"
        const val ACTION_PAUSE = "com.soldedor.fm.PAUSE"
        const val ACTION_NEXT = "com.soldedor.fm.NEXT"
        const val ACTION_PREVIOUS = "com.soldedor.fm.PREVIOUS"

        /**
         * On Android 13 and later the start runs only from the permission request's onGranted
         * callback, and the early return stops it from also starting right away. Below 13 it
         * starts at once, and onStartCommand calls startForeground first.
         */
        fun startMediaPlaybackService(context: Context, serviceIntent: Intent) {
            val startService = {
                ContextCompat.startForegroundService(context, serviceIntent)
            }
            // Android 13+ 需要通知权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Permission.with("android.permission.POST_NOTIFICATIONS")
                    .name("发送通知权限")
                    .reason("为了播放Fm，我们需要获取发送通知权限")
                    .request(context, object : Permission.PermissionGranted {
                        override fun onGranted() {
                            startService()
                        }
                    })
                return
            }
            startService()
        }

        fun stopMediaPlaybackService(context: Context, serviceIntent: Intent) {
            context.stopService(serviceIntent)
        }

    }

    /**
     * Null until onCreate runs setupMediaSession, so the update methods do nothing if called
     * before then.
     */
    private var mediaSession: MediaSessionCompat? = null
    private lateinit var audioManager: AudioManager
    /**
     * Assigned only on Android 8 and later, by requestAudioFocus.
     */
    private var focusRequest: AudioFocusRequest? = null

    /**
     * Every startForeground call uses this id, so each call replaces the same notification instead
     * of adding another.
     */
    private val notificationId: Int = 1001
    private val channelId: String = "media_playback_channel"
    /**
     * Last metadata built by updateMetadata. createNotification reads its title and artist, so
     * this must be updated before the notification is rebuilt.
     */
    private var metadata: MediaMetadataCompat? = null

    /**
     * Hooks for subclasses. The base versions do nothing and report position 0, duration 0 and not
     * playing.
     */
    open fun play(id: Int) {}
    open fun pause() {}
    open fun playNext() {}
    open fun playPrevious() {}
    open fun seekTo(progress: Int) {}
    open fun getCurrentPosition(): Int = 0
    open fun getDuration(): Int = 0
    open fun isPlaying(): Boolean = false
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        setupMediaSession()
    }

    private fun setupMediaSession() {
        mediaSession = MediaSessionCompat(this, "FmService").apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    handlePlay()
                }

                override fun onPause() {
                    handlePause()
                }

                override fun onSkipToNext() {
                    handleNext()
                }

                override fun onSkipToPrevious() {
                    handlePrevious()
                }

                // Seeks first, then republishes the state, so the session position comes from
                // getCurrentPosition after the seek. For example, a seek to 30000 with a subclass
                // reporting that position publishes 30000, with PLAYING or PAUSED taken from
                // isPlaying.
                override fun onSeekTo(pos: Long) {
                    seekTo(pos.toInt())
                    updatePlaybackState(if (isPlaying()) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED)
                }
            })
            isActive = true
        }
        // Seeds an empty title and artist so later notifications have metadata to read. The
        // duration comes from getDuration, which is 0 in the base class.
        updateMetadata("", "")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 必须在前台启动
        startForegroundServiceSafe()

        // With START_STICKY, a restart after the process is killed can deliver a null intent. The
        // action is then null, no branch matches, and only the foreground notification is posted.
        when (intent?.action) {
            ACTION_PLAY -> handlePlay()
            ACTION_PAUSE -> handlePause()
            ACTION_NEXT -> handleNext()
            ACTION_PREVIOUS -> handlePrevious()
        }

        return START_STICKY
    }

    /**
     * isPlay picks the middle button: false, the default used by onStartCommand, shows play; true
     * shows pause. The channel is created first because on Android 8 and later a notification can
     * only be posted to an existing channel.
     */
    private fun startForegroundServiceSafe(isPlay: Boolean = false) {
        createNotificationChannel()
        val notification = createNotification(isPlay)
        ServiceCompat.startForeground(
            this,
            notificationId,
            notification,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            } else {
                // Below Android 10 no specific foreground service type is passed.
                0
            }
        )
    }

    private fun handlePlay() {
        this.play(0)
    }

    private fun handlePause() {
        this.pause()
    }

    private fun handleNext() {
        this.playNext()
    }

    private fun handlePrevious() {
        this.playPrevious()
    }

    private fun updatePlaybackState(state: Int) {
        // The bitmask advertises play, pause, skip and seek to controllers. The position is read
        // from getCurrentPosition at build time, and speed 1.0 lets controllers extrapolate
        // progress from it.
        val playbackState = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SEEK_TO
            )
            .setState(state, getCurrentPosition().toLong(), 1.0f)
            .build()

        mediaSession?.setPlaybackState(playbackState)
    }

    private fun updateMetadata(
        title: String,
        content: String
    ) {
        // The duration is read only when metadata is built, so it is only as current as the last
        // updateMetadata call.
        metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, content)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, getDuration().toLong())
            .build()

        mediaSession?.setMetadata(metadata)
    }

    private fun createNotification(isPlay: Boolean): Notification {
        // The compact view indices follow the addAction order below: 0 is previous, 1 is play or
        // pause, 2 is next.
        val mediaStyle = NotificationCompat.MediaStyle()
            .setMediaSession(mediaSession?.sessionToken)
            .setShowActionsInCompactView(0, 1, 2)

        // 操作按钮
        val playIntent = getPendingIntent(ACTION_PLAY)
        // All four PendingIntents share request code 0 but differ by action, so the platform keeps
        // them as separate intents and none overwrites another.
        val pauseIntent = getPendingIntent(ACTION_PAUSE)
        val nextIntent = getPendingIntent(ACTION_NEXT)
        val previousIntent = getPendingIntent(ACTION_PREVIOUS)
        // Tapping the notification body opens FmPlayerActivity.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, FmPlayerActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // The title and text fall back to empty strings when metadata is null or lacks those keys.
        return androidx.core.app.NotificationCompat.Builder(this, channelId)
            .setStyle(mediaStyle)
            .setSmallIcon(R.mipmap.ic_fm_share_cd)
            .setContentTitle(metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: "")
            .setContentText(metadata?.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: "")
            .setContentIntent(pendingIntent)
            .setLargeIcon(Utils.getBitmap(R.mipmap.ic_fm_main_audio_bg, 100, 100))
            .addAction(R.mipmap.ic_fm_player_preview, "上一曲", previousIntent)
            .addAction(
                if (isPlay) R.mipmap.ic_fm_player_pause else R.mipmap.ic_fm_player_play,
                if (isPlay) "暂停" else "播放",
                if (isPlay) pauseIntent else playIntent
            )
            .addAction(R.mipmap.ic_fm_player_next, "下一曲", nextIntent)
            .setOngoing(true)
            .build()
    }

    private fun getPendingIntent(action: String): PendingIntent {
        // The intents are addressed to FmService, so their actions arrive in that class's
        // onStartCommand.
        val intent = Intent(this, FmService::class.java).apply { this.action = action }
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    private fun requestAudioFocus(): Boolean {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        // Below Android 8 no request is made and focus is reported as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener { focusChange ->
                    when (focusChange) {
                        // Only a permanent loss pauses; transient losses and focus gain are not
                        // handled.
                        AudioManager.AUDIOFOCUS_LOSS -> handlePause()
                    }
                }
                .build()

            // focusRequest was assigned just above, so the non-null assertion holds. The result is
            // true only for an immediate grant; a delayed grant, which setAcceptsDelayedFocusGain
            // allows, returns false here.
            audioManager.requestAudioFocus(focusRequest!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        } else {
            true
        }
    }

    private fun createNotificationChannel() {
        // Creating a channel whose id already exists does not add a second one, so the repeated
        // calls from each foreground start reuse one channel. IMPORTANCE_LOW posts without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "FM Playback",
                NotificationManager.IMPORTANCE_LOW
            )

            getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(channel)
        }
    }


    /**
     * Metadata must be updated before startForegroundServiceSafe, because createNotification takes
     * its title and text from the stored metadata.
     */
    fun showNotification(
        title: String,
        name: String,
        isPlay: Boolean,
    ) {
        updatePlaybackState(if (isPlay) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED)
        updateMetadata(title, name)
        startForegroundServiceSafe(isPlay)
    }

    override fun onDestroy() {
        // The session is released before super.onDestroy, so controllers lose their connection to
        // its callback when the service ends.
        mediaSession?.release()
        super.onDestroy()
    }
}
