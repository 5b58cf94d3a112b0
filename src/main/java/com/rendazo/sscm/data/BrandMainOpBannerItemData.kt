/*
 * One nullable banner entry: brand code, logo, name, link, category text, tags, and a description
 * in three parts.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class BrandMainOpBannerItemData(
    val brandCode: String?,
    val logoUrl: String?,
    val brandName: String?,
    val link: LinkData?,
    val categoryStr: String?,
    val tags: List<String>?,
    val descPre: String?,
    val descMid: String?,
    val descSuffix: String?
)
