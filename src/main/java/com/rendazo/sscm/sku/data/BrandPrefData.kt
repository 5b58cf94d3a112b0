/*
 * Immutable holder of nullable texts, an id, a limit, a default brand and brand categories.
 */
package com.rendazo.sscm.sku.data

data class BrandPrefData(
    val pageTitle: String?,
    val hint: String?,
    val buttonText: String?,
    val desc: String?,
    val id: Long?,
    val maxNumber: Int?,
    val maxNumberDesc: String?,
    val defaultBrand: BrandData?,
    val brandList: List<BrandCategoryData>?
)
