/*
 * Turns a map config value into a POI item and passes it to the activity as the selected place,
 * with nameChange set to true.
 */
package com.rendazo.sscm.ui.sku

import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.library.map.model.MapPoiItem

class PoiSelectionHandler(private val activity: SKUFillInfoActivity) : (MapConfigValue) -> Unit {
    override fun invoke(data: MapConfigValue) {
        selectPoi(data)
    }

    private fun selectPoi(data: MapConfigValue) {
        // The address is left empty, and a missing lat or lng becomes 0.0. A value with neither
        // coordinate therefore yields a point at 0.0, 0.0.
        MapPoiItem(
            title = data.search,
            address = "",
            lat = data.lat ?: 0.0,
            lng = data.lng ?: 0.0).let { item ->
            activity.onPoiSelected(item, nameChange = true)
        }
    }
}
