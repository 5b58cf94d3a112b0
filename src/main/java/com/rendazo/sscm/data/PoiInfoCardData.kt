/*
 * Holds one point-of-interest card as a mutable data class whose type value becomes its multi-item
 * view type, with COMMUNITY as the default.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rendazo.android.common.data.LinkData

/**
 * Every field except type is nullable and defaults to null, so a card can be built with only the
 * fields its layout uses.
 */
data class PoiInfoCardData(
    var name: String? = null, var brandCode: String? = null, var categoryNameL1: String? = null,
    var categoryNameL2: String? = null, var categoryNameL3: String? = null, var address: String? = null,
    var builtArea: String? = null, var city: String? = null, var code: String? = null,
    var floorCount: Int? = null, var latitude: Double? = null, var longitude: Double? = null,
    var openingDate: String? = null, var shopCount: String? = null, var url: String? = null,
    var title: String? = null, var logo: String? = null,
    var twoText1: String? = null, var twoText2: String? = null, var twoText3: String? = null,
    var threeText: String? = null,
    var lat: String? = null, var lon: String? = null,
    var link: LinkData? = null, var oneText: String? = null, var oneIcon: String? = null,
    var type: Int = COMMUNITY
) : MultiItemEntity {
    /**
     * Reads type on each access, so reassigning type changes the itemType reported afterwards.
     */
    override val itemType get() = type

    /**
     * Named type values run from 2 to 5, but type is never checked against them, so any Int passes
     * through as itemType.
     */
    companion object {
        const val COMMUNITY = 2
        const val BRAND_SHOP = 3
        const val SHOPPING_MALL = 4
        const val SHOP = 5
    }
}
