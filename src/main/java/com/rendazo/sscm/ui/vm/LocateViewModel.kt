/*
 * Fetches three kinds of location data and publishes each through its own LiveData:
 * business-district polygons for a city region, location data for a caller-supplied params string,
 * and POI items from reverse-geocoding a coordinate. The two network calls go through
 * ApiSecurityManager.reInvokeHandle, which takes an endpoint path, the params string, a request
 * lambda and a callback that posts the result. Every call launches in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package com.rendazo.sscm.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.library.map.model.MapLatLng
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.sscm.data.LocationDataV2
import com.rendazo.sscm.data.SearchSurroundingBusinessDistrictData
import com.rendazo.sscm.network.Result2
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.launch
import org.json.JSONObject

open class LocateViewModel: AppCommonViewModel() {
    private val unusedLiveData = MutableLiveData<Any>()
    private val regeoLiveData = MutableLiveData<List<MapPoiItem>>()
    val regeoResult: MutableLiveData<List<MapPoiItem>> get() = regeoLiveData
    fun getPolygonDataByRegion(city: String, regionName: String){
        viewModelScope.launch {
            // The same JSON object is serialized twice, once as the params given to reInvokeHandle
            // and once as the request body, so both carry identical city and region values.
            val paramsJson = JSONObject().apply {
                put("city",city)
                put("region",regionName)
            }
            val paramsStr = paramsJson.toString()
            ApiSecurityManager.reInvokeHandle(
                "app/v6/report/areaShape", paramsStr,
                {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.getSearchSurroundingBusinessDistrictData(
                            paramsJson.toString()
                        )
                    }
                },
                {
                    // polygonLiveData is declared lower in the class, but all property
                    // initializers run during construction, before this coroutine can start.
                    polygonLiveData.postValue(it)
                }
            )
        }
    }
    private val locationLiveData = MutableLiveData<Result2.Success<LocationDataV2>>()
    val locationResult: MutableLiveData<Result2.Success<LocationDataV2>> get() = locationLiveData

    /**
     * params goes unchanged both to reInvokeHandle and into the request body, so callers must pass
     * the complete serialized request.
     */
    fun location(params: String) {
        viewModelScope.launch {
            ApiSecurityManager.reInvokeHandle(
                "app/v2/data/public/getByLonAndLat2",
                params,
                {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.locationV2(params)
                    }
                },
                {
                    locationLiveData.postValue(it)
                })

        }
    }

    private val polygonLiveData = MutableLiveData<Result2.Success<List<SearchSurroundingBusinessDistrictData>>>()
    val polygonResult: MutableLiveData<Result2.Success<List<SearchSurroundingBusinessDistrictData>>> get() = polygonLiveData

    fun resolveLocationByRegeo(latLng: MapLatLng?){
        viewModelScope.launch {
            val list = MapRegeoUtil.resolveLocationPoiItemsLatest(latLng)
            // Nothing is posted when the reverse geocode yields no result
            regeoLiveData.postValue(list ?: return@launch)
        }
    }

}
