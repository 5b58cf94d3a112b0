/*
 * Contract for setting a launcher badge count; its default helper takes the launcher class name
 * from the app's launch intent and gives an empty string when there is none.
 */
package app.badge

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context

interface BadgeCounter {
    fun getLauncherClassName(context: Context): String =
        getLauncherComponent(context)?.className.orEmpty()

    private fun getLauncherComponent(context: Context): ComponentName? =
        context.packageManager
            .getLaunchIntentForPackage(context.packageName)
            ?.component

    fun setBadgeCount(count: Int, context: Context, launchIntent: PendingIntent? = null)
}
