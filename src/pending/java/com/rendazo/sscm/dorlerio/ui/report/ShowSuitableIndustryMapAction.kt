/*
 * Lets the activity's showSuitableIndustryMap be passed wherever a () -> Unit is expected.
 */
package com.rendazo.sscm.dorlerio.ui.report

class ShowSuitableIndustryMapAction(private val activity: DorleRioReportActivity) : () -> Unit {
    override fun invoke() = invokeAction()

    fun invokeAction() {
        activity.showSuitableIndustryMap()
    }
}
