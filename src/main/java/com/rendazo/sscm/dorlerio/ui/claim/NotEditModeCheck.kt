/*
 * A Boolean function that is true whenever the activity's mode differs from ClaimMode.Edit's type.
 */
package com.rendazo.sscm.dorlerio.ui.claim

internal class NotEditModeCheck(private val activity: DorleRioClaimActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.mode != DorleRioClaimActivity.ClaimMode.Edit.type
    }
}
