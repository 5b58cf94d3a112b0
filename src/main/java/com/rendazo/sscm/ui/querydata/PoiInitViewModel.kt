/*
 * Holds a POI parameter restored from a JSON string in a bundle and derives map values from it: a
 * zoom level from its radius, a one-time proximity check, and a MapPoiItem whose city is
 * reverse-geocoded. Call restoreFromBundle first; until then these fall back to defaults or null.
 * locatedOnce is shared between the two: restoring clears it and isWithinPoiRange sets it.
 */
package com.rendazo.sscm.ui.querydata

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.common.ui.JsonHelper

import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.utils.DistanceCalculator
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.ui.querydata.model.PoiParamModel
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

import livedata.asLiveData

class PoiInitViewModel : ViewModel() {

    private val paramSource = MutableLiveData<PoiParamModel>()
    private var locatedOnce = false
    val paramData: LiveData<PoiParamModel> = paramSource.asLiveData()

    /** The POI parameter of the page; its value stays null until arguments carried one. */
    fun poiLiveData(): LiveData<PoiParamModel> = paramData

    private suspend fun geoCodeCity(): String {
        return paramData.value?.let {
            // Yields an empty string when there are no params or the lookup finds no city.
            MapRegeoUtil.resolveCity(it.lng, it.lat) ?: ""
        } ?: ""
    }

    // Only the first call after the params are set compares the location; later calls return false.
    fun isWithinPoiRange(latLng: LatLng): Boolean {
        return if (locatedOnce) false else run {
            locatedOnce = true
            // Without params the target is (0.0, 0.0); the check passes only when
            // DistanceCalculator measures less than 50.
            DistanceCalculator.distanceBetween(
                latLng, LatLng(
                    paramData.value?.lat ?: 0.0,
                    paramData.value?.lng ?: 0.0
                )
            ) < 50
        }
    }

    val zoomLevel: Float
        get() = paramData.value?.radius?.let {
            // Any radius other than these four, or no params at all, falls back to One's zoom.
            when (it) {
                PoiData.Companion.Radius.HalfOfOne.value -> PoiData.Companion.Radius.HalfOfOne.zoom
                PoiData.Companion.Radius.One.value -> PoiData.Companion.Radius.One.zoom
                PoiData.Companion.Radius.Two.value -> PoiData.Companion.Radius.Two.zoom
                PoiData.Companion.Radius.Three.value -> PoiData.Companion.Radius.Three.zoom
                else -> PoiData.Companion.Radius.One.zoom
            }
        } ?: PoiData.Companion.Radius.One.zoom

    fun restoreFromBundle(bundle: Bundle?) {
        // A missing bundle, a missing key or unparseable JSON leaves both the params and
        // locatedOnce unchanged.
        bundle?.getString("param_poi")?.let {
            JsonHelper.parseObjectSafely(it, PoiParamModel::class.java)?.let { e ->
                this.paramSource.value = e
                this.locatedOnce = false
            }
        }
    }

    suspend fun toRealPoi(): MapPoiItem? {
        return paramData.value?.let {
            MapPoiItem(
                title = it.search,
                snippet = it.search,
                latitude = it.lat,
                longitude = it.lng,
                cityName = geoCodeCity()
            )
        }
    }
}
