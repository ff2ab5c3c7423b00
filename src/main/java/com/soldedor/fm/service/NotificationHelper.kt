/*
 * Builds and posts a notification with three buttons, each of which sends an action string to
 * FmService. createNotification registers a channel, attaches previous, play and next actions from
 * the private builders, and posts the result under a fixed id. The title and text are constant
 * strings. On versions below Android O nothing is posted.
 */
package com.soldedor.fm.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.soldedor.sac.baseres.R
import com.soldedor.sac.getApp

object NotificationHelper {
    fun createNotification() {
        val notificationManager =
            getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Below Android O the whole body is skipped, so no channel is created and no notification
        // is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知渠道
            val channelId = "sac_fm_channel"
            val channel = NotificationChannel(
                channelId,
                "sac_fm_channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Registering again with the same channel id does not add a second channel, so
            // repeated calls are harmless.
            notificationManager.createNotificationChannel(channel)
            // The builder must use the channel id registered above. The buttons appear in the
            // order they are added.
            val builder = Notification.Builder(getApp(), channelId)
                .setSmallIcon(R.mipmap.ic_sac_logo)
                .setContentTitle("音乐播放")
                .setContentText("正在播放：晴天")
                .addAction(createPreviousAction()) // 上一首
                .addAction(createPlayAction()) // 播放/暂停
                .addAction(createNextAction()) // 下一首


            val notification = builder.build()
            // Because the id is fixed, each call replaces the previous notification instead of
            // stacking a new one.
            val notificationId = 1
            notificationManager.notify(notificationId, notification)
        }
    }


    private fun createPreviousAction(): Notification.Action {
        val intent = Intent(getApp(), FmService::class.java)
        intent.action = "PREVIOUS"
        // All three actions share request code 0. Their intents differ only by action string,
        // which is enough for PendingIntent to keep them distinct.
        val pendingIntent = PendingIntent.getService(
            getApp(),
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        return Notification.Action.Builder(
            com.soldedor.sac.fm.R.mipmap.ic_fm_player_preview,
            "上一首",
            pendingIntent
        ).build()
    }

    private fun createPlayAction(): Notification.Action {
        val intent = Intent(getApp(), FmService::class.java)
        intent.action = "PLAY"
        val pendingIntent =
            PendingIntent.getService(getApp(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return Notification.Action.Builder(com.soldedor.sac.fm.R.mipmap.ic_fm_player_pause, "播放", pendingIntent).build()
    }

    private fun createNextAction(): Notification.Action {
        val intent = Intent(getApp(), FmService::class.java)
        intent.action = "NEXT"
        val pendingIntent = PendingIntent.getService(
            getApp(),
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        return Notification.Action.Builder(com.soldedor.sac.fm.R.mipmap.ic_fm_player_next, "下一首", pendingIntent).build()
    }
}
