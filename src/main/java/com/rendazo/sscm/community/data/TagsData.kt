/*
 * One page of tags: the nullable item list with current, size and total counters.
 */
package com.rendazo.sscm.community.data

data class TagsData(
    val current: Int?,
    val data: List<TagItemData>?,
    val size: Int?,
    val total: Int?
)
