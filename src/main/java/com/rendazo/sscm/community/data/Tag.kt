/*
 * Holds a key and value string pair; either may be null.
 */
package com.rendazo.sscm.community.data

data class Tag(
    val key: String?,
    val value: String?
)
