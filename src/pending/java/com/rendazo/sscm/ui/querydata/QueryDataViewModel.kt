/*
 * Loads the query-data page through the shared Retrofit helper and publishes the wrapped result.
 * Each call launches a coroutine in viewModelScope, which is cancelled when the ViewModel is
 * cleared. Each call issues a fresh request.
 */
package com.rendazo.sscm.ui.querydata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.services.core.AMapException
import com.rendazo.sscm.data.QueryDataPageData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.ApiResult
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.surroundings.SearchSurroundingViewModel
import kotlinx.coroutines.launch

open class QueryDataViewModel @Throws(AMapException::class) constructor() : SearchSurroundingViewModel() {

    val pageDataLiveData = MutableLiveData<ApiResult.Result<QueryDataPageData>>()

    fun getQueryDataPageData() {
        viewModelScope.launch {
            // RetrofitUtil.request wraps the API call into the ApiResult.Result type that the
            // LiveData holds.
            val result = RetrofitUtil.request {
                HttpUtils.getApiService().queryDataPage()
            }
            // postValue delivers on the main thread. If several posts land before it runs,
            // observers see only the last.
            pageDataLiveData.postValue(result)
        }
    }
}
