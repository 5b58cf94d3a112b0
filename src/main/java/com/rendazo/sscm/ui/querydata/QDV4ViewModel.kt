/*
 * Serves two LiveData streams for a map screen: business-area zones around a location, and content
 * for a bottom panel. fetchBusinessArea builds a JSON parameter from a type and coordinates and
 * cancels any earlier fetch held in businessAreaJob. It then launches a request through
 * ApiSecurityManager.reInvokeHandle, and the callback posts the result only while that coroutine
 * is still active. loadBottomContent runs on its own with no cancellation. Callers observe the
 * LiveData returned by the two getters.
 */
package com.rendazo.sscm.ui.querydata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.android.common.utils.cancelJob
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.data.QDV4BottomContentData
import com.rendazo.sscm.data.QDV4MapData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

class QDV4ViewModel:QDV3StateViewModel() {
    /**
     * Keeps the most recent business-area coroutine so the next fetch can cancel it. It is
     * replaced on every fetchBusinessArea call.
     */
    private var businessAreaJob: Job? = null
    private val businessAreaData = MutableLiveData<Result2.Success<QDV4MapData>>()

    private val bottomContentData = MutableLiveData<Result2.Success<QDV4BottomContentData>>()

    fun getBusinessAreaLiveData(): MutableLiveData<Result2.Success<QDV4MapData>> {
        return businessAreaData
    }

    fun fetchBusinessArea(type: Int, latLng: LatLng) {
        // Cancelling first means that a slower response for an older location cannot overwrite a
        // newer one. The isActive check in the callback relies on this.
        businessAreaJob?.let { job ->
            cancelJob(job)
        }
        val param = JSONObject().apply {
            put("type", type)
            put("lat", latLng.latitude)
            put("lon", latLng.longitude)
        }
        businessAreaJob = viewModelScope.launch {
            // The same string goes both to the security handler and to the retry request, so both
            // see identical parameters.
            val paramStr = param.toString()
            ApiSecurityManager.reInvokeHandle(
                apiUrl = "app/v3/dataMap/getMapZone",
                param = paramStr,
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.getQDV4BusinessAreaData(paramStr)
                    }
                },
                callback = {
                    // Skip the update if this request was cancelled by a newer one
                    if (this.isActive) {
                        @Suppress("UNCHECKED_CAST")
                        businessAreaData.postValue(it as Result2.Success<QDV4MapData>)
                    }
                }
            )
        }
    }

    /**
     * Every call starts a new request that nothing cancels, so overlapping calls post their
     * results in the order they complete.
     */
    fun loadBottomContent() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.queryDataV4()
            }
            bottomContentData.postValue(result)
        }
    }

    fun getBottomContentLiveData(): MutableLiveData<Result2.Success<QDV4BottomContentData>> {
        return bottomContentData
    }
}
