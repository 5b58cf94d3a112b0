/*
 * Zero-argument callback that makes the report activity show its suitable-industry map.
 */
package com.rendazo.sscm.dorlerio.ui.report

internal class SuitableIndustryMapAction(private val activity: DorleRioReportActivity) : () -> Unit {

    fun onShow() {
        activity.showSuitableIndustryMap()
    }

    override fun invoke() {
        onShow()
    }
}
