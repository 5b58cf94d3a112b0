package com.rendazo.sscm.sku.ui.community

import android.view.View
import com.blankj.utilcode.util.IntentUtils
import com.rendazo.android.common.utils.CommonUtils
import listener.ViewClickListener

class PermissionSettingClickListener(
    private val openSettings: Boolean,
    private val activity: CommunitySearchActivity,
) : ViewClickListener {
    /**
     * The flag decides between the screen built by IntentUtils.getLaunchAppDetailsSettingsIntent for this package and the system location
     * settings.
     */
    override fun onViewClick(v: View) {
        if (openSettings) {
            try {
                // If that screen cannot be started, the click does nothing.
                activity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(activity.packageName))
            } catch (t: Throwable) {
            }
        } else {
            CommonUtils.openLocationSettings()
        }
    }
}
