/*
 * A no-argument callback that calls relayLocateFailed with the fragment.
 */
package com.rendazo.sscm.ui.querydata

class LocateFailedAction(
    private val fragment: QueryDataV4Fragment
) : () -> Unit {
    override fun invoke() {
        relayLocateFailed(fragment)
    }
}
