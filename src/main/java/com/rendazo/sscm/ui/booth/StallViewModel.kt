/*
 * Builds the JSON query bodies for the stall map, sends them through RetrofitUtil on
 * viewModelScope, and posts each result to its own LiveData for the screen to observe. It also
 * makes marker icons: getMarkerView loads the icon bitmap with Glide on the IO dispatcher and puts
 * it in a view on the main thread. addMarker then turns that view into a Tencent map marker.
 * buildTypesParam makes the comma-joined types string that the two map queries take.
 */
package com.rendazo.sscm.ui.booth

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ext.ErrorReporter
import app.ext.dpToPx

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.rendazo.library.map.model.MapPoiItem
import com.rendazo.library.map.utils.MapRegeoUtil
import com.rendazo.sscm.data.StallHomeData
import com.rendazo.sscm.data.StallMapData
import com.rendazo.sscm.data.StallPointData
import com.rendazo.sscm.data.TypeData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.surroundings.SearchSurroundingViewModel
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class StallViewModel : SearchSurroundingViewModel() {
    /**
     * Wraps any exception it receives in a Throwable with a fixed message and passes it to
     * ErrorReporter, so a failed icon load is reported rather than crashing the coroutine it is
     * installed in.
     */
    class GlideExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.report(Throwable("stall getMarker glideException", exception))
        }
    }
    /**
     * Holds the most recent home-data request; each call to getMapHomeData replaces it.
     */
    private var homeJob: Job? = null
    val detailLiveData = MutableLiveData<Result2.Success<StallMapData>>()
    val poiDetailLiveData = MutableLiveData<Result2.Success<StallMapData>>()
    val homeDataLiveData = MutableLiveData<Result2.Success<StallHomeData>>()
    val glideExceptionHandler: CoroutineExceptionHandler by lazy {
        GlideExceptionHandler(CoroutineExceptionHandler.Key)
    }

    /**
     * Serialises a point as an object with lat and lng keys; the center and the four corners all
     * use this shape.
     */
    private fun latLngToJson(latLng: LatLng): JSONObject {
        return JSONObject().apply {
            put("lat", latLng.latitude)
            put("lng", latLng.longitude)
        }
    }

    /**
     * The types key is left out when types is null, and the four corners are left out when bounds
     * is null. The far edge of the visible region is sent as up and the near edge as low.
     */
    fun getMapDetail(types:String?,center:LatLng,bounds:VisibleRegion?,zoom:Float){
        val params = JSONObject().apply {
            types?.let {
                put("types",it)
            }
            put("level",zoom)
            put("center",latLngToJson(center))
            bounds?.let{
                put("upLeft", latLngToJson(bounds.farLeft))
                put("upRight", latLngToJson(bounds.farRight))
                put("lowLeft", latLngToJson(bounds.nearLeft))
                put("lowRight", latLngToJson(bounds.nearRight))
            }
        }
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getStallMapData(params.toString())
            }
            // Stops before posting if the scope was cancelled while the request ran, so a cleared
            // ViewModel never updates its LiveData.
            ensureActive()
            detailLiveData.postValue(result)
        }
    }

    fun getMapHomeData(){
        homeJob = viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getStallHomeData()
            }
            ensureActive()
            homeDataLiveData.postValue(result)
        }
    }

    /**
     * Builds the same body as getMapDetail but sends it to the POI endpoint and posts to
     * poiDetailLiveData.
     */
    fun getMapPoiDetail(types:String?,center:LatLng,bounds:VisibleRegion?,zoom:Float){
        val params = JSONObject().apply {
            types?.let {
                put("types",it)
            }
            put("level",zoom)
            put("center",latLngToJson(center))
            bounds?.let{
                put("upLeft", latLngToJson(bounds.farLeft))
                put("upRight", latLngToJson(bounds.farRight))
                put("lowLeft", latLngToJson(bounds.nearLeft))
                put("lowRight", latLngToJson(bounds.nearRight))
            }
        }
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getStallMapPoiData(params.toString())
            }
            poiDetailLiveData.postValue(result)
        }
    }

    /**
     * Selection wins over type: a selected point of type "1" still gets 4, an unselected type "1"
     * point gets 3, and any other point gets 2.
     */
    fun getMarkerScale(pointData: StallPointData,isSelect:Boolean = false) :Float{
        return if (isSelect){
            4F
        }else if (pointData.type == "1"){
            3F
        }else{
            2F
        }
    }

    /**
     * Returns null when no activity is on top. A selected icon is 51 by 57 dp and an unselected
     * one is 30 by 33 dp.
     */
    suspend fun getMarkerView(isSelect:Boolean,iconUrl:String?): View? {
        val context = ActivityUtils.getTopActivity()?:return null
        val imageView= ImageView(context)
        val fl = FrameLayout(context)
        var imageWidth = 0;var imageHeight = 0
        if (isSelect){
            imageWidth = 51.dpToPx()
            imageHeight = 57.dpToPx()
        }else{
            imageWidth = 30.dpToPx()
            imageHeight = 33.dpToPx()
        }

        // With no URL, a bare ImageView with no bitmap is returned, outside the frame and without
        // the sizes above.
        if (iconUrl.isNullOrEmpty()) return imageView

        // get() on the Glide future blocks, so it runs on the IO dispatcher. Any load failure it
        // throws leaves this method after the finally block has cleared the request.
        val targetFutrue = Glide.with(context).asBitmap().load(iconUrl).submit()
        val bitmap = withContext(Dispatchers.IO) {
            try {
                // The copy stays valid after clear releases the loaded bitmap. A null config falls
                // back to ARGB_8888.
                targetFutrue.get().let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
            } finally {
                Glide.with(context).clear(targetFutrue)
            }
        }
        // The views are changed only on the main thread.
        withContext(Dispatchers.Main) {
            imageView.setImageBitmap(bitmap)
            fl.addView(imageView, FrameLayout.LayoutParams(imageWidth, imageHeight))
        }
        return fl
    }

    //选中的类型以逗号拼接，列表为空时返回"1"
    fun buildTypesParam(list:MutableList<TypeData>?):String{
        // Unchecked items and items whose checked is null are skipped. For checked types 2 and 5
        // the builder holds "2,5," and the trailing comma is then removed, giving "2,5". A
        // non-empty list with nothing checked gives an empty string, not "1".
        if (list.isNullOrEmpty()) return "1"
        return StringBuilder().apply {
            list.forEach {
                if (it.checked == true){
                    append(it.type)
                    append(",")
                }
            }
            if (isNotEmpty()) {
                delete(length - 1, length)
            }
        }.toString()
    }

    /** The POI nearest the point: the first of the POIs its reverse geocode gives, or null. */
    suspend fun searchNearestPoi(latLng: LatLng): MapPoiItem? =
        MapRegeoUtil.resolveLocationPoiItemsLatest(latLng)?.firstOrNull()

    /**
     * Always asks for the unselected icon size. A null latitude or longitude becomes 0.0, and the
     * anchor puts the icon's centre on the point. Returns null when getMarkerView does.
     */
    suspend fun addMarker(tencentMap: TencentMap,lng: Double?, lat: Double?,url: String?, zIndex: Float): Marker? {
        val iconView = getMarkerView(false,url)?:return null
        return tencentMap.addMarker(
            MarkerOptions(
                LatLng(
                    lat ?: 0.0, lng ?: 0.0
                )
            ).anchor(0.5F, 0.5F).zIndex(zIndex).icon(BitmapDescriptorFactory.fromView(iconView))
        )
    }
}
