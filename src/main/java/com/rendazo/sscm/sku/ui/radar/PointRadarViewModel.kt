/*
 * Backs a radar map screen: each loader launches a coroutine in viewModelScope, makes one call,
 * and posts the outcome to its own LiveData for the screen to observe. Radar data, location
 * details, district polygons and nearby POIs are held separately, so the calls need no fixed order
 * and their results arrive in whatever order they complete.
 */
package com.rendazo.sscm.sku.ui.radar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.sku.data.LocationDataV2
import com.rendazo.sscm.sku.data.PVC
import com.rendazo.sscm.sku.data.PointRadarData
import com.rendazo.sscm.sku.data.SearchSurroundingBusinessDistrictData
import com.rendazo.sscm.sku.http.Http
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.launch
import org.json.JSONObject

class PointRadarViewModel : ViewModel() {
    companion object {

    }

    private val pointRadarData: MutableLiveData<Result2.Success<PointRadarData?>> = MutableLiveData()

    private val locationData: MutableLiveData<Result2.Success<LocationDataV2?>> = MutableLiveData()

    /**
     * Each result is paired with the PVC that was requested, so observers can tell which region
     * the polygons belong to when requests overlap.
     */
    private val polygonData: MutableLiveData<Pair<PVC, Result2.Success<List<SearchSurroundingBusinessDistrictData>>>> = MutableLiveData()

    private val extraData: MutableLiveData<Any> = MutableLiveData()

    private val poiItems: MutableLiveData<List<MapPoiItem>> = MutableLiveData()

    fun getLocationData(): MutableLiveData<Result2.Success<LocationDataV2?>> {
        return locationData
    }

    fun getPointRadarData(): MutableLiveData<Result2.Success<PointRadarData?>> {
        return pointRadarData
    }

    fun getPolygonDataByRegion(pvc: PVC) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                // A null regionCode still sends the request, with an empty string as the code.
                Http.appService.getSearchSurroundingBusinessDistrictData(pvc.regionCode?.toString() ?: "")
            }
            // postValue hands the value to the main thread; if several arrive before it runs, only
            // the latest is delivered.
            getPolygonData().postValue(Pair(pvc, result))
        }
    }

    fun getPolygonData(): MutableLiveData<Pair<PVC, Result2.Success<List<SearchSurroundingBusinessDistrictData>>>> {
        return polygonData
    }

    fun getPoiItems(): MutableLiveData<List<MapPoiItem>> {
        return poiItems
    }

    /**
     * 加载雷达页面信息
     */
    fun loadPointRadarData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getPointRadar()
            }
            getPointRadarData().postValue(result)
        }
    }

    fun location(latLng: LatLng) {
        viewModelScope.launch {
            // Both coordinates are packed into one JSON object and sent to the service as a single
            // string parameter.
            val param = JSONObject()
            param.put("latitude", latLng.latitude)
            param.put("longitude", latLng.longitude)
            val params = param.toString()
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.locationV2(params)
            }
            getLocationData().postValue(result)
        }
    }

    fun resolveLocationByRegeo(latLng: LatLng?) {
        viewModelScope.launch {
            val regeo = MapRegeoUtil.resolveLocationPoiItemsLatest(latLng)
            // A null reverse-geocode result leaves the last POI list in place, while an empty list
            // is still posted.
            if (regeo != null) {
                getPoiItems().postValue(regeo)
            }
        }
    }

}
