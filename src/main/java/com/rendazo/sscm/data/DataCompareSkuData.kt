/*
 * Holds one entry of a multi-type list, tagged by itemType so the adapter can tell entry kinds
 * apart.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

data class DataCompareSkuData(
    val icon: Int? = null,
    val address: String? = null,
    val latLng: LatLng? = null,
    override val itemType: Int = 0
) : MultiItemEntity {
    /**
     * The default itemType of 0 makes an entry TYPE_ADD.
     */
    companion object {
        const val TYPE_ADD = 0
        const val TYPE_NORMAL = 1
    }
}
