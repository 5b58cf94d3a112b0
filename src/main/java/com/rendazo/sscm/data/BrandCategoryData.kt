/*
 * Groups brands under one category name and code; the list may be null.
 */
package com.rendazo.sscm.data

data class BrandCategoryData(
    val categoryName: String?,
    val categoryCode: String?,
    val brands: List<BrandGroupData>?,

    )
