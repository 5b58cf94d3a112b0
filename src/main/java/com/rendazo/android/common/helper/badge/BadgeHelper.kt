/*
 * Picks a badge counter once, based on the device manufacturer, and sends every badge update
 * through it with the application context.
 */
package com.rendazo.android.common.helper.badge

import android.os.Build
import app.badge.BadgeCounter
import app.badge.BroadcastBadgeCounter
import badge.HuaweiBadgeCounter
import com.blankj.utilcode.util.Utils
import java.util.Locale

object BadgeHelper {

    private val supportBadges: HashMap<String, BadgeCounter> by lazy {
        hashMapOf(
            "huawei" to HuaweiBadgeCounter()
        )
    }

    private var badge: BadgeCounter?

    init {
        // Lowercasing lets "HUAWEI" or "Huawei" match the "huawei" key; any other maker falls back
        // to BroadcastBadgeCounter.
        badge = supportBadges[Build.MANUFACTURER.lowercase(Locale.getDefault())]
            ?: BroadcastBadgeCounter()
    }

    fun clearBadge() {
        badge?.setBadgeCount(0, Utils.getApp())
    }

    fun setBadgeCount(count: Int) {
        // A zero or negative count, such as -3, clears the badge instead of passing the value on.
        if (count <= 0) {
            clearBadge()
            return
        }
        badge?.setBadgeCount(count, Utils.getApp())
    }
}
