/*
 * A callback that, when invoked, sets the activity's cameraAdjusting flag to true.
 */
package com.rendazo.sscm.sku.ui.community

internal class CameraAdjustingSetter(
    private val activity: CommunitySearchActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.cameraAdjusting = true
    }
}
