/*
 * Lets the activity's showMainGuestMap be passed wherever a () -> Unit is expected.
 */
package com.rendazo.sscm.dorlerio.ui.report

class ShowMainGuestMapAction(private val activity: DorleRioReportActivity) : () -> Unit {
    override fun invoke() = invokeAction()

    fun invokeAction() {
        activity.showMainGuestMap()
    }
}
