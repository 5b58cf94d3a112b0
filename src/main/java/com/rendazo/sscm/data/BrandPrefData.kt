/*
 * Nullable brand preference page data: texts, an id, a maximum count with its description, a
 * default brand and a category list.
 */
package com.rendazo.sscm.data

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
