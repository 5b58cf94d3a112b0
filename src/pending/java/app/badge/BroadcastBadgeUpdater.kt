/*
 * Sends the badge count as an implicit BADGE_COUNT_UPDATE broadcast. The broadcast carries the
 * count, this package's name and the launcher class name from getLauncherClassName, which may be
 * empty.
 */
package app.badge

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

class BroadcastBadgeUpdater : BadgeUpdater {
    override fun setBadgeCount(count: Int, context: Context, intent: PendingIntent?) {
        val launcherClassName = getLauncherClassName(context)
        Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
            putExtra("badge_count", count)
            putExtra("badge_count_package_name", context.packageName)
            putExtra("badge_count_class_name", launcherClassName)
        }.also { context.sendBroadcast(it) }
    }

    companion object
}
