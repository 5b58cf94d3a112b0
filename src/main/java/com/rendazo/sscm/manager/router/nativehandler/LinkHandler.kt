/*
 * Contract for handlers that act on a LinkData from within a given Activity.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import com.rendazo.android.common.data.LinkData

/**
 * 跳转链接处理接口
 */
interface LinkHandler {
    fun handle(activity: Activity, link: LinkData)
}
