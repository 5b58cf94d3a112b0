/*
 * Carries a page's texts, default radius and category code, category and radius choices, a total
 * count and an example link.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData
import com.rendazo.sscm.entity.NameValueEntity

/**
 * Every property is nullable and has no default, so each caller must pass all eight, null
 * included.
 */
data class DigBusinessPageData(
    val buttonText: String?,
    val searchText: String?,
    val defaultRadius: String?,
    val defaultCategoryCode: String?,
    val categoryCondition: List<NameValueEntity>?,
    val radiusCondition: List<NameValueEntity>?,
    val totalCount: Int?,
    val exampleReport: LinkData?,
)
