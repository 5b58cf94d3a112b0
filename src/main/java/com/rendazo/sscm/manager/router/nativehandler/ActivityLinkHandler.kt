/*
 * Implements LinkHandler by launching the one Activity class given to the constructor, so each
 * handler instance always opens the same screen.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.LinkData
import app.launch.ActivityLauncher as ActivityRouter

/**
 * 通用的 ActivityLinkHandler：
 * - 负责将 LinkData 封装的参数转换为 Activity 跳转
 */
class ActivityLinkHandler(private val clazz: Class<out Activity>) : LinkHandler {

    /**
     * Passes link.trackData as a single pair keyed "key_track_data", and link.isClear as
     * isRestart, to the launcher.
     */
    override fun handle(activity: Activity, link: LinkData) {
        // 使用 ActivityRouter 来进行 Activity 的跳转
        ActivityRouter.startActivity(
            activity,
            clazz,
            null,
            null,
            *arrayOf(
                "key_track_data" to link.trackData
            ),
            isRestart = link.isClear
        )
    }
}
