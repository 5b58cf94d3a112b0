/*
 * Describes one stall point with its coordinates, display fields, link, fence and card data.
 */
package com.rendazo.sscm.data

import com.rendazo.android.common.data.LinkData

data class StallPointData(
    val code:String? = null,
    val key:String? = null,
    val lng:Double? = null,
    val lat:Double? = null,
    val icon:String? = null,
    val type:String? = null,
    val link:LinkData? = null,
    val url:String? = null,
    val fence:String? = null,
    val cardData:StallCardData? = null
) {
    /**
     * Joins lng and lat with no separator; a null side becomes "null", so lng 1.5, lat 2.0 give
     * "1.52.0".
     */
    val coordinate get() = "${lng?.toString()}${lat?.toString()}"
}
