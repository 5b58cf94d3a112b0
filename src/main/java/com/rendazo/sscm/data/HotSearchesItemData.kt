/*
 * Holds two nullable strings, image and keyWorld, compared by value as a data class.
 */
package com.rendazo.sscm.data

data class HotSearchesItemData(
    val image: String?,
    val keyWorld: String?,
)
