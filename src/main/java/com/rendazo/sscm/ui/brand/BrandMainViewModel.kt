/*
 * Holds the brand screen's state: it loads index data and pages of brand cards and publishes each
 * result through LiveData. One BrandRequest is shared by every call: applyFilter and
 * updateCityLocation change its fields, and loadBrandPage sends whatever it holds at that moment.
 * The default sort from the index is only used if loadBrandIndex has posted before loadBrandPage
 * runs. Both loads run on viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.rendazo.sscm.ui.brand

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ui.JsonHelper
import com.rendazo.library.map.model.MapCityLocation
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.component.data.FilterData
import com.rendazo.sscm.data.BrandCardInfoData
import com.rendazo.sscm.data.BrandIndexData
import com.rendazo.sscm.data.BrandRequest
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.res.PageResponse
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.launch

class BrandMainViewModel : AppCommonViewModel() {
    val brandIndexData = MutableLiveData<Result2.Success<BrandIndexData>>()
    val brandPageData = MutableLiveData<Result2.Success<PageResponse<BrandCardInfoData>>>()

    private var cityLocation: MapCityLocation? = null

    /**
     * Filter and paging state lives here across calls, so each page request carries every filter
     * chosen so far.
     */
    private val request = BrandRequest()

    fun loadBrandIndex() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.getAppService().getBrandIndex()
            }
            // postValue is used because this may run off the main thread, and observers get the
            // result later.
            brandIndexData.postValue(result)
        }
    }

    /**
     * Filters stay set between calls, while current and brandName are replaced on each call, so a
     * null brandName clears an earlier search.
     */
    fun loadBrandPage(current: Int, brandName: String? = null) {
        request.current = current
        request.brandName = brandName
        // Fall back to the default sort order from the index data when none was chosen
        request.type = request.type ?: brandIndexData.value?.data?.defOrderType

        viewModelScope.launch {
            val json = JsonHelper.toJsonSafely(request)
            // The retry lambda serializes the request again when it runs, so it sends the
            // request's fields as they are at retry time, not the json captured here.
            ApiSecurityManager.reInvokeHandle(
                apiUrl = "app/v5/joinBrand/fuxiBrand/page",
                param = json,
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.getAppService().getBrandPage(JsonHelper.toJsonSafely(request))
                    }},
                callback = { brandPageData.postValue(it as Result2.Success<PageResponse<BrandCardInfoData>>?) }
            )
        }
    }

    /**
     * Only positions 1, 2, 3 and 5 change the request, and any other position does nothing. A null
     * selection clears that group's fields. For sort, a value of "2" sets type to 2, while a
     * non-numeric value gives null, so the next page load falls back to the index default.
     */
    fun applyFilter(itemPosition: Int, filterData: FilterData) {
        when (itemPosition) {
            1/*城市/商圈*/ -> {
                request.provinceName = filterData.selectCityFilterData?.provinceName
                request.cityName = filterData.selectCityFilterData?.city
                request.cityCode = filterData.selectCityFilterData?.cityCode
                request.latitude = filterData.selectCityFilterData?.latitude
                request.longitude = filterData.selectCityFilterData?.longitude
            }
            2/*店铺数*/ -> {
                request.maxShopCount = filterData.selectShopNumberData?.maxShopCount
                request.minShopCount = filterData.selectShopNumberData?.minShopCount
            }
            3/*排序*/ -> {
                request.type = filterData.selectSortData?.value?.toIntOrNull()
            }
            5 /*品牌分类*/ -> {
                request.categoryTagsL1 = filterData.selectBrandData?.brandLevel1Code
                request.categoryTagsL2 = filterData.selectBrandData?.brandLevel2Code
                request.categoryTagsL3 = filterData.selectBrandData?.brandLevel3Code
            }
        }
    }

    /**
     * The location is always stored, but the request changes only when both the location and its
     * cityCode are non-null. Even then, request.cityCode is set to null instead of copied.
     */
    fun updateCityLocation(location: MapCityLocation?) {
        cityLocation = location
        if (location != null && location.cityCode != null) {
            request.provinceName = cityLocation?.province
            request.cityName = cityLocation?.city
            request.cityCode = null
            request.latitude = cityLocation?.latitude
            request.longitude = cityLocation?.longitude
        }
    }
}
