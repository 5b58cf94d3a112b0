/*
 * Carries a located place's administrative codes and names, nearby area shapes and coordinates,
 * and builds a city-region label.
 */
package com.rendazo.sscm.sku.data

data class LocationDataV2(
    val open: Boolean? = null,
    val located: Boolean? = null,
    val provinceCode: Int? = null,
    val provinceName: String? = null,
    val regionCode: Int? = null,
    val regionName: String? = null,
    val cityCode: Int? = null,
    val cityName: String? = null,
    val areaShapeList: List<SearchSurroundingBusinessDistrictData>? = null,
    var latitude: Double? = null,
    var longitude: Double? = null
) {

    /**
     * Skips null or empty names and adds the dash only between two parts: city A with region B
     * gives "A-B", and region B alone gives "B".
     */
    val regionText: String get() {
        val sb = StringBuilder()
        if (!cityName.isNullOrEmpty()) {
            sb.append(cityName)
        }
        if (!regionName.isNullOrEmpty()) {
            if (sb.isNotEmpty()) {
                sb.append("-")
            }
            sb.append(regionName)
        }
        return sb.toString()
    }
}
