/*
 * Lets the activity's showBestPositionMap be passed wherever a () -> Unit is expected.
 */
package com.rendazo.sscm.dorlerio.ui.report

class ShowBestPositionMapAction(private val activity: DorleRioReportActivity) : () -> Unit {
    override fun invoke() = invokeAction()

    fun invokeAction() {
        activity.showBestPositionMap()
    }
}
