/*
 * Loads the data for a shop-listing screen and publishes each response through LiveData. The
 * screen data, the shop list and the all-shops list each have their own Job field and LiveData.
 * Filter and page state live in one mutable shopRequest. The location setter, applyFilter and
 * setPageSize edit that state, and loadShopData and loadAllShops then serialize it. The ByPoi
 * loaders build a fresh request from the current or last known location instead, so filters only
 * reach a list once a load method runs after applyFilter.
 */
package com.rendazo.sscm.shop.ui.square.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ui.JsonHelper
import com.rendazo.android.common.utils.cancelJob
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.library.map.utils.MapLocationUtil
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.ShopRequest
import com.rendazo.sscm.shop.http.Http
import com.rendazo.sscm.shop.ui.square.filters.FilterData2
import com.rendazo.sscm.shop.ui.square.filters.TextFilterData
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

class ShopSquareV3ViewModel : ViewModel() {
    /**
     * Each job is passed to cancelJob before its replacement is stored, so a new load on the same
     * channel replaces the one still running.
     */
    private var pageDataJob: Job? = null
    private var shopDataJob:Job?=null
    private var allShopDataJob:Job?=null
    private val pageData = MutableLiveData<Result2.Success<*>>()
    private val shopData = MutableLiveData<Result2.Success<*>>()
    private val cityCode = "440300"
    val cityName = "深圳市"
    val pageSize = 6
    /**
     * Shared, mutable request state. num starts at pageSize (6) and current starts at 1. Later
     * loads send whatever earlier calls left here.
     */
    val shopRequest = ShopRequest(num=pageSize, current=1)
    private val allShopData = MutableLiveData<Result2.Success<*>>()
    val intentionCommitResult = MutableLiveData<Result2.Success<*>>()

    val allShopDataLiveData:LiveData<Result2.Success<*>>
        get()=  allShopData

    val pageDataLiveData:MutableLiveData<Result2.Success<*>>
        get() = pageData
    /**
     * Assigning a location with a non-null cityCode also overwrites the city filter. "440300"
     * gives 440300 and "4403" gives null. A null cityCode leaves rentCityCode untouched.
     */
    var location: MapCityLocation? = null
        set(value) {
            field = value
            value?.cityCode?.let { code ->
                shopRequest.rentCityCode = if (code.length >= 6) code.toInt() else null
            }
        }

    val shopDataLiveData:LiveData<Result2.Success<*>>
        get() = shopData
    /**
     * 检查是否有地区相关的筛选条件
     * @return true 表示有地区筛选，false 表示没有
     */
    fun hasRegionFilter(): Boolean {
        // The Int is checked through its decimal string, so 440300 counts as a city filter and
        // 4403 does not. Region and sub-region lists count only when they are non-null and
        // non-empty.
        val rentCityCode = shopRequest.rentCityCode
        val hasCityCode = rentCityCode?.toString()?.let { isValidCityCode(it) } ?: false
        val hasSubRegion = shopRequest.subRegionList?.isNotEmpty() ?: false
        val hasRegionCode = shopRequest.regionCodeList?.isNotEmpty() ?: false

        return hasCityCode || hasSubRegion || hasRegionCode
    }
    /**
     * Only length is checked. Any string of six or more characters passes, and null fails.
     */
    fun isValidCityCode(cityCode: String?): Boolean {
        return cityCode?.let { it.length >= 6 } ?: false
    }
    /**
     * Shares allShopDataJob with loadAllShopDataByPoi, so a call to either one replaces a pending
     * request from the other.
     */
    fun loadAllShops(pageNum: Int,pageSize:Int,authenticate: Int?){
        cancelJob(allShopDataJob)
        allShopDataJob = viewModelScope.launch {
            // These fields are written into the shared shopRequest and stay there for later
            // loadShopData calls too.
            shopRequest.current = pageNum
            shopRequest.size = pageSize
            shopRequest.isAuthenticate = authenticate
            ApiSecurityManager.reInvokeHandle(
                apiUrl = "app/v4/shop/index/getAllShopsV2",
                param = JsonHelper.instance.toJsonSafely(shopRequest),
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        // The retry lambda serializes shopRequest again when it runs, so it sends
                        // the request's state at that moment rather than the earlier param string.
                        Http.appService.getAllShopsV2(JsonHelper.instance.toJsonSafely(shopRequest))
                    }
                },
                callback = { result ->
                    allShopData.postValue(result)
                }
            )
        }
    }

    /**
     * Builds a separate request, so region lists and the rentCityCode taken from shopRequest are
     * never sent. Only the transfer, area and rent filters are copied.
     */
    fun loadAllShopDataByPoi(isLimit: Boolean,pageNum: Int,pageSize:Int,authenticate: Int?) {
        val param =ShopRequest()
        val lastLocation = location ?: MapLocationUtil.lastLocation
        param.longitude=lastLocation?.longitude
        param.latitude=lastLocation?.latitude
        // With isLimit the count is this.pageSize (6), not the pageSize argument, which goes into
        // size.
        param.num = if (isLimit) this.pageSize else null
        param.transferType=shopRequest.transferType
        param.areaMin = shopRequest.areaMin
        param.areaMax=shopRequest.areaMax
        param.rentMin=shopRequest.rentMin
        param.rentMax = shopRequest.rentMax
        // When no location with a longitude exists, the fixed default cityCode is sent in its
        // place.
        if(param.longitude ==null){
            param.rentCityCode = cityCode.toInt()
        }
        cancelJob(allShopDataJob)
        allShopDataJob = viewModelScope.launch {
            param.current=pageNum
            param.size=pageSize
            param.isAuthenticate=authenticate
            ApiSecurityManager.reInvokeHandle(
                apiUrl = "app/v4/shop/index/getAllShopsV2",
                param = JsonHelper.instance.toJsonSafely(param),
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        Http.appService.getAllShopsV2(JsonHelper.instance.toJsonSafely(param))
                    }
                },
                callback = { result ->
                    allShopData.postValue(result)
                }
            )
        }
    }

    /**
     * Not tracked by a Job, so repeated calls can overlap, and each result is posted to
     * intentionCommitResult.
     */
    fun commitIntention() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getIntentionCommit()
            }
            intentionCommitResult.postValue(result)
        }
    }

    /**
     * Coordinates are added to the JSON body only when non-null. Both null gives an empty object
     * "{}".
     */
    fun loadPageData(latitude: Double?, longitude: Double?) {
        cancelJob(pageDataJob)
        pageDataJob = viewModelScope.launch {
            val params = JSONObject()
            if (latitude != null) {
                params.put("latitude", latitude)
            }
            if (longitude != null) {
                params.put("longitude", longitude)
            }
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.getShopSquareDataV3(params.toString())
            }
            // Checked after the request returns, so a job cancelled by a newer loadPageData call
            // does not post a stale result.
            if (isActive) {
                pageData.postValue(result)
            }
        }
    }
    /**
     * Shares shopDataJob with loadShopDataByPoi, so a call to either one replaces the other's
     * pending request.
     */
    fun loadShopData(authenticate: Int?) {
        cancelJob(shopDataJob)
        shopDataJob = viewModelScope.launch {
            shopRequest.isAuthenticate = authenticate
            ApiSecurityManager.reInvokeHandle(
                apiUrl = "app/v4/shop/index/getAllShops",
                param = JsonHelper.instance.toJsonSafely(shopRequest),
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        Http.appService.getAllShops(JsonHelper.instance.toJsonSafely(shopRequest))
                    }
                },
                callback = { result ->
                    shopData.postValue(result)
                }
            )
        }
    }
    /**
     * Builds a fresh request the same way as loadAllShopDataByPoi but sets no current or size, so
     * paging is left to the ShopRequest defaults.
     */
    fun loadShopDataByPoi(isLimit: Boolean,authenticate: Int?) {
            val param =ShopRequest()
            val lastLocation = location ?: MapLocationUtil.lastLocation
            param.longitude=lastLocation?.longitude
            param.latitude=lastLocation?.latitude
            param.num = if (isLimit) pageSize else null
            param.transferType=shopRequest.transferType
            param.areaMin = shopRequest.areaMin
            param.areaMax=shopRequest.areaMax
            param.rentMin=shopRequest.rentMin
            param.rentMax = shopRequest.rentMax
            // No longitude falls back to the default cityCode.
            if(param.longitude ==null){
                param.rentCityCode = cityCode.toInt()
            }
        cancelJob(shopDataJob)
        shopDataJob = viewModelScope.launch {
            param.isAuthenticate=authenticate
            ApiSecurityManager.reInvokeHandle(
                apiUrl = "app/v4/shop/index/getAllShops",
                param = JsonHelper.instance.toJsonSafely(param),
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        Http.appService.getAllShops(JsonHelper.instance.toJsonSafely(param))
                    }
                },
                callback = { result ->
                    shopData.postValue(result)
                }
            )
        }
    }
    /**
     * Only rewrites shopRequest. Callers must run loadShopData or loadAllShops afterwards for the
     * filters to be sent.
     */
    fun applyFilter(filterData: FilterData2) {
        val selectCity = filterData.selectCityFilterData
        if (selectCity != null) {
            selectCity.cityCode.let {
                // Same six-digit rule as the location setter. A shorter or null code clears the
                // city filter rather than keeping the old one.
                shopRequest.rentCityCode = if (it != null && it.toString().length >= 6) it.toString().toInt() else null
            }
            // 只有在 selectCity 不为 null 时才执行
            shopRequest.regionCodeList = selectCity.regionCode?.let { listOf(it) } ?: emptyList()
            // Each code becomes a one-element list, or an empty list when null, so earlier region
            // selections are always replaced.
            shopRequest.subRegionList = selectCity.subRegionCode?.let { listOf(it) } ?: emptyList()
        }else{
            // With no city selected, the request goes back to the fixed default city and its
            // region lists are cleared.
            shopRequest.rentCityCode = cityCode.toInt()
            shopRequest.regionCodeList = emptyList()
            shopRequest.subRegionList = emptyList()
        }
        // A missing range clears both bounds. A present range copies from and to as given,
        // including nulls.
        filterData.areaFilterData.apply {
            if(this != null){
                shopRequest.areaMin = this.from
                shopRequest.areaMax = this.to
            }else{
                shopRequest.areaMin = null
                shopRequest.areaMax = null
            }
        }
        filterData.rentFilterData.apply {
            if(this != null){
                shopRequest.rentMin = this.from
                shopRequest.rentMax = this.to
            }else{
                shopRequest.rentMin = null
                shopRequest.rentMax = null
            }
        }
        filterData.statusFilterData.apply {
            if(this != null){
                if(this.size > 0){
                    // Only the first status entry is read. transferType is 0 when its condition
                    // equals that fixed text, and 1 otherwise, including for an empty or null
                    // list.
                    shopRequest.transferType = if((this[0] as TextFilterData?)?.condition == "只看无转让费") 0 else 1
                }else{
                    shopRequest.transferType = 1
                }
            }else{
                shopRequest.transferType = 1
            }
        }
    }
    /**
     * Changes only the count sent in shopRequest. The pageSize property used by the ByPoi loaders
     * stays 6.
     */
    fun setPageSize(pageSize:Int?) {
        shopRequest.num=pageSize
    }
}
