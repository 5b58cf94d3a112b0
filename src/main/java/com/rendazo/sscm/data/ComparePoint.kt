/*
 * Pairs a map marker and circle with an address and position as one list entry, whose itemType
 * selects its view type.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker

data class ComparePoint(
    var marker: Marker? = null,
    val circle: Circle? = null,
    val icon: Int? = null,
    val address: String? = null,
    val latLng: LatLng? = null,
    override var itemType: Int = 0
) : MultiItemEntity {
    /**
     * A default-built entry has itemType 0, so it counts as TYPE_ADD.
     */
    companion object{
        const val TYPE_ADD=0
        const val TYPE_NORMAL=1
    }

}
