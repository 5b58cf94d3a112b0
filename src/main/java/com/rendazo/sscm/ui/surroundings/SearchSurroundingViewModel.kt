/*
 * Runs AMap input-tip, geocode and nearby-POI searches for the surroundings screen and submits a
 * report request. Search results are posted to the tips and poiItems LiveData. After submitting,
 * scheduleGetReportGeneratingProgress starts a simulated progress ticker held in reportJob. At the
 * same time it polls the server every 500 ms and posts each response to progressResult. Polling
 * stops at progress 100, on a non-zero code, or on missing data, and then the ticker is cancelled.
 */
package com.rendazo.sscm.ui.surroundings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.rendazo.android.common.BaseApplication
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.help.InputTipsHelper
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.ProgressData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.vm.LocateViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class SearchSurroundingViewModel: LocateViewModel() {

    /**
     * Holds only the simulated-progress coroutine. It is cancelled both before a new ticker starts
     * and when polling ends.
     */
    private var reportJob: Job? = null

    val submitResult = MutableLiveData<Result2.Success<AddQuestionData>>()
    val progressResult = MutableLiveData<Result2.Success<ProgressData>>()
    val mockProgress = MutableLiveData<Float>()

    private val tips = MutableLiveData<List<Tip>>()
    private val poiItems = MutableLiveData<List<PoiItem>>()

    fun getTips(): MutableLiveData<List<Tip>> = tips

    fun getPoiItems(): MutableLiveData<List<PoiItem>> = poiItems

    /** Input tips for the keyword inside the city; a failed request posts an empty list. */
    fun requestInputTips(context: Context, keyword: String, city: String?) {
        InputTipsHelper.requestInputTips(context, keyword, city) { list, _ -> tips.postValue(list ?: emptyList()) }
    }

    /** Geocodes a POI that came without coordinates, by its title within its city. */
    fun geocodePoiItem(poiItem: PoiItem, callback: (GeocodeResult?, Int) -> Unit) {
        // Each call builds a new GeocodeSearch. rCode is passed to the callback unchanged, and
        // reverse-geocode results are ignored.
        val search = GeocodeSearch(BaseApplication.getAppContext())
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {}

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                callback(result, rCode)
            }
        })
        search.getFromLocationNameAsyn(GeocodeQuery(poiItem.title, poiItem.cityName))
    }

    /** One page (20 a page, from 1) of POIs for the key within range metres of location. */
    fun searchPoisNearby(location: LatLng?, searchKey: String?, pageIndex: Int, searchRange: Int) {
        // A null key becomes an empty string. The POI type filter is left empty.
        val query = PoiSearch.Query(searchKey ?: "", "")
        query.pageSize = 20
        query.pageNum = pageIndex
        val search = PoiSearch(BaseApplication.getAppContext(), query)
        // Without a location no bound is set, so searchRange has no effect.
        if (location != null) {
            search.bound = PoiSearch.SearchBound(LatLonPoint(location.latitude, location.longitude), searchRange)
        }
        search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                // rCode is not checked, so a failed or empty search posts an empty list.
                poiItems.postValue(result?.pois ?: emptyList())
            }

            override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {}
        })
        search.searchPOIAsyn()
    }

    private fun cancelReportJob() {
        reportJob?.let {
            if (it.isActive) {
                try {
                    it.cancel()
                } catch (_: Throwable) {
                }
            }
        }
    }

    private fun scheduleMockReportGeneratingProgress(waitTime: Int) {
        cancelReportJob()
        reportJob = viewModelScope.launch(Dispatchers.Default) {
            // A non-positive waitTime falls back to 5 seconds.
            val second = if (waitTime <= 0) {
                5
            } else {
                waitTime
            }
            val delay = 50
            // For example, waitTime 3 gives 3000 / 50 = 60 ticks over about 3 seconds. That posts
            // 0, 1.67, … up to 59/60·100 ≈ 98.33, so the ticker itself never reaches 100.
            val totalTimes = (second * 1000) / delay//总共的次数
            for (progress in 0 until totalTimes) {
                val current = (progress * 1.0f / totalTimes) * 100
                mockProgress.postValue(current)
                delay(delay.toLong())
            }
        }
    }

    fun addSurroundingQuestion(params: String) {
        viewModelScope.launch {
            // The retry lambda makes the same submit request with the same params. Whatever result
            // reaches the callback is posted to submitResult.
            ApiSecurityManager.reInvokeHandle(
                apiUrl = "app/v6/report/submit",
                param = params,
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.generateReport(params)
                    }
                },
                callback = { result ->
                    submitResult.postValue(result)
                },
            )
        }
    }

    fun scheduleGetReportGeneratingProgress(
        reportInstanceId: Long,
        waitTime: Int,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // This only launches the ticker in its own job and does not wait for it, so the ticker
            // and polling run side by side.
            scheduleMockReportGeneratingProgress(waitTime)
            if (!isActive) {
                return@launch
            }
            // 遍历获取结果
            var result: Result2.Success<ProgressData> = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getReportGeneratingProgress(reportInstanceId)
            }
            while (true) {
                progressResult.postValue(result)
                // Polling repeats only while the code is 0, data is present and progress is not
                // 100. For example, progress 40 waits 500 ms and asks again, while 100, a non-zero
                // code or null data falls through to stop. Every response, including the last, is
                // posted first.
                if (result.code == 0 && result.data != null) {
                    val progressData = result.data
                    if (progressData?.progress != 100F) {
                        delay(500)
                        if (!isActive) {
                            return@launch
                        }
                        result = RetrofitUtil.requestForBaseResponse {
                            HttpUtils.appService.getReportGeneratingProgress(reportInstanceId)
                        }
                        continue
                    }
                }
                // Stops the ticker so it cannot post simulated values after the final real result.
                // The polling coroutine is not in reportJob, so it ends here by returning.
                cancelReportJob()
                return@launch
            }
        }
    }

}
