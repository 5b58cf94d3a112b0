/*
 * Models a brand filter entry whose list holds child entries, forming a tree.
 */
package com.rendazo.sscm.component.data

data class FilterBrandItemData(
    val code: String?,
    val id: Int?,
    val level: Int?,
    val list: List<FilterBrandItemData>?,
    var name: String?,
    val pcode: String?,
    var nameAppend: String?
) {
    companion object {
        /**
         * Each FilterBrandLevel carries an Int type: 1, 2 or 3.
         */
        enum class FilterBrandLevel(val type: Int) {
            FIRST_TYPE(1), SEC_TYPE(2), THREE_TYPE(3)
        }
    }
}
