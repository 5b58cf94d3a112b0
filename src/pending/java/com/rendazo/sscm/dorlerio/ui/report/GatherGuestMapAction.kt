/*
 * Zero-argument callback that makes the report activity show its gather-guest map.
 */
package com.rendazo.sscm.dorlerio.ui.report

internal class GatherGuestMapAction(private val activity: DorleRioReportActivity) : () -> Unit {

    fun onShow() {
        activity.showGatherGuestMap()
    }

    override fun invoke() {
        onShow()
    }
}
