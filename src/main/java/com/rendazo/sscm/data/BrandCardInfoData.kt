/*
 * Holds one brand's card fields, all nullable; counts arrive as strings, while heatIndex alone is
 * an integer.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * Properties have no defaults, so each must be passed, even as null.
 */
data class BrandCardInfoData(
    val addShopCount: String?,
    val brandCode: String?,
    val brandName: String?,
    val cityShopCount: String?,
    val financing: String?,
    val heatIndex: Int?,
    val logoUrl: String?,
    val categoryTagsL2Name: String?,
    val categoryTagsL3Name: String?,
    val openDuration: String?,
    val rankingTag: RankingTagModel?,
    val shopCount: String?,
    val joinHeat: String?,
    val link: LinkData?,
)
