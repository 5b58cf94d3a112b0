/*
 * Holds nullable map selection values, including coordinates, radius, address and a screenshot
 * Bitmap.
 */
package com.rendazo.android.common.data

import android.graphics.Bitmap

class MapConfigValue(
    var lng: Double?,
    var lat: Double?,
    var radius: Int?,
    var search: String?,
    var cityName: String?,
    var address: String?,
    var screenShot: Bitmap?,
    var onlyShenZhen: Boolean? = false
) {
    /**
     * All fields are null except onlyShenZhen, which is false.
     */
    constructor() : this(null, null, null, null, null, null, null, false)
}
