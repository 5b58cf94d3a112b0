/*
 * Holds one area filter entry with its selection flags, names and codes; children holds entries of
 * the same type, forming a tree.
 */
package com.rendazo.sscm.sku.data

data class AreaFilterItem(
        var showIcon: Boolean? = false,
        var selected: Boolean? = false,
        var selectedPosition: Int = -1,
        var name: String? = null,
        var regionCode: String? = null,
        var circleCode: String? = null,
        var code: String? = null,
        val cityCode: String? = null,
        val cityName: String? = null,
        val seq: String? = null,
        val children: List<AreaFilterItem>? = null,
)
