/*
 * Reads only the fragment's locateEnabled flag, with no permission or context check.
 */
package com.rendazo.sscm.ui.querydata

internal class LocateEnabledCheck(private val fragment: QueryDataV3Fragment) : () -> Boolean {

    override fun invoke(): Boolean {
        return fragment.mapCache.locateEnabled.get()
    }

}
