/*
 * Holds optional, mutable query fields for shops: area and rent ranges, region codes, coordinates,
 * page position and size, and authentication and transfer-type flags, each defaulting to null so
 * callers set only what they need.
 */
package com.rendazo.sscm.shop.data

/**
 * Equality and hashing cover every var field, so mutating an instance changes its hash.
 */
data class ShopRequest(
    var areaMax: Int? = null,
    var areaMin: Int? = null,
    var gmtCreate: String? = null,
    var gmtModified: String? = null,
    var id: Int? = null,
    var needConsult: Int? = null,
    var num: Int? = null,
    var regionCodeList: List<Any>? = null,
    var rentCity: String? = null,
    var rentCityCode: Int? = null,
    var rentMax: Int? = null,
    var rentMin: Int? = null,
    var rentProvince: String? = null,
    var rentProvinceCode: Int? = null,
    var rentRegion: String? = null,
    var subRegionList: List<Any>? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var current: Int? = null,
    var size: Int? = null,
    var isAuthenticate: Int? = null,//是否已认证
    var transferType: Int? = null, //转让类型
    var userId: Int? = null,
)
