/*
 * Holds one category node whose list nests child nodes of the same shape.
 */
package com.rendazo.sscm.entity

data class BrandCategoryItemData(
    val code: String?,
    val id: Int?,
    val level: Int?,
    val list: List<BrandCategoryItemData>?,
    var name: String?,
    val pcode: String?,
    var nameAppend: String?,
)
