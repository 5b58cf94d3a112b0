/*
 * Switches the home screen's tab by posting a ChangeHomeTabData on the "tab_position" LiveEventBus
 * channel. The ChangeHomeTabData is built from the link's id and the link itself.
 */
package com.rendazo.sscm.manager.router.nativehandler

import android.app.Activity
import android.content.Intent
import app.ext.ErrorReporter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.entity.ChangeHomeTabData
import com.rendazo.sscm.ui.main.MainActivity

class MainTabHandler : NativeHandler {
    override fun handle(activity: Activity, link: LinkData) {
        try {
            // When isClear is true, MainActivity is started before the post. Any thrown error is
            // only reported with the link; the user sees nothing.
            if (link.isClear == true) {
                activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                    putExtra("", "")
                })
            }
            LiveEventBus.get<ChangeHomeTabData>("tab_position").post(ChangeHomeTabData(link.id, link))
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("AppRouterNativeHandlerChangeMainTab go error with link=$link", t))
        }
    }
}
