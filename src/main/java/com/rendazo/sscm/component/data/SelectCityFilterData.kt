/*
 * Holds the mutable filter and paging state for a city selection query: area, rent, business and
 * shop types, region and province codes, coordinates and ordering.
 */
package com.rendazo.sscm.component.data

/**
 * Paging starts at current 1 with a fixed size of 20. selfProvince's backing field is transient,
 * so serializers that honor transient skip it.
 */
data class SelectCityFilterData(
    var area: Int? = null,
    var businessType: MutableList<String> = mutableListOf(),
    var city: String? = null,
    var current: Int = 1,
    var orderType: Int? = null,
    var region: String? = null,
    var rent: Int? = null,
    var shopType: MutableList<Long> = mutableListOf(),
    val size: Int = 20,
    var subRegionCode: String? = null,
    var subRegion: String? = null,
    var regionCode:String?=null,
    var cityCode:String?=null,
    var provinceName : String? = null,
    var provinceCode:String?=null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    @Transient
    var selfProvince: String? = null
)
