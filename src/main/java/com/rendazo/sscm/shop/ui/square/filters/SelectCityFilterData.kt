/*
 * Mutable set of search filters plus paging values, with current starting at page 1 and a fixed
 * size of 20 per page.
 */
package com.rendazo.sscm.shop.ui.square.filters

data class SelectCityFilterData(
    var area: Int? = null,
    var businessType: MutableList<String> = arrayListOf(),
    var city: String? =null,
    var current: Int = 1,
    var orderType: Int? = null,
    var region: String? =null,
    var rent: Int? = null,
    var shopType: MutableList<Long> = arrayListOf(),
    val size: Int = 20,
    var subRegionCode: String? =null,
    var subRegion: String? =null,
    var regionCode: String? =null,
    var cityCode: String? =null,
    @Transient
    var selfProvince: String? = null,
    @Transient
    var areaCode: String? = null,
    @Transient
    var areaName: String? = null,
    )
