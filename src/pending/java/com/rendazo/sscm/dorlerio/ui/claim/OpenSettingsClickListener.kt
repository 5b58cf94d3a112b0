/*
 * On click, opens this app's details settings screen when openSettings is true, and the system
 * location settings otherwise.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import android.view.View
import com.blankj.utilcode.util.IntentUtils
import com.rendazo.android.common.utils.CommonUtils
import listeners.ViewClickListener

internal class OpenSettingsClickListener(private val openSettings: Boolean, private val activity: DorleRioClaimActivity) : ViewClickListener {
    override fun onViewClick(v: View) {
        if (this.openSettings) {
            // A failure to start the settings activity is swallowed, so the click then does
            // nothing visible.
            runCatching {
                activity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(activity.packageName))
            }.onFailure {}
        } else {
            CommonUtils.openLocationSettings()
        }
    }
}
