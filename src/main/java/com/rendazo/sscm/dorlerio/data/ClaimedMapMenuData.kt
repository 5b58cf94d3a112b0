/*
 * One menu entry's key, value, title and description, each a nullable string.
 */
package com.rendazo.sscm.dorlerio.data

data class ClaimedMapMenuData(
    val key: String?,
    val value: String?,
    val title: String?,
    val desc: String?,
)
