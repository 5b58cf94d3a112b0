/*
 * Loads home screen data, nearby results and city changes from the server, and tracks ad exposure.
 * Each request runs in viewModelScope and hands its result to LiveData with postValue. The three
 * public SharedFlows replay their last value to new collectors. Switching city saves the choice on
 * the server first. Only when that succeeds does it save the local preference and push the new
 * location through dispatchRecommendLocation into locationFlow. saveLocationAndSearch writes the
 * point into mapConfig before it starts a nearby fetch.
 */
package com.rendazo.sscm.ui.home.v6

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.rendazo.android.common.data.ColumnData
import com.rendazo.android.common.data.MapConfigValue
import com.rendazo.android.common.data.UserPreference
import com.rendazo.sscm.R
import com.rendazo.sscm.data.HomeSurroundingData
import com.rendazo.sscm.data.HomeV6PageData
import com.rendazo.sscm.data.PoiData
import com.rendazo.sscm.data.UIModuleContentData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.event.VisitEventManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.vm.LocateViewModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import preference.PreferenceStore

class HomeV6ViewModel : LocateViewModel() {
    val pageData = MutableLiveData<HomeV6PageData>()
    /**
     * replay = 1 means a collector that subscribes late still gets the most recent event.
     */
    val refreshEvents = MutableSharedFlow<Unit>(replay = 1)
    val locationFlow = MutableSharedFlow<AMapLocation>(replay = 1)
    val recommendLocations = MutableSharedFlow<AMapLocation>(replay = 1)
    private val switchFlow = MutableSharedFlow<Boolean>()
    private val mapConfig = MapConfigValue()
    val requestInFlight = AtomicBoolean(false)
    val homeResult = MutableLiveData<Result2.Success<HomeV6PageData>>()
    val surroundingResult = MutableLiveData<Result2.Success<List<HomeSurroundingData>>>()
    val tabIndex = MutableLiveData<Int>()

    var flag: Boolean? = null
    var location: AMapLocation? = null
    var latLng: LatLng? = null

    /**
     * Reports at most one exposure per view. It skips data without an ad, views whose adType tag
     * differs from this module's type, and views already tagged as reported.
     */
    private fun reportAdExposure(data: UIModuleContentData, view: View) {
        val ad = data.ad ?: return
        if (view.getTag(R.id.adType) != data.type) return
        if (view.getTag(R.id.adReport) == true) return
        val rect = Rect()
        // The visible rect is the part of the view left after clipping. For a 1080x400 view with
        // only 300px of height on screen, height() is 300 < 400, so nothing is reported.
        view.getGlobalVisibleRect(rect)
        if (rect.width() < view.measuredWidth || rect.height() < view.measuredHeight) return
        VisitEventManager.upload(ad.id, 1, null)
        // Tagging after the upload stops later scroll checks on this view from reporting the same
        // ad again.
        view.setTag(R.id.adReport, true)
    }

    fun onLocation(location: AMapLocation?) {
        // Intentionally empty.
    }

    /**
     * 获取周边数据
     */
    fun fetchSurroundings(radiusKm: Double, lat: Double, lon: Double) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                put("latitude", lat)
                put("longitude", lon)
                put("radiusKm", radiusKm)
            }
            // The result is posted whatever it holds, so observers of surroundingResult must check
            // it themselves.
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.getAppService().getHomeSurroundings(json.toString()) }
            surroundingResult.postValue(result)
        }
    }

    // 将列表按每 10 个一组拆分
    fun chunkColumns(originList: MutableList<ColumnData>): MutableList<MutableList<ColumnData>> {
        val resultList: MutableList<MutableList<ColumnData>> = mutableListOf()
        // An empty input gives an empty list of chunks.
        if (originList.isNullOrEmpty()) return resultList
        var i = 0
        while (i < originList.size) {
            val toIndex = min(i + 10, originList.size)
            // subList returns a view backed by originList, so a structural change to originList
            // afterwards breaks these chunks. For example, 23 items give [0,10), [10,20) and
            // [20,23).
            resultList.add(originList.subList(i, toIndex))
            i += 10
        }
        return resultList
    }

    /**
     * 根据 param 从当前页面数据中查找 tab 下标，找不到返回 0
     */
    fun findTabIndex(param: String?): Int {
        // Returns 0 when param is missing, when there is no page data, when nothing matches, and
        // when the first tab matches, so callers cannot tell these cases apart.
        if (param.isNullOrEmpty()) return 0
        val tabs = pageData.value?.navigationTabList ?: return 0
        for (i in tabs.indices) {
            if (tabs[i].param == param) return i
        }
        return 0
    }

    /**
     * A fixed mapping that ignores pageData. Null or an unknown param gives 0.
     */
    fun tabIndexForParam(param: String?): Int = when (param) {
        "recommend" -> 1
        "brand" -> 2
        "shop" -> 3
        "service" -> 4
        else -> 0
    }

    /**
     * Save latitude/longitude/search into mapConfig in one go and trigger
     * a surrounding data fetch.
     */
    fun saveLocationAndSearch(latLng: LatLng, search: String?) {
        mapConfig.lat = latLng.latitude
        mapConfig.lng = latLng.longitude
        mapConfig.search = search
        // The fetch uses the fixed Radius.One value, not a radius supplied by the caller.
        fetchSurroundings(
            PoiData.Companion.Radius.One.value,
            latLng.latitude,
            latLng.longitude
        )
    }

    /**
     * Reports exposure for the ad modules whose views are fully visible.
     */
    fun trackModuleExposure(container: ViewGroup, modules: MutableList<UIModuleContentData>?) {
        if (modules.isNullOrEmpty()) return
        // Children are paired with modules by position. Children past the end of modules are
        // ignored.
        container.children.forEachIndexed { index, child ->
            if (index in modules.indices) {
                reportAdExposure(modules[index], child)
            }
        }
    }

    /**
     * Switch city on the server; on success dispatch the new location and save the user preference.
     */
    fun switchCity(cityCode: String?, cityName: String, lon: Double, lat: Double) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                put("cityCode", cityCode)
                put("cityName", cityName)
                put("longitude", lon)
                put("latitude", lat)
            }
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.getAppService().savePreference(json.toString()) }
            // Any code other than 0 ends the call silently, with nothing saved locally and no
            // location dispatched.
            if (result.code == 0) {
                val aLoc = AMapLocation(android.location.Location("network")).apply {
                    city = cityName
                    this.cityCode = cityCode
                    longitude = lon
                    latitude = lat
                }
                // Carries over the existing default tab. The three null fields are not kept from
                // the stored preference.
                val defaultTab = PreferenceStore.getPreference()?.navigationTabDefault
                PreferenceStore.save(
                    UserPreference(
                        cityCode, cityName,
                        null, null, null,
                        lat, lon,
                        defaultTab
                    )
                )
                // Runs after the local save, so collectors of locationFlow see the new city
                // already stored.
                dispatchRecommendLocation(aLoc)
            }
        }
    }

    fun dispatchRecommendLocation(location: AMapLocation) {
        // Mutates the object passed in, so its poiName shows the city name.
        location.poiName = location.city
        // latLng is set right away, before the emission that runs in a coroutine.
        latLng = LatLng(location.latitude, location.longitude)
        viewModelScope.launch {
            locationFlow.emit(location)
        }
    }

    fun fetchHomePage() {
        viewModelScope.launch {
            val json = JSONObject().apply {
                put("version", 41000)
            }
            val result = RetrofitUtil.requestForBaseResponse { HttpUtils.getAppService().getHome6Data(json.toString()) }
            // The result is posted to homeResult only; pageData is not updated here.
            homeResult.postValue(result)
        }
    }
}
