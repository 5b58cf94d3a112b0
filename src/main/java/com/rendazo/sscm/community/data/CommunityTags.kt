package com.rendazo.sscm.community.data

/**
 * Desc: 标签
 */
data class CommunityTags(
    val key: String?,
    val value: String?
)
