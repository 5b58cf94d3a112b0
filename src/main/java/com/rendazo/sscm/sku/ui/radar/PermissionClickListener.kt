/*
 * Handles the button on the location hint shown by PointRadarActivity. When isPermissionType is
 * true it opens this app's system settings page and drops any error the launch throws. When it is
 * false it opens the GPS settings through CommonUtils.
 */
package com.rendazo.sscm.sku.ui.radar

import android.view.View
import com.blankj.utilcode.util.IntentUtils
import com.rendazo.android.common.utils.CommonUtils
import listeners.ViewClickListener

internal class PermissionClickListener(
    private val isPermissionType: Boolean,
    private val activity: PointRadarActivity
) : ViewClickListener {
    override fun onViewClick(v: View) {
        when (isPermissionType) {
            true -> {
                try {
                    activity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(activity.packageName))
                } catch (t: Throwable) {
                }
            }

            false -> {
                CommonUtils.openGpsSettings()
            }
        }
    }
}
