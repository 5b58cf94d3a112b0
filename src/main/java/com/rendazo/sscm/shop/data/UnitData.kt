/*
 * Holds a unit id and name with a mutable selection flag.
 */
package com.rendazo.sscm.shop.data

data class UnitData(
    val id: Long = 0L,
    val name: String? = null,
    var isChecked: Boolean = false
)
