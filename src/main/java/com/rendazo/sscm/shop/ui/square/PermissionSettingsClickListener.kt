package com.rendazo.sscm.shop.ui.square

import android.view.View
import com.blankj.utilcode.util.IntentUtils
import com.rendazo.android.common.utils.GpsUtils
import listener.OnViewClickListener

internal class PermissionSettingsClickListener(
    private val isPermission: Boolean,
    private val activity: ShopIntentSquareActivity
) :
    OnViewClickListener {
    /**
     * When true, starts the intent from IntentUtils.getLaunchAppDetailsSettingsIntent for this app's package, ignoring any failure to
     * start it. When false, opens the GPS settings.
     */
    override fun onViewClick(v: View) {
        if (isPermission) {
            try {
                activity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(activity.packageName))
            } catch (e: Throwable) {
                // ignored
            }
        } else {
            GpsUtils.openGpsSettings()
        }
    }

}
