/*
 * Location result with open and located flags, province, region and city codes and names, and
 * surrounding district shapes.
 */
package com.rendazo.sscm.data

data class LocationDataV2(
    val open: Boolean?,
    val located: Boolean?,
    val provinceCode: Int?,
    val provinceName: String?,
    val regionCode: Int?,
    val regionName: String?,
    val cityCode: Int?,
    val cityName: String?,
    val areaShapeList: List<SearchSurroundingBusinessDistrictData>?,
    var latitude: Double?,
    var longitude: Double?,
)
