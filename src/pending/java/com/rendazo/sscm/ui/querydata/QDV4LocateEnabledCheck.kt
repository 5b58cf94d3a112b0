/*
 * Reads the map state's locate-enabled flag at call time, with no permission check.
 */
package com.rendazo.sscm.ui.querydata

class QDV4LocateEnabledCheck(
    private val fragment: QueryDataV4Fragment
) : () -> Boolean {
    override fun invoke(): Boolean = fragment.mapState.locateEnabled().get()
}
