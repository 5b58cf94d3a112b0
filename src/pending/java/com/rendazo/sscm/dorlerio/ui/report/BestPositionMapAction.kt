/*
 * Zero-argument callback that makes the report activity show its best-position map.
 */
package com.rendazo.sscm.dorlerio.ui.report

internal class BestPositionMapAction(private val activity: DorleRioReportActivity) : () -> Unit {
    fun onShow() {
        activity.showBestPositionMap()
    }

    override fun invoke() {
        onShow()
    }
}
