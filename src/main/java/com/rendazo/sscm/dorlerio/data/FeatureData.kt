package com.rendazo.sscm.dorlerio.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One guest-group feature row: type 1 shows menRatio as the sex ratio, type 2 shows tagList.
 */
data class FeatureData(
    val title: String?,
    val tagList: List<String?>?,
    val menRatio: Int?,
    val type: Int,
) : MultiItemEntity {
    override val itemType: Int get() = type
}
