/*
 * Holds the state of the shop map square screen. It turns map positions, visible regions and
 * filters into JSON request bodies, launches the requests in viewModelScope, and posts each result
 * to its own LiveData, which the UI reads through the exposed getters. The loaders return nothing,
 * so results arrive later through postValue. Helper methods turn a visible region into a fence
 * string, choose which marker list to show, and place view-based markers on a TencentMap.
 * getCommunity is the exception: it suspends, returns its result directly, and broadcasts a
 * session-expired event when the response code is 401.
 */
package com.rendazo.sscm.shop.ui.square.vm

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rendazo.android.common.base.BaseStateViewModel
import com.rendazo.library.map.utils.DistanceCalculator
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.AdviserData
import com.rendazo.sscm.shop.data.CityData
import com.rendazo.sscm.shop.data.Community
import com.rendazo.sscm.shop.data.Model
import com.rendazo.sscm.shop.data.ShopStaffData
import com.rendazo.sscm.shop.data.SquareMapData
import com.rendazo.sscm.shop.data.SquareMarkerData
import com.rendazo.sscm.shop.data.SquareShopData
import com.rendazo.sscm.shop.data.TopServiceData
import com.rendazo.sscm.shop.ui.square.filters.FilterData2
import com.rendazo.sscm.shop.http.Http
import com.rendazo.sscm.shop.ui.square.SquareListHolder
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.ext.ErrorReporter

/**
 * Uses SquareListHolder as the screen state, which createDefaultState provides; the second type
 * argument is left as Any.
 */
class ShopSquareStateViewModel : BaseStateViewModel<SquareListHolder, Any>() {
    private val mapDataLiveData = MutableLiveData<SquareMapData>()
    private val markerLiveData = MutableLiveData<SquareMarkerData>()
    private val regionLiveData = MutableLiveData<VisibleRegion>()
    private val squareLiveData = MutableLiveData<SquareMapData>()
    /**
     * These three private holders are exposed as MutableLiveData by the shopStaff, shopMapData and
     * poiAroundData getters, so observers receive the writable object, not a read-only LiveData.
     */
    private val shopStaffLiveData = MutableLiveData<Result2.Success<MutableList<AdviserData>>>()
    private val shopMapLiveData = MutableLiveData<Result2.Success<SquareMapData>>()
    private val poiAroundLiveData = MutableLiveData<Result2.Success<SquareMapData>>()
    val communityLiveData = MutableLiveData<CityData>()
    var city = "深圳市"

    // Code per bottom sheet drag state
    private val bottomDragStateMap: HashMap<Int, String> by lazy {
        // Only three sheet states have an entry, so looking up any other state key returns null.
        hashMapOf(
            4 to "pgc170018",
            6 to "pgc170019",
            3 to "pgc170020"
        )
    }

    companion object {
        /**
         * A null or empty map gives a new empty list. Otherwise the result has one Model per
         * entry, in the map's iteration order, and null values are kept.
         */
        fun toModelList(map: Map<String, String?>?): List<Model> {
            return if (map.isNullOrEmpty()) {
                ArrayList()
            } else {
                map.map { (key, value) ->
                    Model(key, value)
                }
            }
        }
    }

    /**
     * Joins the four corners in the order farLeft, farRight, nearRight, nearLeft with ';' between
     * them, e.g. "113.9,22.6;114.1,22.6;114.1,22.4;113.9,22.4". A null region yields an empty
     * string, and loadShopMap still sends that string as the fence.
     */
    private fun buildFenceString(region: VisibleRegion?): String {
        return StringBuilder().apply {
            region?.let {
                append("${formatLatLng(it.farLeft)};")
                append("${formatLatLng(it.farRight)};")
                append("${formatLatLng(it.nearRight)};")
                append(formatLatLng(it.nearLeft))
            }
        }.toString()
    }

    private fun formatLatLng(lng: LatLng): String {
        // Puts longitude before latitude, the reverse of the LatLng constructor's argument order.
        return "${lng.longitude},${lng.latitude}"
    }

    fun addMarker(tencentMap: TencentMap, lng: Double?, lat: Double?, view: View): Marker? {
        // With no top activity, no marker is added and the caller gets null.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() == null) return null
        // A null lng or lat falls back to 0.0. The 0.5 anchor centres the icon on the point, and
        // the icon is a bitmap of the view as it looks at the time of the call.
        val markerOptions = MarkerOptions(LatLng(lat ?: 0.0, lng ?: 0.0))
            .anchor(0.5f, 0.5f)
            .zIndex(1f)
            .icon(
                BitmapDescriptorFactory.fromView(view)
            )
        return tencentMap.addMarker(markerOptions)
    }

    override fun createDefaultState(): SquareListHolder {
        return SquareListHolder()
    }

    /**
     * There are three outcomes. A null city returns an empty Community with no request. A 401
     * posts 1 on the "http-user-expired" bus and returns null. Any other response returns its
     * data, or an empty Community if the body has none.
     */
    suspend fun getCommunity(city: String?): Community? {
        if (city == null) {
            return Community()
        }
        if (city.isNullOrEmpty()) {
            // An empty city is reported, but the request below is still sent with it.
            ErrorReporter.report(Throwable("SSSVM api app/v1/data/public/community params city isNullOrEmpty"))
        }
        val data = RetrofitUtil.requestForBaseResponse { Http.appService.getCommunity(city) }
        return if (data.code == 401) {
            LiveEventBus.get<Int>("http-user-expired").post(1)
            null
        } else {
            data.data ?: Community()
        }
    }

    fun selectMapList(data: SquareMapData?): List<SquareMarkerData> {
        if (data == null) return ArrayList()
        // The first non-null list wins, even if it is empty. For example, an empty mapPoi with
        // three city entries returns the empty mapPoi.
        return when {
            data.mapPoi != null -> data.mapPoi
            data.city != null -> data.city
            data.region != null -> data.region
            else -> ArrayList()
        }
    }

    fun fetchPoiAround(latLng: LatLng) {
        val param = JSONObject()
        param.put("lng", latLng.longitude)
        param.put("lat", latLng.latitude)
        viewModelScope.launch {
            val res = RetrofitUtil.requestForBaseResponse { Http.appService.getPoiAroundData(param.toString()) }
            // The response is posted as-is to poiAroundData; nothing is returned to the caller.
            poiAroundLiveData.postValue(res)
        }
    }

    // Marker type code depending on which counts are present
    fun getMarkerType(data: SquareMarkerData?): String? {
        if (data == null) {
            return null
        }
        // Each of the three code paths depends only on which of the two counts is non-null, not on
        // their values. When both are null, no type is returned.
        if (data.czCount == null && data.zyCount != null) {
            return "3690203"
        } else if (data.zyCount == null && data.czCount != null) {
            return "3690204"
        } else if (data.czCount != null && data.zyCount != null) {
            return "3690205"
        }
        return null
    }

    val poiAroundData: MutableLiveData<Result2.Success<SquareMapData>>
        get() = poiAroundLiveData

    val shopMapData: MutableLiveData<Result2.Success<SquareMapData>>
        get() = shopMapLiveData

    fun loadShopMap(zoomLevel: Float, region: VisibleRegion?) {
        val param = JSONObject()
        param.put("fence", buildFenceString(region))
        param.put("zoomLevel", zoomLevel)
        viewModelScope.launch {
            // The response reaches shopMapData only through the callback, where it is cast to
            // Result2.Success before posting.
            ApiSecurityManager.reInvokeHandle(
                "app/v4/shop/index/map",
                param.toString(),
                retry = {
                    RetrofitUtil.requestForBaseResponse { Http.appService.shopMapData(param.toString()) }
                },
                callback = {
                    shopMapLiveData.postValue(it as Result2.Success<SquareMapData>)
                }
            )
        }
    }


    val shopStaff: MutableLiveData<Result2.Success<MutableList<AdviserData>>>
        get() = shopStaffLiveData

    private val shopListData = MutableLiveData<Result2.Success<MutableList<SquareShopData>>>()
    private val topServiceData = MutableLiveData<Result2.Success<TopServiceData>>()

    fun shopListLiveData(): LiveData<Result2.Success<MutableList<SquareShopData>>> = shopListData

    fun topServiceLiveData(): LiveData<Result2.Success<TopServiceData>> = topServiceData

    /** The tracking code of each bottom sheet state (states without one are not tracked). */
    fun sheetStateTrackCodes(): Map<Int, String> = bottomDragStateMap

    /** The square's shops around the point, narrowed by the area and rent the filter holds. */
    fun loadShopList(lng: Double, lat: Double, zoomLevel: Float, filter: FilterData2) {
        val param = JSONObject()
        param.put("longitude", lng)
        param.put("latitude", lat)
        param.put("zoomLevel", zoomLevel)
        // Min and max are added only when that filter is set; an unset filter leaves both keys out
        // of the body.
        filter.areaFilterData?.let { param.put("areaMin", it.from); param.put("areaMax", it.to) }
        filter.rentFilterData?.let { param.put("rentMin", it.from); param.put("rentMax", it.to) }
        viewModelScope.launch {
            shopListData.postValue(RetrofitUtil.requestForBaseResponse { Http.appService.shopList(param.toString()) })
        }
    }

    /** The square's top services. */
    fun loadInitialData() {
        viewModelScope.launch {
            topServiceData.postValue(RetrofitUtil.requestForBaseResponse { Http.appService.shopTopServices() })
        }
    }

    fun fetchShopStaff(latLng: LatLng) {
        val param = JSONObject()
        param.put("lat", latLng.latitude)
        param.put("lng", latLng.longitude)
        viewModelScope.launch {
            // The result is posted to shopStaff, just as fetchPoiAround does for its own holder.
            val res = RetrofitUtil.requestForBaseResponse { Http.appService.shopStaff(param.toString()) }
            shopStaffLiveData.postValue(res)
        }
    }

    fun isWithinRange(lng: LatLng?, lng1: LatLng?): Boolean {
        // If either point is null, the answer is false. Otherwise the limit of 500 is inclusive
        // and in whatever unit DistanceCalculator returns.
        if (lng == null || lng1 == null) return false
        return DistanceCalculator.distanceBetween(lng, lng1) <= 500
    }
}
