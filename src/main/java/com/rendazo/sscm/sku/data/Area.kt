/*
 * Holds an area's nullable code and radio as a MarkerItem; radio defaults to 0F, not null.
 */
package com.rendazo.sscm.sku.data

data class Area(
    val code: String? = null,
    val radio: Float? = 0F
) : MarkerItem()
