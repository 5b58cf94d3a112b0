/*
 * Extension helpers on nullable numbers: two POI-type checks over identical type sets, and a
 * kilometre-to-metre radius conversion with a fallback.
 */
package com.rendazo.sscm.data

/**
 * True only for the COMMUNITY, BRAND_SHOP, SHOPPING_MALL and SHOP codes (2 to 5); a null receiver
 * gives false.
 */
fun Int?.isDynamicDataType() = this?.let {
    it == QDV3MapPoiData.PoiType.COMMUNITY.type
            || it == QDV3MapPoiData.PoiType.BRAND_SHOP.type
            || it == QDV3MapPoiData.PoiType.SHOPPING_MALL.type
            || it == QDV3MapPoiData.PoiType.SHOP.type
} ?: false

/**
 * Checks the same four types as isDynamicDataType, so both return the same result for any input.
 */
fun Int?.isQDV3CardListPoiType() = this?.let {
    it == QDV3MapPoiData.PoiType.COMMUNITY.type
            || it == QDV3MapPoiData.PoiType.BRAND_SHOP.type
            || it == QDV3MapPoiData.PoiType.SHOPPING_MALL.type
            || it == QDV3MapPoiData.PoiType.SHOP.type
} ?: false

/**
 * Truncates toward zero: 1.25 gives 1250 and 0.0005 gives 0; a null radius falls back to 500.
 */
fun Double?.radiusKMToM() = this?.let {
    (it * 1000).toInt()
} ?: 500
