/*
 * Backs a point-comparison screen. It loads home data and submits comparison reports in
 * viewModelScope coroutines, and publishes each result through LiveData. It also holds
 * per-category-code visibility tables and a radius-to-zoom lookup, and places map markers drawn
 * from a view built in code. Report submission merges every point with the shared name, industry
 * and radius into one request object, which is handed to ApiSecurityManager.reInvokeHandle.
 */
package com.rendazo.sscm.ui.datacompare

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ui.JsonHelper
import app.ext.dpToPx
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.data.ComparePoint
import com.rendazo.sscm.data.GenerateReportParams
import com.rendazo.sscm.data.GenerateReportRequestParams
import com.rendazo.sscm.data.IndustryParams
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.PointParams
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.data.CompareDataHomeData
import com.rendazo.sscm.data.GenerateReportResult
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.querydata.QueryDataSurroundingViewModel
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class DataCompareViewModel : QueryDataSurroundingViewModel() {

    val homeLiveData = MutableLiveData<Result2.Success<CompareDataHomeData>>()

    val reportLiveData = MutableLiveData<Result2.Success<GenerateReportResult>>()

    private val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Read-only view of the loading flag, so only setLoading can change it.
     */
    val loadingState:LiveData<Boolean> = loadingLiveData


    /**
     * Larger radii map to lower zoom levels, which show more area: One gives 14f and Three gives
     * 13.2f. NONE mode skips synchronization, so first access should come from a single thread.
     */
    private val zoomForRadiusMap by lazy(LazyThreadSafetyMode.NONE){
        hashMapOf(
            PoiData.Companion.Radius.HalfOfOne.value to 15f,
            PoiData.Companion.Radius.One.value to 14f,
            PoiData.Companion.Radius.Two.value to 13.6f,
            PoiData.Companion.Radius.Three.value to 13.2f,
        )
    }

    /**
     * Returns the HashMap itself, so changes made by a caller affect every later reader.
     */
    fun getZoomForRadius() = zoomForRadiusMap

    // Visibility of the industry condition per category code
    private val conditionVisibleIndustryMap by lazy {
        hashMapOf(
            "10032" to View.GONE,
            "10019" to View.GONE,
            "10037" to View.GONE,
            "10018" to View.VISIBLE
        )
    }

    val conditionVisibleIndustry get() = conditionVisibleIndustryMap

    /**
     * Every listed code maps to VISIBLE. A code not in the map yields null from get.
     */
    private val conditionVisibleRadiusMap by lazy {
        hashMapOf(
            "10032" to View.VISIBLE,
            "10019" to View.VISIBLE,
            "10037" to View.VISIBLE,
            "10018" to View.VISIBLE
        )
    }

    val conditionVisibleRadius get() = conditionVisibleRadiusMap

    private val conditionVisibleAddPointMap by lazy {
        hashMapOf(
            "10032" to View.VISIBLE,
            "10019" to View.VISIBLE,
            "10037" to View.VISIBLE,
            "10018" to View.VISIBLE
        )
    }

    val conditionVisibleAddPoint get() = conditionVisibleAddPointMap


    fun getHomeData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.appService.getCompareData() }
            // postValue hands the result to the main thread. If two results are posted before
            // delivery, observers see only the last.
            homeLiveData.postValue(result)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setLoading(value:Boolean){
        loadingLiveData.value = value
    }

    fun createMarker(
        tencentMap: TencentMap,
        lng: Double?,
        lat: Double?,
        icon:Int
    ): Marker? {
        // No marker is created when ActivityUtils.getTopActivity() returns null.
        val activity = ActivityUtils.getTopActivity() ?: return null
        // Wrapping the image in a FrameLayout with 25x31 dp layout params sets the size at which
        // fromView renders the icon bitmap.
        val parent = FrameLayout(activity)
        val img = ImageView(activity)
        img.setImageResource(icon)
        parent.addView(
            img, ViewGroup.LayoutParams(25.dpToPx(), 31.dpToPx())
        )
        // A null latitude or longitude becomes 0.0. Anchor 0.5,0.5 centres the icon on the point,
        // and zIndex 2 draws it above overlays with a lower z.
        val markerOption =
            MarkerOptions(LatLng(lat ?: 0.0, lng ?: 0.0)).anchor(0.5f, 0.5f)
                .zIndex(2f).icon(BitmapDescriptorFactory.fromView(parent))
        return tencentMap.addMarker(markerOption)
    }

    fun generateCompareReport(name: String?, points: List<ComparePoint>?, industryParams: IndustryParams?, radius:String) {
        // Builds one entry per point, each repeating name, industryParams and the same radius. Two
        // points give two entries, and null points give an empty list.
        val list = ArrayList<GenerateReportParams>()
        val p = points?: listOf<ComparePoint>()
        for(point in p){
            val pointParams = PointParams(point.latLng?.latitude, point.latLng?.longitude, radius, point.address)
            list.add(GenerateReportParams(pointParams, name, industryParams))
        }

        val params = GenerateReportRequestParams(list)

        // reInvokeHandle gets the endpoint path and the JSON, plus a request lambda and a callback
        // that posts the result to reportLiveData.
        viewModelScope.launch {
            val jsonString = JsonHelper.instance.toJsonSafely(params)
            ApiSecurityManager.reInvokeHandle(
                "app/v6/report/submitCompareReport",
                jsonString,
                { RetrofitUtil.requestForBaseResponse {
                    // Serializes params again inside the lambda, so each call that reInvokeHandle
                    // makes builds its own JSON body.
                    val jsonStr = JsonHelper.instance.toJsonSafely(params)
                    HttpUtils.appService.submitCompareReport(jsonStr)
                } },
                { result-> reportLiveData.postValue(result) })

        }
    }
}
