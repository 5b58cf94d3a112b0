/*
 * Holds one page of PageItemData; current is required, while data, size and total may be null.
 */
package com.rendazo.sscm.data

data class CommunityPageListData(
    val current: Int,
    val data: List<PageItemData>?,
    val size: Int?,
    val total: Int?
)
