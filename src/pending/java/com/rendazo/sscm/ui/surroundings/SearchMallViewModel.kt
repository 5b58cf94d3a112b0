package com.rendazo.sscm.ui.surroundings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.MallSearchData
import com.rendazo.sscm.data.MallSearchPageData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.NetworkResult
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchMallViewModel: AppCommonViewModel() {
    val pageResult: MutableLiveData<NetworkResult.ApiResult<MallSearchPageData>> = MutableLiveData()
    val searchResult: MutableLiveData<NetworkResult.ApiResult<MallSearchData>> = MutableLiveData()
    val reportResult: MutableLiveData<NetworkResult.ApiResult<AddQuestionData>> = MutableLiveData()
    private var searchJob: Job? = null

    /**
     * Report submissions are never cancelled, unlike searches. Each call runs on its own and posts
     * to reportResult when it finishes, in whatever order the responses return.
     */
    fun generateReport(params:String){
        viewModelScope.launch {
            ApiSecurityManager.securedRequest(
                urlPath = "app/v6/report/submit",
                params = params,
                apiBlock = {
                    RetrofitUtil.executeResponse {
                        HttpUtils.apiService().submitReport(params)
                    }
                },
                callback = {
                    reportResult.postValue(it)
                }
            )
        }
    }

    fun getPageData(){
        viewModelScope.launch {
            val result = RetrofitUtil.executeResponse {
                HttpUtils.apiService().getMallSearchPage()
            }
            // This posts with no check, so pageResult carries whatever ApiResult executeResponse
            // returns.
            pageResult.postValue(result)
        }
    }

    fun getSearchData(params: String){
        // Cancel a search still running so only the latest one posts its result
        if(searchJob != null && searchJob!!.isActive){
            searchJob?.cancel()
        }
        // The callback's isActive check reads this coroutine's own state, so a search cancelled
        // after its response arrived still posts nothing.
        searchJob = viewModelScope.launch {
            ApiSecurityManager.securedRequest(
                urlPath = "app/v6/report/shopMarket/page",
                params = params,
                apiBlock = {
                    RetrofitUtil.executeResponse {
                        HttpUtils.apiService().searchMall(params)
                    }
                },
                callback = {
                    if(isActive){ searchResult.postValue(it) }
                }
            )
        }
    }
}
