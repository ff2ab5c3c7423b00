/*
 * Runs a started foreground service that keeps a media session and a media-style notification in
 * step with a play or pause state. onCreate builds the notification channel, the session, the
 * album-art metadata and an initial paused state, and onStartCommand reacts to the action of each
 * incoming intent. The notification buttons are PendingIntents that start this same service with
 * an action string, so a tap loops back into onStartCommand, which rebuilds the state and reposts
 * the notification under one shared ID.
 */
package com.soldedor.fm.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;

import com.soldedor.sac.baseres.R;

public class MusicService extends Service {
    /**
     * startForeground and notify both use this ID, so each update replaces the foreground
     * notification instead of adding a second one; startForeground does not accept zero.
     */
    private static final int NOTIFICATION_ID = 1;
    private MediaSessionCompat mediaSession;
    /**
     * currentMetadata and playbackState hold the last values given to the session and are read
     * back whenever the notification is rebuilt.
     */
    private MediaMetadataCompat currentMetadata;
    private PlaybackStateCompat playbackState;
    private NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // 创建通知渠道（Android 8.0+需要）
        createNotificationChannel();

        // 创建MediaSession
        mediaSession = new MediaSessionCompat(this, "MusicService");
        // These flags request hardware media buttons and transport controls for the session, and
        // setActive makes the session visible to controllers.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setActive(true);

        // 初始化元数据
        currentMetadata = new MediaMetadataCompat.Builder()
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_fm_play_cd))
                .build();
        mediaSession.setMetadata(currentMetadata);

        // Starts paused at position 0 at normal speed; the action mask matches the one
        // updatePlaybackState writes, so controllers see the same four actions before and after
        // the first change.
        playbackState = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PAUSED, 0, 1.0f)
                .setActions(PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .build();
        mediaSession.setPlaybackState(playbackState);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system after START_STICKY delivers a null intent, and a plain start
        // carries no action; in both cases the service only moves to the foreground with the
        // current notification.
        if (intent == null || intent.getAction() == null) {
            startForegroundService();
            return START_STICKY;
        }

        String action = intent.getAction();
        // Only play, pause and stop are matched; any other action, including previous and next
        // from the notification, leaves the state unchanged and returns START_STICKY.
        switch (action) {
            case "play":
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                break;
            case "pause":
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
                break;
            // Removes the notification, ends the service and returns START_NOT_STICKY so the
            // system does not recreate it.
            case "stop":
                stopForeground(true);
                stopSelf();
                return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    private void startForegroundService() {
        Notification notification = buildNotification(currentMetadata, playbackState);
        startForeground(NOTIFICATION_ID, notification);
    }

    private Notification buildNotification(MediaMetadataCompat metadata, PlaybackStateCompat state) {
        // The channel ID must match the one created in createNotificationChannel, or the
        // notification will not show on Android 8.0 and later; the cancel button sends pause, not
        // stop.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "music_channel")
                .setSmallIcon(R.mipmap.ic_sac_logo)
                .setContentTitle("FM标题")
                .setContentText("FM内容")
                .setLargeIcon(metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(createPendingIntent("pause")))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        // 添加控制按钮
        builder.addAction(createAction(android.R.drawable.ic_media_previous, "previous"));
        // The middle button follows the given state, offering pause while playing and play
        // otherwise, so compact view indices 0, 1 and 2 are previous, play or pause, and next.
        if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            builder.addAction(createAction(android.R.drawable.ic_media_pause, "pause"));
        } else {
            builder.addAction(createAction(android.R.drawable.ic_media_play, "play"));
        }
        builder.addAction(createAction(android.R.drawable.ic_media_next, "next"));

        return builder.build();
    }

    private NotificationCompat.Action createAction(int icon, String command) {
        Intent intent = new Intent(this, MusicService.class);
        intent.setAction(command);
        // The command's hash as request code gives each command its own PendingIntent, and
        // rebuilding for the same command yields a matching one; newer Android versions require
        // the mutability flag.
        PendingIntent pendingIntent = PendingIntent.getService(
                this,
                command.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );
        return new NotificationCompat.Action(icon, command, pendingIntent);
    }

    /**
     * Builds the same PendingIntent as createAction without wrapping it in an action, for the
     * cancel button.
     */
    private PendingIntent createPendingIntent(String command) {
        Intent intent = new Intent(this, MusicService.class);
        intent.setAction(command);
        return PendingIntent.getService(
                this,
                command.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );
    }

    private void updatePlaybackState(int state) {
        // Position is reported as unknown here, unlike the 0 set in onCreate.
        playbackState = new PlaybackStateCompat.Builder()
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f)
                .setActions(PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .build();
        mediaSession.setPlaybackState(playbackState);

        // 更新通知
        Notification notification = buildNotification(currentMetadata, playbackState);
        // notificationManager is only set in createNotificationChannel, which onCreate runs first,
        // so this call depends on onCreate having finished.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void createNotificationChannel() {
        // The manager is fetched on every API level because updatePlaybackState needs it; only
        // channel creation is limited to Android 8.0 and later, where channels exist.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "music_channel",
                    "Music Playback",
                    NotificationManager.IMPORTANCE_LOW
            );
            notificationManager.createNotificationChannel(channel);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The session is deactivated and released before the foreground notification is removed,
        // and must not be used after release.
        mediaSession.setActive(false);
        mediaSession.release();
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null so the service can only be started, not bound.
        return null;
    }
}
