/*
 * Holds a subscription item's display fields, LinkData targets and Section list, all nullable.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

/**
 * Each field has a default; sectionRespList defaults to an empty list, not null, yet still accepts
 * null.
 */
data class SubscribeData(
    val id: Long? = null,
    val name: String? = null,
    val cover: String? = null,
    val introduce: String? = null,
    val link: LinkData? = null,
    val memberExpirationImage: String? = null,
    val memberExpirationLink: LinkData? = null,
    val moreText: String? = null,
    val moreLink: LinkData? = null,
    val updateIcon: String? = null,
    val sectionCount: String? = null,
    val sectionCountPre: String? = null,
    val sectionCountSuffix: String? = null,
    val payTypeIcon: String? = null,
    val sectionRespList: List<Section>? = ArrayList<Section>(),
)
