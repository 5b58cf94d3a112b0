/*
 * Looks up POI items at a map position and sets sectionTwo's visibility from the result: shown
 * when the list is empty, hidden when it is not.
 */
package com.rendazo.sscm.ui.booth

import android.view.View
import com.rendazo.library.map.utils.MapRegeoUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

internal suspend fun StallActivity.resolveCenterLocation(latLng: LatLng) {
    // Longitude is passed before latitude; a null result returns early and leaves sectionTwo
    // unchanged.
    val items = MapRegeoUtil.resolveLocationPoiItemsLatest(latLng.longitude, latLng.latitude)
        ?: return
    if (items.isEmpty()) {
        mBinding.sectionTwo.root.visibility = View.VISIBLE
    } else {
        mBinding.sectionTwo.root.visibility = View.GONE
        // Only the first item is selected; the others are ignored.
        onPoiSelected(items[0], false)
    }
}
