/*
 * Returns true while the POI LiveData holds no value, reading the current value without observing
 * it.
 */
package com.rendazo.sscm.ui.querydata

class PoiMissingCheck(
    private val fragment: QueryDataV4Fragment
) : () -> Boolean {
    override fun invoke(): Boolean = fragment.poiInitViewModel.poiLiveData().value == null
}
