/*
 * Wraps the activity as a (DorleRioClaimBaseView) -> Unit, forwarding each view it receives to
 * onClaimedViewResumed through a private helper.
 */
package com.rendazo.sscm.dorlerio.ui.claim

import com.rendazo.sscm.dorlerio.ui.claim.view.DorleRioClaimBaseView

internal class AttachViewListener(private val activity: DorleRioClaimActivity) : (DorleRioClaimBaseView) -> Unit {
    override fun invoke(view: DorleRioClaimBaseView) {
        attachView(view)
    }

    private fun attachView(view: DorleRioClaimBaseView) {
        activity.onClaimedViewResumed(view)
    }
}
