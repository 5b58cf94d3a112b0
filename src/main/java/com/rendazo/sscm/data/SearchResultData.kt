/*
 * A search result row that picks its adapter view type from its type field.
 */
package com.rendazo.sscm.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchResultData(
    val dataId: Long,
    val ext: String?,
    val keywords: List<String>?,
    val modelTags: List<String>?,
    val showText: String?,
    val type: Int?
): MultiItemEntity {
    override val itemType: Int
        get() {
            // Type 1 or 2 maps to itself, while null or any other value (for example 5) falls back
            // to 1.
            return when(type){
                1 -> 1
                2 -> 2
                else ->1
            }
        }
}
