/*
 * Pairs a category's name and code with its BrandGroupData list; any field may be null.
 */
package com.rendazo.sscm.sku.data

data class BrandCategoryData(
    val categoryName: String?,
    val categoryCode: String?,
    val brands: List<BrandGroupData>?
)
