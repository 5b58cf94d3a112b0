/*
 * Holds a nullable buy count stored as a string and a replaceable, nullable sample list.
 */
package com.rendazo.sscm.data

data class ShopLocationPageInfo(
    val buyNum: String?,
    var samples: MutableList<PictureTipsInfo>?
)
