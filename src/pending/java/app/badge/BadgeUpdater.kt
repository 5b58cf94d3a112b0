/*
 * Lets badge implementations share one way of finding the app's launcher Activity class. It reads
 * the launch intent through PackageManager, and returns an empty string when there is no launch
 * intent or component.
 */
package app.badge

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context

interface BadgeUpdater {
    fun setBadgeCount(count: Int, context: Context, intent: PendingIntent? = null)

    fun getLauncherClassName(context: Context): String {
        val componentName = getLaunchComponent(context)
        return componentName?.className.orEmpty()
    }

    private fun getLaunchComponent(context: Context): ComponentName? {
        return context.packageManager
            .getLaunchIntentForPackage(context.packageName)?.component
    }
}
