/*
 * Holds a business type code and name, plus a selection flag whose field is marked transient.
 */
package com.rendazo.sscm.shop.data

data class StructCategoryData(
    val type: Long = 0L,  //经营类型编码
    var typeName: String? = null, //经营类型名称
    @Transient var selfIsChecked: Boolean = false //是否选中
)
