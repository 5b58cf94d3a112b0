/*
 * Loads a mall search page, runs mall searches and submits reports, posting each result into its
 * own LiveData for the UI to observe. Search and report requests go through
 * ApiSecurityManager.reInvokeHandle with an API path, the raw params string, a retry lambda that
 * performs the request, and a callback that posts the result. The page request calls RetrofitUtil
 * directly. The only shared state is searchJob, which holds the latest search coroutine.
 */
package com.rendazo.sscm.ui.surroundings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendazo.security.manager.ApiSecurityManager
import com.rendazo.sscm.data.AddQuestionData
import com.rendazo.sscm.data.MallSearchData
import com.rendazo.sscm.data.MallSearchPageData
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.ui.vm.AppCommonViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchMallViewModel: AppCommonViewModel() {
    /**
     * Results are set with postValue from coroutines; if several arrive before the main thread
     * runs, observers see only the last.
     */
    val pageResult: MutableLiveData<Result2.Success<MallSearchPageData>> = MutableLiveData()
    val searchResult: MutableLiveData<Result2.Success<MallSearchData>> = MutableLiveData()
    val reportResult: MutableLiveData<Result2.Success<AddQuestionData>> = MutableLiveData()
    /**
     * Replaced on every getSearchData call.
     */
    private var searchJob: Job? = null

    /**
     * Calls are never cancelled, so overlapping reports each post to reportResult.
     */
    fun generateReport(params:String){
        viewModelScope.launch {
            ApiSecurityManager.reInvokeHandle(
                apiUrl = "app/v6/report/submit",
                param = params,
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.generateReport(params)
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
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getSearchMallPageData()
            }
            pageResult.postValue(result)
        }
    }

    fun getSearchData(params: String){
        // Cancel a search still running so only the latest one posts its result
        if(searchJob != null && searchJob!!.isActive){
            // Cancellation is cooperative, so a request already in flight can still finish; the
            // callback's isActive check keeps a cancelled search from posting.
            searchJob?.cancel()
        }
        searchJob = viewModelScope.launch {
            ApiSecurityManager.reInvokeHandle(
                apiUrl = "app/v6/report/shopMarket/page",
                param = params,
                retry = {
                    RetrofitUtil.requestForBaseResponse {
                        HttpUtils.appService.getSearchMallData(params)
                    }
                },
                callback = {
                    if(isActive){ searchResult.postValue(it) }
                }
            )
        }
    }
}
