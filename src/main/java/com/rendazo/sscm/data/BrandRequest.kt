/*
 * Describes a paged brand query: three levels of category tags, city, province and coordinates,
 * type, brand name and a shop-count range, on top of BasePageRequest.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.BasePageRequest

/**
 * Every field is a nullable var that defaults to null, so callers set only the filters they need.
 * Data-class equality compares these fields but not the inherited ones.
 */
data class BrandRequest(
    var categoryTagsL1: String? = null,
    var categoryTagsL2: String? = null,
    var categoryTagsL3: String? = null,
    var cityCode: String? = null,
    var cityName: String? = null,
    var provinceName: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,

    var type: Int? = null,
    var brandName: String? = null,
    // 品牌门店数
    var maxShopCount: Int? = null,
    var minShopCount: Int? = null,
) : BasePageRequest()
