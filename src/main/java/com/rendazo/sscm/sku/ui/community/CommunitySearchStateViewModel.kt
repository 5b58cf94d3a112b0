/*
 * Backs a community map search screen, covering marker data, nearest-marker lookup, visible-region
 * tests, item lists and collection requests. initialize posts marker data into initResult, and
 * findNearestArea and findNearestPoi read that value later, so they only return a marker position
 * after a successful load; before that they return the input location. isLatLngInRegion turns the
 * map's visible corners into a quadrilateral and checks it with a ray-casting test. The four item
 * lists copy on assignment and notify a listener registered through the matching setter. Network
 * calls run in viewModelScope and post their results to LiveData fields.
 */
package com.rendazo.sscm.sku.ui.community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ui.JsonHelper
import app.ext.dpToPx
import app.res.toJsonArray
import com.rendazo.android.common.base.BaseStateViewModel
import com.rendazo.android.common.data.LinkData
import com.rendazo.library.map.utils.DistanceCalculator
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.sku.data.AreaFilterItem
import com.rendazo.sscm.sku.data.CommunityHomeData
import com.rendazo.sscm.sku.data.Item
import com.rendazo.sscm.sku.data.MarkerData
import com.rendazo.sscm.sku.data.MarkerItem
import com.rendazo.sscm.sku.data.Poi
import com.rendazo.sscm.sku.data.SkuCommunityFilterData
import com.rendazo.sscm.sku.http.Http
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.json.JSONObject

class CommunitySearchStateViewModel : BaseStateViewModel<String, Unit>() {
    companion object {
        /**
         * Built lazily on first access. It uses the same integer keys 1 to 4 as sFilterTrackMap,
         * so one filter index looks up both its label and its tracking code.
         */
        val sFilterMap: Map<Int,String> by lazy {
            mapOf(
                1 to "区域",
                2 to "户数",
                3 to "房价",
                4 to "偏好"
            )
        }
        val sFilterTrackMap: Map<Int,String> by lazy {
            mapOf(
                1 to "3070301",
                2 to "3070302",
                3 to "3070303",
                4 to "3070304"
            )
        }
    }

    var currentPoi:Poi?=null
    /**
     * Holds the last response from getCommunityHomeData, posted from a coroutine, so observers
     * receive it on the main thread.
     */
    val homeData = MutableLiveData<Result2<out CommunityHomeData?>?>()
    var selectedItems: MutableList<Item> = mutableListOf()
        set(data) {
            // Assignment stores a copy, so later changes to the caller's list do not reach this
            // field. Mutating the stored list in place (for example with add) does not fire the
            // callback; only assigning a new list does.
            field = data.toMutableList() // 复制列表
            // The listener receives the stored copy itself, so any change it makes to that list
            // also changes this view model's state. If no listener is set yet, the change is not
            // reported.
            onSelectedChanged?.invoke(field) // 触发回调
        }

    var candidateItems: MutableList<Item> = mutableListOf()
        set(data) {
            field = data.toMutableList() // 复制列表
            onCandidatesChanged?.invoke(field) // 触发回调
        }

    var resultItems: MutableList<Item> = mutableListOf()
        set(data) {
            field = data.toMutableList() // 复制列表
            onResultChanged?.invoke(field) // 触发回调
        }

    var pagedItems: MutableList<Item> = mutableListOf()
        set(data) {
            field = data.toMutableList() // 复制列表
            onPagedChanged?.invoke(field) // 触发回调
        }


    /**
     * Filled by initialize; findNearestArea and findNearestPoi read its area and poi lists only
     * when it holds a Result2.Success.
     */
    val initResult = MutableLiveData<Result2<out MarkerData?>?>()
    val collectResult = MutableLiveData<Result2.Success<*>>()
    val cancelCollectResult = MutableLiveData<Result2.Success<*>>()
    val collectStatusResult = MutableLiveData<Result2.Success<Boolean>>()
    var sizeInPx = dpToPx(500)
    val poiResult = MutableLiveData<AreaFilterItem>()
    val secondaryResult = MutableLiveData<AreaFilterItem>()
    val markerLiveData = MutableLiveData<MarkerData>()
    /** Whether the area filter has a region picked; the price filter enables its options only then. */
    val mSelectedRegion = MutableLiveData<Boolean>()
    /**
     * Starts at -1f and is only read or written by callers outside this class.
     */
    var zoomLevel: Float = -1f

    override fun createDefaultState(): String {
        return ""
    }

    /**
     * 射线法：
     *
     * 从点的位置绘制一条垂直线（向上或向下），并计算边与边的交点数。如果此线与多边形的交点数量为奇数，则该点位于内部。 如果交点数量为偶数，则该点位于外部。
     */
    private fun isPointInPolygon(points: List<LatLng>, point: LatLng): Boolean {
        // Expects a non-empty list, because points[0] is read at once; isLatLngInRegion always
        // passes four corners. The loop runs s times, and i % s wraps the last edge back to the
        // first vertex.
        val s = points.size
        var p0 = points[0]
        var count = 0
        for (i in 1..s) {
            // The point matching any vertex counts as inside.
            if (point == p0) {
                return true
            }
            val p1 = points[i % s]
            // The ray runs from the point toward larger latitudes at a fixed longitude. Only edges
            // whose longitude span includes the point can cross it.
            if (point.longitude >= min(p0.longitude, p1.longitude) &&
                point.longitude <= max(p0.longitude, p1.longitude)
            ) {
                // point lies strictly within the edge's longitude range
                if (point.longitude > min(p0.longitude, p1.longitude)
                    && point.longitude < max(p0.longitude, p1.longitude)
                ) {
                    // Edges lying wholly below the point (a smaller maximum latitude) cannot meet
                    // an upward ray.
                    if (point.latitude <= max(p0.latitude, p1.latitude)) {
                        if (p0.longitude == p1.longitude && point.latitude >= min(
                                p0.latitude,
                                p1.latitude
                            )
                        ) {
                            return true
                        }
                        // For a constant-latitude edge, the point either lies on it (inside) or
                        // sits below it, and the ray crosses it once.
                        if (p0.latitude == p1.latitude) {
                            if (p0.latitude == point.latitude) {
                                return true
                            } else {
                                count++
                            }
                        } else {
                            // Latitude of the edge at the point's longitude, found by linear
                            // interpolation between p0 and p1.
                            val xinters =
                                (point.longitude - p0.longitude) * (p1.latitude - p0.latitude) /
                                        (p1.longitude - p0.longitude) + p0.latitude
                            // point lies on the edge
                            if (abs(point.latitude - xinters) < 2e-10) {
                                return true
                            }
                            // Only a crossing above the point counts. Example: for square corners
                            // (0,0),(0,2),(2,2),(2,0) as (lat, lng) and point (1,1), only the edge
                            // at latitude 2 counts, so count is 1 and the point is inside.
                            if (point.latitude < xinters) {
                                count++
                            }
                        }
                    }
                } else {
                    // ray passes through vertex p1
                    if (point.longitude == p1.longitude && point.latitude <= p1.latitude) {
                        // When the ray hits vertex p1, the next vertex p2 decides how it counts.
                        // If p0 and p2 lie on opposite sides in longitude, the ray passes through
                        // and counts once. If they lie on the same side, the ray only touches and
                        // counts twice, which leaves the parity unchanged.
                        val p2 = points[(i + 1) % s]
                        if (point.longitude >= min(p0.longitude, p2.longitude) &&
                            point.longitude <= max(
                        p0.longitude,
                        p2.longitude
                    )) {
                            ++count;
                        } else {
                            count += 2;
                        }
                    }
                }
            }
            p0 = p1; // next
        }
        // An odd number of crossings means inside, and an even number means outside.
        if (count % 2 == 0) {
            return false
        } else {
            return true
        }
    }

    /**
     * Returns the position of the closest area marker. If no area markers are loaded, it falls
     * back to findNearestPoi.
     */
    fun findNearestArea(curLatLng: LatLng): LatLng {
        val data = (initResult.value as? Result2.Success<*>)?.data as MarkerData?
        val areas = data?.area
        if (!areas.isNullOrEmpty()) {
            var min = Int.MAX_VALUE
            var target: MarkerItem? = null
            for (n in areas) {
                // A marker with a null coordinate is measured as if that coordinate were 0.0.
                val distance = DistanceCalculator.distanceBetween(
                    curLatLng,
                    LatLng(n.lat ?: 0.0, n.lng ?: 0.0)
                )
                if (distance < min) {
                    min = distance.toInt()
                    target = n
                }
            }
            // target stays null only if no distance fell below Int.MAX_VALUE; the input location
            // is returned in that case.
            return if (target == null) {
                curLatLng
            } else {
                LatLng(target.lat ?: 0.0, target.lng ?: 0.0)
            }
        }
        return findNearestPoi(curLatLng)
    }

    /**
     * Same nearest search as findNearestArea, but over poi markers. With no poi markers it returns
     * curLatLng unchanged.
     */
    fun findNearestPoi(curLatLng: LatLng): LatLng {
        val data = (initResult.value as? Result2.Success<*>)?.data as MarkerData?
        val pois = data?.poi
        if (!pois.isNullOrEmpty()) {
            var min = Int.MAX_VALUE
            var target: MarkerItem? = null
            for (n in pois) {
                val distance = DistanceCalculator.distanceBetween(
                    curLatLng,
                    LatLng(n.lat ?: 0.0, n.lng ?: 0.0)
                )
                if (distance < min) {
                    min = distance.toInt()
                    target = n
                }
            }
            return if (target == null) {
                curLatLng
            } else {
                LatLng(target.lat ?: 0.0, target.lng ?: 0.0)
            }
        } else {
            return curLatLng
        }
    }

    fun buildMemberLink(): LinkData {
        // A new LinkData is created on each call, so callers can change it without affecting other
        // callers.
        val path = LinkData(6)
        path.url = "h5/#/member?source=cmut_map"
        return path
    }

    fun initialize(skuCommunityFilterData: SkuCommunityFilterData) {
        // Only filters that are set go into the request body. Null values are skipped, and lists
        // are added only when they are non-empty.
        val params = JSONObject()
        val price = skuCommunityFilterData.priceFilterData?.value
        if (price != null) {
            params.put("price", price)
        }
        val area = skuCommunityFilterData.areaFilterItem
        if (area?.cityName != null) {
            params.put("cityName", area.cityName)
        }
        if (area?.cityCode != null) {
            params.put("cityCode", area.cityCode)
        }
        if (area?.regionCode != null) {
            params.put("regionCode", area.regionCode)
        }
        if (area?.circleCode != null) {
            params.put("circleCode", area.circleCode)
        }
        val communityPeopleNum = skuCommunityFilterData.amountFilterData?.value
        if (communityPeopleNum != null) {
            params.put("communityPeopleNum", communityPeopleNum)
        }
        val preference = skuCommunityFilterData.preferenceFilterData
        val avoidCategorys = preference?.avoidIndustryList
        if (!avoidCategorys.isNullOrEmpty()) {
            params.put("avoidCategorys", avoidCategorys.toJsonArray())
        }
        val avoidBrands = preference?.avoidBrandsList
        if (!avoidBrands.isNullOrEmpty()) {
            params.put("avoidBrands", avoidBrands.toJsonArray())
        }
        val preferenceBrands = preference?.preferBrandsList
        if (!preferenceBrands.isNullOrEmpty()) {
            params.put("preferenceBrands", preferenceBrands.toJsonArray())
        }
        val preferenceCategorys = preference?.preferIndustryList
        if (!preferenceCategorys.isNullOrEmpty()) {
            params.put("preferenceCategorys", preferenceCategorys.toJsonArray())
        }
        // searchType is always sent as 0 from this method.
        params.put("searchType",0)

        viewModelScope.launch {
            // The same serialized params go both to reInvokeHandle as param and to the retry
            // request. The actual HTTP call is made inside the retry lambda, and whatever reaches
            // callback is posted to initResult.
            ApiSecurityManager.reInvokeHandle(
                apiUrl = "app/v2/community/screen/initialize",
                param = params.toString(),
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        Http.appService.initialize(params.toString())
                    }
                },
                callback = {
                    @Suppress("UNCHECKED_CAST")
                    initResult.postValue(it as Result2<out MarkerData?>?)
                },
            )
        }
    }


    /**
     * A null visibleRegion, for example before the map has a camera, gives false. Otherwise the
     * four corners go in perimeter order (far left, far right, near right, near left) so that
     * consecutive points form the quadrilateral's edges.
     */
    fun isLatLngInRegion(latLng: LatLng, visibleRegion: VisibleRegion?): Boolean {
        if (visibleRegion != null) {
            val pointList = listOf(
                visibleRegion.farLeft,
                visibleRegion.farRight,
                visibleRegion.nearRight,
                visibleRegion.nearLeft
            )
            return isPointInPolygon(pointList, latLng)
        }
        return false
    }

    /**
     * At most one listener per list. A new setter call replaces the old listener, and passing null
     * removes it.
     */
    private var onResultChanged: ((MutableList<Item>) -> Unit)? = null
    private var onPagedChanged: ((MutableList<Item>) -> Unit)? = null
    private var onSelectedChanged: ((MutableList<Item>) -> Unit)? = null
    private var onCandidatesChanged: ((MutableList<Item>) -> Unit)? = null
    fun setOnResultChangedListener(listener: ((MutableList<Item>) -> Unit)?) {
        onResultChanged = listener
    }

    fun setOnPagedChangedListener(listener: ((MutableList<Item>) -> Unit)?) {
        onPagedChanged = listener
    }

    fun setOnSelectedChangedListener(listener: ((MutableList<Item>) -> Unit)?) {
        onSelectedChanged = listener
    }

    fun setOnCandidatesChangedListener(listener: ((MutableList<Item>) -> Unit)?) {
        onCandidatesChanged = listener
    }

    /**
     * Returns an empty list for null or empty input, and also when parseObjectSafely yields null
     * for text it cannot parse.
     */
    fun parseItemList(param: String?): MutableList<Item> {
        return if (param.isNullOrEmpty()) mutableListOf() else {
            JsonHelper.parseObjectSafely(param, Array<Item>::class.java)?.toMutableList() ?: mutableListOf()
        }
    }

    /**
     * The parameters come longitude first, but LatLng takes latitude first; the swap happens
     * inside. A null coordinate is placed at 0.0.
     */
    fun addMarker(
        tencentMap: TencentMap,
        longitude: Double?,
        latitude: Double?,
        icon: BitmapDescriptor
    ): Marker {
       // The anchor at (0.5, 0.5) centres the icon on the coordinate, and zIndex 1 draws the
       // marker above layers with a lower z-index.
       return tencentMap.addMarker(
            MarkerOptions(
                LatLng(
                    latitude ?: 0.0,
                    longitude ?: 0.0
                )
            )
                .anchor(0.5f, 0.5f)
                .zIndex(1f)
                .icon(icon)
        )
    }

    fun cancelCollect(code: String?) {
        // With org.json, putting a null code removes the key, so a null code sends a body with
        // only type.
        val params = JSONObject()
        params.put("refId", code)
        params.put("type", 4)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.cancelCollect(params.toString())
            }
            cancelCollectResult.postValue(result)
        }
    }

    /**
     * Builds the same refId and type 4 body as cancelCollect but calls addCollect, and posts the
     * outcome to collectResult.
     */
    fun collect(code: String?) {
        val params = JSONObject()
        params.put("refId", code)
        params.put("type", 4)
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.addCollect(params.toString())
            }
            collectResult.postValue(result)
        }
    }

    /**
     * Membership is decided by comparing key values, not by object identity, so a different Poi
     * instance with the same key counts as contained.
     */
    fun containsPoi(list: List<Poi>?, current: Poi?): Boolean {
        if (list.isNullOrEmpty() || current == null) {
            return false
        } else {
            list.find { it.key == current.key } ?: return false
            return true
        }
    }

    fun getCollectStatus(code: String?,) {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                // A null code is sent as an empty string.
                Http.appService.getCollectStatus(code ?: "")
            }
            collectStatusResult.postValue(result)
        }
    }
    fun getCommunityHomeData() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getCommunityHomeData()
            }
            homeData.postValue(result)
        }
    }
}
