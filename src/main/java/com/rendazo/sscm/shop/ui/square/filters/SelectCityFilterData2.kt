package com.rendazo.sscm.shop.ui.square.filters

/**
 * The city/region condition of SelectCityFilter (FilterFrameLayout.getFilterData), the twin of
 * SelectCityFilterData. selfProvince, areaCode and areaName are transient, so Gson leaves them out.
 */
data class SelectCityFilterData2(
    var city: String? = null,
    var cityCode: String? = null,
    var region: String? = null,
    var regionCode: String? = null,
    var subRegion: String? = null,
    var subRegionCode: String? = null,
    @Transient
    var selfProvince: String? = null,
    @Transient
    var areaCode: String? = null,
    @Transient
    var areaName: String? = null,
) {
    override fun toString(): String {
        return "SelectCityFilterData(city=$city, cityCode=$cityCode, region=$region, regionCode=$regionCode, " +
            "subRegion=$subRegion, subRegionCode=$subRegionCode)"
    }
}
