/*
 * Loads the open-city list from the app service and filters its city entries by keyword, handing
 * both results to the UI through two LiveData fields. getOpenCity posts whatever the request
 * helper returns. searchKeyword cancels any running search before it starts a new one, so only the
 * latest keyword's matches reach searchResult.
 */
package com.rendazo.sscm.ui.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.rendazo.sscm.data.HotOpenCityData
import com.rendazo.sscm.data.MultiLevelData
import com.rendazo.sscm.data.OpenCityWithWord
import com.rendazo.sscm.http.HttpUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.network.Result2
import com.rendazo.sscm.ui.vm.AppCommonViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.ext.ErrorReporter

class SelectOpenCityViewModel : AppCommonViewModel() {
    val openCityResult: MutableLiveData<Result2.Success<HotOpenCityData>> = MutableLiveData()
    val searchResult: MutableLiveData<List<MultiLevelData>> = MutableLiveData()
    /**
     * Holds the running search so that the next searchKeyword call can cancel it.
     */
    private var searchJob: Job? = null

    fun getOpenCity() {
        viewModelScope.launch {
            val result = RetrofitUtil.requestForBaseResponse {
                HttpUtils.appService.getOpenCityWithWord()
            }
            openCityResult.postValue(result)
        }
    }

    fun searchKeyword(keyword: String?, openCityWordList: List<OpenCityWithWord>?) {
        searchJob?.cancel()
        // The cancel above runs first, so an empty keyword or list also drops any pending search
        // and clears the results with an empty list.
        if (keyword.isNullOrEmpty() || openCityWordList.isNullOrEmpty()) {
            searchResult.postValue(arrayListOf())
            return
        }
        // Matching runs on IO; the result is set on Main, which a cancelled (superseded) search
        // never enters, so a stale result is dropped.
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val result = arrayListOf<MultiLevelData>()
            try {
                openCityWordList.forEach { item ->
                    item.list?.forEach {
                        // Only the entries inside each item's list are matched, never the items
                        // themselves. Contains already covers an exact match; for example, keyword
                        // "Ba" matches both "Ba" and "Bali".
                        if (it.name.isNullOrEmpty().not() && (it.name?.contains(keyword) == true || it.name == keyword)) {
                            result.add(it)
                        }
                    }
                }
            } catch (e: Throwable) {
                // A failure partway through is reported, and the matches collected before it are
                // still published below.
                ErrorReporter.report(Throwable("searchKeyword of SelectOpenCityViewModel failed", e))
            }
            withContext(Dispatchers.Main) {
                searchResult.value = result
            }
        }
    }
}
