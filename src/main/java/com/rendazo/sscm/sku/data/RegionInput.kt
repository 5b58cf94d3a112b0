/*
 * A region option with radius data; selfIsChecked's backing field is transient, so serializers
 * that honor transient fields skip it.
 */
package com.rendazo.sscm.sku.data

data class RegionInput(
    val desc: String? = null,
    val radius: List<RadiusData>? = null,
    val title: String? = null,
    val type: String?,
    @Transient var selfIsChecked: Boolean = false
)
