/*
 * Forwards this no-argument callback to the fragment's onLocationUnavailable.
 */
package com.rendazo.sscm.ui.querydata

internal class LocateUnavailableHandler(private val fragment: QueryDataV3Fragment) : () -> Unit {

    override fun invoke() {
        fragment.onLocationUnavailable()
    }

}
