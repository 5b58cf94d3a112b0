/*
 * Backs the SKU fill-in page by fetching page data and brand info by id, running a server
 * pre-check, searching nearby POIs through the AMap search API, and reading the launch intent's
 * extras. Network calls run in viewModelScope and post their results to LiveData fields that the
 * page observes; the POI search posts from its own callback instead. The mapConfig and ad-area
 * fields stay null until checkIntentData has parsed a non-empty input extra.
 */
package com.rendazo.sscm.ui.sku

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.data.NameValueData
import com.rendazo.library.map.LocationManager
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.rendazo.android.common.BaseApplication
import com.rendazo.sscm.data.BrandInfoData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.PreCheckResult
import com.rendazo.sscm.data.SkuFillInfoPageData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.LocateViewModel
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import livedata.asLiveData
import org.json.JSONObject

class SKUFillInfoViewModel : LocateViewModel() {

    val pageDataLiveData = MutableLiveData<Result2.Success<SkuFillInfoPageData>>()
    val preCheckLiveData = MutableLiveData<Result2.Success<PreCheckResult>>()

    var mapConfig: MapConfigValue? = null

    /**
     * Holds the raw input extra, replaced by the input JSON's "value" field when that field is
     * present.
     */
    private var inputData: String? = null

    private var adAreaProvince: MultiLevelData? = null
    private var adAreaCity: MultiLevelData? = null
    private var adAreaRegion: MultiLevelData? = null

    val nameValueData: NameValueData? = null


    private val poiSourceLiveData = MutableLiveData<Result2.Success<BrandInfoData>>()
    val poiNameLiveData: LiveData<Result2.Success<BrandInfoData>> = poiSourceLiveData.asLiveData()

    private val refIdSourceLiveData = MutableLiveData<String?>()
    val refIdLiveData: LiveData<String?> = refIdSourceLiveData.asLiveData()

    private val locationSourceLiveData = MutableLiveData(LocationManager.getCityLocationLive().value)
    private val locationLiveData = locationSourceLiveData.asLiveData()
    private val observers = CopyOnWriteArrayList<Any>()
    private val selectedItems = ArrayList<Any>()
    private val tempItems = ArrayList<Any>()
    private var searchRadius = PoiData.Companion.Radius.One.value


    /** POIs found around a point (searchPoisNearby); an empty list when none or on failure. */
    val poiItems = MutableLiveData<List<PoiItem>>()

    /** One page (from 1) of POIs for the key within range metres of location. */
    fun searchPoisNearby(location: LatLng?, searchKey: String?, pageIndex: Int, searchRange: Int) {
        // A null key becomes an empty keyword, and the second argument is left empty.
        val query = PoiSearch.Query(searchKey ?: "", "")
        query.pageNum = pageIndex
        val search = PoiSearch(BaseApplication.getAppContext(), query)
        // Without a location no bound is set, so the search is not confined to a circle around a
        // point.
        if (location != null) {
            search.bound = PoiSearch.SearchBound(LatLonPoint(location.latitude, location.longitude), searchRange)
        }
        search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                // The result code is ignored, and a null result or null POI list posts an empty
                // list; postValue works from whichever thread delivers the callback.
                poiItems.postValue(result?.pois ?: emptyList())
            }

            // Single-item lookups are not used, so this callback does nothing.
            override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {}
        })
        search.searchPOIAsyn()
    }

    fun preCheck(jsonObject: JSONObject) {
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { HttpUtils.appService.preCheckCondition(jsonObject.toString()) }
            // Pairs the returned data with the JSON that was sent, so observers know which input
            // the answer belongs to; the code and message are copied unchanged.
            val newResult =
                Result2.Success(result.code, PreCheckResult(result.data, jsonObject), result.msg)
            preCheckLiveData.postValue(newResult)
        }
    }

    fun setRefIdFromIntent(intent: Intent) {
        // Uses setValue, so it must be called on the main thread; a missing extra sets null.
        refIdSourceLiveData.value = intent.getStringExtra("key_ref_id")
    }

    fun getBrandInfo(id: String) {
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { HttpUtils.appService.getSkuFillInfoData(id) }
            poiSourceLiveData.postValue(result)
        }
    }

    fun getPageData(id: String) {
        viewModelScope.launch {
            val result =
                RetrofitUtil.requestForBaseResponse { HttpUtils.appService.getSkuFillInfoPageData(id) }
            pageDataLiveData.postValue(result)
        }
    }

    fun checkIntentData(intent: Intent) {
        // A missing or empty extra returns early and leaves every field unchanged.
        val input = intent.getStringExtra("key_input") ?: return
        if (input.isEmpty()) return
        inputData = input
        // Any parse failure is reported rather than thrown, and fields assigned before the failure
        // keep their new values.
        runCatching {
            val jsonObject = JSONObject(input)
            if (jsonObject.has("poi")) {
                // getString yields the text of a nested object too, so "poi" is accepted either as
                // an object or as a JSON-encoded string.
                val poiObject = JSONObject(
                    jsonObject.getString("poi")
                )
                // Missing or non-numeric coordinates default to 0.0, which then causes the map
                // config to be dropped.
                val lat = poiObject.optDouble("lat", 0.0)
                val lng = poiObject.optDouble("lng", 0.0)
                val radius = poiObject.optDouble("radius", 0.0)
                val search = poiObject.optString("search")

                mapConfig = MapConfigValue().apply {
                    this.lat = lat
                    this.lng = lng
                    // The radius is converted from kilometres to metres, so 1.5 becomes 1500,
                    // while 0 or a missing radius becomes null.
                    this.radius = if (radius == 0.0) null else (radius * 1000).toInt()
                    this.search = search
                }
                // Keep the map config only when both coordinates are present and non-zero
                mapConfig = mapConfig.takeIf { it?.lat != null && it.lat != 0.0 && it?.lng != null && it.lng != 0.0 }
            }
            if (jsonObject.has("ad_area")){
                // Like "poi", "ad_area" may be either a nested object or its JSON text.
                val adAreaJsonObject = JSONObject(jsonObject.getString("ad_area"))

                val province = adAreaJsonObject.optString("ad_area_province")
                // Each level is deserialized separately from its own key's text.
                adAreaProvince = JsonHelper.fromJson(province, MultiLevelData::class.java)

                val city = adAreaJsonObject.optString("ad_area_city")
                adAreaCity = JsonHelper.fromJson(city, MultiLevelData::class.java)

                val region = adAreaJsonObject.optString("ad_area_region")
                adAreaRegion = JsonHelper.fromJson(region, MultiLevelData::class.java)
            }
            if (jsonObject.has("value")){
                // optString turns a non-string value into its text, so an object here is stored as
                // JSON text.
                inputData = jsonObject.optString("value")
            }
        }.onFailure {
            // Wraps the cause with a label so the report shows where parsing failed.
            ErrorReporter.reportError(Throwable("checkIntentData error", it))
        }
    }
}
