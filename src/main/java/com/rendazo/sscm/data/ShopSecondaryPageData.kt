/*
 * Pairs an optional title with an optional read-only list of content modules.
 */
package com.rendazo.sscm.data

data class ShopSecondaryPageData(
    val title: String?,
    val v7ContentModuleList: List<UIModuleContentData>?
)
