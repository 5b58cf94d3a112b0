/*
 * Pairs a tab string with its list of page banners; either may be null.
 */
package com.rendazo.sscm.data

data class BrandIntroTopBannerData(
    val tab: String?,
    val bannerResList: List<BrandIntroductionPageBannerData>?,
)
