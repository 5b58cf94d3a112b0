/*
 * Turns a location fix into the reply for a waiting bridge callback. The reply is either a
 * "longitude,latitude" string or JSON of the converted location, chosen at construction.
 */
package com.rendazo.sscm.help

import com.amap.api.location.AMapLocation
import com.rendazo.library.map.utils.AmapLocationUtil
import app.permission.GsonUtils
import com.github.lzyzsd.jsbridge.CallBackFunction as JsCallback

class JsHelperLocationCallback(
    private val isLonLat: Boolean,
    private val callback: JsCallback
) : AmapLocationUtil.LocationCallback {
    override fun onLocationSuc(location: AMapLocation?) {
        if (isLonLat) {
            // A null fix yields 0.0 for both values, so the page gets "0.0,0.0" rather than an
            // error.
            val longitude = location?.longitude ?: 0.0
            val latitude = location?.latitude ?: 0.0
            callback.onCallBack("$longitude,$latitude")
        } else {
            callback.onCallBack(GsonUtils.toJson(AmapLocationUtil.toLocation(location)))
        }
    }
}
