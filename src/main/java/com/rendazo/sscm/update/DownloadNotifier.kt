package com.rendazo.sscm.update

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * The download's progress as a notification (UpdateInfo.isShowNotification): shown on start, updated with the
 * percent, removed at the end. Posting may be refused (no notification permission); the download goes on.
 */
class DownloadNotifier(context: Context) : DownloadListener {
    private val context = context.applicationContext
    private val builder = NotificationCompat.Builder(this.context, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentTitle(this.context.applicationInfo.loadLabel(this.context.packageManager))
        .setOnlyAlertOnce(true)
        .setOngoing(true)

    override fun onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(NotificationChannel(CHANNEL_ID, "update", NotificationManager.IMPORTANCE_LOW))
        }
        onProgress(0f)
    }

    override fun onProgress(progress: Float) {
        builder.setProgress(100, progress.toInt(), false).setContentText("${progress.toInt()}%")
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
        } catch (e: SecurityException) {
            // No permission to post notifications.
        }
    }

    override fun onFinish() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    private companion object {
        const val CHANNEL_ID = "sscm_update"
        const val NOTIFICATION_ID = 0x5c01
    }
}
