/*
 * Describes one shop area with its identity, location, fence text and input fields; modelType,
 * polygon and polyline are JVM-transient, so serializers that honor that flag skip them.
 */
package com.rendazo.sscm.dorlerio.data

import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.Polyline

data class ShopAreaItemData(
    val id: Long?,
    val name: String?,
    val img: String?,
    val desc: String?,
    val lat: Double?,
    val lng: Double?,
    val fence: String?,
    val fields: List<ModuleInputItemData>?,
    @Transient
    var modelType: Int? = null,
    @Transient
    var polygon: Polygon? = null,
    @Transient
    var polyline: Polyline? = null
){
    /**
     * Returns true only when name is non-empty and both coordinates exist; an empty name fails
     * even with lat and lng set.
     */
    fun isValid(): Boolean{
        return !name.isNullOrEmpty() && lat != null && lng != null
    }
}
