/*
 * Switches the home tab by posting a ChangeHomeTabData, built from the link id and the link
 * itself, on the "tab_position" LiveEventBus channel, first starting MainActivity when isClear is
 * true; any throw is reported rather than propagated.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.entity.ChangeHomeTabData
import com.rendazo.sscm.ui.main.MainActivity
import app.ext.ErrorReporter

class ChangeMainTabHandler : LinkHandler {
    override fun handle(activity: Activity, link: LinkData) {
        try {
            // isClear is nullable here, so only true launches MainActivity; null and false go
            // straight to the post.
            if (link.isClear == true) {
                activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                    arrayOf("" to "").forEach {
                        putExtra(it.first, it.second)
                    }
                })
            }
            LiveEventBus.get<ChangeHomeTabData>("tab_position")
                .post(ChangeHomeTabData(link.id, link))
        } catch (e: Throwable) {
            ErrorReporter.handleError(Throwable("AppRouterNativeHandlerChangeMainTab go error with link=$link", e))
        }
    }
}
