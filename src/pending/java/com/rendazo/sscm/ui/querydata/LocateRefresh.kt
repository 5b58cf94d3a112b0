/*
 * Zero-argument callback that asks the fragment to refresh its location.
 */
package com.rendazo.sscm.ui.querydata

class LocateRefresh(private val fragment: QueryDataV2Fragment) : Function0<Unit> {

    override fun invoke() {
        fragment.refreshLocation()
    }
}
