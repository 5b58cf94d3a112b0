/*
 * Same shape as the article module data, but it carries a list of BrandData instead.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class BrandBusinessSecondaryPageBrandModuleData(
    val title: String?,
    val desc: String?,
    val more: String?,
    val link: LinkData?,
    val brandList: List<BrandData>?
)
