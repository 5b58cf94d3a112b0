/*
 * Turns a POI into map coordinates for the map screen and posts a location result for observers.
 * geoSearch runs in viewModelScope. It uses the POI's own latitude and longitude when both are
 * valid. Otherwise it searches by title or formatted address within the POI's city and takes the
 * first hit with valid coordinates. It hands null to the callback when no keyword or no usable hit
 * exists. checkOpenCity reports invalid coordinates and then posts to locationResult in either
 * case.
 */
package com.rendazo.sscm.ui.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.library.map.model.MapLatLng
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.data.LocationData
import com.rendazo.sscm.help.KeywordSearchHelper
import com.rendazo.sscm.isValidDouble
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.adapter.PoiAdapter
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch
import app.ext.ErrorReporter

class MapViewModel : AppCommonViewModel() {

    /**
     * Written only by checkOpenCity through postValue, so that method can be called off the main
     * thread.
     */
    val locationResult = MutableLiveData<Result2.Success<LocationData>>()

    fun geoSearch(poiItem: MapPoiItem, success: (result: MapLatLng?) -> Unit) {
        viewModelScope.launch {
            // 1、首先：坐标有效就返回
            if (poiItem.longitude.isValidDouble() && poiItem.latitude.isValidDouble()) {
                success(MapLatLng(poiItem.latitude, poiItem.longitude))
            } else {
                // 2、再次：根据标题或地址关键字搜索坐标
                val keyword = poiItem.title?.ifBlank { null }
                    ?: PoiAdapter.formatAddress(poiItem).ifBlank { null }
                if (keyword.isNullOrBlank()) {
                    success(null)
                } else {
                    val result =
                        KeywordSearchHelper.search(keyword, poiItem.cityName)
                    val point =
                        result.find { it.latitude.isValidDouble() && it.longitude.isValidDouble() }
                    success(if (point == null) null else MapLatLng(point.latitude, point.longitude))
                }
            }
        }
    }

    fun checkOpenCity(longitude: Double, latitude: Double) {
        if (!longitude.isValidDouble() || !latitude.isValidDouble()) {
            ErrorReporter.report(Throwable("isOpenCity error with longitude=$longitude, latitude=$latitude"))
        }
        locationResult.postValue(Result2.Success(0, LocationData(true), null))
    }
}
