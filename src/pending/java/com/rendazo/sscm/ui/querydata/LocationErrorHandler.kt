/*
 * Runs after a failed location attempt. It clears the locating flag, then refreshes the fragment,
 * and ignores the nullable location.
 */
package com.rendazo.sscm.ui.querydata

import com.amap.api.location.AMapLocation

internal class LocationErrorHandler(private val fragment: QueryDataFragment):(AMapLocation?)->Unit{
    override fun invoke(location: AMapLocation?) {
        fragment.isLocating.set(false)
        fragment.onLocationRefresh()
    }
}
