package com.rendazo.sscm.shop.data

/**
 * A tree node with name, code and order; selfIsChecked is transient, so it is not serialized.
 */
data class Community(
    var name: String? = null,
    val code: String? = null,
    val seq: Long = 0,
    val children: List<Community>? = null,
    @Transient var selfIsChecked: Boolean = false,
)
