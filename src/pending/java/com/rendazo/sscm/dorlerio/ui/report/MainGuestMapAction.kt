/*
 * Zero-argument callback that makes the report activity show its main-guest map.
 */
package com.rendazo.sscm.dorlerio.ui.report

internal class MainGuestMapAction(private val activity: DorleRioReportActivity) : () -> Unit {

    fun onShow() {
        activity.showMainGuestMap()
    }

    override fun invoke() {
        onShow()
    }
}
