/*
 * Fetches data for a query page and posts it to LiveData for the UI: map POIs, population heat for
 * the visible map region, content for the bottom of the page, and nearby POIs from a reverse
 * geocode. The map and heat requests each keep their last Job. A new call stops the previous job
 * first, and a result is posted only while its coroutine is still active, so a late reply from an
 * older request does not overwrite a newer one.
 */
package com.rendazo.sscm.ui.querydata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.android.common.utils.cancelJob
import com.rendazo.library.map.model.MapLatLng
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.data.QDV3BottomContentData
import com.rendazo.sscm.data.QDV3HeatGridData
import com.rendazo.sscm.data.QDV3MapData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

open class QDV3StateViewModel : QDV2StateViewModel() {

    val populationHeatLiveData =  MutableLiveData<Result2.Success<QDV3HeatGridData>>()

    val mapDataLiveData = MutableLiveData<Result2.Success<QDV3MapData>>()

    val pageDataLiveData = MutableLiveData<Result2.Success<QDV3BottomContentData>>()

    private var mapDataJob: Job? = null
    private var populationHeatJob: Job? = null


    /**
     * Writes the longitude under the key "lng". The getMapData body uses "lon" instead.
     */
    private fun latLngToJson(lng: LatLng): JSONObject {
        return JSONObject().apply {
            put("lat", lng.latitude)
            put("lng", lng.longitude)
        }
    }

    /**
     * The body always has "type"; the other fields are optional. The point is added only when lng
     * is non-null, radius only when non-null, and fence only when non-empty. For example, type 1,
     * a null point, radius 500.0 and fence "" give {"type":1,"radius":500.0}.
     */
    fun getMapData(type: Int, lng: LatLng?, radius: Double?, fence: String?) {
        mapDataJob?.let {
            cancelJob(it)
        }
        val body = JSONObject().apply {
            put("type", type)
            if (lng != null) {
                put("lat", lng.latitude)
                put("lon", lng.longitude)
            }
            radius?.let {
                put("radius", radius)
            }
            if (!fence.isNullOrEmpty()) {
                put("fence", fence)
            }
        }
        mapDataJob = viewModelScope.launch {
            val secBody = body.toString()
            // The endpoint path, the serialized body and the request lambda are passed to
            // ApiSecurityManager.reInvokeHandle. The result is then handled in the trailing
            // lambda.
            ApiSecurityManager.reInvokeHandle("app/v3/dataMap/getAllPoi", secBody, {
                RetrofitUtil.requestForBaseResponse {
                    HttpUtils.appService.getQDV3MapData(body.toString())
                }
            }) {
                // Skips posting if a newer getMapData call has replaced this job.
                if (isActive)
                    @Suppress("UNCHECKED_CAST")
                    mapDataLiveData.postValue(it as Result2.Success<QDV3MapData>)
            }
        }
    }

    /** POIs near the point (its reverse geocode), for the page's nearby list. */
    val nearbyPoiLiveData = MutableLiveData<List<MapPoiItem>>()

    fun searchNearbyPoi(latLng: MapLatLng) {
        viewModelScope.launch {
            // A null result is posted as an empty list, so observers always receive a list.
            nearbyPoiLiveData.postValue(MapRegeoUtil.resolveLocationPoiItemsLatest(latLng) ?: emptyList())
        }
    }

    fun getMapPopulationHeat(visibleRegion: VisibleRegion, zoom: Float) {
        // a failing cancel must not stop the new request
        try {
            populationHeatJob?.cancel()
        } catch (e: Throwable) {
        }
        // Maps the far corners of the visible region to the upper corners and the near corners to
        // the lower corners. The zoom is sent as "level".
        val body = JSONObject().apply {
            put("level", zoom)
            put("upLeft", latLngToJson(visibleRegion.farLeft))
            put("upRight", latLngToJson(visibleRegion.farRight))
            put("lowLeft", latLngToJson(visibleRegion.nearLeft))
            put("lowRight", latLngToJson(visibleRegion.nearRight))
        }
        populationHeatJob = viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getMapPopulationHeat(body.toString())
            }
            if (isActive)
                populationHeatLiveData.postValue(result)
        }
    }

    /**
     * This job is not tracked, so overlapping calls all run, and each one posts its own result.
     */
    fun getPageData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.queryDataV3()
            }
            pageDataLiveData.postValue(result)
        }
    }

}
