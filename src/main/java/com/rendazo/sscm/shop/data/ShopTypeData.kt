/*
 * A tree node whose children list holds nested nodes.
 */
package com.rendazo.sscm.shop.data

data class ShopTypeData(
    val businessName: String? = null,
    val id: Long? = null,
    val level: Long? = null,
    @Transient var selfIsChecked: Boolean = false,
    var children: List<ShopTypeData>? = null)
