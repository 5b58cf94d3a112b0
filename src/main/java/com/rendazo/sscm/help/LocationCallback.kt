/*
 * Returns a location result to the JavaScript caller, either as a plain longitude,latitude string
 * or as JSON of the converted location. A failure is reported as a null callback value.
 */
package com.rendazo.sscm.help

import com.github.lzyzsd.jsbridge.CallBackFunction as ShareCallback
import app.common.ui.JsonHelper
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil

class LocationCallback(
    private val asCoordinates: Boolean,
    private val callback: ShareCallback,
) : MapLocationUtil.LocationCallback {

    override fun onLocationSuccess(location: MapCityLocation?) {
        if (asCoordinates) {
            // Longitude comes first and a missing value becomes 0.0, so a null location gives
            // "0.0,0.0".
            val result = "${location?.longitude ?: 0.0},${location?.latitude ?: 0.0}"
            callback.onCallBack(result)
        } else {
            val jsonData = JsonHelper.instance.toJson(MapLocationUtil.toLocation(location))
            callback.onCallBack(jsonData)
        }
    }

    override fun onLocationFailure(errorMessage: String) {
        callback.onCallBack(null)
    }

}
