/*
 * Loads the data for the brand video player screen. It fetches video STS credentials and a
 * scrolled list of brand promotions in parallel and publishes both together as one
 * BrandVidPlayData. A single cancellable background loop, held in updateJob, refreshes the STS
 * credentials on a timer into vidStsData. It also submits an open-shop intention form and posts
 * the response.
 */
package com.rendazo.sscm.ui.brand

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.sscm.data.BrandVidPlayData
import com.rendazo.sscm.data.VidStsData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

class BrandVidPlayViewModel : ViewModel() {

    val brandVidPlayData: MutableLiveData<BrandVidPlayData> = MutableLiveData()
    val vidStsData: MutableLiveData<VidStsData?> = MutableLiveData()

    val openShopIntentionResult: MutableLiveData<Result2.Success<*>> = MutableLiveData()

    fun getVidStsAndScrolledVideos(brandPrimotionId: Long, from: Int) {
        viewModelScope.launch {

            // Both requests start at once with async, so the wait is roughly the slower of the
            // two, not their sum; nothing is posted until both have completed.
            val vidAuthDef = async {
                RetrofitUtil.requestForBaseResponse {
                    HttpUtils.instance.appService.getVidStsData()
                }
            }
            val scrolledDef = async {
                val params = JSONObject()
                params.put("brandPrimotionId", brandPrimotionId)
                params.put("from", from)
                RetrofitUtil.requestForBaseResponse {
                    HttpUtils.instance.appService.getAllBrandPromotion(params.toString())
                }
            }

            val videoAuth = vidAuthDef.await()
            val scrolledVideos = scrolledDef.await()

            brandVidPlayData.postValue(BrandVidPlayData(videoAuth, scrolledVideos))

        }
    }

    private var updateJob: Job? = null
    fun startUpdateVidStsPeriodically(timeMillis: Long, firstDelay: Boolean = false) {
        // Any earlier loop is cancelled first, so repeated calls never leave two refresh loops
        // running.
        cancelUpdateJob()
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            LogUtils.log("startUpdateVidStsPeriodically with timeMillis=$timeMillis")
            // When firstDelay is true the first request waits one full interval instead of running
            // at once.
            if (firstDelay) {
                delay(timeMillis)
            }
            // Keep refreshing the STS data until the job is cancelled; retry sooner after a failure
            while (isActive) {
                var res = RetrofitUtil.requestForBaseResponse {
                    HttpUtils.instance.appService.getVidStsData()
                }
                // Only code 0 with non-null data counts as success. For example, with timeMillis =
                // 30000 a success waits 30 s, while any failure waits a fixed 10 s.
                if (res.code == 0 && res.data != null) {
                    res.data?.let {
                        vidStsData.postValue(it)
                    }
                    delay(timeMillis)
                } else {
                    delay(10 * 1000L)
                }
            }
        }
    }

    fun cancelUpdateJob() {
        // Only cancels; updateJob still points at the cancelled job, and viewModelScope also
        // cancels it when the ViewModel is cleared.
        updateJob?.cancel()
    }

    fun submitOpenShopIntention(brandCode: String?, brandName: String?, liaison: String, zone: String) {
        val params = JSONObject()
        params.put("brandCode", brandCode)
        // The same brandCode is sent under two keys.
        params.put("fuxiBrandCode", brandCode)
        params.put("brandName", brandName)
        params.put("liaison", liaison)
        params.put("sendFlag", 0)
        params.put("type", 5)
        params.put("zone", zone)
        // With no logged-in user this is null, and JSONObject.put with a null value leaves the key
        // out.
        params.put("mobile", UserManager.userLiveData.value?.phone)
        viewModelScope.launch {
            val res = RetrofitUtil.requestForBaseResponse {
                HttpUtils.instance.appService.joinIntention(params.toString())
            }
            openShopIntentionResult.postValue(res)
        }
    }

}
