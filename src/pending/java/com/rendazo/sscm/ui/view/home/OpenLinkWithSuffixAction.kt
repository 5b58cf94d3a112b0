/*
 * Opens the first item's link URL with its suffix appended; a null URL ends the call early.
 */
package com.rendazo.sscm.ui.view.home

import android.app.Activity
import android.content.Context
import com.rendazo.sscm.ColorUtils

/**
 * 打开后缀动作
 */
class OpenLinkWithSuffixAction(
    private val layout: Home5QuickSubmitIntentLayout,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val url = layout.moduleData?.items?.get(0)?.link?.url ?: return
        // A null suffix adds nothing, so url a with suffix b opens ab.
        ColorUtils.openUrl(context as Activity, StringBuilder().append(url).append(layout.moduleData?.items?.get(0)?.suffix.orEmpty()).toString(), null, null, true)
    }
}
