/*
 * Updates the badge by sending a BADGE_COUNT_UPDATE broadcast that carries the count, the package
 * name and the launcher class name; launchIntent is not used.
 */
package app.badge

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

class BroadcastBadgeCounter : BadgeCounter {

    override fun setBadgeCount(count: Int, context: Context, launchIntent: PendingIntent?) {
        val host = getLauncherClassName(context)
        val action = "android.intent.action.BADGE_COUNT_UPDATE"
        val intent = Intent(action).apply {
            putExtra("badge_count", count)
            putExtra("badge_count_package_name", context.packageName)
            // Empty when the app has no launch intent.
            putExtra("badge_count_class_name", host)
        }
        context.sendBroadcast(intent)
    }

    companion object
}
