package badge

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.badge.BadgeCounter

/**
 * Badge count on Huawei (EMUI) launchers: the launcher's settings provider takes a
 * "change_badge" call with the package, the launcher class and the number.
 */
class HuaweiBadgeCounter : BadgeCounter {

    override fun setBadgeCount(count: Int, context: Context, launchIntent: PendingIntent?) {
        val extras = Bundle().apply {
            putString("package", context.packageName)
            putString("class", getLauncherClassName(context))
            putInt("badgenumber", count)
        }
        context.contentResolver.call(
            Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
            "change_badge",
            null,
            extras
        )
    }
}
