/*
 * Adds a code and radio value to MarkerItem; data-class equality compares only these two.
 */
package com.rendazo.sscm.sku.data

data class Region(
    val code: String? = null,
    val radio: Float? = 0f
): MarkerItem()
