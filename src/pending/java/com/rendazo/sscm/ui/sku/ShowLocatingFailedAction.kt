/*
 * No-argument action that tells the activity to show its locating-failed state.
 */
package com.rendazo.sscm.ui.sku

class ShowLocatingFailedAction(private val activity: SKUFillInfoActivity) : () -> Unit {

    override fun invoke() {
        activity.showLocatingFailed()
    }
}
