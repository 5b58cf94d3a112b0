/*
 * Groups one optional video with an optional list of banner cards.
 */
package com.rendazo.sscm.data

/**
 * Either field may be null, so callers check each before use.
 */
data class BrandMainOpAreaData(
    val video: BrandMainOpVideoData?,
    val cards: List<BrandMainOpBannerData>?
)
