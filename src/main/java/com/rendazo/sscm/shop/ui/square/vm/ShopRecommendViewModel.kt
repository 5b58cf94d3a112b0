/*
 * Loads the shop recommendation page through the app service and publishes the result as LiveData.
 * Each load cancels any earlier request before starting a new one, and the result is posted only
 * if the coroutine that fetched it is still active.
 */
package com.rendazo.sscm.shop.ui.square.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendazo.android.common.utils.cancelJob
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.shop.data.ShopSquareDataV2
import com.rendazo.sscm.shop.http.Http
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ShopRecommendViewModel: ViewModel() {
    val pageDataLiveData = MutableLiveData<Result2.Success<ShopSquareDataV2>>()
    private var pageJob: Job? = null
    fun getPageData() = pageDataLiveData

    fun loadPageData() {
        cancelJob(pageJob)
        pageJob = viewModelScope.launch {
            val data = RetrofitUtil.requestForBaseResponse {
                Http.appService.getShopRecommendDataV2()
            }
            // Skips posting when a newer load cancelled this job or the ViewModel was cleared, so
            // a stale response cannot overwrite a newer one.
            if (isActive) {
                pageDataLiveData.postValue(data)
            }
        }
    }
}
